/*
 * Finds fields of a class by reflection, using a MemberFilter's modifier, type, exclusion and
 * skip-count rules or a case-insensitive prefix of the field type's name. Every search ends in
 * collectMatching, which picks the field array to scan, runs a matcher over it and makes each hit
 * accessible. The matcher, the scratch list and the reused filter are instance state. Each is used
 * under the FieldFinder.class lock, so searches on all instances run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    /**
     * Reused by findFieldOfType; only its target type changes between calls.
     */
    private MemberFilter criteria;
    /**
     * Scratch list shared by findFirstField and findFieldByTypePrefix; it is cleared before each
     * search.
     */
    private List<Field> fields;
    /**
     * Created on first use and given new criteria by collectFields on every search.
     */
    private FieldMatcher matcher;

    class FieldMatcher {
        private MemberFilter criteria;
        private int skipsRemaining;

        private FieldMatcher() {
        }

        public final MemberFilter getCriteria() {
            return this.criteria;
        }

        /**
         * The skip count is reset from the filter's depth here, so each search must call this
         * before scanning.
         */
        public final void setCriteria(MemberFilter memberFilter) {
            this.criteria = memberFilter;
            this.skipsRemaining = memberFilter.getDepth();
        }

        /**
         * Returns false whenever no criteria are set, so any subclass that ignores criteria must
         * override this.
         */
        public boolean matches(Field field) {
            MemberFilter memberFilter = this.criteria;
            // Every required modifier bit must be present and no forbidden bit may be set. For
            // example, required = STATIC (8) accepts a private static field (10), because 10 & 8
            // equals 8.
            if (memberFilter != null && (field.getModifiers() & memberFilter.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (field.getModifiers() & this.criteria.getForbiddenModifiers()) == 0 && !this.criteria.getExcludedTypes().contains(field.getType())) {
                if (this.criteria.isExactMatch()) {
                    if (!field.getType().equals(this.criteria.getTargetType())) {
                        return false;
                    }
                } else if (!this.criteria.getTargetType().isAssignableFrom(field.getType())) {
                    return false;
                }
                // Matching fields are skipped until the count reaches zero, and every match after
                // that is accepted. With depth 2, the first two matches are dropped and the third
                // and later ones are collected.
                if (this.skipsRemaining == 0) {
                    return true;
                }
                this.skipsRemaining--;
            }
            return false;
        }
    }

    /**
     * Uses a new list but the shared matcher, so the result holds every field accepted after the
     * skips.
     */
    public final List<Field> findFields(Class cls, final MemberFilter memberFilter) {
        final ArrayList arrayList = new ArrayList();
        collectFields(cls, memberFilter, arrayList);
        return arrayList;
    }

    public final Field findFirstField(Class cls, MemberFilter memberFilter) {
        synchronized (FieldFinder.class) {
            if (this.fields == null) {
                this.fields = new ArrayList();
            }
            // The list is cleared so that a result left from an earlier search is not returned.
            this.fields.clear();
            collectFields(cls, memberFilter, this.fields);
            if (this.fields.isEmpty()) {
                return null;
            }
            Field field = this.fields.get(0);
            return field;
        }
    }

    public final Field findFieldByTypePrefix(Class cls, String str) {
        // Ignores the criteria and matches on the start of the type's full name. For example,
        // "java.util" accepts a field of type java.util.List.
        FieldMatcher prefixMatcher = new FieldMatcher() {
            @Override
            public boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(str.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (this.fields == null) {
                this.fields = new ArrayList();
            }
            this.fields.clear();
            // Because this matcher has no criteria, only the fields declared directly on cls are
            // scanned.
            collectMatching(cls, prefixMatcher, this.fields);
            if (this.fields.isEmpty()) {
                return null;
            }
            Field field = this.fields.get(0);
            return field;
        }
    }

    /**
     * Scans only the class's own declared fields unless the filter asks for superclasses. If
     * reading them throws an Error, the class's public fields are used instead.
     */
    private static Field[] getDeclaredFieldsFor(Class cls, MemberFilter memberFilter) {
        if (memberFilter == null || !memberFilter.searchesSuperclasses()) {
            try {
                return cls.getDeclaredFields();
            } catch (Error unused) {
                return cls.getFields();
            }
        } else {
            return getAllFields(cls, memberFilter.searchesSuperclasses(), memberFilter.getSuperclassDepth(), null);
        }
    }

    private void collectMatching(Class cls, FieldMatcher fieldMatcher, List<Field> list) {
        Field[] declaredFieldsFor = getDeclaredFieldsFor(cls, fieldMatcher.getCriteria());
        for (Field field : declaredFieldsFor) {
            if (fieldMatcher.matches(field)) {
                // Lets callers read private and protected hits without calling this again.
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    public static MemberFilter.MemberFilterBuilder builder() {
        return new MemberFilter.MemberFilterBuilder();
    }

    private void collectFields(Class cls, MemberFilter memberFilter, List<Field> list) {
        synchronized (FieldFinder.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }
            this.matcher.setCriteria(memberFilter);
            collectMatching(cls, this.matcher, list);
        }
    }

    public static Field[] getAllFields(Class cls, boolean z, int i, final List<String> list) {
        // Walks up to the nearest class that ReflectionHelper lists, and returns an empty array if
        // none is found.
        while (cls != null && !ReflectionHelper.isListed(cls, list)) {
            cls = cls.getSuperclass();
        }
        int i2 = 0;
        Field[] fieldArr = new Field[0];
        if (cls == null) {
            return fieldArr;
        }
        Field[] fieldArr2 = new Field[0];
        Field[] fieldArr3 = new Field[0];
        try {
            // An Error here leaves the empty array in place, so the search goes on with the public
            // fields.
            fieldArr2 = cls.getDeclaredFields();
        } catch (Error unused) {
        }
        try {
            fieldArr3 = cls.getFields();
        } catch (Error unused2) {
        }
        Field[] fieldArr4 = ReflectionHelper.concatFields(fieldArr2, fieldArr3);
        if (!z) {
            return fieldArr4;
        }
        // A level limit of i stops after i superclasses; a negative i never equals the counter, so
        // the walk goes all the way up. With i = 1, only the direct superclass is added.
        for (Class superclass = cls.getSuperclass(); superclass != null && i2 != i; superclass = superclass.getSuperclass()) {
            try {
                fieldArr4 = ReflectionHelper.concatFields(fieldArr4, superclass.getDeclaredFields());
            } catch (Error unused3) {
            }
            try {
                fieldArr4 = ReflectionHelper.concatFields(fieldArr4, superclass.getFields());
            } catch (Error unused4) {
            }
            i2++;
        }
        return fieldArr4;
    }

    public final <T> Field findFieldOfType(Class cls, Class<T> cls2) {
        Field field;
        // This locks on Clock.class; findFirstField then takes the FieldFinder.class lock as well.
        synchronized (Clock.class) {
            if (this.criteria == null) {
                this.criteria = new MemberFilter();
            }
            // The other settings keep their constructor defaults: exact type match, no skips and
            // no excluded types.
            this.criteria.setTargetType(cls2);
            field = findFirstField(cls, this.criteria);
        }
        return field;
    }
}
