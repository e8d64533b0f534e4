/*
 * Holds the SDK's process-wide singleton state and drives init. init stores the application
 * context, builds storage, reporter, loader and revenue reporter, then posts InitJob to a
 * background thread. The job wires listeners that send every init outcome through claimInitReport,
 * so the app hears exactly one. The nested callbacks reach the fields through the static getters.
 * The session report is posted from two places: once the app key has been stored, and when the
 * configuration does not allow the app key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's state in the app: what init was given and what it built. Init runs once, as the
 * background job InitJob; its outcome reaches the app's init listener once.
 */
public final class AppState {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static AppState instance;

    private Context context;
    private String appKey;
    private AsyncStorage storage;
    private Reporter reporter;
    private AdQualityLoader loader;
    private EncodedValueHolder flag;
    private RevenueReporter revenueReporter;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    /**
     * Set by the first claim and never cleared, so it blocks every later init report.
     */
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
        // A non-null context marks init as done, so a second call is ignored whatever it passes,
        // including its listener.
        if (this.context != null) {
            return;
        }
        // The application context is kept rather than the caller's, and the cast to Application
        // below needs it to be one.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.initListener = listener;
        // Storage is scoped by the package name and the app key.
        this.storage = new AsyncStorage(this.context, this.context.getPackageName(), appKey);
        this.reporter = new Reporter(this.context);
        this.loader = new AdQualityLoader(this.context);
        // The revenue reporter shares the same loader instance.
        this.revenueReporter = new RevenueReporter(loader);
        ActivityLifecycleRegistry.getInstance().attach((Application) this.context);
        FrameTaskDispatcher.getInstance().initialize();
        // Posted last, after every field the job reads has been assigned.
        ThreadPoster.postBackground(new InitJob(this));
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        // Not synchronized. AdListenerRelay reads this field on every event, so a listener set
        // before or after init applies to later events, and null drops them.
        this.adListener = listener;
    }

    public void report(ISAdQualityCustomMediationRevenue revenue) {
        // Needs init first; revenueReporter is null until then.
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

    /**
     * Static accessors let the nested callback classes reach the fields through the AppState they
     * were given.
     */
    static AsyncStorage getStorage(AppState state) {
        return state.storage;
    }

    static Reporter getReporter(AppState state) {
        return state.reporter;
    }

    static AdQualityLoader getLoader(AppState state) {
        return state.loader;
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
    static void reportInitFailed(AppState state, ISAdQualityInitError error, String message) {
        // Only the first outcome of either kind is delivered; for example, a config timeout that
        // arrives after the loader has reported success is dropped.
        if (state.claimInitReport()) {
            state.initListener.adQualitySdkInitFailed(error, message);
        }
    }

    /**
     * Init succeeded.
     */
    static void reportInitSuccess(AppState state) {
        if (state.claimInitReport()) {
            state.initListener.adQualitySdkInitSuccess();
        }
    }

    /**
     * Sends the session report, whose reply carries the configuration.
     */
    static void sendSessionReport(AppState state) {
        // Each call posts a new task with useSession true and closeAfter false, using the session
        // id current at that moment.
        ThreadPoster.postBackground(new SessionReportTask(state, true, new SessionIdProvider(ConfigManager.getInstance()).getSessionId(), false));
    }

    private synchronized boolean claimInitReport() {
        // The claim is used up even when there is no listener. The first call can return true;
        // every later call returns false.
        boolean first = !initReported && initListener != null;
        initReported = true;
        return first;
    }

    /**
     * Reads a stored value, then sends a report built by ParamsBuilder. An empty stored value
     * marks a first report: the task stores a value and passes that flag to the builder. When
     * closeAfter is set, the reporter is flushed after sending.
     */
    static final class SessionReportTask extends SafeRunnable {

        private static char[] encodedChars = {};

        final boolean useSession;
        final String sessionId;
        final boolean closeAfter;
        final AppState appState;

        SessionReportTask(AppState appState, boolean useSession, String sessionId, boolean closeAfter) {
            this.appState = appState;
            this.useSession = useSession;
            this.sessionId = sessionId;
            this.closeAfter = closeAfter;
        }

        private static String decryptString(String input, boolean reverse, int[] params) {

                byte[] bytes;
                if (input != null) {
                    try {
                        bytes = input.getBytes("");
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                } else {
                    bytes = null;
                }
                synchronized(SharedLocks.lock) {
                    int offset = params[0];
                    int length = params[1];
                    int xorKey = params[2];
                    int shiftAmount = params[3];
                    char[] data = encodedChars;
                    char[] resultArray = new char[length];
                    System.arraycopy(data, offset, resultArray, 0, length);

                    if (bytes != null) {
                        char[] decryptedBytes = new char[length];
                        char prevChar = 0;
                        SharedLocks.counter = 0;

                        while(SharedLocks.counter < length) {
                            if (bytes[SharedLocks.counter] == 1) {
                                decryptedBytes[SharedLocks.counter] = (char)((resultArray[SharedLocks.counter] << 1) + 1 - prevChar);
                            } else {
                                decryptedBytes[SharedLocks.counter] = (char)((resultArray[SharedLocks.counter] << 1) - prevChar);
                            }

                            prevChar = decryptedBytes[SharedLocks.counter];
                            ++SharedLocks.counter;
                        }

                        resultArray = decryptedBytes;
                    }

                    char[] temp;
                    if (shiftAmount > 0) {
                        temp = new char[length];
                        System.arraycopy(resultArray, 0, temp, 0, length);
                        System.arraycopy(temp, 0, resultArray, length - shiftAmount, shiftAmount);
                        System.arraycopy(temp, shiftAmount, resultArray, 0, length - shiftAmount);
                    }

                    if (reverse) {
                        temp = new char[length];
                        SharedLocks.counter = 0;

                        while(SharedLocks.counter < length) {
                            temp[SharedLocks.counter] = resultArray[length - SharedLocks.counter - 1];
                            ++SharedLocks.counter;
                        }

                        resultArray = temp;
                    }

                    if (xorKey > 0) {
                        for(SharedLocks.counter = 0; SharedLocks.counter < length; ++SharedLocks.counter) {
                            resultArray[SharedLocks.counter] = (char)(resultArray[SharedLocks.counter] - params[2]);
                        }
                    }

                    return new String(resultArray);
                }


        }

        @Override
        public final void execute() {
            // The read is asynchronous; all the work happens in onValue.
            AppState.getStorage(appState).getStringAsync(decryptString((String)null, true, new int[]{}).intern(), new AsyncStorage.StringCallback() {
                 private SessionReportTask outer;

                {
                    outer = SessionReportTask.this;
                }

                private static long keyValue = 830370869676159482L;

                private static String decryptString(String text, int seed) {
                    char[] charArray = text == null ? null : text.toCharArray();
                    synchronized(StringDecryptor.lock) {
                        char[] permuted = StringDecryptor.shuffle(keyValue, charArray, seed);
                        StringDecryptor.index = 4;

                        while(StringDecryptor.index < permuted.length) {
                            StringDecryptor.offset = StringDecryptor.index - 4;
                            permuted[StringDecryptor.index] = (char)((int)((long)permuted[StringDecryptor.index] ^ (long)permuted[StringDecryptor.index % 4] ^ StringDecryptor.offset * keyValue));
                            ++StringDecryptor.index;
                        }

                        return new String(permuted, 4, permuted.length - 4);
                    }
                }

                @Override
                public final void onValue(String string) {
                    // This flag is also passed to ParamsBuilder below, telling it whether the
                    // stored value was missing.
                    boolean empty = TextUtils.isEmpty(string);
                    if (empty) {
                        String param1 = decryptString("", -1 - TextUtils.indexOf("", '0')).intern();
                        String string2 = decryptString("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern();
                        // The write passes a null callback, so sending does not wait for it.
                        AppState.getStorage(outer.appState).putThenNotify(param1, string2, null);
                    }

                    Reporter reporter = AppState.getReporter(outer.appState);
                    String paramx = decryptString("", ExpandableListView.getPackedPositionChild(0L) + 1).intern();
                    org.json.JSONObject itemSet;
                    String sessionUsed;
                    // Without useSession the session is null. With useSession and no id, a fixed
                    // string from decryptString is used; otherwise the given id is used.
                    resolveSession: {

                        if (outer.useSession) {

                            if( outer.sessionId == null ){
                                sessionUsed = decryptString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
                                break resolveSession;
                            }

                            String currentSessionId = outer.sessionId;
                            if( currentSessionId != null ){
                                sessionUsed = outer.sessionId;
                                break resolveSession;
                            }

                         }

                        sessionUsed = null;
                    }

                    AdQualityLoader loader = AppState.getLoader(outer.appState);
                    itemSet = ParamsBuilder.build(sessionUsed, loader, new PackageTimeReader(AppState.getContext(outer.appState)), AppState.getContext(outer.appState), empty, AppState.getFlag(outer.appState));
                    reporter.send(paramx, itemSet);
                     if (outer.closeAfter) {
                        // Only tasks built with closeAfter flush the reporter; sendSessionReport
                        // always passes false.
                        AppState.getReporter(outer.appState).flush();
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The init job. It arms the configuration's failure notices first, so that a later step that
     * fails still ends init with an outcome; then it starts the loader, stores the app key (the
     * session report follows once it is stored), reports again the records earlier runs stored and
     * starts watching the app's activities.
     */
    static final class InitJob extends SafeRunnable {
        final AppState appState;

        InitJob(AppState appState) {
            this.appState = appState;
        }

        @Override
        public final void execute() {
            Context context = AppState.getContext(appState);
            ConfigManager config = ConfigManager.getInstance();
            // Passing the failure listener here routes a config timeout or a missing network into
            // the one-shot init report.
            config.load(new NetworkMonitor(context), context, new ConfigFailureListener(this));
            // AppKeyCheck is handed to the configuration to run, with the app key as its target.
            config.execute(new AppKeyCheck(this, appState.getAppKey()));
            // The three relays carry the loader's init outcome, its generated events and its ad
            // callbacks back to AppState.
            AppState.getLoader(appState).start(new LoaderInitListener(this), new EventForwarder(this), new AdListenerRelay(this));
            // AppKeyStored posts the session report once the key is written, so the report follows
            // the stored key.
            AppState.getStorage(appState).putThenNotify("appKey", appState.getAppKey(), new AppKeyStored(this));
            resendStoredRecords();
            IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
            screen.addAction(Intent.ACTION_SCREEN_OFF);
            // ScreenReceiver hands each screen-on and screen-off intent to ActivityHelper.
            context.registerReceiver(new ScreenReceiver(), screen);
            appState.setFlag(new EncodedValueHolder());
            // API 23 and up poll the app's own tasks through getAppTasks; older versions use
            // TopActivityChecker.
            ActivityPollingMonitor monitor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? new AppTaskChecker(context, ActivityLifecycleRegistry.getInstance())
                    : new TopActivityChecker(context, ActivityLifecycleRegistry.getInstance());
            monitor.start();
        }

        /**
         * Reports again the records that earlier runs stored.
         */
        private void resendStoredRecords() {
            final StoredRecords records = new StoredRecords(AppState.getStorage(appState), appState.getAppKey());
            // The count is read first and that many records are then requested; each record's data
            // goes back to the loader as a tracked event, and an empty list does nothing.
            records.readCount(new StoredRecords.IntCallback() {
                @Override
                public void onResult(int count) {
                    records.readRecords(count, new StoredRecords.ListCallback() {
                        @Override
                        public void onResult(List<StoredRecord> stored) {
                            for (StoredRecord record : stored) {
                                AppState.getLoader(appState).trackEvent(record.getData());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Maps each config-loading failure to its init error and reports it through reportInitFailed,
     * with the message text taken from decryptString.
     */
    static final class ConfigFailureListener implements ConfigManager.Listener {

        private static long keyValue = 5302495848292104774L;

        private InitJob outerInit;

        ConfigFailureListener(InitJob initJob) {
            outerInit = initJob;
        }

        @Override
        public final void onFailureTimeout() {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            AppState.reportInitFailed(outerInit.appState, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decryptString("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27883).intern());
        }

        @Override
        public final void onFailureNoNetwork() {
            AppState.reportInitFailed(outerInit.appState, ISAdQualityInitError.NO_NETWORK_CONNECTION, decryptString("", Gravity.getAbsoluteGravity(0, 0) + 10247).intern());
        }

        private static String decryptString(String value, int seed) {
            char[] data = value == null ? null : value.toCharArray();
            synchronized (CipherState.lock) {
                CipherState.key = seed;
                char[] output = new char[data.length];

                for (CipherState.index = 0; CipherState.index < data.length; CipherState.index++) {
                    output[CipherState.index] = (char) (data[CipherState.index] ^ CipherState.key * CipherState.index ^ keyValue);
                }

                return new String(output);
            }
        }
    }

    /**
     * Forwards the loader's init outcome to the one-shot report, so it competes with the config
     * failures for the single delivery.
     */
    static final class LoaderInitListener implements ISAdQualityInitListener {

        private InitJob outerInit;

        LoaderInitListener(InitJob initJob) {
            outerInit = initJob;
        }

        @Override
        public final void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String errorMessage) {
            AppState.reportInitFailed(outerInit.appState, isAdQualityInitError, errorMessage);
        }

        @Override
        public final void adQualitySdkInitSuccess() {
            AppState.reportInitSuccess(outerInit.appState);
        }
    }

    static final class AppKeyCheck implements TaskCallback {

        private static short[] encodedShorts;
        private static int charOffset = 985979280;
        private static int indexOffset = 342753331;
        private static int lengthOffset = 107;
        private static byte[] encodedBytes = {};

        private String target;
        private InitJob outerInit;

        AppKeyCheck(InitJob initJob, String impressionType) {
            outerInit = initJob;
            target = impressionType;
        }

        @Override
        public final void run() {
            // Sends a session report when the configuration does not allow the app key under the
            // looked-up name.
            if (!ConfigManager.getInstance().isAllowed(decryptString(View.resolveSizeAndState(0, 0, 0) - 101, (byte) ExpandableListView.getPackedPositionGroup(0L), (short) KeyEvent.keyCodeFromString(""), View.resolveSize(0, 0) - 342753331, (android.os.Process.getThreadPriority(0) + 20 >> 6) - 985979165).intern(), target)) {
                AppState.sendSessionReport(outerInit.appState);
            }
        }

        private static String decryptString(int index, byte value, short defaultValueIndex, int xorKey, int bitShiftAmount) {
            String decoded;
            synchronized (SharedFlags.lock) {
                StringBuilder result = new StringBuilder();
                int lengthBase = lengthOffset;
                int length = index + lengthBase;
                // a length of -1 means the real length is stored in the table
                boolean lengthFromTable = length == -1;
                if (lengthFromTable) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        length = (byte) (bytes[indexOffset + xorKey] + lengthBase);
                    } else {
                        length = (short) (encodedShorts[indexOffset + xorKey] + lengthBase);
                    }
                }

                if (length > 0) {
                    SharedFlags.intCounterA = xorKey + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                    SharedFlags.byteValue = value;
                    result.append(SharedFlags.charFlagB = (char) (bitShiftAmount + charOffset));
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB = 1;
                    while (SharedFlags.intCounterB < length) {
                        byte[] bytes = encodedBytes;
                        if (bytes != null) {
                            byte entry = bytes[SharedFlags.intCounterA--];
                            SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((byte) (entry + defaultValueIndex) ^ SharedFlags.byteValue));
                        } else {
                            short entry = encodedShorts[SharedFlags.intCounterA--];
                            SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((short) (entry + defaultValueIndex) ^ SharedFlags.byteValue));
                        }
                        result.append(SharedFlags.charFlagB);
                        SharedFlags.charFlagA = SharedFlags.charFlagB;
                        SharedFlags.intCounterB++;
                    }
                }
                decoded = result.toString();
            }
            return decoded;
        }
    }

    /**
     * Sends every event JSON the loader generates through EventSender, using the stored
     * application context.
     */
    static class EventForwarder implements EventReporter.EventCallback {

        private InitJob outerInit;

        EventForwarder(InitJob initJob) {
            outerInit = initJob;
        }

        @Override
        public void onEventGenerated(JSONObject json) {
            EventSender.send(AppState.getContext(outerInit.appState), StringDecoder.decodedString38, json);
        }
    }

    /**
     * Its onDone is the only place that ties the session report to a finished app-key write.
     */
    static final class AppKeyStored implements AsyncStorage.VoidCallback {

        private InitJob outerInit;

        AppKeyStored(InitJob initJob) {
            outerInit = initJob;
        }

        @Override
        public final void onDone() {
            AppState.sendSessionReport(outerInit.appState);
        }
    }

    static final class AdListenerRelay implements ISAdQualityAdListener {

        private InitJob outerInit;

        AdListenerRelay(InitJob initJob) {
            outerInit = initJob;
        }

        @Override
        public final void adClosed(String adId, ISAdQualityAdType adType) {
            // Read on each event, so events that arrive before the app sets a listener are dropped
            // without error.
            if (AppState.getAdListener(outerInit.appState) != null) {
                AppState.getAdListener(outerInit.appState).adClosed(adId, adType);
            }
        }

        @Override
        public final void adDisplayed(String adId, ISAdQualityAdType adType) {
            // The same null check applies to displayed ads.
            if (AppState.getAdListener(outerInit.appState) != null) {
                AppState.getAdListener(outerInit.appState).adDisplayed(adId, adType);
            }
        }
    }

    static final class ScreenReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every intent the receiver gets is passed on, with no filtering of its own.
            ActivityHelper.handleIntent(intent);
        }
    }
}
