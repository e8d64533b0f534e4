/*
 * Builds JSON event objects on a private background thread and hands each finished object to an
 * EventCallback through ThreadPoster.runOnMainThread. Callers use sendEvent for one named event or
 * sendEvents for an array; each posts a task to this reporter's Handler, so the tasks run one
 * after another in posting order. A task assembles its payload and then calls collectDeviceInfo,
 * which adds clock readings, this reporter's name and type, and the event count to the
 * superclass's device info. The per-reporter counters eventCount and eventIndex are advanced from
 * SingleEventTask through the static helpers below.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.AnyThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DeviceInfoBuilder. Each instance owns one HandlerThread, created in the constructor,
 * that runs all of its event tasks.
 */
public final class EventReporter extends DeviceInfoBuilder {

    /**
     * Static counters that most methods rewrite modulo 128 as they run; they carry no event data
     * and no method's returned value is taken from them.
     */
    static int flowState;
    static int flowStep = 1;
    /**
     * Character pool that decodeString copies a slice from, starting at layout[0] for layout[1]
     * characters.
     */
    private static char[] shiftTable = {};
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;
    /**
     * Subtracted from every table character that lookupString reads, in each of its three modes.
     */
    private static int lookupOffset = 177;
    private static char[] lookupTable = {};
    /**
     * Written into every object that collectDeviceInfo returns.
     */
    private int eventType;
    /**
     * Starts at 0 and rises by one only when a SingleEventTask's name matches a fixed string;
     * getCount reports it with 0 raised to 1.
     */
    int eventCount;
    /**
     * Starts at 1 and becomes the sequence number of each single event: the value is read first
     * and then incremented, so the first event gets 1, the next 2.
     */
    int eventIndex;
    private String eventName;
    /**
     * Bound to the HandlerThread's looper, so every posted task runs on that one thread and never
     * overlaps another task of the same reporter.
     */
    private Handler handler;

    EventReporter(Context context,
                  EncodedValueHolder encodedValueHolder,
                  int eventType,
                  String eventName) {
        super(context, encodedValueHolder);

        this.eventType = eventType;
        this.eventCount = 0;
        this.eventIndex = 1;
        this.eventName = eventName;

        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that has not started and otherwise waits until the looper
        // exists.
        HandlerThread handlerThread = new HandlerThread(decodeString("", false, new int[]{}).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Static accessor the nested tasks use to read the current index without changing it; the flow
     * counter arithmetic around it does not affect the returned value.
     */
    static int getEventIndex(EventReporter reporter) {
        int step = flowStep;
        int next = step + 23;
        flowState = next % 128;
        int parity = next % 2;
        int index = reporter.eventIndex;
        int next2 = step + 3;
        flowState = next2 % 128;
        if ((next2 % 2 != 0 ? 34 : 54) != 54) {
            int length = ((Object[]) null).length;
            return index;
        }
        return index;
    }

    /**
     * Reports eventCount, but a count of 0 is returned as 1, so 0 and 1 both report 1 while 3
     * reports 3. collectDeviceInfo writes this value into every event.
     */
    private int getCount() {
        int count = eventCount;
        if ((count == 0 ? 1 : 0) != 1) {
            int next = flowState + 39;
            flowStep = next % 128;
            int parity = next % 2;
            return count;
        }
        int next = flowStep + 5;
        flowState = next % 128;
        int parity = next % 2;
        return 1;
    }

    // Returns the event count before incrementing it
    static int incrementEventCount(EventReporter reporter) {
        int next = flowState + 1;
        int step = next % 128;
        flowStep = step;
        int previous;
        int updated;
        if ((next % 2 == 0 ? 4 : 53) != 53) {
            previous = reporter.eventCount;
            updated = previous % 0;
        } else {
            // Post-increment: the field is stored as previous + 1, but the caller receives the old
            // value, so a count of 2 returns 2 and leaves 3.
            previous = reporter.eventCount;
            updated = previous + 1;
        }
        reporter.eventCount = updated;
        step += 15;
        flowState = step % 128;
        if ((step % 2 != 0 ? 41 : 31) != 41) {
            return previous;
        }
        int trap = 72 / 0;
        return previous;
    }

    // Returns the event index before incrementing it
    static int incrementEventIndex(EventReporter reporter) {
        int step = flowStep;
        int next = step + 123;
        flowState = next % 128;
        int parity = next % 2;
        // A reporter whose eventIndex is 1 returns 1 and is left at 2. SingleEventTask reads the
        // index through getEventIndex before calling this, so it uses the same pre-increment
        // value.
        int previous = reporter.eventIndex;
        reporter.eventIndex = previous + 1;
        int next2 = step + 35;
        flowState = next2 % 128;
        if ((next2 % 2 != 0 ? 30 : 23) != 30) {
            return previous;
        }
        int trap = 60 / 0;
        return previous;
    }

    /**
     * Returns at once; a BatchEventTask on the handler thread builds the event, and the callback
     * is invoked later through ThreadPoster. The JSONArray reference is handed to the task as is.
     */
    public final void sendEvents(JSONArray events, boolean canUseApplicationContext, EventCallback callback) {
        this.handler.post(new BatchEventTask(this, canUseApplicationContext, events, callback));
        int next = flowStep + 71;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Locks on this, the same monitor as sendEvent. Reads retry count, attempts, start time and
     * end time from SdkManager's ProgressState, turns them into one JSON object and stores it
     * under a single key. If the put fails, the error is logged and deviceInfo is left without
     * that key.
     */
    private synchronized void addDeviceInfo(JSONObject deviceInfo) {
        int next = flowState + 103;
        flowStep = next % 128;
        int parity = next % 2;
        SdkManager sdkManager = SdkManager.getInstance();
        ProgressState progress = sdkManager.getProgress();
        JSONObject resilienceJson = JsonUtils.toJson(progress.getRetryCount(), progress.getAttempts(), progress.getStartTime(), progress.getEndTime());
        try {
            // The base expression works out to 127, because Color.rgb(0, 0, 0) is 0xFF000000,
            // which is -16777216, and -16777089 minus that is 127.
            deviceInfo.put(lookupString(null, -16777089 - Color.rgb(0, 0, 0), null, "").intern(), resilienceJson);
        } catch (JSONException exception) {
            Logger.error(decodeString("", false, new int[]{}).intern(), decodeString("", true, new int[]{}).intern(), exception);
            return;
        }
        int next2 = flowStep + 75;
        flowState = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Posts a SingleEventTask and returns without waiting. The task, not this method, updates the
     * counters, so two calls made in a row get consecutive indexes in posting order.
     */
    public final synchronized void sendEvent(String name, JSONObject data, JSONObject extraData, boolean canUseApplicationContext, EventCallback callback) {
        this.handler.post(new SingleEventTask(this, name, data, extraData, canUseApplicationContext, callback));
        int next = flowState + 105;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * The wall-clock and elapsed readings are taken together under the lock and before the
     * superclass runs, so both describe the same moment. If the superclass result holds a non-zero
     * timestamp under StringDecoder.decodedString06, that entry is removed, the readings just
     * taken are kept under two separate keys, and the reported pair is moved back to that
     * timestamp. Example: now 10000, elapsed 5000, stored 9000 gives a reported timestamp of 9000
     * and an elapsed time of 5000 - (10000 - 9000) = 4000.
     */
    @Override
    @AnyThread
    public final JSONObject collectDeviceInfo(JSONObject receivedInfo,
                                              boolean canUseApplicationContext,
                                              boolean thirdPartyInstaller,
                                              boolean googleInstallReferrer) throws JSONException {
        long timeStamp;
        long elapsedTime;
        synchronized (this) {
            timeStamp = Clock.currentTimeMillis();
            elapsedTime = Clock.elapsedRealtime();
        }

        JSONObject info = super.collectDeviceInfo(
                receivedInfo,
                canUseApplicationContext,
                thirdPartyInstaller,
                googleInstallReferrer);

        try {
            // optLong returns 0 when the key is missing or not numeric, and 0 is the value that
            // skips the adjustment below.
            long timeStampFromReferrer = info.optLong(StringDecoder.decodedString06);
            info.remove(StringDecoder.decodedString06);
            if (timeStampFromReferrer != 0L) {
                long adjustedElapsedTime = elapsedTime - (timeStamp - timeStampFromReferrer);
                info.put(lookupString(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(), timeStamp);
                // TextUtils.lastIndexOf on an empty string returns -1, so this base is 126 + 1 =
                // 127, the same base used by the other keys here.
                info.put(lookupString(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "").intern(), elapsedTime);
                timeStamp = timeStampFromReferrer;
                elapsedTime = adjustedElapsedTime;
            }
            info.put(decodeString("", true, new int[]{}).intern(), timeStamp);
            info.put(lookupString(null, 127 - View.combineMeasuredStates(0, 0), null, "").intern(), elapsedTime);
            info.put(decodeString("", false, new int[]{}).intern(), eventName);
            // getThreadPriority gives -20..19, so priority + 20 falls in 0..39 and shifting it
            // right by 6 gives 0, which makes the base 127.
            info.put(lookupString(null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, "").intern(), eventType);
            info.put(lookupString(null, (ViewConfiguration.getTouchSlop() >> 8) + 127, null, "").intern(), getCount());
            // Progress data from addDeviceInfo is added only when the caller passes
            // thirdPartyInstaller as true.
            if (thirdPartyInstaller) {
                addDeviceInfo(info);
            }
        } catch (JSONException exception) {
            // Any JSONException from these puts is logged, and the partly filled object is still
            // returned to the task.
            Logger.error(decodeString("", false, new int[]{}).intern(), decodeString("", false, new int[]{}).intern(), exception);
        }
        return info;
    }

    // Decodes an obfuscated string from the shift table
    private static String decodeString(String source, boolean reverse, int[] layout) {
        try {
            byte[] bytes = source != null ? source.getBytes("") : null;
            String result;
            // The loop index is the static SharedLocks.counter, so the whole transform must hold
            // SharedLocks.lock, or a concurrent call would move another call's index.
            synchronized (SharedLocks.lock) {
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = shiftTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] mixed = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    while (SharedLocks.counter < length) {
                        if (bytes[SharedLocks.counter] == 1) {
                            mixed[SharedLocks.counter] = (char) ((chars[SharedLocks.counter] << 1) + 1 - previous);
                        } else {
                            mixed[SharedLocks.counter] = (char) ((chars[SharedLocks.counter] << 1) - previous);
                        }
                        previous = mixed[SharedLocks.counter];
                        SharedLocks.counter++;
                    }
                    chars = mixed;
                }
                // Left rotation through a copy: with length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        reversed[SharedLocks.counter] = chars[(length - SharedLocks.counter) - 1];
                        SharedLocks.counter++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        chars[SharedLocks.counter] = (char) (chars[SharedLocks.counter] - layout[2]);
                        SharedLocks.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions, including any from getBytes, leave through sneakyThrow without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string through the lookup table
    private static String lookupString(int[] codes, int base, String text, String flags) {
        try {
            byte[] bytes = flags != null ? flags.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // The static counterA and counterB act as the length and the loop index, which is why
            // the lock is held. The early returns inside the block still release it.
            synchronized (SharedCounters.lock) {
                char[] table = lookupTable;
                int offset = lookupOffset;
                if (useByteSource) {
                    char[] decoded = new char[SharedCounters.counterA = bytes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        decoded[SharedCounters.counterB] = (char) (table[bytes[SharedCounters.counterA - 1 - SharedCounters.counterB] + base] - offset);
                        SharedCounters.counterB++;
                    }
                    return new String(decoded);
                }
                if (useCharSource) {
                    char[] decoded = new char[SharedCounters.counterA = chars.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        decoded[SharedCounters.counterB] = (char) (table[chars[SharedCounters.counterA - 1 - SharedCounters.counterB] - base] - offset);
                        SharedCounters.counterB++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[SharedCounters.counterA = codes.length];
                SharedCounters.counterB = 0;
                while (SharedCounters.counterB < SharedCounters.counterA) {
                    decoded[SharedCounters.counterB] = (char) (table[codes[SharedCounters.counterA - 1 - SharedCounters.counterB] - base] - offset);
                    SharedCounters.counterB++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Posted by sendEvents; builds one event object that holds the whole array under a single key,
     * then hands it to the callback.
     */
    static final class BatchEventTask extends SafeRunnable {
        private static int batchFlowState;
        private static int batchFlowStep = 1;
        /**
         * Must hold at least 18 entries: rounds 0..15 use indexes 0..15, and the final step uses
         * 16 and 17.
         */
        private static int[] keySchedule = {};
        private EventReporter reporter;
        private boolean canUseApplicationContext;
        private JSONArray events;
        final EventCallback callback;

        BatchEventTask(EventReporter reporter, boolean canUseApplicationContext, JSONArray events, EventCallback callback) {
            this.reporter = reporter;
            this.canUseApplicationContext = canUseApplicationContext;
            this.events = events;
            this.callback = callback;
        }

        // Decodes an obfuscated string from 64-bit blocks
        private static String decodeBlocks(int[] blocks, int length) {
            synchronized (SBoxUtil.lock) {
                char[] block = new char[4];
                char[] output = new char[blocks.length << 1];
                // The schedule is cloned, so reverseArray never changes the shared keySchedule.
                // Reversing it before each block and again after keeps the clone in its original
                // order between blocks.
                int[] schedule = (int[]) keySchedule.clone();
                SBoxUtil.tableIndexA = 0;
                while (true) {
                    int index = SBoxUtil.tableIndexA;
                    if (index >= blocks.length) {
                        return new String(output, 0, length);
                    }
                    block[0] = (char) (blocks[index] >> 16);
                    block[1] = (char) blocks[index];
                    block[2] = (char) (blocks[index + 1] >> 16);
                    index++;
                    block[3] = (char) blocks[index];
                    // Each 32-bit half is rebuilt from two 16-bit chars: the high char is shifted
                    // left by 16 and the low char is added.
                    SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
                    SBoxUtil.tableIndexB = (block[2] << 16) + block[3];
                    SBoxUtil.reverseArray(schedule);
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs the left half with the round key, passes it through
                        // SBoxUtil.substitute, XORs the result into the right half, and then swaps
                        // the halves.
                        SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= schedule[round]) ^ SBoxUtil.tableIndexB;
                        int swap = SBoxUtil.tableIndexC;
                        SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                        SBoxUtil.tableIndexB = swap;
                    }
                    // This swap cancels the swap made by the last round before the final key words
                    // are applied.
                    int swap = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = swap;
                    SBoxUtil.tableIndexB = swap ^ schedule[16];
                    SBoxUtil.tableIndexC ^= schedule[17];
                    int left = SBoxUtil.tableIndexC;
                    block[0] = (char) (left >>> 16);
                    block[1] = (char) left;
                    int right = SBoxUtil.tableIndexB;
                    block[2] = (char) (right >>> 16);
                    block[3] = (char) right;
                    SBoxUtil.reverseArray(schedule);
                    int position = SBoxUtil.tableIndexA;
                    output[position << 1] = block[0];
                    output[(position << 1) + 1] = block[1];
                    output[(position << 1) + 2] = block[2];
                    output[(position << 1) + 3] = block[3];
                    // The input moves on two ints and the output four chars, so output position 2
                    // * tableIndexA stays in step with the input.
                    SBoxUtil.tableIndexA = position + 2;
                }
            }
        }

        @Override
        public final void execute() throws Exception {
            int next = batchFlowState + 15;
            batchFlowStep = next % 128;
            JSONObject event;
            String key;
            if ((next % 2 == 0 ? 38 : 22) != 22) {
                event = reporter.collectDeviceInfo(null, canUseApplicationContext, true, false);
                key = decodeBlocks(new int[]{},
                        99 << (ViewConfiguration.getDoubleTapTimeout() << 26)).intern();
            } else {
                event = reporter.collectDeviceInfo(null, canUseApplicationContext, false, false);
                key = decodeBlocks(new int[]{},
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6).intern();
            }
            // If storing the array fails, the error is logged and the event is still delivered
            // without it.
            try {
                event.put(key, events);
            } catch (JSONException e) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The length is 24 minus the sign of the global-action timeout, so a positive
                // timeout gives 23.
                String tag = decodeBlocks(new int[]{}, 24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Logger.error(tag, decodeBlocks(new int[]{}, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24).intern(), e);
            }
            // Runs only after the event object is complete; the callback receives the same object
            // this task built.
            ThreadPoster.runOnMainThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.onEventGenerated(event);
                }
            });
            int next2 = batchFlowState + 43;
            batchFlowStep = next2 % 128;
            int parity = next2 % 2;
        }
    }

    /**
     * Posted by sendEvent; builds one event from a copy of the caller's data and updates the
     * reporter's counters. Because it runs on the reporter's handler thread, two tasks never
     * update those counters at the same time.
     */
    static final class SingleEventTask extends SafeRunnable {
        private static int taskFlowState;
        private static int taskFlowStep = 1;
        private static int taskLookupOffset = 13;
        private static boolean taskUseByteSource = true;
        private static boolean taskUseCharSource = true;
        private static char[] taskLookupTable = {};
        private EventReporter reporter;
        private String name;
        private JSONObject data;
        private JSONObject extraData;
        private boolean canUseApplicationContext;
        final EventCallback callback;

        SingleEventTask(EventReporter reporter, String name, JSONObject data, JSONObject extraData, boolean canUseApplicationContext, EventCallback callback) {
            this.reporter = reporter;
            this.name = name;
            this.data = data;
            this.extraData = extraData;
            this.canUseApplicationContext = canUseApplicationContext;
            this.callback = callback;
        }

        @Override
        public final void execute() throws Exception {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (name.equals(decodeEventString(null, 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null,
                    "").intern())) {
                EventReporter.incrementEventCount(reporter);
            }
            // Reading the index before incrementing it gives this event the pre-increment value,
            // so the first event of a reporter carries index 1.
            int index = EventReporter.getEventIndex(reporter);
            EventReporter.incrementEventIndex(reporter);
            // The task works on the result of JsonUtils.copy, not on data itself, so its puts go
            // to that result.
            JSONObject copy = JsonUtils.copy(data);
            copy.put(decodeEventString(null, Color.argb(0, 0, 0, 0) + 127, null, "").intern(), name);
            copy.put(decodeEventString(null, KeyEvent.getDeadChar(0, 0) + 127, null, "").intern(), index);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String source = decodeEventString(null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, null,
                    "").intern();
            JSONObject extras = extraData;
            // With extraData present, source is replaced by extraData.optString, which returns ""
            // for a missing key, and the empty check below then supplies a fallback. A null
            // fallback for the decodedString48 key makes org.json's put remove that key instead of
            // storing it.
            if (extras != null) {
                int next = taskFlowState + 101;
                taskFlowStep = next % 128;
                int parity = next % 2;
                source = extras.optString(StringDecoder.decodedString01);
                String key = StringDecoder.decodedString48;
                copy.put(key, extraData.optString(key, null));
            }
            // TextUtils.isEmpty is true for both null and "", and either one gets a fallback
            // source. The parity of taskFlowStep + 81 picks which of two base expressions decodes
            // that fallback.
            if ((TextUtils.isEmpty(source) ? 35 : 4) != 4) {
                int next = taskFlowStep + 81;
                taskFlowState = next % 128;
                if (next % 2 != 0) {
                    source = decodeEventString(null, 59 >>> (android.os.Process.myPid() << 24), null, "").intern();
                } else {
                    source = decodeEventString(null, (android.os.Process.myPid() >> 22) + 127, null, "").intern();
                }
            } else {
                int next = taskFlowStep + 101;
                taskFlowState = next % 128;
                int parity = next % 2;
            }
            copy.put(StringDecoder.decodedString02, source);
            // decodedString03 is filled from source only when the copied data lacks it, so a value
            // supplied by the caller is kept.
            if ((!copy.has(StringDecoder.decodedString03) ? 81 : 76) == 81) {
                copy.put(StringDecoder.decodedString03, source);
            }
            JSONObject event = reporter.collectDeviceInfo(copy, canUseApplicationContext, true,
                    name.equals(decodeEventString(null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null,
                            "").intern()));
            ThreadPoster.runOnMainThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.onEventGenerated(event);
                }
            });
        }

        // Decodes an obfuscated string through this task's lookup table
        private static String decodeEventString(int[] codes, int base, String text, String flags) {
            try {
                byte[] bytes = flags != null ? flags.getBytes("") : null;
                char[] chars = text != null ? text.toCharArray() : null;
                String result;
                synchronized (SharedCounters.lock) {
                    char[] table = taskLookupTable;
                    int offset = taskLookupOffset;
                    if (taskUseByteSource) {
                        char[] decoded = new char[SharedCounters.counterA = bytes.length];
                        SharedCounters.counterB = 0;
                        while (SharedCounters.counterB < SharedCounters.counterA) {
                            decoded[SharedCounters.counterB] = (char) (table[bytes[SharedCounters.counterA - 1 - SharedCounters.counterB] + base] - offset);
                            SharedCounters.counterB++;
                        }
                        return new String(decoded);
                    }
                    if (taskUseCharSource) {
                        char[] decoded = new char[SharedCounters.counterA = chars.length];
                        SharedCounters.counterB = 0;
                        while (SharedCounters.counterB < SharedCounters.counterA) {
                            decoded[SharedCounters.counterB] = (char) (table[chars[SharedCounters.counterA - 1 - SharedCounters.counterB] - base] - offset);
                            SharedCounters.counterB++;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[SharedCounters.counterA = codes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        decoded[SharedCounters.counterB] = (char) (table[codes[SharedCounters.counterA - 1 - SharedCounters.counterB] - base] - offset);
                        SharedCounters.counterB++;
                    }
                    result = new String(decoded);
                }
                return result;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    /**
     * Receives each finished event object, handed over by the task through
     * ThreadPoster.runOnMainThread.
     */
    public interface EventCallback {
        void onEventGenerated(JSONObject event);
    }

}
