package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A script object: an instance of a configured class, with the class chain that holds its
 * functions and event subscriptions, and its own scope under the ad unit's data source. From its
 * creation until stop() it turns the activity lifecycle into events.
 */
public final class Environment {
    private final Invoker fallback;
    private final MethodFinder info;
    private final Context2 dataSource;
    private final Context2 rootContext;
    private final CommandHandler callOptions = new Environment$2(this);
    private final Environment$9 lifecycle;
    private final ActivityResumeMonitor resumeMonitor;

    public Environment(AdUnitManager manager, Invoker fallback, AdapterBase adapter, MethodFinder info, Context2 dataSource) {
        this.fallback = fallback;
        this.info = info;
        this.dataSource = dataSource;
        this.rootContext = new Context2(dataSource);
        this.lifecycle = new Environment$9(this, info == null ? Collections.emptyList() : info.getInheritedNames());
        ActivityLifecycleRegistry.getInstance().register(lifecycle);
        this.resumeMonitor = new ActivityResumeMonitor(new Environment$1(this));
    }

    /**
     * Fires an event to the script objects of this one's data source. An object receives it when
     * its class subscribes to the event for this pass (on the caller's thread, or posted to the
     * main or the background thread), and runs the subscribed function.
     */
    static void access$30300(Environment env, String event, boolean sync, boolean background, List<Object> args) {
        for (Environment listener : new ArrayList<>(env.dataSource.getListeners().values())) {
            ViewSettings subscription = listener.info == null ? null : listener.info.findField(event);
            if (subscription != null && subscription.isKeyTimeoutFlag() == sync && subscription.isScrollFlag() == background) {
                listener.onEvent(subscription.getValue(), args);
            }
        }
    }

    /**
     * Posts the task to the main thread, or through it to the background thread.
     */
    static void access$4500(Environment env, Callback2 task, boolean background) {
        ThreadPoster.postMain(background ? new Environment$8(task) : task);
    }

    static Context2 access$30200(Environment env) {
        return env.rootContext;
    }

    /**
     * An empty filter takes every activity; otherwise it lists the activities' class names.
     */
    static boolean access$6200(Activity activity, List filter) {
        return filter.isEmpty() || filter.contains(activity.getClass().getName());
    }

    public MethodFinder getInfo() {
        return info;
    }

    public String getTag() {
        return info == null ? null : info.getName();
    }

    public Context2 getRootContext() {
        return rootContext;
    }

    public BannerConfig findBanner(String name) {
        return info == null ? null : info.findMethodDescriptor(name);
    }

    public Object lookup(String field) {
        return rootContext.get(field);
    }

    public FunctionRegistry getRegistry() {
        return FunctionRegistry.BUILT_INS;
    }

    public Invoker getFallbackInvoker() {
        return fallback;
    }

    /**
     * The handler through which native code fires events into the scripts.
     */
    public CommandHandler getCallOptions() {
        return callOptions;
    }

    /**
     * Runs this object's function of the given name, if its class has one.
     */
    public void onEvent(String name, List<Object> args) {
        BannerConfig function = findBanner(name);
        if (function != null) {
            function.invoke(rootContext, this, args);
        }
    }

    public void stop() {
        ActivityLifecycleRegistry.getInstance().unregister(lifecycle);
        resumeMonitor.dispose();
    }
}
