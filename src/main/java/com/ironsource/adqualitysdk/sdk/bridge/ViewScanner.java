package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views of a class in a view's tree, or in an activity's content when no view is
 * given. An asynchronous scan runs on the background thread and reports on the main thread.
 */
final class ViewScanner {
    private final List<View> views = new ArrayList<>();
    private final Class targetClass;
    private final ScanOptions options;
    private final Listener listener;

    interface Listener {
        void onViewsFound(List<View> views);
    }

    /**
     * Which views a scan takes: those whose class starts with the package prefix, if one is given,
     * with one of the ids, if any are given, and not of the ignored classes.
     */
    static final class ScanOptions {
        private final String packagePrefix;
        private final List<Integer> ids;
        private final List<String> ignoredClasses;
        private final boolean async;

        ScanOptions(String packagePrefix, List<Integer> ids, List<String> ignoredClasses, boolean async) {
            this.packagePrefix = packagePrefix;
            this.ids = ids;
            this.ignoredClasses = ignoredClasses;
            this.async = async;
        }

        static String getTag(ScanOptions options) {
            return options.packagePrefix;
        }

        static List<Integer> isIncludeHidden(ScanOptions options) {
            return options.ids;
        }

        static List<String> isOnlyVisible(ScanOptions options) {
            return options.ignoredClasses;
        }

        static boolean isAsync(ScanOptions options) {
            return options.async;
        }
    }

    ViewScanner(Class targetClass, ScanOptions options, Listener listener) {
        this.targetClass = targetClass;
        this.options = options;
        this.listener = listener;
    }

    void scan(Activity activity, View view) {
        ViewScanner$2 task = new ViewScanner$2(this, activity, view);
        if (options.async) {
            ThreadPoster.postBackground(task);
        } else {
            task.run();
        }
    }

    static List<View> getViews(ViewScanner scanner) {
        return scanner.views;
    }

    static Class getTargetClass(ViewScanner scanner) {
        return scanner.targetClass;
    }

    static ScanOptions getOptions(ViewScanner scanner) {
        return scanner.options;
    }

    static void notifyViews(ViewScanner scanner, List<View> views) {
        scanner.listener.onViewsFound(views);
    }

    static void collectInto(Activity activity, View view, Class targetClass, String packagePrefix, List<Integer> ids, List<String> ignoredClasses, List<View> found) {
        ViewUtils.collectChildren(view == null ? ViewUtils.getContentView(activity) : view, targetClass, packagePrefix, false, true, ids, ignoredClasses, found);
    }
}
