package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.List;

/**
 * The init job. It arms the configuration's failure notices first, so that a later step that
 * fails still ends init with an outcome; then it starts the loader, stores the app key (the
 * session report follows once it is stored), reports again the records earlier runs stored and
 * starts watching the app's activities.
 */
final class AppState$2 extends SafeRunnable {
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
        resendStoredRecords();
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new AppState$4(), screen);
        appState.setFlag(new EncodedValueHolder());
        ActivityPollingMonitor monitor = Build.VERSION.SDK_INT >= 23
                ? new RecentTaskCleaner(context, ActivityLifecycleRegistry.getInstance())
                : new TopActivityChecker(context, ActivityLifecycleRegistry.getInstance());
        monitor.start();
    }

    /**
     * Reports again the records that earlier runs stored.
     */
    private void resendStoredRecords() {
        final ConfigLoader records = new ConfigLoader(AppState.getStorage(appState), appState.getAppKey());
        records.readCount(new ConfigLoader.IntCallback() {
            @Override
            public void onResult(int count) {
                records.readRecords(count, new ConfigLoader.ListCallback() {
                    @Override
                    public void onResult(List<AdEntry2> stored) {
                        for (AdEntry2 record : stored) {
                            AppState.getParams(appState).trackEvent(record.getData());
                        }
                    }
                });
            }
        });
    }
}
