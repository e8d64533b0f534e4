/*
 * Adds the layout to the group, filling both dimensions, then attaches the layout-change listener.
 * Removing the listener before adding it keeps a single registration on the group. addView throws
 * if the layout already has a parent, so each run needs a detached layout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class LayoutAttachTask extends SafeRunnable {
    private ViewGroup group;
    private RelativeLayout layout;
    private View.OnLayoutChangeListener listener;

    LayoutAttachTask(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
        this.group = viewGroup;
        this.layout = relativeLayout;
        this.listener = onLayoutChangeListener;
    }

    @Override
    public final void execute() {
        this.group.addView(this.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.group.removeOnLayoutChangeListener(this.listener);
        this.group.addOnLayoutChangeListener(this.listener);
    }
}
