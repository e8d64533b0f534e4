/*
 * Adapts the myTarget ad SDK to the AdapterBase bridge through reflection and class lookup.
 * resolveClass turns a requested name into one of the SDK's classes, getSdkVersion reads a version
 * string from a static field of MyTargetVersion, and getMappings exposes one named function that
 * returns a Reward's type. Every name these lookups compare against or read is produced at run
 * time by decodePairs or decodeRotate. Both decoders serialize on DecodeState.lock because they
 * keep their loop variables in that shared static state. The static counter and state fields are
 * stepped modulo 128 by several methods and carry values from one call to the next.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetBridge extends AdapterBase {

        // Counters driving the obfuscator's branch checks
        private static int counter = 1;
        /**
         * Side length of the square table decodePairs reads: with 6, a row and column pair (r, c)
         * maps to alphabet[r * 6 + c].
         */
        private static char shift = '\006';
        private static int state;
        /**
         * Row-major table read by decodePairs; every index it computes lies between 0 and shift *
         * shift - 1, which is 0 to 35 with the current shift.
         */
        private static char[] alphabet = {};

        /**
         * Passes the package string straight to AdapterBase.
         */
        public MyTargetBridge(String pkg) {
            super(pkg);
        }

        // Decodes a string by substituting character pairs from a square table
        private static String decodePairs(int n, byte digit, String text) {
            // A null text leaves source null, so any n above zero fails on the first read.
            char[] source = (char[]) (text != null ? text.toCharArray() : text);

            // The loop counters are static DecodeState fields, so the whole decode holds
            // DecodeState.lock; without it, two threads would overwrite each other's positions.
            synchronized (DecodeState.lock) {

                char[] localAlphabet = alphabet;
                char localShift = shift;
                // result is sized from the original n before n may shrink for odd input, so the
                // trailing character keeps its slot.
                char[] result = new char[n];

                // Example: n = 5 writes source[4] - digit into result[4] and leaves n = 4 for the
                // pair loop.
                if (n % 2 != 0) {
                    n = n - 1;
                    result[n] = (char) (source[n] - digit);
                }

                // With n of 0 or 1 the pair loop is skipped, and the result is only the odd tail
                // or is empty.
                if (n > 1) {

                    DecodeState.length = 0;
                    while (DecodeState.length < n) {
                        DecodeState.seed = source[DecodeState.length];
                        DecodeState.cursor = source[DecodeState.length + 1];

                        // A doubled character is not looked up in the table; both halves are only
                        // shifted down by digit.
                        if (DecodeState.seed == DecodeState.cursor) {
                            result[DecodeState.length] = (char) (DecodeState.seed - digit);
                            result[DecodeState.length + 1] = (char) (DecodeState.cursor - digit);
                        } else {
                            // Each character names a table cell as row = value / shift and column
                            // = value % shift; for example, with shift 6 the value 14 gives row 2,
                            // column 2.
                            DecodeState.offset = DecodeState.seed / localShift;
                            DecodeState.count = DecodeState.seed % localShift;
                            DecodeState.flag = DecodeState.cursor / localShift;
                            DecodeState.position = DecodeState.cursor % localShift;
                            // Same column: both rows move up one with wrap-around, because adding
                            // shift - 1 modulo shift subtracts 1. Example: seed 14 at (2,2) and
                            // cursor 20 at (3,2) become rows 1 and 2, which reads alphabet[8] and
                            // alphabet[14].
                            if (DecodeState.count == DecodeState.position) {
                                DecodeState.offset = (DecodeState.offset + localShift - 1) % localShift;
                                DecodeState.flag = (DecodeState.flag + localShift - 1) % localShift;

                                int offA = (DecodeState.offset * localShift + DecodeState.count);
                                int offB = (DecodeState.flag * localShift + DecodeState.position);
                                result[DecodeState.length] = localAlphabet[offA];
                                result[DecodeState.length + 1] = localAlphabet[offB];
                            } else if (DecodeState.offset == DecodeState.flag) {
                                DecodeState.count = (DecodeState.count + localShift - 1) % localShift;
                                DecodeState.position = (DecodeState.position + localShift - 1) % localShift;

                                int offA = (DecodeState.offset * localShift + DecodeState.count);
                                int offB = (DecodeState.flag * localShift + DecodeState.position);
                                result[DecodeState.length] = localAlphabet[offA];
                                result[DecodeState.length + 1] = localAlphabet[offB];
                            } else {
                                int offA = (DecodeState.offset * localShift + DecodeState.position);
                                int offB = (DecodeState.flag * localShift + DecodeState.count);
                                result[DecodeState.length] = localAlphabet[offA];
                                result[DecodeState.length + 1] = localAlphabet[offB];
                            }
                        }
                        // Steps over a whole pair; n is even by now, so the loop ends exactly at
                        // n.
                        DecodeState.length += 2;
                    }
                }
                return new String(result);
            }
        }

        // Decodes a string by shifting each character, rotating the result and optionally reversing it
        private static String decodeRotate(int size, int rotate, String s, boolean reverse, int base) {
            char[] input = (char[]) (s != null ? s.toCharArray() : s);
            synchronized (DecodeState.lock) {

                char[] buffer = new char[base];

                DecodeState.index = 0;
                // Reads exactly base characters from input, so any input characters past base are
                // ignored.
                while (DecodeState.index < base) {
                    DecodeState.current = input[DecodeState.index];
                    buffer[DecodeState.index] = (char) (DecodeState.current + size);
                    // The compound subtraction casts back to char, so a value below zero wraps
                    // around modulo 65536 instead of failing.
                    buffer[DecodeState.index] -= key;
                    DecodeState.index++;
                }

                // Rotates left by rotate, moving the first rotate characters to the end. Example:
                // base 5 and rotate 2 turn abcde into cdeab.
                if (rotate > 0) {
                    DecodeState.shift = rotate;
                    char[] rotateBuffer = new char[base];

                    // The copy is needed because both arraycopy calls write into buffer while
                    // reading the original order.
                    System.arraycopy(buffer, 0, rotateBuffer, 0, base);

                    System.arraycopy(rotateBuffer, 0, buffer, base - DecodeState.shift, DecodeState.shift);
                    System.arraycopy(rotateBuffer, DecodeState.shift, buffer, 0, base - DecodeState.shift);
                }

                // Reversal runs after the rotation, so abcde with rotate 2 and reverse set gives
                // baedc.
                if (reverse) {
                    char[] output = new char[base];
                    DecodeState.index = 0;
                    while (DecodeState.index < base) {
                        output[DecodeState.index] = buffer[base - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    buffer = output;
                }


                return new String(buffer);
            }
        }

        /**
         * Subtracted from every character in decodeRotate. Although declared below that method, it
         * is a static initializer, so it is set before any call.
         */
        private static int key = 82;

        /**
         * Returns the public type field of reward directly, and a null reward throws
         * NullPointerException at that read. It also sets counter from state + 35 modulo 128.
         */
        private static String getRewardType(Reward reward) {
            int next = state + 35;
            counter = next % 128;
            int branch = next % 2 == 0 ? 45 : 12;
            String type = reward.type;
            if (branch != 12) {
                // Deliberate failure on the obfuscator's odd branch
                int failure = 52 / 0;
            }
            return type;
        }

        /**
         * Reached from the handler built in getMappings. It sets state from counter + 3 modulo 128
         * before delegating to getRewardType, which in turn sets counter from state, so the two
         * methods hand their values to each other.
         */
        static String readRewardType(Reward reward) {
            int next = counter + 3;
            state = next % 128;
            int branch = next % 2 != 0 ? 74 : 71;
            String type = getRewardType(reward);
            if (branch == 74) {
                // Deliberate failure on the obfuscator's odd branch
                ((MyTargetBridge) null).superHashCode();
            }
            return type;
        }

        /**
         * First tries a direct reflective read of a static field on MyTargetVersion. If that
         * throws anything, it asks ReflectionCache's method search for a static field named by a
         * second decoded string. It returns null only when both attempts fail.
         */
        @Override
        public final String getSdkVersion() {
            int next = counter + 57;
            state = next % 128;
            int parity = next % 2;
            String version;
            try {
                // get(null) works because the field is static. A value that is not a String makes
                // the cast throw ClassCastException, which the catch also routes to the fallback.
                version = (String) MyTargetVersion.class.getDeclaredField(decodeRotate(Color.argb(0, 0, 0, 0) + 160, 4 - TextUtils.indexOf("", "", 0, 0), "", true, 7 - TextUtils.getTrimmedLength("")).intern()).get(null);
            } catch (Exception e) {
                try {
                    // The fallback result is returned at once, skipping the counter update that
                    // follows the try.
                    return ReflectionCache.getInstance().getMethodSearch().getStaticFieldValue(MyTargetVersion.class, decodePairs(TextUtils.getOffsetAfter("", 0) + 12, (byte) (101 - KeyEvent.getDeadChar(0, 0)), "").intern());
                } catch (Exception e1) {
                    return null;
                }
            }
            // Runs only when the first reflective read succeeded.
            int after = counter + 95;
            state = after % 128;
            int afterParity = after % 2;
            return version;
        }

        /**
         * Maps a name to a myTarget class in two passes. The first switch picks a case by
         * name.hashCode() and confirms it with equals against a decoded string, giving an index or
         * -1. The second switch turns that index into a Class. A null name throws at hashCode().
         */
        @Override
        final Class resolveClass(String name) {
            int result;
            switch (name.hashCode()) {
                // Length, shift and digit arguments throughout are built from platform calls on
                // zero or empty inputs, or from the sign of a runtime value; Color.green(0) is 0,
                // for example, so 22 - Color.green(0) is 22.
                case -2103294848:
                    // equals guards against hash collisions, so a different name with the same
                    // hash code still gets -1.
                    if (name.equals(decodeRotate((android.os.Process.getThreadPriority(0) + 20 >> 6) + 179, Color.green(0) + 6, "", false, (ViewConfiguration.getTouchSlop() >> 8) + 9).intern())) {
                        result = 9;
                        break;
                    }
                    result = -1;
                    break;
                case -1850459313:
                    if ((!name.equals(decodeRotate(184 - KeyEvent.keyCodeFromString(""), 2 - View.combineMeasuredStates(0, 0), "", true, Gravity.getAbsoluteGravity(0, 0) + 6).intern()) ? 0 : 1) != 0) {
                        int next = counter + 123;
                        state = next % 128;
                        result = next % 2 != 0 ? 109 : 13;
                        break;
                    }
                    result = -1;
                    break;
                case -1766129765:
                    // A match yields 91, which differs from 50, so result becomes 2.
                    if ((name.equals(decodePairs((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15, (byte) (75 - Color.green(0)), "").intern()) ? 91 : 50) != 50) {
                        int next = counter + 39;
                        state = next % 128;
                        int parity = next % 2;
                        result = 2;
                        break;
                    }
                    result = -1;
                    break;
                case -1282477456: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodePairs(16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (byte) (Color.blue(0) + 78), "").intern())) {
                        int next = state + 35;
                        counter = next % 128;
                        int parity = next % 2;
                        result = 1;
                        break;
                    }
                    result = -1;
                    break;
                }
                case -958537051:
                    if (name.equals(decodePairs((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9, (byte) (Color.argb(0, 0, 0, 0) + 40), "").intern())) {
                        int next = state + 37;
                        counter = next % 128;
                        int parity = next % 2;
                        result = 7;
                        break;
                    }
                    result = -1;
                    break;
                case -609786639: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int size = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 178;
                    int rotate = 10 - Color.alpha(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeRotate(size, rotate, "", true, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern())) {
                        int next = state + 29;
                        int current = counter = next % 128;
                        int parity = next % 2;
                        int after = current + 115;
                        state = after % 128;
                        int afterParity = after % 2;
                        result = 14;
                        break;
                    }
                    result = -1;
                    break;
                }
                case -498709917:
                    // The ternary-and-compare form is a plain equals test: a match gives 5 and
                    // falls through to result 12.
                    if ((name.equals(decodePairs(22 - Color.green(0), (byte) (25 - TextUtils.indexOf("", "", 0)), "").intern()) ? 5 : 78) != 5) {
                        result = -1;
                        break;
                    }
                    result = 12;
                    break;
                case -393802555: {
                    float minVolume = AudioTrack.getMinVolume();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeRotate((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 182, 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "", false, Color.red(0) + 18).intern())) {
                        int next = counter + 101;
                        state = next % 128;
                        result = next % 2 != 0 ? 79 : 15;
                        break;
                    }
                    result = -1;
                    break;
                }
                case 65555862:
                    if (name.equals(decodeRotate(185 - View.resolveSizeAndState(0, 0, 0), KeyEvent.getDeadChar(0, 0) + 8, "", true, Color.alpha(0) + 20).intern())) {
                        result = 19;
                        break;
                    }
                    result = -1;
                    break;
                case 320151695:
                    if (name.equals(decodeRotate(184 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, "", true, -16777202 - Color.rgb(0, 0, 0)).intern())) {
                        result = 11;
                        break;
                    }
                    result = -1;
                    break;
                case 421929408:
                    if (name.equals(decodeRotate(183 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, "", true, 18 - Color.alpha(0)).intern())) {
                        result = 10;
                        break;
                    }
                    result = -1;
                    break;
                case 448638071: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Inverted test: a match yields 1, skips the -1 branch and sets result to 16.
                    if ((name.equals(decodePairs(13 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 16), "").intern()) ? 1 : 0) != 1) {
                        result = -1;
                        break;
                    }
                    result = 16;
                    break;
                }
                case 487251537:
                    if (name.equals(decodeRotate(184 - ImageFormat.getBitsPerPixel(0), 14 - TextUtils.getOffsetAfter("", 0), "", true, (ViewConfiguration.getScrollBarSize() >> 8) + 14).intern())) {
                        result = 5;
                        break;
                    }
                    result = -1;
                    break;
                case 544598087:
                    if (name.equals(decodePairs(37 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 65), "").intern())) {
                        result = 4;
                        int next = state + 121;
                        counter = next % 128;
                        int parity = next % 2;
                        break;
                    }
                    result = -1;
                    break;
                case 1125320581: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // A match yields 46 and sets result to 8; any other outcome gives 57 and -1.
                    if ((name.equals(decodeRotate((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 176, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1, "", false, 8 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 46 : 57) != 46) {
                        result = -1;
                        break;
                    }
                    int next = state + 19;
                    counter = next % 128;
                    int parity = next % 2;
                    result = 8;
                    break;
                }
                case 1146816194: {
                    int size = TextUtils.indexOf("", '0') + 185;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Double negation: a match makes !equals false and picks 8, and since 8
                    // differs from 34, result becomes 17.
                    if ((!name.equals(decodeRotate(size, 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "", true, TextUtils.getTrimmedLength("") + 12).intern()) ? 34 : 8) != 34) {
                        result = 17;
                        break;
                    }
                    result = -1;
                    break;
                }
                case 1413638316: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeRotate(185 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", false, -16777200 - Color.rgb(0, 0, 0)).intern())) {
                        result = 3;
                        break;
                    }
                    result = -1;
                    break;
                }
                case 1955824356:
                    if (name.equals(decodeRotate((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 178, 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", true, 6 - (android.os.Process.myPid() >> 22)).intern())) {
                        result = 18;
                        break;
                    }
                    result = -1;
                    break;
                case 1982630644: {
                    int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 172;
                    int rotate = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeRotate(size, rotate, "", false, 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                        int next = counter + 87;
                        state = next % 128;
                        int parity = next % 2;
                        result = 6;
                        break;
                    }
                    result = -1;
                    break;
                }
                case 2040577055: {
                    int size = TextUtils.getTrimmedLength("") + 14;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodePairs(size, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 86), "").intern())) {
                        result = 0;
                        break;
                    }
                    result = -1;
                    break;
                }
                default:
                    result = -1;
                    break;
            }

            switch (result) {
                case 0:
                    return MyTargetConfig.class;
                case 1:
                    return MyTargetManager.class;
                case 2:
                    return MyTargetVersion.class;
                case 3:
                // Indexes 3 and 4 come from two different names that both resolve to
                // MyTargetActivity.
                case 4:
                    return MyTargetActivity.class;
                case 5:
                    return MyTargetActivity.ActivityEngine.class;
                case 6:
                    return BaseAd.class;
                case 7:
                    return VideoData.class;
                case 8:
                    return ImageData.class;
                case 9:
                    return AudioData.class;
                case 10:
                    return BaseInterstitialAd.class;
                case 11:
                    return InterstitialAd.class;
                case 12:
                    return InterstitialAd.InterstitialAdListener.class;
                case 13:
                    return Reward.class;
                case 14:
                    return RewardedAd.class;
                case 15:
                    return RewardedAd.RewardedAdListener.class;
                case 16:
                    return CustomParams.class;
                case 17:
                    return MyTargetView.class;
                case 18:
                    return MyTargetView.AdSize.class;
                case 19:
                    return MyTargetView.MyTargetViewListener.class;
                // Any index without a class, including -1, yields null, so a null return means the
                // name is none of these classes.
                default:
                    return null;
            }
        }

        /**
         * Builds a new HashMap on every call, holding exactly one entry. Its key is an interned
         * decoded name, and its handler returns the type string of the Reward passed as the first
         * argument.
         */
        @Override
        final Map<String, AdapterBase.FunctionHandler> getMappings() {
            Map<String, AdapterBase.FunctionHandler> functionMap = new HashMap<>();

                final MyTargetBridge myTargetBridge = this;
                int groupPos = TextUtils.indexOf("", '0', 0) + 186;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                String methodName = decodeRotate(groupPos, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1, "", false, 13 - View.MeasureSpec.getSize(0));

                functionMap.put(methodName.intern(), new AdapterBase.FunctionHandler() {
                    @Override
                    public final Object invoke(final List<Object> arguments, CommandHandler handler) {
                        // The handler ignores the CommandHandler and any arguments after the
                        // first. An empty list throws IndexOutOfBoundsException, and a first
                        // argument that is not a Reward throws ClassCastException.
                        return MyTargetBridge.readRewardType((Reward) arguments.get(0));
                    }
                });

            // Sets counter from state + 93 modulo 128 after the map has been filled.
            int next = state + 93;
            counter = next % 128;
            if ((next % 2 == 0 ? 72 : 52) != 52) {
                // Deliberate failure on the obfuscator's even branch
                int length = ((Object[]) null).length;
                return functionMap;
            }
            return functionMap;
        }

        /**
         * Returns the hashCode implementation inherited from the superclass.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
