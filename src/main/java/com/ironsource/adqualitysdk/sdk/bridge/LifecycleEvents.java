/*
 * Forwards Android activity lifecycle callbacks to the Environment as named events. Each activity
 * callback first checks the activity against the filter list with Environment.acceptsActivity,
 * while the two foreground callbacks post without that check. The event name comes from one of two
 * private string transforms and goes to postActivity or postLifecycle. Both lead to postEvent,
 * which fires the event synchronously on the calling thread and then queues an AsyncDispatchTask
 * that fires the same name and parameters again with sync false. The static counter and state ints
 * are shared by every instance, advanced mod 128 on each call, and several branches depend on
 * their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleEvents extends ActivityLifecycleAdapter {
    
    /**
     * Target of every Environment.fireEvent call made by dispatchEvent.
     */
    private Environment env;
    /**
     * Passed to Environment.acceptsActivity to decide which activities produce events.
     */
    private List activityFilter;
    /**
     * Shared by all instances. Each method adds a constant to one of the pair and stores the
     * result mod 128 in the other, so both stay within 0 to 127.
     */
    static int counter = 1;
    static int state;
    /**
     * Square table read by decodeWithKey. keyChar is its side length, and slot row * side + column
     * holds each char.
     */
    private static char[] tableChars;
    private static char keyChar;
    /**
     * Key schedule cloned by decodeBlock, whose rounds read indexes 0 through 17 of the clone.
     */
    private static int[] keyInts;

    static {
        keyChar = '\005';
        tableChars = new char[0];
        keyInts = new int[0];
    }

    LifecycleEvents(
            Environment env, 
            List activityFilter) {

        super();
        this.env = env;
        this.activityFilter = activityFilter;
    }

    /**
     * Static entry used by AsyncDispatchTask. It calls dispatchEvent with sync false, so the
     * queued copy of an event is marked asynchronous.
     */
    static void dispatchAsync(
            LifecycleEvents o,
            String eventName, 
            List params) {

        int i = counter + 105;
        state = i % 128;
        i = i % 2;

        o.dispatchEvent(eventName, false, params);
        i = counter + 125;
        state = i % 128;
        i = i % 2;
    }

    /**
     * Sends events that carry a saved-instance Bundle. The order in the list follows the parity of
     * counter + 87: odd puts the bundle first, even puts the activity first.
     */
    private void postLifecycle(String event, Activity activity, Bundle savedInstanceState) {
        boolean bool;
        int i = counter + 87;
        state = i % 128;
        bool = true;

        if (i % 2 == 0) {
            bool = false;
        }

        postEvent(event, bool ?
                Arrays.asList(savedInstanceState, activity) :
                Arrays.asList(new Object[]{activity, savedInstanceState}));
        i = counter + 103;
        state = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void postEvent(String event, List<Object> params) {
        int i;
        // The synchronous dispatch runs to completion on the caller's thread before the
        // asynchronous copy is even queued.
        dispatchEvent(event, true, params);
        // The task holds the same params list as the synchronous call, so both dispatches see
        // identical parameters.
        ThreadPoster.runAsync(new AsyncDispatchTask(
                this,
                event,
                params));
        i = state + 103;
        counter = i % 128;
        i = i % 2;
    }

    @Override
    public final void onActivityCreated(Activity a, Bundle savedInstanceState) {
        // Only activities the filter accepts produce the created event. The parity of state + 89
        // picks which of two lengths decodeBlock uses for the name.
        if (Environment.acceptsActivity(a, activityFilter)) {
            int i = (state + 89);
            counter = i % 128;
            postLifecycle(
                    (i % 2 != 0
                            ? decodeBlock(new int[]{}, 17 - (ViewConfiguration.getLongPressTimeout() >> 16))
                            : decodeBlock(new int[]{}, (ViewConfiguration.getLongPressTimeout() << 69) + 13))
                            .intern(),
                    a,
                    savedInstanceState);
        }
        int i2 = counter + 87;
        state = i2 % 128;
        i2 = i2 % 2;
    }

    @Override
    public final void onActivityDestroyed(Activity a) {
        int i = (state + 25);
        counter = i % 128;

        if (i % 2 != 0) {
            if (Environment.acceptsActivity(a, activityFilter)) {
                // Destroyed events carry only the activity, with no bundle.
                postActivity(decodeBlock(new int[]{}, 18 - MotionEvent.axisFromString("")).intern(), a);
            }
        } else {
            boolean matches = Environment.acceptsActivity(a, activityFilter);
            int length = ((Object[]) null).length;
            if (matches) {
                postActivity(decodeBlock(new int[]{}, 18 - MotionEvent.axisFromString("")).intern(), a);
            }
        }
        i = state + 69;
        counter = i % 128;
        i = i % 2;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (Environment.acceptsActivity(activity, activityFilter)) {
            int i = state + 101;
            counter = i % 128;
            i = i % 2;

            // getPackedPositionType(0L) is 0 for a group position, so the name is the first 16
            // decoded chars.
            postActivity(decodeBlock(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 16).intern(), activity);
            i = state + 23;
            counter = i % 128;
            i = i % 2;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = state + 103;
        counter = i % 128;

        if (i % 2 == 0) {
            boolean matches = Environment.acceptsActivity(activity, activityFilter);
            int i4 = 95 / 0;
            if (!matches) {
                return;
            }
        } else if (!Environment.acceptsActivity(activity, activityFilter)) {
            return;
        }
        i = state + 85;
        counter = i % 128;
        postActivity((i % 2 != 0
                ? decodeWithKey(16 - TextUtils.indexOf("", '0'),
                (byte) (ExpandableListView.getPackedPositionChild(0L) + 49), "")
                : decodeWithKey(49 % TextUtils.indexOf("", '\u0013'),
                (byte) (ExpandableListView.getPackedPositionChild(0L) + 45), "")).intern(), activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        int i = counter + 69;
        state = i % 128;
        int i2 = i % 2;

        // Goes through postLifecycle so the saved Bundle travels with the activity.
        // complexToFloat(0) is 0, so the name length is 27, and the mode shifts by the sign of the
        // elapsed realtime.
        if (Environment.acceptsActivity(activity, activityFilter)) {
            float complexToFloat = TypedValue.complexToFloat(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            postLifecycle(decodeWithKey(27 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (byte) (81 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "").intern(), activity,
                    savedInstanceState);
        }
        i = state + 113;
        counter = i % 128;
        i = i % 2;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (Environment.acceptsActivity(activity, activityFilter)) {
            int i = state + 91;
            counter = i % 128;
            i = i % 2;
            // Color.red(0) is 0, so the name has 17 chars.
            postActivity(decodeWithKey(Color.red(0) + 17, (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 59),
                    "").intern(), activity);
        }
        int i2 = state + 47;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onActivityStopped(Activity a) {
        int i = state + 101;
        counter = i % 128;
        int i2 = i % 2;

        if (Environment.acceptsActivity(a, activityFilter)) {
            // Stopped events carry only the activity, like started and paused.
            postActivity(decodeBlock(new int[]{}, 17 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), a);
            i = state + 55;
            counter = i % 128;
            i = i % 2;
        }
    }

    @Override
    public final void onForegroundPaused(Activity activity) {
        int i;
        int i2;

        // Unlike the activity callbacks, the foreground ones post without consulting the filter.
        // The parity of state + 53 picks the length and mode given to decodeWithKey.
        i = state + 53;
        counter = i % 128;
        if (i % 2 != 0) {
            i = 21 - Color.argb(0, 0, 0, 0);
            i2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 79;
        } else {
            i = Color.argb(0, 0, 0, 1) * 118;
            i2 = ViewConfiguration.getPressedStateDuration() * 63 + 21;
        }

        postActivity(decodeWithKey(i,
                (byte) i2, "").intern(), activity);

        i2 = counter + 93;
        state = i2 % 128;
        i2 = i2 % 2;
    }

    @Override
    public final void onForegroundResumed(Activity activity) {
        int[] nothing;
        int i = state + 77;
        counter = i % 128;

        i = i % 2;
        nothing = new int[]{};
        float scrollFriction = ViewConfiguration.getScrollFriction();

        // The decodeBlock length is 24 plus the sign of the scroll friction.
        postActivity(
                decodeBlock(
                        nothing,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24
                ).intern(),
                activity);
        i = counter + 95;
        state = i % 128;
        boolean bool;

        if (i % 2 != 0) {
            bool = true;
        } else {
            bool = false;
        }

        if (bool) {
            ((LifecycleEvents) null).superHashCode();
        }
    }

    private void postActivity(String event, Activity activity) {
        int i = state + 117;
        counter = i % 128;
        i = i % 2;

        // The only parameter is the activity, in an immutable one-element list.
        postEvent(event, Collections.singletonList(activity));
        i = counter + 7;
        state = i % 128;

        if (i % 2 != 0) {
            i = 11;
        } else {
            i = 50;
        }

        if (i != 50) {
            i = 43 / 0;
        }
    }

    // Decodes an obfuscated string constant by pairs of chars against the char table.
    private static String decodeWithKey(int keyIndex, byte decodeMode, String string) {
        char[] sourceChars;

        if (string != null) {
            sourceChars = string.toCharArray();
        } else {
            sourceChars = null;
        }
        // DecodeState holds the loop's indexes and pair values as shared statics, so the whole
        // transform runs under its lock.
        synchronized (DecodeState.lock) {
            char[] key = tableChars;
            char byteKey = keyChar;
            // keyIndex is the output length. For an odd length such as 17, char 16 is handled
            // first by subtracting the mode, and the loop then covers chars 0 to 15 two at a time.
            char[] newArray = new char[keyIndex];

            if (keyIndex % 2 != 0) {
                newArray[(--keyIndex)] = (char) (sourceChars[keyIndex] - decodeMode);
            }

            if (keyIndex > 1) {
                DecodeState.length = 0;

                while (DecodeState.length < keyIndex) {
                    DecodeState.seed = sourceChars[DecodeState.length];
                    DecodeState.cursor = sourceChars[DecodeState.length + 1];

                    // A pair of equal chars is shifted back by the mode instead of being looked up
                    // in the table.
                    if (DecodeState.seed == DecodeState.cursor) {
                        newArray[DecodeState.length] = (char) (DecodeState.seed - decodeMode);
                        newArray[DecodeState.length + 1] = (char) (DecodeState.cursor - decodeMode);
                    } else {
                        // Each char is split into a row (value / side) and a column (value %
                        // side). With side 5, char 7 is row 1, column 2.
                        DecodeState.offset = DecodeState.seed / byteKey;
                        DecodeState.count = DecodeState.seed % byteKey;
                        DecodeState.flag = DecodeState.cursor / byteKey;
                        DecodeState.position = DecodeState.cursor % byteKey;
                        // Same column: both rows step back one, wrapping. With side 5, chars 7 and
                        // 12 (rows 1 and 2, column 2) become rows 0 and 1 and read slots 2 and 7.
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset =
                                    (DecodeState.offset + byteKey - 1) % byteKey;
                            DecodeState.flag =
                                    (DecodeState.flag + byteKey - 1) % byteKey;
                            int toIndex1 = DecodeState.offset * byteKey + DecodeState.count;
                            int toIndex2 = DecodeState.flag * byteKey + DecodeState.position;

                            newArray[DecodeState.length] = key[toIndex1];
                            newArray[DecodeState.length + 1] = key[toIndex2];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count =
                                    (DecodeState.count + byteKey - 1) % byteKey;
                            DecodeState.position =
                                    (DecodeState.position + byteKey - 1) % byteKey;
                            int toIndex1 = DecodeState.offset * byteKey + DecodeState.count;
                            int toIndex2 = DecodeState.flag * byteKey + DecodeState.position;

                            newArray[DecodeState.length] = key[toIndex1];
                            newArray[DecodeState.length + 1] = key[toIndex2];
                        } else {
                            int toIndex1 = DecodeState.offset * byteKey + DecodeState.position;
                            int toIndex2 = DecodeState.flag * byteKey + DecodeState.count;

                            newArray[DecodeState.length] = key[toIndex1];
                            newArray[DecodeState.length + 1] = key[toIndex2];
                        }
                    }
                    DecodeState.length += 2;
                }
            }
            return new String(newArray);
        }
    }

    final void dispatchEvent(String event, boolean sync, List<Object> params) {
        StringBuilder stringBuilder = new StringBuilder();
        // makeMeasureSpec(0, 0) is 0, so every event name gets the same 18-char prefix.
        String str1 = decodeBlock(new int[]{}, 18 - View.MeasureSpec.makeMeasureSpec(0, 0));
        stringBuilder.append(str1.intern());
        stringBuilder.append(event);
        // The fourth fireEvent argument is always false from this class. Only the sync flag
        // differs between the two dispatches of one event.
        Environment.fireEvent(env, stringBuilder.toString(), sync, false, params);
        int i = counter + 13;
        state = i % 128;
        i = i % 2;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decodeBlock(int[] source, int count) {
        // The block halves and the source index live in SBoxUtil statics, so the whole transform
        // runs under SBoxUtil.lock.
        synchronized (SBoxUtil.lock) {
            char[] buffer = new char[4];
            // Each pair of source ints yields four output chars, so the buffer is twice the source
            // length. count then keeps a prefix of it.
            char[] result1 = new char[source.length << 1];
            int[] key1 = (int[]) keyInts.clone();

            SBoxUtil.tableIndexA = 0;
            // Reads two ints per step, so the source is consumed in pairs.
            while (SBoxUtil.tableIndexA < source.length) {
                buffer[0] = (char) (source[SBoxUtil.tableIndexA] >> 16);
                buffer[1] = (char) (source[SBoxUtil.tableIndexA]);
                buffer[2] = (char) (source[SBoxUtil.tableIndexA + 1] >> 16);
                buffer[3] = (char) (source[SBoxUtil.tableIndexA + 1]);
                // Rebuilds the two 32-bit halves from the four 16-bit chars just split out.
                SBoxUtil.tableIndexC = (buffer[0] << 16) + buffer[1];
                SBoxUtil.tableIndexB = (buffer[2] << 16) + buffer[3];

                // key1 passes through SBoxUtil.reverseArray before the rounds and again after
                // them, so each block starts from the same arrangement of the clone.
                SBoxUtil.reverseArray(key1);
                // Each round XORs the left half with a key entry, feeds it through
                // SBoxUtil.substitute into the right half, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    SBoxUtil.tableIndexC ^= key1[i];
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;

                    int temp = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = temp;
                }
                // Undoes the last round's swap before entries 16 and 17 are XORed in.
                int temp = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = temp;
                SBoxUtil.tableIndexB ^= key1[16];
                SBoxUtil.tableIndexC ^= key1[17];

                buffer[0] = (char) (SBoxUtil.tableIndexC >>> 16);
                buffer[1] = (char) SBoxUtil.tableIndexC;
                buffer[2] = (char) (SBoxUtil.tableIndexB >>> 16);
                buffer[3] = (char) SBoxUtil.tableIndexB;

                SBoxUtil.reverseArray(key1);
                result1[SBoxUtil.tableIndexA << 1] = buffer[0];
                result1[(SBoxUtil.tableIndexA << 1) + 1] = buffer[1];
                result1[(SBoxUtil.tableIndexA << 1) + 2] = buffer[2];
                result1[(SBoxUtil.tableIndexA << 1) + 3] = buffer[3];
                SBoxUtil.tableIndexA += 2;
            }
            // Keeps only the first count chars of the decoded buffer.
            return new String(result1, 0, count);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Carries one event to ThreadPoster's asynchronous run. It keeps the owner, the name and the
     * very list given to the synchronous dispatch.
     */
    static final class AsyncDispatchTask extends SafeRunnable {

        private LifecycleEvents owner;
        private String eventName;
        private List args;

        AsyncDispatchTask(
                LifecycleEvents owner, 
                String eventName, 
                List args) {

            super();
            this.owner = owner;
            this.eventName = eventName;
            this.args = args;
        }

        @Override
        public final void execute() {
            // Routes through the static dispatchAsync, which fires the event with sync false.
            LifecycleEvents.dispatchAsync(
                    owner, 
                    eventName, 
                    args);
        }
    }
}
