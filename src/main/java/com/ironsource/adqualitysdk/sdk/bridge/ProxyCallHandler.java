/*
 * ReflectionInvoker calls this before each call reaches the real target. The method name and the
 * call's arguments are packed into one list, which is handed, with the proxy's name, to the
 * environment's event handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fires a script event for every call made on a proxy: the event has the proxy's name, and its
 * arguments are the method's name and the call's arguments. It fires on the calling thread when
 * inline, otherwise off the main thread.
 */
final class ProxyCallHandler {
    private final String name;
    private final boolean runInline;
    private final Environment environment;

    ProxyCallHandler(WebEventBridge bridge, String name, boolean runInline, Environment environment) {
        this.name = name;
        this.runInline = runInline;
        this.environment = environment;
    }

    void onCall(Method method, Object[] args) {
        // The list is final because the runnable may read it after onCall returns, on another
        // thread.
        final List<Object> eventArgs = new ArrayList<>();
        eventArgs.add(method.getName());
        // A proxied method with no parameters gets null args, so the event then carries only the
        // method name.
        if (args != null) {
            eventArgs.addAll(Arrays.asList(args));
        }
        SafeRunnable fire = new SafeRunnable() {
            @Override
            public void execute() {
                environment.getEventHandler().execute(name, eventArgs);
            }
        };
        // Inline firing holds up the proxied call until the handler finishes; on the asynchronous
        // path the call goes on, so the event may fire after the target method has returned.
        if (runInline) {
            fire.run();
        } else {
            ThreadPoster.runAsync(fire);
        }
    }
}
