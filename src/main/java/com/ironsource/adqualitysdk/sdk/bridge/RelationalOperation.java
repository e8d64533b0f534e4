/*
 * Base of the ordering comparisons: subclasses supply matchesSign, which turns a compare result
 * into true or false, and this class applies it to the string case.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An ordering comparison: strings compare in their natural order, and values that are neither
 * numbers nor strings have no order, so the comparison is false.
 */
public abstract class RelationalOperation extends ComparisonOperation {

    public RelationalOperation(Expression left, Expression right, LabeledCode labeledCode) {
        super(left, right, labeledCode);
    }

    @Override
    final boolean compareStrings(String lhs, String rhs) {
        // compareTo orders by UTF-16 code unit, so "B" comes before "a" and "10" before "9".
        return matchesSign(lhs.compareTo(rhs));
    }

    @Override
    final boolean compareObjects(Object lhs, Object rhs) {
        return false;
    }
}
