package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * A script object: an instance of a configured class, with the class chain that holds its
 * functions and event subscriptions, and its own scope under the ad unit's data source. From its
 * creation until stop() it turns the activity lifecycle, the views that come and go and the
 * impressions of the resumed activity's WebViews into events; each such event has a pass on the
 * calling thread and one off the main thread.
 */
public final class Environment {
    private final AdUnitManager manager;
    private final AdapterBase adapter;
    private final Invoker fallback;
    private final MethodFinder info;
    private final Scope dataSource;
    private final Scope rootContext;
    private final CommandHandler callOptions = new Environment$2(this);
    private final Environment$9 lifecycle;
    private final ActivityResumeMonitor resumeMonitor;
    private final ImpressionReporter viewReporter = new Relay(new Environment$13(this, true), new Environment$13(this, false));
    final ActivityWebViewTracker webViews = new ActivityWebViewTracker(this, new Relay(new Environment$14(this, true), new Environment$14(this, false)));
    private final ViewChangeListener viewChanges = new ViewChangeListener() {
        @Override
        public void onViewAdded(View view) {
            viewReporter.onLoad(new JSONObject(), view, ViewUtils.getActivityFromView(view));
        }

        @Override
        public void onViewRemoved(View view) {
            viewReporter.onClose(new JSONObject(), view, ViewUtils.getActivityFromView(view));
        }
    };

    public Environment(AdUnitManager manager, Invoker fallback, AdapterBase adapter, MethodFinder info, Scope dataSource) {
        this.manager = manager;
        this.adapter = adapter;
        this.fallback = fallback;
        this.info = info;
        this.dataSource = dataSource;
        this.rootContext = new Scope(dataSource);
        // Scripts reach the ad unit's manager, its tracker among its getters, under this name.
        this.rootContext.put("adUnitManager", manager);
        this.lifecycle = new Environment$9(this, info == null ? Collections.emptyList() : info.getInheritedNames());
        ActivityLifecycleRegistry.getInstance().register(lifecycle);
        this.resumeMonitor = new ActivityResumeMonitor(new Environment$1(this));
        ViewTracker.getInstance().addListener(viewChanges);
    }

    /**
     * Passes each impression to the first reporter at once, and to the second off the main thread.
     */
    static final class Relay implements ImpressionReporter {
        private final ImpressionReporter now;
        private final ImpressionReporter later;

        Relay(ImpressionReporter now, ImpressionReporter later) {
            this.now = now;
            this.later = later;
        }

        @Override
        public void onAction(JSONObject params, Object key, Object target) {
            now.onAction(params, key, target);
            ThreadPoster.runAsync(new Environment$ActionRelay$2(later, params, key, target));
        }

        @Override
        public void onEvent(JSONObject params, Object key, Object target) {
            now.onEvent(params, key, target);
            ThreadPoster.runAsync(new Environment$EventRelay$4(later, params, key, target));
        }

        @Override
        public void onEvent(JSONObject params, Object key, Object extra, Object target) {
            now.onEvent(params, key, extra, target);
            ThreadPoster.runAsync(new Environment$ExtendedEventRelay$4(later, params, key, extra, target));
        }

        @Override
        public void onLoad(JSONObject params, Object key, Object target) {
            now.onLoad(params, key, target);
            ThreadPoster.runAsync(new Environment$LoadRelay$1(later, params, key, target));
        }

        @Override
        public void onLoad(JSONObject params, Object key, Object extra, Object target) {
            now.onLoad(params, key, extra, target);
            ThreadPoster.runAsync(new Environment$ExtendedLoadRelay$2(later, params, key, extra, target));
        }

        @Override
        public void onClose(JSONObject params, Object key, Object target) {
            now.onClose(params, key, target);
            ThreadPoster.runAsync(new Environment$CloseRelay$3(later, params, key, target));
        }

        @Override
        public void onError(JSONObject params, Object key, Object target) {
            now.onError(params, key, target);
            ThreadPoster.runAsync(new Environment$ErrorRelay$5(later, params, key, target));
        }

        @Override
        public void onError(JSONObject params, Object key, Object extra, Object target) {
            now.onError(params, key, extra, target);
            ThreadPoster.runAsync(new Environment$ExtendedErrorRelay$4(later, params, key, extra, target));
        }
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
    static void access$4500(Environment env, SafeRunnable task, boolean background) {
        ThreadPoster.postMain(background ? new Environment$8(task) : task);
    }

    static Scope access$30200(Environment env) {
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

    public Scope getRootContext() {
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
        ViewTracker.getInstance().removeListener(viewChanges);
    }
}
