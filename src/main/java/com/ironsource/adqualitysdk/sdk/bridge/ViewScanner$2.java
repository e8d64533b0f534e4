package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ViewScanner$2 extends SafeRunnable {

   final ViewScanner viewScanner;
	private Activity activity;
	private View view;

   ViewScanner$2( ViewScanner scanner, Activity activity, View view) {
     
      this.viewScanner = scanner;
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void execute() {
      ViewScanner.getViews(this.viewScanner ).clear();
      ViewScanner.collectInto(this.activity, this.view, ViewScanner.getTargetClass(this.viewScanner), ViewScanner.ScanOptions.getTag(ViewScanner.getOptions(this.viewScanner)), ViewScanner.ScanOptions.isIncludeHidden(ViewScanner.getOptions(this.viewScanner)), ViewScanner.ScanOptions.isOnlyVisible(ViewScanner.getOptions(this.viewScanner)), ViewScanner.getViews(this.viewScanner));
      if (ViewUtils.matches(this.view, ViewScanner.getTargetClass(this.viewScanner), (String) null, ViewScanner.ScanOptions.isIncludeHidden(ViewScanner.getOptions(this.viewScanner)), ViewScanner.ScanOptions.isOnlyVisible(ViewScanner.getOptions(this.viewScanner)))) {
         ViewScanner.getViews(this.viewScanner).add(this.view);
      }

      ArrayList list = new ArrayList<>(ViewScanner.getViews(this.viewScanner));
      if (ViewScanner.ScanOptions.isAsync(ViewScanner.getOptions(this.viewScanner))) {
         ThreadPoster.postMain(new ViewScanner$2$2(this, list));
         return;
      }
      ViewScanner.notifyViews(this.viewScanner, list);

   }
}
