package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ViewScanner$2$2 extends SafeRunnable {

   private List list;
   private ViewScanner$2 $outer;

  ViewScanner$2$2(ViewScanner$2 $outer, List list) {
      this.$outer = $outer;
      this.list = list;
   }

    @Override
    public final void execute( ){
        ViewScanner.notifyViews(this.$outer.viewScanner, this.list);
    }
}
