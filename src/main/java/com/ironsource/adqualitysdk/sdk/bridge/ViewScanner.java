/*
 * Collects the views of targetClass that match ScanOptions into a list the scanner reuses, then
 * hands a copy to its Listener. scan wraps the work in a ScanTask. When async is set, the task
 * runs through ThreadPoster.postBackground and the result reaches the listener through a
 * ReportViewsTask posted to the main thread. Otherwise collection and the callback both happen on
 * the caller's thread before scan returns. The static accessors give the nested tasks access to
 * the scanner's private fields.
 */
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
    /**
     * Cleared at the start of every run; the listener always gets a copy, never this list.
     */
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

        /**
         * The three getters return packagePrefix, ids and ignoredClasses in that order, which is
         * the order ScanTask passes them on to ViewUtils.
         */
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

    /**
     * activity is used only when view is null, to find the root of the search.
     */
    void scan(Activity activity, View view) {
        ScanTask task = new ScanTask(this, activity, view);
        // async picks both the thread that collects and the thread that calls the listener.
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
        // The root is the activity's content view when no view is given. The false and true flags
        // go to ViewUtils.collectChildren as they stand, and matches are appended to found.
        ViewUtils.collectChildren(view == null ? ViewUtils.getContentView(activity) : view, targetClass, packagePrefix, false, true, ids, ignoredClasses, found);
    }

    static final class ScanTask extends SafeRunnable {

       final ViewScanner viewScanner;
    	private Activity activity;
    	private View view;

       ScanTask( ViewScanner scanner, Activity activity, View view) {

          this.viewScanner = scanner;
          this.activity = activity;
          this.view = view;
       }

       @Override
       public final void execute() {
          // Clearing first keeps the previous run's views out of this result.
          ViewScanner.getViews(this.viewScanner ).clear();
          ViewScanner.collectInto(this.activity, this.view, ViewScanner.getTargetClass(this.viewScanner), ViewScanner.ScanOptions.getTag(ViewScanner.getOptions(this.viewScanner)), ViewScanner.ScanOptions.isIncludeHidden(ViewScanner.getOptions(this.viewScanner)), ViewScanner.ScanOptions.isOnlyVisible(ViewScanner.getOptions(this.viewScanner)), ViewScanner.getViews(this.viewScanner));
          // The given view is tested on its own, with a null prefix, and appended after everything
          // collectInto found, so a matching root ends up last.
          if (ViewUtils.matches(this.view, ViewScanner.getTargetClass(this.viewScanner), (String) null, ViewScanner.ScanOptions.isIncludeHidden(ViewScanner.getOptions(this.viewScanner)), ViewScanner.ScanOptions.isOnlyVisible(ViewScanner.getOptions(this.viewScanner)))) {
             ViewScanner.getViews(this.viewScanner).add(this.view);
          }

          // The copy lets the next run clear views without changing a list the listener still
          // holds.
          ArrayList list = new ArrayList<>(ViewScanner.getViews(this.viewScanner));
          if (ViewScanner.ScanOptions.isAsync(ViewScanner.getOptions(this.viewScanner))) {
             // Async scans report on the main thread; the return skips the direct call below.
             ThreadPoster.postMain(new ReportViewsTask(this, list));
             return;
          }
          ViewScanner.notifyViews(this.viewScanner, list);

       }
    }

    /**
     * Carries the copied list to the main thread and delivers it to the listener of the scan's
     * scanner.
     */
    static final class ReportViewsTask extends SafeRunnable {

       private List list;
       private ScanTask scan;

      ReportViewsTask(ScanTask scan, List list) {
          this.scan = scan;
          this.list = list;
       }

        @Override
        public final void execute( ){
            ViewScanner.notifyViews(this.scan.viewScanner, this.list);
        }
    }
}
