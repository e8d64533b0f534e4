package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * The init job. It arms the configuration's failure notices first, so that a later step that
 * fails still ends init with an outcome; then it starts the loader, stores the app key (the
 * session report follows once it is stored) and starts watching the app's activities.
 */
final class AppState$2 extends Callback2 {
    final AppState appState;

    AppState$2(AppState appState) {
        this.appState = appState;
    }

    @Override
    public final void execute() {
        Context context = AppState.getContext(appState);
        ConfigManager config = ConfigManager.getInstance();
        config.load(new NetworkMonitor(context), context, new AppState$2$1(this));
        config.execute(new AppState$2$3(this, appState.getAppKey()));
        AppState.getParams(appState).start(new AppState$2$2(this), new AppState$2$4(this), new AppState$2$6(this));
        AppState.getStorage(appState).putThenNotify("appKey", appState.getAppKey(), new AppState$2$5(this));
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new AppState$4(), screen);
        appState.setFlag(new EncodedValueHolder());
        ActivityPollingMonitor monitor = Build.VERSION.SDK_INT >= 23
                ? new RecentTaskCleaner(context, ActivityLifecycleRegistry.getInstance())
                : new TopActivityChecker(context, ActivityLifecycleRegistry.getInstance());
        monitor.start();
    }
}
