/*
 * Turns script source into a tree of executable nodes in two passes. The constructor tokenizes the
 * whole string into NAME, NUMBER, STRING and SYMBOL tokens, each tagged with its line. Then parse
 * or toExpression runs a recursive-descent parser over those tokens. Each grammar level calls the
 * next tighter one, so precedence follows the call chain from expression down to primary. The
 * token list and position are mutable state shared by every parsing method, and toExpression swaps
 * them out for a while. The first reported message is kept in error, and fail records a message
 * and then calls check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses script source into the interpreter's nodes. Statements: blocks, var, if/else, while,
 * for, break, continue, return, try/catch and expressions. Expressions, loosest first: assignment,
 * ??, &&, ==, the relational operators, + and -, *, / and %, then calls, field and method access,
 * x++ and x--, and literals.
 */
public final class Interpreter {

    /**
     * A grammar rule's action over the tokens it matched.
     */
    public interface Function {
        Object call(List list);
    }

    /**
     * Two-char operators are found by a substring search in this space-separated list. A lone char
     * that appears only inside a pair, such as '?' or '&', still matches and becomes its own
     * symbol.
     */
    private static final String SYMBOLS = "?? && == <= >= ++ -- ( ) [ ] { } , ; . : = + - * / % < >";

    private final String label;
    private List<Token> tokens = new ArrayList<>();
    /**
     * Index of the next unread token. Every parsing helper reads or advances it.
     */
    private int position;
    /**
     * First reported message. reportError ignores any later one, so check names where things first
     * went wrong.
     */
    private String error;

    public Interpreter(String source, String label) {
        this.label = label;
        // Lines start at 1 and go up only on '\n', so tokens carry a count of preceding newlines
        // plus one.
        int line = 1;
        int i = 0;
        while (i < source.length()) {
            char c = source.charAt(i);
            int start = i;
            if (c == '\n') {
                line++;
                i++;
            } else if (Character.isWhitespace(c)) {
                i++;
            } else if (Character.isJavaIdentifierStart(c)) {
                while (i < source.length() && Character.isJavaIdentifierPart(source.charAt(i))) {
                    i++;
                }
                tokens.add(new Token(Token.NAME, source.substring(start, i), line));
            } else if (Character.isDigit(c)) {
                // Digits and dots are taken together, so '1.5' is one token. primary later picks a
                // double or an integer constant by whether a dot is present.
                while (i < source.length() && (Character.isDigit(source.charAt(i)) || source.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token(Token.NUMBER, source.substring(start, i), line));
            } else if (c == '"' || c == '\'') {
                StringBuilder text = new StringBuilder();
                // Reads up to the next quote of the same kind, so a single-quoted string may hold
                // double quotes. A backslash keeps the char after it, turning n and t into newline
                // and tab.
                for (i++; i < source.length() && source.charAt(i) != c; i++) {
                    char next = source.charAt(i);
                    if (next == '\\' && i + 1 < source.length()) {
                        next = source.charAt(++i);
                        next = next == 'n' ? '\n' : next == 't' ? '\t' : next;
                    }
                    text.append(next);
                }
                // Steps past the closing quote. An unterminated string ends with the source.
                i++;
                tokens.add(new Token(Token.STRING, text.toString(), line));
            } else {
                // Tries the two-char operator first, so '<=' becomes one token rather than '<'
                // then '='. At '<=' the pair is found in SYMBOLS, while at '<x' the pair fails and
                // the single '<' is used.
                String two = source.substring(i, Math.min(i + 2, source.length()));
                String symbol = two.length() == 2 && SYMBOLS.contains(two) && !two.contains(" ") ? two : String.valueOf(c);
                // An unknown char is reported, yet tokenizing goes on and stores an empty SYMBOL
                // token. parse then throws through check before building any node.
                if (!SYMBOLS.contains(symbol)) {
                    reportError(this, symbol + ':' + line);
                    symbol = "";
                }
                // Math.max makes the empty symbol still advance one char, so the loop cannot
                // stall.
                i += Math.max(symbol.length(), 1);
                tokens.add(new Token(Token.SYMBOL, symbol, line));
            }
        }
    }

    public boolean isEmpty() {
        return tokens.isEmpty();
    }

    public List<Token> getTokens() {
        return tokens;
    }

    /**
     * Throws if an error was reported.
     */
    public void check() {
        if (error != null) {
            throw new IllegalArgumentException(label + ' ' + error);
        }
    }

    public static void reportError(Interpreter interpreter, String message) {
        if (interpreter.error == null) {
            interpreter.error = message;
        }
    }

    /**
     * Parses the tokens as one expression, or as a ListNode where they hold several separated by
     * commas.
     */
    public static Expression toExpression(Interpreter interpreter, List<Token> tokens) {
        // Saves this interpreter's own tokens and position and parses the given list in their
        // place. The finally block restores both even when parsing throws, so the interpreter
        // stays usable.
        List<Token> own = interpreter.tokens;
        int ownPosition = interpreter.position;
        interpreter.tokens = tokens;
        interpreter.position = 0;
        try {
            List<Expression> items = new ArrayList<>();
            items.add(interpreter.expression());
            while (interpreter.accept(",")) {
                items.add(interpreter.expression());
            }
            // Leftover tokens are an error: for 'a b' the parse stops after a and fails on b.
            interpreter.expectEnd();
            // A single item is returned as it is, so 'a' gives that expression and 'a, b' gives a
            // ListNode of two.
            return items.size() == 1 ? items.get(0) : new ListNode(items, interpreter.labelOf(tokens.get(0)));
        } finally {
            interpreter.tokens = own;
            interpreter.position = ownPosition;
        }
    }

    /**
     * Parses the whole source as a list of statements.
     */
    public NodeProcessor parse() {
        // Throws at once if tokenizing reported an unknown char.
        check();
        List<NodeProcessor> statements = new ArrayList<>();
        while (position < tokens.size()) {
            statements.add(statement());
        }
        return new Sequence(statements);
    }

    private Token peek() {
        // Returns null past the end. at and accept treat null as no match, and expectEnd treats it
        // as success.
        return position < tokens.size() ? tokens.get(position) : null;
    }

    private boolean at(String symbol) {
        Token next = peek();
        return next != null && next.is(symbol);
    }

    private boolean accept(String symbol) {
        if (at(symbol)) {
            position++;
            return true;
        }
        return false;
    }

    private Token next() {
        Token next = peek();
        if (next == null) {
            // At the end of input the script's label becomes the error message.
            fail(label);
        }
        position++;
        return next;
    }

    private void expect(String symbol) {
        Token next = next();
        if (!next.is(symbol)) {
            fail(String.valueOf(next));
        }
    }

    private void expectEnd() {
        if (peek() != null) {
            fail(String.valueOf(peek()));
        }
    }

    private String name() {
        Token next = next();
        if (next.kind != Token.NAME) {
            fail(String.valueOf(next));
        }
        return next.text;
    }

    private void fail(String message) {
        reportError(this, message);
        check();
    }

    private LabeledCode labelOf(Token token) {
        // A null token, meaning end of input, gets line -1.
        return LabeledCode.create(label, token == null ? -1 : token.line);
    }

    private Sequence block() {
        expect("{");
        List<NodeProcessor> statements = new ArrayList<>();
        // Collects statements until a closing brace. A brace that never comes ends in statement
        // failing at end of input.
        while (!accept("}")) {
            statements.add(statement());
        }
        return new Sequence(statements);
    }

    private NodeProcessor statement() {
        if (at("{")) {
            return block();
        }
        Token first = peek();
        if (first == null) {
            fail(label);
        }
        if (first.kind == Token.NAME) {
            switch (first.text) {
                case "var": {
                    position++;
                    List<Expression> declared = new ArrayList<>();
                    // Each declared name becomes a NameExpression, or an Assignment when '='
                    // follows. So 'var a = 1, b;' yields an Assignment for a and a plain name for
                    // b.
                    do {
                        Token token = peek();
                        NameExpression target = new NameExpression(name(), labelOf(token));
                        declared.add(accept("=") ? new Assignment(target, expression(), labelOf(token)) : target);
                    } while (accept(","));
                    expect(";");
                    return new VarNode(declared);
                }
                case "if": {
                    position++;
                    Expression condition = condition();
                    NodeProcessor then = statement();
                    // A dangling else binds to the nearest if, because the inner statement call
                    // consumes it first.
                    return new IfElseNode(condition, then, accept("else") ? statement() : null);
                }
                case "while": {
                    position++;
                    Expression condition = condition();
                    // A while loop is a LoopNode with no init and no increment.
                    return new LoopNode(null, condition, null, statement());
                }
                case "for": {
                    position++;
                    expect("(");
                    Expression init = at(";") ? null : expression();
                    expect(";");
                    // Unlike init and increment, the condition is required. 'for (;;)' fails
                    // because primary cannot start at ';'.
                    Expression condition = expression();
                    expect(";");
                    Expression increment = at(")") ? null : expression();
                    expect(")");
                    return new LoopNode(init, condition, increment, statement());
                }
                case "break":
                    position++;
                    expect(";");
                    return new BreakNode();
                case "continue":
                    position++;
                    expect(";");
                    return new ContinueNode();
                case "return": {
                    position++;
                    Expression value = at(";") ? null : expression();
                    expect(";");
                    return new ReturnNode(value);
                }
                case "try": {
                    position++;
                    Sequence tried = block();
                    expect("catch");
                    expect("(");
                    Token token = peek();
                    NameExpression caught = new NameExpression(name(), labelOf(token));
                    expect(")");
                    return new TryCatchNode(tried, block(), caught);
                }
                default:
                    break;
            }
        }
        // Any other start, including a name that is not a keyword, is an expression statement
        // ending in ';'.
        Expression expression = expression();
        expect(";");
        return new ExpressionStatement(expression);
    }

    private Expression condition() {
        expect("(");
        Expression condition = expression();
        expect(")");
        return condition;
    }

    private Expression expression() {
        Token token = peek();
        Expression left = fallback();
        // Assignment is right-associative because the right side recurses into expression. So 'a =
        // b = 1' builds Assignment(a, Assignment(b, 1)).
        if (accept("=")) {
            // Only a plain name may be assigned. 'a.b = 1' is rejected, with the first token of
            // the left side as the message.
            if (!(left instanceof NameExpression)) {
                fail(String.valueOf(token));
            }
            return new Assignment((NameExpression) left, expression(), labelOf(token));
        }
        return left;
    }

    private Expression fallback() {
        Expression left = and();
        // Left-associative: 'a ?? b ?? c' nests as (a ?? b) ?? c, and ?? binds looser than &&.
        while (at("??")) {
            LabeledCode code = labelOf(next());
            left = new FallbackResolver(left, and(), code);
        }
        return left;
    }

    /**
     * LogicalAnd and the arithmetic operations other than Addition resolve their right operand
     * first, so the operand written first is handed in as their right.
     */
    private Expression and() {
        Expression left = equality();
        while (at("&&")) {
            LabeledCode code = labelOf(next());
            left = new LogicalAnd(equality(), left, code);
        }
        return left;
    }

    private Expression equality() {
        Expression left = relational();
        // Equality is looser than the comparisons, so 'a < b == c' compares the result of a < b
        // with c.
        while (at("==")) {
            LabeledCode code = labelOf(next());
            left = new EqualsOperation(left, relational(), code);
        }
        return left;
    }

    /**
     * The comparisons compare the right operand against the left, so LessThan, for one, tests for a
     * positive sign.
     */
    private Expression relational() {
        Expression left = additive();
        // '<=' and '>=' arrive here as single tokens because the tokenizer already joined them.
        while (at("<") || at("<=") || at(">") || at(">=")) {
            Token operator = next();
            LabeledCode code = labelOf(operator);
            Expression right = additive();
            switch (operator.text) {
                case "<":
                    left = new LessThan(left, right, code);
                    break;
                case "<=":
                    left = new LessOrEqual(left, right, code);
                    break;
                case ">":
                    left = new GreaterThan(left, right, code);
                    break;
                default:
                    left = new GreaterOrEqual(left, right, code);
                    break;
            }
        }
        return left;
    }

    private Expression additive() {
        Expression left = multiplicative();
        while (at("+") || at("-")) {
            Token operator = next();
            LabeledCode code = labelOf(operator);
            Expression right = multiplicative();
            // Addition keeps the written order, while DifferenceOperator receives (right, left).
            // So 'a - b' is built as DifferenceOperator(b, a), which matches the swap noted on
            // and().
            left = operator.is("+") ? new Addition(left, right, code) : new DifferenceOperator(right, left, code);
        }
        return left;
    }

    private Expression multiplicative() {
        Expression left = postfix();
        while (at("*") || at("/") || at("%")) {
            Token operator = next();
            LabeledCode code = labelOf(operator);
            Expression right = postfix();
            // Same operand swap for all three operators. 'a / b' becomes Divide(b, a), and 'a * b
            // % c' nests as Modulo(c, Product(b, a)).
            left = operator.is("*") ? new ProductOperator(right, left, code)
                    : operator.is("/") ? new Divide(right, left, code) : new ModuloOperator(right, left, code);
        }
        return left;
    }

    private Expression postfix() {
        Expression value = primary();
        while (true) {
            Token token = peek();
            if (accept(".")) {
                String member = name();
                // A member followed by '(' is a method call, otherwise a field read. For 'a.b.c()'
                // the loop reads field b of a, then calls c on that.
                value = at("(") ? new MethodCallExpression(value, member, null, arguments(), labelOf(token))
                        : new FieldAccessNode(value, member, labelOf(token));
            } else if (value instanceof NameExpression && accept("++")) {
                value = new PostIncrement((NameExpression) value, labelOf(token));
            } else if (value instanceof NameExpression && accept("--")) {
                value = new PostDecrement((NameExpression) value, labelOf(token));
            } else {
                return value;
            }
        }
    }

    private List<Expression> arguments() {
        expect("(");
        List<Expression> args = new ArrayList<>();
        // An empty list '()' is accepted. Otherwise arguments are full expressions separated by
        // commas.
        if (!accept(")")) {
            do {
                args.add(expression());
            } while (accept(","));
            expect(")");
        }
        return args;
    }

    private Expression primary() {
        Token token = next();
        LabeledCode code = labelOf(token);
        if (token.kind == Token.STRING) {
            return new Constant<>(token.text, code);
        }
        if (token.kind == Token.NUMBER) {
            if (token.text.contains(".")) {
                return new DoubleConstant(Double.valueOf(token.text), code);
            }
            long number = Long.parseLong(token.text);
            // Values that survive a round trip through int become IntegerConstant, the rest
            // LongConstant. 3000000000 differs from its int cast, so it stays long.
            return number == (int) number ? new IntegerConstant((int) number, code) : new LongConstant(number, code);
        }
        if (token.is("(")) {
            Expression inner = expression();
            expect(")");
            return new ParenExpression(inner, code);
        }
        if (token.is("[")) {
            List<Expression> items = new ArrayList<>();
            if (!accept("]")) {
                do {
                    items.add(expression());
                } while (accept(","));
                expect("]");
            }
            return new ListLiteral(items, code);
        }
        // Any token may serve as a key and its text is used. A repeated key keeps its first
        // position in the LinkedHashMap but the last value.
        if (token.is("{")) {
            Map<String, Expression> entries = new LinkedHashMap<>();
            if (!accept("}")) {
                do {
                    Token key = next();
                    expect(":");
                    entries.put(key.text, expression());
                } while (accept(","));
                expect("}");
            }
            return new ObjectNode(entries, code);
        }
        if (token.kind != Token.NAME) {
            fail(String.valueOf(token));
        }
        switch (token.text) {
            case "true":
            case "false":
                return new BooleanValueHolder(Boolean.valueOf(token.text), code);
            case "null":
                return new NullValue();
            default:
                // A name directly followed by '(' is a global function call, otherwise a variable
                // reference.
                return at("(") ? new FunctionCall(token.text, arguments(), code) : new NameExpression(token.text, code);
        }
    }
}
