/*
 * Every lookup returns null instead of throwing when nothing matches, so callers must test the
 * result. findMethodByTypes needs the exact parameter types, while findMethod matches on the
 * argument values through accepts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds the classes and the public methods that scripts and reflective helpers call by name. A
 * Class target is searched for its own methods, any other target for its class's methods.
 */
public final class ArrayUtils {

    public static Class findClass(String name, boolean initialize) {
        try {
            // The initialize flag decides whether static initializers run; names resolve through
            // this class's own loader.
            return Class.forName(name, initialize, ArrayUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Method findMethodByTypes(Object target, String name, List<Class> types) {
        try {
            // getMethod finds public methods only, including inherited ones.
            return classOf(target).getMethod(name, types.toArray(new Class[0]));
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * The first public method of that name whose parameters take the arguments, null taking any
     * reference type and a boxed value its primitive type.
     */
    public static Method findMethod(Object target, String name, List<Object> args) {
        // The order of getMethods is unspecified, so with matching overloads the one that counts
        // as first depends on reflection order.
        for (Method method : classOf(target).getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == args.size() && accepts(types, args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // Wrapping turns a primitive parameter into its box: an int parameter accepts an
            // Integer, while a Long argument fails because no widening is done.
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            // A null argument is rejected only for a primitive parameter.
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> classOf(Object target) {
        // A Class target is searched as that class, so the methods of Class itself, such as
        // getName, cannot be reached this way.
        return target instanceof Class ? (Class<?>) target : target.getClass();
    }
}
