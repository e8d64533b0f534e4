/*
 * Immutable script token: kind is one of the four char tags below, text is the raw source text and
 * line is where it was read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A token of script source: a name, a number, a string or a symbol, with its line.
 */
final class Token {
    static final char NAME = 'n';
    static final char NUMBER = '#';
    static final char STRING = '"';
    static final char SYMBOL = 'p';

    final char kind;
    final String text;
    final int line;

    Token(char kind, String text, int line) {
        this.kind = kind;
        this.text = text;
        this.line = line;
    }

    /**
     * A quoted string never counts as a symbol or name, so a STRING token with text "if" gives
     * false for is("if") while a NAME token with that text gives true.
     */
    boolean is(String symbol) {
        return kind != STRING && text.equals(symbol);
    }

    @Override
    public String toString() {
        return text + ':' + line;
    }
}
