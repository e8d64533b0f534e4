/*
 * Holds the settings a reflective member search reads: modifier bits a member must have, modifier
 * bits it must lack, whether superclasses are searched, and how deep. Subclasses fill these in,
 * and reset returns every one of them to zero or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class MemberCriteria extends ArgReader {
    protected boolean searchSuperclasses;
    protected int requiredModifiers;
    protected int superclassDepth;
    protected int forbiddenModifiers;


    /**
     * Call reset before filling in new criteria, so settings from an earlier search do not carry
     * over.
     */
    protected void reset() {
        this.requiredModifiers = 0;
        this.superclassDepth = 0;
        this.forbiddenModifiers = 0;
        this.searchSuperclasses = false;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getSuperclassDepth() {
        return superclassDepth;
    }

    public final boolean searchesSuperclasses() {
        return searchSuperclasses;
    }

    public final int getForbiddenModifiers() {
        return forbiddenModifiers;
    }

    public abstract static class CriteriaBuilder extends ArgReader {
    }
}
