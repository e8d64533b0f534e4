package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * The SDK's state in the app: what init was given and what it built. Init runs once, as the
 * background job AppState$2; its outcome reaches the app's init listener once.
 */
public final class AppState {
    private static AppState instance;

    private Context context;
    private String appKey;
    private AsyncStorage storage;
    private Reporter reporter;
    private AdQualityLoader params;
    private EncodedValueHolder flag;
    private RevenueReporter revenueReporter;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private boolean initReported;

    private AppState() {
    }

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public synchronized void init(Context context, String appKey, ISAdQualityInitListener listener) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.initListener = listener;
        this.storage = new AsyncStorage(this.context, this.context.getPackageName(), appKey);
        this.reporter = new Reporter(this.context);
        this.params = new AdQualityLoader(this.context);
        this.revenueReporter = new RevenueReporter(params);
        ActivityLifecycleRegistry.getInstance().attach((Application) this.context);
        FrameTaskDispatcher.getInstance().initialize();
        ThreadPoster.postBackground(new AppState$2(this));
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        this.adListener = listener;
    }

    public void report(ISAdQualityCustomMediationRevenue revenue) {
        revenueReporter.report(revenue);
    }

    /**
     * The configuration can switch the SDK off.
     */
    public boolean isDisabled() {
        return !ConfigManager.getInstance().getSettings().isEnabled();
    }

    public boolean isInForeground() {
        return ActivityLifecycleRegistry.getInstance().isInForeground();
    }

    String getAppKey() {
        return appKey;
    }

    void setFlag(EncodedValueHolder flag) {
        this.flag = flag;
    }

    static AsyncStorage getStorage(AppState state) {
        return state.storage;
    }

    static Reporter getReporter(AppState state) {
        return state.reporter;
    }

    static AdQualityLoader getParams(AppState state) {
        return state.params;
    }

    static Context getContext(AppState state) {
        return state.context;
    }

    static EncodedValueHolder getFlag(AppState state) {
        return state.flag;
    }

    static ISAdQualityAdListener getAdListener(AppState state) {
        return state.adListener;
    }

    /**
     * Init failed.
     */
    static void access$32700(AppState state, ISAdQualityInitError error, String message) {
        if (state.claimInitReport()) {
            state.initListener.adQualitySdkInitFailed(error, message);
        }
    }

    /**
     * Init succeeded.
     */
    static void access$30800(AppState state) {
        if (state.claimInitReport()) {
            state.initListener.adQualitySdkInitSuccess();
        }
    }

    /**
     * Sends the session report, whose reply carries the configuration.
     */
    static void access$32200(AppState state) {
        ThreadPoster.postBackground(new AppState$1(state, true, new SessionIdProvider(ConfigManager.getInstance()).getSessionId(), false));
    }

    private synchronized boolean claimInitReport() {
        boolean first = !initReported && initListener != null;
        initReported = true;
        return first;
    }
}
