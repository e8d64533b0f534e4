/*
 * Offers static reflective search for methods that pass a ClassFilter's modifier, return type,
 * parameter count, parameter type and skip-count rules. It also builds instance chains of
 * configuration entries linked by parent, where lookups walk from child to parent. A static search
 * creates its own MethodMatcher, so calls share no state. Chain lookups return the first entry
 * found from the child up, so a child's entries hide its parent's entries with the same key, while
 * list getters join the child's items with those of every ancestor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {

    private AdConfigEntry classDescriptor;
    private MethodFinder parent;

    public MethodFinder() {
    }

    /**
     * Every call makes a new matcher, so the skip count starts fresh and no lock is needed.
     */
    private static void collectMethods(Class cls, ClassFilter methodCriteria, List<Method> list) {
        MethodMatcher methodMatcher = new MethodMatcher((byte) 0);
        methodMatcher.setCriteria(methodCriteria);
        collectMatching(cls, methodMatcher, list);
    }

    private static void collectMatching(Class cls, MethodMatcher methodMatcher, List<Method> list) {
        List<Method> methods;
        ClassFilter methodCriteria = methodMatcher.getCriteria();
        // Without criteria, or when superclasses are not searched, only the methods declared
        // directly on cls are scanned.
        if (methodCriteria == null || !methodCriteria.searchesSuperclasses()) {
            methods = Arrays.asList(cls.getDeclaredMethods());
        } else {
            methods = getAllMethods(cls, methodCriteria.searchesSuperclasses(), methodCriteria.getSuperclassDepth());
        }
        for (Method method : methods) {
            if (methodMatcher.matches(method)) {
                list.add(method);
            }
        }
    }

    /**
     * Returns the first method that passes the matcher's skips, or null when nothing matches.
     */
    public static Method findMethod(Class cls, ClassFilter methodCriteria) {
        ArrayList arrayList = new ArrayList();
        collectMethods(cls, methodCriteria, arrayList);
        if (!arrayList.isEmpty()) {
            return (Method) arrayList.get(0);
        }
        return null;
    }

    public static List<Method> findMethods(Class cls, ClassFilter methodCriteria) {
        ArrayList arrayList = new ArrayList();
        collectMethods(cls, methodCriteria, arrayList);
        return arrayList;
    }

    public final MethodFinder getParent() {
        return this.parent;
    }

    static final class MethodMatcher {
        private ClassFilter criteria;
        private int remaining;

        private MethodMatcher() {
        }

        MethodMatcher(byte marker) {
            this();
        }

        public final ClassFilter getCriteria() {
            return this.criteria;
        }

        public final void setCriteria(ClassFilter methodCriteria) {
            this.criteria = methodCriteria;
            // The filter's getModifiers value is taken here as the number of matching methods to
            // skip before accepting one.
            this.remaining = methodCriteria.getModifiers();
        }

        public final boolean matches(Method method) {
            // A method is rejected when any required modifier bit is missing, when any forbidden
            // bit is set, or when its return type is in the listed classes.
            if (this.criteria != null && (method.getModifiers() & this.criteria.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (method.getModifiers() & this.criteria.getForbiddenModifiers()) == 0 && !this.criteria.getListedClasses().contains(method.getReturnType())) {
                Class[] parameterTypes = method.getParameterTypes();
                // A depth of -1 allows any parameter count; any other value must equal the count
                // exactly.
                if (this.criteria.getDepth() == -1 || this.criteria.getDepth() == parameterTypes.length) {
                    List<Class> allowedClasses = this.criteria.getAllowedClasses();
                    if (allowedClasses != null) {
                        if (allowedClasses.size() != parameterTypes.length) {
                            return false;
                        }
                        // When a list of allowed classes is given, the parameter types must equal
                        // it in order. For example, [String, int] accepts m(String, int) but not
                        // m(int, String).
                        for (int i = 0; i < allowedClasses.size(); i++) {
                            if (!allowedClasses.get(i).equals(parameterTypes[i])) {
                                return false;
                            }
                        }
                    }
                    // A null base class accepts any return type. Otherwise the return type must
                    // equal it in exact mode, or be a subtype of it.
                    if (this.criteria.getBaseClass() == null || (this.criteria.isExact() ? method.getReturnType().equals(this.criteria.getBaseClass()) : this.criteria.getBaseClass().isAssignableFrom(method.getReturnType()))) {
                        // With a skip count of 1, the first fully matching method is refused and
                        // every match after it is accepted.
                        int i2 = this.remaining;
                        if (i2 == 0) {
                            return true;
                        }
                        this.remaining = i2 - 1;
                        return false;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Reads a static String field of the class by its name, whatever its access.
     */
    public final String getStaticFieldValue(Class cls, String name) throws ReflectiveOperationException {
        // Only fields declared on cls itself are found; a missing name throws
        // NoSuchFieldException.
        java.lang.reflect.Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver works only for static fields, and the cast fails if the value is not a
        // String.
        return (String) field.get(null);
    }

    public MethodFinder(AdConfigEntry descriptor, MethodFinder parent) {
        classDescriptor = descriptor;
        this.parent = parent;
    }

    public final EventSubscription findSubscription(String encodedKey) {
        AdConfigEntry descriptor;
        MethodFinder current = this;
        EventSubscription subscription;
        // Every instance in the chain must have a descriptor, which the no-argument constructor
        // does not set.
        do {
            descriptor = current.classDescriptor;
            subscription = descriptor.getCampaigns().get(encodedKey);
            if (subscription != null) {
                return subscription;
            }
            current = current.parent;
        } while (current != null);
        // Reached only when every entry in the chain misses the key, so the result is null.
        return subscription;
    }

    public final String getName() {
        return this.classDescriptor.getName();
    }

    public final List<AdDescriptor> getFieldDescriptors() {
        // Builds a new list each call, with the child's items first. For example, child [a] and
        // parent [b] give [a, b].
        ArrayList arrayList = new ArrayList(this.classDescriptor.getItems());
        MethodFinder parent2 = this.parent;
        if (parent2 != null) {
            arrayList.addAll(parent2.getFieldDescriptors());
        }
        return arrayList;
    }

    public final List<String> getInheritedNames() {
        // Joins tags the same way, with the child's tags first and then each ancestor's in order.
        ArrayList arrayList = new ArrayList(this.classDescriptor.getTags());
        MethodFinder parent2 = this.parent;
        if (parent2 != null) {
            arrayList.addAll(parent2.getInheritedNames());
        }
        return arrayList;
    }

    public final ScriptFunction findFunction(String encodedKey) {
        AdConfigEntry descriptor;
        MethodFinder current = this;
        ScriptFunction function;
        do {
            descriptor = current.classDescriptor;
            // The first non-null function found, starting from this entry, is returned, so the
            // child's entry hides the parent's.
            function = descriptor.getFunctions().get(encodedKey);
            if (function != null) {
                return function;
            }
            current = current.parent;
        } while (current != null);
        return function;
    }

    private static List<Method> getAllMethods(Class<?> cls, boolean z, int i) {
        Method[] methodArr;
        int i2 = 0;
        Method[] methodArr2 = new Method[0];
        if (cls == null) {
            methodArr = methodArr2;
        } else {
            // Errors from reflection are not caught here, unlike the field search. The superclass
            // walk stops at the same level limit, and a negative limit means no bound.
            methodArr = ReflectionHelper.concatMethods(cls.getDeclaredMethods(), cls.getMethods());
            if (!z) {
                return Arrays.asList(methodArr);
            }
            for (Class<?> superclass = cls.getSuperclass(); superclass != null && i2 != i; superclass = superclass.getSuperclass()) {
                methodArr = ReflectionHelper.concatMethods(ReflectionHelper.concatMethods(methodArr, superclass.getDeclaredMethods()), superclass.getMethods());
                i2++;
            }
        }
        return Arrays.asList(methodArr);
    }
}
