/*
 * Specialises ViewImpressionTracker for activities. It finds the activity's content view, collects
 * the WebViews under it (optionally filtered by a script function from the Environment), opens a
 * WebViewPayloadAdapter session per tracked activity, and reports through the reporter given at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

/**
 * Tracks the impressions of the WebViews in an activity's content, one session per activity.
 * A script object's function named after the WebView class, if its class has one, chooses the
 * WebViews it tracks.
 */
final class ActivityWebViewTracker extends ViewImpressionTracker<Activity> {
    private final Environment environment;
    private final ImpressionReporter<WebView, Activity> reporter;

    ActivityWebViewTracker(Environment environment, ImpressionReporter<WebView, Activity> reporter) {
        super(null);
        this.environment = environment;
        this.reporter = reporter;
        // Turns on per-view tracking and waiting for layout on the options object inherited from
        // the base class.
        setOptions(options.setPerView(true).setWaitForLayout(true));
    }

    @Override
    WebViewTracker createSession() {
        return new WebViewPayloadAdapter();
    }

    @Override
    void collectWebViews(final Activity activity, final List<WebView> result) {
        // Looked up by WebView's fully qualified class name. A null result means no filter, and
        // every WebView found is kept.
        ScriptFunction filter = environment.findFunction(WebView.class.getName());
        final ViewPredicate accepts = filter == null ? null : new Environment.ScriptViewFilter(environment, filter);
        // Scans the activity for WebView instances with default scan options. Results reach the
        // list only through the listener, after passing the filter if there is one.
        new ViewScanner(WebView.class, new ViewScanner.ScanOptions(null, null, null, false), new ViewScanner.Listener() {
            @Override
            public void onViewsFound(List<View> views) {
                for (View view : views) {
                    if (accepts == null || accepts.check(view)) {
                        result.add((WebView) view);
                    }
                }
            }
        }).scan(activity, null);
    }

    @Override
    View findView(Activity activity) {
        // Tracking is rooted at the activity's content view.
        return ViewUtils.getContentView(activity);
    }

    @Override
    ImpressionReporter<WebView, Activity> createMapper() {
        // Returns the same reporter on every call rather than building a new one.
        return reporter;
    }
}
