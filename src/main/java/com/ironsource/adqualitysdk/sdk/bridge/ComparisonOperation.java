/*
 * Base for comparison operators: evaluate chooses numeric, string or object comparison, and
 * subclasses decide only how to read the outcome.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonOperation
        extends BinaryNode {
    public ComparisonOperation(final Expression left, final Expression right, final LabeledCode labeledCode) {
        super(left, right, labeledCode);
    }

    @Override
    public final ScriptValue evaluate(final Scope data, final Environment env) {
        // l holds the right operand's value and r the left's, so c is the sign of right compared
        // with left; for left 2 and right 5, c is 1.
        final ScriptValue lVal = getRight().resolve(data, env);
        final ScriptValue rVal = getLeft().resolve(data, env);

        Object l = lVal.getValue();
        Object r = rVal.getValue();

        try {
            // compare numerically first, falling back to string or object comparison
            BigDecimal bl = new BigDecimal(l.toString());
            BigDecimal br = new BigDecimal(r.toString());
            final int c = bl.compareTo(br);
            return new ScriptValue(matchesSign(c));
        } catch (Exception ex) {
            if (l instanceof String && r instanceof String) {
                return new ScriptValue(compareStrings((String) l, (String) r));
            }
            return new ScriptValue(compareObjects(l, r));
        }
    }

    abstract boolean matchesSign(final int sig);

    abstract boolean compareStrings(final String lhs, final String rhs);

    abstract boolean compareObjects(final Object lhs, final Object rhs);

}
