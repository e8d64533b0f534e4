/*
 * Holds one filtering rule: a Condition, an optional FieldProvider handler, and an Options record
 * of count, length and rank bounds, a score, a level, a name list and an enabled flag. Rules can
 * only be made through Builder, because the constructor is private. The Builder setters fill the
 * Options of a single FilterRule, and build or create then stores the condition, handler, names
 * and level and returns that rule. Callers test counts, lengths and ranks against the bounds with
 * the reaches, fits and within methods. They read the score, which is granted only when a length
 * reaches minLength.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FilterRule {

    /**
     * Settings compared field by field: equals and hashCode cover the same thirteen fields,
     * including targetClass and the condition and handler classes, so equal Options always hash
     * alike.
     */
    static final class Options {
        /**
         * With these defaults a fresh rule rejects nothing. A -1 minimum admits any value of -1 or
         * more, and an Integer.MAX_VALUE maximum admits every int.
         */
        private int minCount = -1;
        private int minLength = -1;
        private int score = -1;
        private int minRank = -1;
        private int maxCount = Integer.MAX_VALUE;
        private int maxLength = Integer.MAX_VALUE;
        private boolean enabled = true;
        private int level;
        private List<String> names;
        private Object extra;
        private Class handlerClass;
        private Class conditionClass;
        private Class targetClass;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Options other = (Options) o;
            return level == other.level &&
                    minCount == other.minCount &&
                    minLength == other.minLength &&
                    score == other.score &&
                    minRank == other.minRank &&
                    maxCount == other.maxCount &&
                    maxLength == other.maxLength &&
                    enabled == other.enabled &&
                    (targetClass != null ? targetClass.equals(other.targetClass) : other.targetClass == null) &&
                    (conditionClass != null ? conditionClass.equals(other.conditionClass) : other.conditionClass == null) &&
                    (handlerClass != null ? handlerClass.equals(other.handlerClass) : other.handlerClass == null) &&
                    (names != null ? names.equals(other.names) : other.names == null) &&
                    (extra != null ? extra.equals(other.extra) : other.extra == null);
        }

        @Override
        public final int hashCode() {
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (conditionClass != null ? conditionClass.hashCode() : 0);
            result = 31 * result + (handlerClass != null ? handlerClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + level;
            result = 31 * result + minCount;
            result = 31 * result + minLength;
            result = 31 * result + score;
            result = 31 * result + minRank;
            result = 31 * result + maxCount;
            result = 31 * result + maxLength;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }

    private Condition condition;
    private FieldProvider handler;
    private Options options;

    /**
     * The builder owns one FilterRule and returns that same instance from build. Calling setters
     * after build therefore changes the rule already handed out.
     */
    public static final class Builder {
        private FilterRule config = new FilterRule();

        public final Builder setExtra(Object extra) {
            this.config.options.extra = extra;
            return this;
        }

        public final Builder setMinCount(int minCount) {
            this.config.options.minCount = minCount;
            return this;
        }

        public final Builder setMaxCount(int maxCount) {
            this.config.options.maxCount = maxCount;
            return this;
        }

        public final Builder setMinLength(int minLength) {
            this.config.options.minLength = minLength;
            return this;
        }

        public final Builder setMaxLength(int maxLength) {
            this.config.options.maxLength = maxLength;
            return this;
        }

        /**
         * true stores -1, which admits every length of -1 or more; false stores Integer.MAX_VALUE,
         * which only a length of exactly MAX_VALUE reaches.
         */
        public final Builder setUnlimitedMinLength(boolean unlimited) {
            this.config.options.minLength = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * true stores -1, so fitsMaxLength then passes only lengths of -1 or less; false stores
         * Integer.MAX_VALUE, which passes every length.
         */
        public final Builder setUnlimitedMaxLength(boolean unlimited) {
            this.config.options.maxLength = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Same mapping as the length variant: true stores -1, so withinMaxCount passes only counts
         * of -1 or less; false passes every count.
         */
        public final Builder setUnlimitedMaxCount(boolean unlimited) {
            this.config.options.maxCount = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinRank(int minRank) {
            this.config.options.minRank = minRank;
            return this;
        }

        /**
         * true stores -1, which every rank of -1 or more reaches; false stores Integer.MAX_VALUE,
         * which only that exact rank reaches.
         */
        public final Builder setUnlimitedMinRank(boolean unlimited) {
            this.config.options.minRank = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            this.config.options.enabled = enabled;
            return this;
        }

        public final Builder setScore(int score) {
            this.config.options.score = score;
            return this;
        }

        /**
         * condition must be non-null because its class is read right away, while a null handler
         * just leaves handlerClass null. names is stored by reference, so later changes to that
         * list show through getNames.
         */
        public final FilterRule build(Condition condition, FieldProvider handler, List<String> names, int level) {
            this.config.condition = condition;
            this.config.handler = handler;
            this.config.options.names = names;
            this.config.options.level = level;
            this.config.options.conditionClass = condition.getClass();
            this.config.options.handlerClass = handler != null ? handler.getClass() : null;
            return this.config;
        }

        /**
         * Builds a rule with no handler, so getHandler returns null.
         */
        public final FilterRule create(Condition condition, List<String> names, int level) {
            return build(condition, null, names, level);
        }
    }

    private FilterRule() {
        this.options = new Options();
    }

    public final boolean isEnabled() {
        return this.options.enabled;
    }

    /**
     * Example: with minLength 5 and score 10, length 5 yields 10 and length 4 yields 0. With the
     * defaults of -1 for both, any length of -1 or more yields -1.
     */
    public final int getScore(int length) {
        return isAtLeast(length, this.options.minLength) ? this.options.score : 0;
    }

    public final int getLevel() {
        return this.options.level;
    }

    public final FieldProvider getHandler() {
        return this.handler;
    }

    public final Condition getCondition() {
        return this.condition;
    }

    public final List<String> getNames() {
        return this.options.names;
    }

    /**
     * Inclusive comparison whose argument order sets the direction. fitsMaxLength and
     * withinMaxCount pass the bound first (bound >= value), while the reaches methods pass the
     * value first (value >= bound).
     */
    private static boolean isAtLeast(int value, int min) {
        return value >= min;
    }

    public final boolean fitsMaxLength(int length) {
        return isAtLeast(this.options.maxLength, length);
    }

    public final boolean withinMaxCount(int count) {
        return isAtLeast(this.options.maxCount, count);
    }

    public final boolean reachesMinCount(int count) {
        return isAtLeast(count, this.options.minCount);
    }

    public final boolean reachesMinRank(int rank) {
        return isAtLeast(rank, this.options.minRank);
    }

    /**
     * Sets the only Options field the builder never touches and returns the rule's own Options
     * object rather than a copy.
     */
    public final Options setTargetType(Class type) {
        this.options.targetClass = type;
        return this.options;
    }
}
