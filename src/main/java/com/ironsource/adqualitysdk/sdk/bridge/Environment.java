/*
 * Builds one script object's runtime and wires it into the app's event sources. The constructor
 * creates a root scope over the data source and registers lifecycle, resume and view-change
 * listeners, and stop removes all three, so every Environment should be stopped when it is
 * discarded. Native events enter through NativeEvents and reach each Environment listed on the
 * same data source via fireEvent. fireEvent matches each listener's subscription by name, sync
 * flag and background flag. Impressions pass through Relay pairs whose second reporter runs on a
 * worker thread, and the small SafeRunnable classes carry the captured arguments across each
 * thread hop.
 */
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
    /**
     * This is created in a field initializer while this is still being constructed. NativeEvents
     * only stores the reference, so nothing reads the half-built object.
     */
    private final CommandHandler eventHandler = new NativeEvents(this);
    private final LifecycleEvents lifecycle;
    private final ActivityResumeMonitor resumeMonitor;
    /**
     * Relay calls the instance built with true on the reporting thread and the instance built with
     * false off the main thread.
     */
    private final ImpressionReporter viewReporter = new Relay(new ViewImpressionEvents(this, true), new ViewImpressionEvents(this, false));
    /**
     * Package-visible so that ResumeEvents can start tracking the WebViews of a resumed activity.
     */
    final ActivityWebViewTracker webViews = new ActivityWebViewTracker(this, new Relay(new WebViewImpressionEvents(this, true), new WebViewImpressionEvents(this, false)));
    private final ViewChangeListener viewChanges = new ViewChangeListener() {
        @Override
        public void onViewAdded(View view) {
            // Each view change gets a fresh empty params object, and the activity is whatever
            // ViewUtils finds for that view.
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
        // Each Environment gets its own scope over the shared data source.
        this.rootContext = new Scope(dataSource);
        // Scripts reach the ad unit's manager, its tracker among its getters, under this name.
        this.rootContext.put("adUnitManager", manager);
        // With a null info, the lifecycle listener gets an empty name list.
        this.lifecycle = new LifecycleEvents(this, info == null ? Collections.emptyList() : info.getInheritedNames());
        // Registration starts here and lasts until stop() unregisters it.
        ActivityLifecycleRegistry.getInstance().register(lifecycle);
        this.resumeMonitor = new ActivityResumeMonitor(new ResumeEvents(this));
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
            // The second reporter receives the same params object without a copy, so anything the
            // first reporter writes into it is visible to the second.
            ThreadPoster.runAsync(new ActionRelay(later, params, key, target));
        }

        @Override
        public void onEvent(JSONObject params, Object key, Object target) {
            now.onEvent(params, key, target);
            ThreadPoster.runAsync(new EventRelay(later, params, key, target));
        }

        @Override
        public void onEvent(JSONObject params, Object key, Object extra, Object target) {
            now.onEvent(params, key, extra, target);
            ThreadPoster.runAsync(new ExtendedEventRelay(later, params, key, extra, target));
        }

        @Override
        public void onLoad(JSONObject params, Object key, Object target) {
            now.onLoad(params, key, target);
            ThreadPoster.runAsync(new LoadRelay(later, params, key, target));
        }

        @Override
        public void onLoad(JSONObject params, Object key, Object extra, Object target) {
            now.onLoad(params, key, extra, target);
            ThreadPoster.runAsync(new ExtendedLoadRelay(later, params, key, extra, target));
        }

        @Override
        public void onClose(JSONObject params, Object key, Object target) {
            now.onClose(params, key, target);
            ThreadPoster.runAsync(new CloseRelay(later, params, key, target));
        }

        @Override
        public void onError(JSONObject params, Object key, Object target) {
            now.onError(params, key, target);
            ThreadPoster.runAsync(new ErrorRelay(later, params, key, target));
        }

        @Override
        public void onError(JSONObject params, Object key, Object extra, Object target) {
            now.onError(params, key, extra, target);
            ThreadPoster.runAsync(new ExtendedErrorRelay(later, params, key, extra, target));
        }
    }

    /**
     * Fires an event to the script objects of this one's data source. An object receives it when
     * its class subscribes to the event for this pass (on the caller's thread, or posted to the
     * main or the background thread), and runs the subscribed function.
     */
    static void fireEvent(Environment env, String event, boolean sync, boolean background, List<Object> args) {
        // Dispatch iterates over a snapshot of the listeners. A handler that adds or removes a
        // listener while this runs therefore does not disturb the loop.
        for (Environment listener : new ArrayList<>(env.dataSource.getListeners().values())) {
            // A listener with a null info has no subscriptions and is skipped.
            EventSubscription subscription = listener.info == null ? null : listener.info.findSubscription(event);
            // Both flags must match exactly. For example, a subscription marked not sync and
            // background runs only from the third pass in NativeEvents.execute.
            if (subscription != null && subscription.isSync() == sync && subscription.isBackground() == background) {
                // This runs the subscription's named function. onEvent does nothing if the
                // listener's class lacks that function.
                listener.onEvent(subscription.getValue(), args);
            }
        }
    }

    /**
     * Posts the task to the main thread, or through it to the background thread.
     */
    static void post(Environment env, SafeRunnable task, boolean background) {
        // A background task first waits its turn on the main queue, and then BackgroundHop posts
        // it to the background thread.
        ThreadPoster.postMain(background ? new BackgroundHop(task) : task);
    }

    /**
     * An empty filter takes every activity; otherwise it lists the activities' class names.
     */
    static boolean acceptsActivity(Activity activity, List filter) {
        // Matching compares the exact fully qualified class name, so a filter that lists a base
        // class does not accept its subclasses.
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

    public ScriptFunction findFunction(String name) {
        return info == null ? null : info.findFunction(name);
    }

    public Object lookup(String field) {
        return rootContext.get(field);
    }

    public FunctionRegistry getRegistry() {
        // Every Environment shares the same built-in registry.
        return FunctionRegistry.BUILT_INS;
    }

    public Invoker getFallbackInvoker() {
        return fallback;
    }

    /**
     * The handler through which native code fires events into the scripts.
     */
    public CommandHandler getEventHandler() {
        return eventHandler;
    }

    /**
     * Runs this object's function of the given name, if its class has one.
     */
    public void onEvent(String name, List<Object> args) {
        ScriptFunction function = findFunction(name);
        if (function != null) {
            // The function runs in the root scope with this object, and its return value is
            // dropped.
            function.invoke(rootContext, this, args);
        }
    }

    public void stop() {
        // Undoes the three registrations made by the constructor. Tasks that have already been
        // posted still run.
        ActivityLifecycleRegistry.getInstance().unregister(lifecycle);
        resumeMonitor.dispose();
        ViewTracker.getInstance().removeListener(viewChanges);
    }

    /**
     * Turns the debounced pause and resume of the app's activities into script events, and tracks
     * the WebViews of a resumed activity.
     */
    static final class ResumeEvents implements ActivityResumeListener {
        final Environment environment;

        ResumeEvents(Environment env) {
            this.environment = env;
        }

        @Override
        public final void onPaused(Activity activity) {
            // The event is posted to the main thread, so it reaches only subscriptions that are
            // neither sync nor background.
            ThreadPoster.postMain(new ActivityEventTask(this, "onPaused", activity));
        }

        @Override
        public final void onResumed(Activity activity) {
            ThreadPoster.postMain(new ActivityEventTask(this, "onResumed", activity));
            // WebView tracking starts at once on the calling thread, tagged with the activity's
            // class name, while the event itself is posted.
            environment.webViews.trackWithTag(activity, activity.getClass().getName());
        }
    }

    static final class ActivityEventTask extends SafeRunnable {

        private ResumeEvents owner;
        private String eventName;
        private Activity activity;

        ActivityEventTask(
                ResumeEvents owner, 
                String eventName, 
                Activity activity) {
            super();
            this.owner = owner;
            this.eventName = eventName;
            this.activity = activity;
        }

        @Override
        public final void execute() 
                        throws Exception {
            // The activity is passed as the only argument, through the main-thread pass that is
            // neither sync nor background.
            Environment.fireEvent(
                    owner.environment, 
                    eventName, 
                    false, 
                    false, 
                    Collections.singletonList(activity));
        }
    }

    static final class NativeEvents implements CommandHandler {

        final Environment environment;

        NativeEvents(Environment env) {
            super();
            this.environment = env;
        }

        @Override
        public final void execute(String name, List<Object> args) {
            // There are three passes per event. The sync pass runs now on the caller's thread,
            // then a non-sync pass is posted to the main thread, then one is posted to the
            // background thread through the main queue. Each subscription matches exactly one
            // pass, so its function runs once per event.
            Environment.fireEvent(environment, name, true, false, args);
            Environment.post(environment, new EventPassTask(this, name, false, args), false);
            Environment.post(environment, new EventPassTask(this, name, true, args), true);
        }
    }

    static final class EventPassTask extends SafeRunnable {

        private NativeEvents owner;
        private String eventName;
        private boolean background;
        private List args;

        EventPassTask(
                NativeEvents owner, 
                String eventName,
                boolean background, 
                List args) {

            super();
            this.owner = owner;
            this.eventName = eventName;
            this.background = background;
            // All three passes share the same args list.
            this.args = args;
        }

        @Override
        public final void execute() {
            Environment.fireEvent(
                    owner.environment, 
                    eventName, 
                    false, 
                    background, 
                    args);
        }
    }

    static final class ScriptViewFilter implements ViewPredicate {

        private Environment env;
        private ScriptFunction config;

        ScriptViewFilter(
                Environment env, 
                ScriptFunction config) {

            this.env = env;
            this.config = config;
        }

        @Override
        public final boolean check(View view) {
            // The script function gets the view as its only argument, and the truth of its result
            // decides the check.
            return config.invoke(
                    env.getRootContext(), 
                    env, 
                    Collections.singletonList(view))
                    .asBoolean();
        }
    }

    static final class BackgroundHop extends SafeRunnable {

        private SafeRunnable task;

        BackgroundHop(SafeRunnable task) {
            super();
            this.task = task;
        }

        @Override
        public final void execute() {
            // Runs on the main thread, and its only work is to forward the wrapped task to the
            // background thread.
            ThreadPoster.postBackground(task);
        }
    }

    static final class ActionRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;

        ActionRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void execute() {
            // Replays the action on the second reporter, with first as the key and second as the
            // target.
            reporter.onAction(
                    object,
                    first,
                    second);
        }
    }

    static final class EventRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;


        EventRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void execute() {
            // Replays the three-argument onEvent, with first as the key and second as the target.
            reporter.onEvent(
                    object,
                    first,
                    second);
        }
    }

    static final class ExtendedEventRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;
        private Object third;


        ExtendedEventRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second, 
               Object third) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public final void execute() {
            // Replays the four-argument onEvent, with first as the key, second as the extra and
            // third as the target.
            reporter.onEvent(
                    object,
                    first,
                    second,
                    third);
        }
    }

    static final class LoadRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;

        LoadRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void execute() {
            // Replays the load on the background reporter, in the same argument order as
            // Relay.onLoad.
            reporter.onLoad(
                    object,
                    first,
                    second);
        }
    }

    static final class ExtendedLoadRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;
        private Object third;


        ExtendedLoadRelay(ImpressionReporter reporter, 
                  JSONObject object, 
                  Object first, 
                  Object second, 
                  Object third) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public final void execute() {
            // Replays the four-argument onLoad, with the extra passed between the key and the
            // target.
            reporter.onLoad(
                    object, 
                    first, 
                    second, 
                    third);
        }
    }

    static final class CloseRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;


        CloseRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void execute() {
            // Replays the close, which reaches the background reporter after the immediate
            // reporter has already handled it.
            reporter.onClose(
                    object,
                    first,
                    second);
        }
    }

    static final class ErrorRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;


        ErrorRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void execute() {
            // Replays the three-argument onError, with first as the key and second as the target.
            reporter.onError(
                    object,
                    first,
                    second);
        }
    }

    static final class ExtendedErrorRelay extends SafeRunnable {

        private ImpressionReporter reporter;
        private JSONObject object;
        private Object first;
        private Object second;
        private Object third;

        ExtendedErrorRelay(ImpressionReporter reporter,
               JSONObject object,
               Object first,
               Object second, Object third) {

            super();
            this.reporter = reporter;
            this.object = object;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public final void execute() {
            // Replays the four-argument onError, with first as the key, second as the extra and
            // third as the target.
            reporter.onError(
                    object,
                    first,
                    second,
                    third);
        }
    }
}
