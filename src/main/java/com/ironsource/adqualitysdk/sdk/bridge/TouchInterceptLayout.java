/*
 * RelativeLayout that hands every touch event reaching onInterceptTouchEvent to
 * SdkManager.handleTouch. It then returns the default interception result, so children still
 * receive touches as usual.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {
    private SdkManager manager;

    TouchInterceptLayout(SdkManager sdkManager, Context context) {
        super(context);
        this.manager = sdkManager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        SdkManager.handleTouch(this.manager, motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
