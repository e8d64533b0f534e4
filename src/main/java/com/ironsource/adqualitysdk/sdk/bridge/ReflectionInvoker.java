/*
 * Implements a dynamic proxy: createProxy builds one for a single interface, and every call on it
 * reaches the ProxyCallHandler first, then goes to the target by reflection. isInstance tells
 * these proxies apart from other objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A proxy of an interface that shows each call to its handler, then makes it on the target.
 */
final class ReflectionInvoker implements InvocationHandler {
    private final Object target;
    private final ProxyCallHandler handler;

    private ReflectionInvoker(Object target, ProxyCallHandler handler) {
        this.target = target;
        this.handler = handler;
    }

    static Object createProxy(Class type, Object target, ProxyCallHandler handler) {
        // The proxy uses the interface's own class loader and implements only that interface.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new ReflectionInvoker(target, handler));
    }

    static boolean isInstance(Object object) {
        // True only for a JDK dynamic proxy whose handler is a ReflectionInvoker; null or a plain
        // object gives false.
        return object != null && Proxy.isProxyClass(object.getClass()) && Proxy.getInvocationHandler(object) instanceof ReflectionInvoker;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The handler sees the call before the target runs, even when the target then throws.
        handler.onCall(method, args);
        try {
            // With no target, the call only produces the event and returns null.
            return target == null ? null : method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException makes the proxy throw the target's own
            // exception, just as a direct call would.
            throw e.getCause();
        }
    }
}
