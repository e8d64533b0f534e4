/*
 * Provides the bridge layer's time readings (elapsed time since boot and wall-clock milliseconds),
 * starts AsyncTasks, decrypts Base64 ciphertext with a password-derived key, and merges two lists
 * without duplicates. decrypt gets its cipher transformation, key-factory algorithm, provider,
 * charset and error-report texts from decodeString, which rebuilds strings from the static tables
 * under SharedFlags.lock. hexToBytes turns decrypt's hex IV and salt into bytes. Each method also
 * advances the shared static counters stateA and stateB from one another, so their values depend
 * on the order in which methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class Clock {

    /**
     * decodeString reads byteTable whenever it is non-null and falls back to shortTable only when
     * byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};

    /**
     * stateA and stateB are written by every public method and by hexToBytes, so concurrent
     * callers interleave their updates.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Added to the seeds passed to decodeString; a lengthSeed that sums with it to -1 tells
     * decodeString to read the length from the table.
     */
    private static int shiftBase = 19;
    private static int constA = 557459529;
    /**
     * Added to each caller's indexOffset, so callers pass offsets near 1256102042; for example
     * 1256102042 + 0 selects table index 0.
     */
    private static int constB = -1256102042;
    /**
     * Returns milliseconds since boot from SystemClock, which keeps counting during deep sleep and
     * is unaffected by wall-clock changes.
     */
    public static long elapsedRealtime() {
        int i = stateB + 121;
        stateA = i % 128;
        int i2 = i % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i3 = stateB + 91;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return elapsedRealtime;
    }

    /**
     * Executes the task, on the thread pool executor where the platform supports it.
     *
     * @param task The task
     * @param params Parameters for the task
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void executeTask(final AsyncTask<Object, Object, Object> task, final Object... params) {
        boolean greaterThanHoneycomb;
        int i = stateB + 61;
        stateA = i % 128;
        int i2 = i % 2;
        // Picks '_' on API level 11 (Honeycomb) and above, so the else branch runs there and
        // execute() runs only on older releases.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? '_' : 'M') != '_') {
            greaterThanHoneycomb = false;
            // On pre-Honeycomb devices execute() already uses the platform's default executor.
            task.execute(params);

            int i3 = stateA + 113;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        } else {
            int i5 = stateA + 31;
            stateB = i5 % 128;
            if (i5 % 2 == 0) {
                greaterThanHoneycomb = true;
                // The shared thread pool lets this task run alongside other AsyncTasks instead of
                // queuing behind them.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                greaterThanHoneycomb = false;
            }
        }

        if (greaterThanHoneycomb) {
            throw null;
        }
    }

    /**
     * Reads the current wall-clock time in epoch milliseconds through a fresh Calendar; both arms
     * of the conditional make the same call.
     */
    public static long currentTimeMillis() {
        int i = stateB + 83;
        stateA = i % 128;
        long object = i % 2 != 0 ? Calendar.getInstance().getTimeInMillis() : Calendar.getInstance().getTimeInMillis();
        if (i % 2 != 0) {
            throw null;
        }
        int i2 = stateB + 83;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 31 : '&') == '&') {
            return object;
        }
        throw null;
    }

    /**
     * Rebuilds a string of `length` characters: the first is firstChar + constA, and each later
     * one is the previous character plus (table entry + addend) XOR xorKey. Returns an empty
     * string when the computed length is zero or negative.
     */
    private static String decodeString(int lengthSeed, byte xorKey, int indexOffset, int firstChar, short addend) {
        boolean lengthFromTable = false;
        // The loop state lives in static SharedFlags fields, so the lock keeps concurrent decodes
        // from overwriting each other's index and previous character.
        synchronized (SharedFlags.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + shiftBase;
            if (length == -1) {
                lengthFromTable = true;
            }

            // A seed of -1 means the length itself is stored in the table
            if (lengthFromTable) {
                if (byteTable != null) {
                    // The cast to byte wraps a stored length into -128..127, so a sum above 127
                    // turns negative and the result is empty.
                    length = (byte) (byteTable[constB + indexOffset] + shiftBase);
                } else {
                    length = (short) (shortTable[constB + indexOffset] + shiftBase);
                }
            }

            if (length > 0) {
                if (byteTable != null) {
                    // The table is read backwards from this index. With length 3, no table length
                    // and constB + indexOffset = k, the loop reads k + 1 and then k.
                    SharedFlags.intCounterA = indexOffset + length - 2 + constB + (lengthFromTable ? 1 : 0);
                    SharedFlags.byteValue = xorKey;
                    SharedFlags.charFlagB = ((char) (firstChar + constA));
                    builder.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB = 1;
                    while (SharedFlags.intCounterB < length) {
                        // Each character is derived from the one before it, so one wrong table
                        // entry corrupts every character after it.
                        SharedFlags.charFlagB = ((char) (SharedFlags.charFlagA + (((byte) (byteTable[SharedFlags.intCounterA--] + addend)) ^ SharedFlags.byteValue)));
                        builder.append(SharedFlags.charFlagB);
                        SharedFlags.charFlagA = SharedFlags.charFlagB;
                        SharedFlags.intCounterB++;
                    }
                } else {
                    SharedFlags.intCounterA = indexOffset + length - 2 + constB + (lengthFromTable ? 1 : 0);
                    SharedFlags.byteValue = xorKey;
                    SharedFlags.charFlagB = ((char) (firstChar + constA));
                    builder.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB = 1;
                    while (SharedFlags.intCounterB < length) {
                        SharedFlags.charFlagB = ((char) (SharedFlags.charFlagA + (((short) (shortTable[SharedFlags.intCounterA--] + addend)) ^ SharedFlags.byteValue)));
                        builder.append(SharedFlags.charFlagB);
                        SharedFlags.charFlagA = SharedFlags.charFlagB;
                        SharedFlags.intCounterB++;
                    }
                }
            }

            return builder.toString();
        }
    }

    /**
     * Returns the decrypted text as a string. On a Base64 or slicing failure it reports the error
     * and returns an empty string. On a failure during decryption it reports the error and returns
     * whatever text was already read.
     */
    public static String decrypt(String encrypted, String password, String ivHex, String saltHex) {
        StringBuilder builder = new StringBuilder();
        Throwable failure = null;
        byte[] cipherText = null;
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which is
            // stored in failure.
            byte[] decoded = Base64.decode(encrypted.getBytes(), 0);
            // The first 16 decoded bytes are skipped. Input shorter than 16 bytes makes
            // copyOfRange throw, so the method ends up returning an empty string.
            cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
        } catch (Throwable error) {
            failure = error;
        }

        if (failure == null) {
            InputStream stream = null;
            try {
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);
                String transformation = decodeString(-ExpandableListView.getPackedPositionChild(0L), (byte) (116 + Long.signum(SystemClock.uptimeMillis())), 1256102042 + (ViewConfiguration.getScrollBarSize() >> 8), -557459464 - TextUtils.getCapsMode("", 0, 0), (short) ExpandableListView.getPackedPositionType(0L)).intern();
                Cipher cipher = Cipher.getInstance(transformation);
                // One PBE iteration and a 256-bit key length; the password, salt, iteration count
                // and key size must match those used when encrypting.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                String keyAlgorithm = decodeString(14 - android.os.Process.getGidForName(""), (byte) (25 + Color.alpha(0)), 1256102061 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), -557459450 + Long.signum(SystemClock.elapsedRealtime()), (short) Color.argb(0, 0, 0, 0)).intern();
                String provider = decodeString(-17 + (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (8 + Color.blue(0)), 1256102094 + (android.os.Process.myPid() >> 22), -557459464 - MotionEvent.axisFromString(""), (short) (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyAlgorithm, provider);
                // Mode 2 is Cipher.DECRYPT_MODE. Only the first getBlockSize() bytes of the IV are
                // used, so ivHex must decode to at least that many bytes.
                cipher.init(2, keyFactory.generateSecret(keySpec), new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                stream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
                // The decoded value is interned but not stored.
                decodeString(TextUtils.indexOf("", "", 0, 0) - 14, (byte) (44 - android.os.Process.getGidForName("")), 1256102095 + (android.os.Process.getThreadPriority(0) + 20 >> 6), -557459444 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (short) (Long.signum(SystemClock.elapsedRealtime()) - 1)).intern();
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream; padding is checked on the final read, so a
                // wrong key or IV fails here and is caught below.
                int read = stream.read(buffer);
                while (read >= 0) {
                    // Each chunk of up to 8192 bytes is converted on its own, using the charset
                    // name that decodeString returns.
                    String chunk = new String(buffer, 0, read, decodeString(-14 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) (45 - View.getDefaultSize(0, 0)), 1256102095 - TextUtils.indexOf("", "", 0, 0), -557459444 - View.getDefaultSize(0, 0), (short) (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
                    builder.append(chunk);
                    read = stream.read(buffer);
                }

                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            } catch (Throwable error) {
                // Decryption errors go to ErrorReporter with its last argument false. If reporting
                // itself throws, the stream is closed and that error is reported again after this
                // block.
                try {
                    ErrorReporter.report(decodeString((android.os.Process.myPid() >> 22) - 5, (byte) (-19 - MotionEvent.axisFromString("")), 1256102147 - AndroidCharacter.getMirror('0'), -557459464 - Gravity.getAbsoluteGravity(0, 0), (short) TextUtils.getCapsMode("", 0, 0)).intern(), decodeString(4 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (56 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), 1256102112 + KeyEvent.normalizeMetaState(0), -557459459 - Long.signum(android.os.Process.getElapsedCpuTime()), (short) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), error, false);
                } catch (Throwable reportError) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable ignored) {
                        }
                    }

                    failure = reportError;
                }

                // This closes the stream on the normal error path, since the stream.close() in the
                // try block is skipped once an exception is thrown.
                if (failure == null && stream != null) {
                    try {
                        stream.close();
                        int i = stateA + 25;
                        stateB = i % 128;
                        int i2 = i % 2;
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        // failure is set only by the Base64 step or by a failed ErrorReporter call, and it is
        // reported here with different texts.
        if (failure != null) {
            ErrorReporter.report(decodeString(TextUtils.indexOf("", '0', 0) - 4, (byte) ((android.os.Process.myPid() >> 22) - 18), 1256102098 - TextUtils.lastIndexOf("", '0', 0), -557459464 - KeyEvent.normalizeMetaState(0), (short) View.MeasureSpec.getSize(0)).intern(), decodeString(8 - TextUtils.indexOf("", "", 0, 0), (byte) (46 - TextUtils.indexOf("", '0', 0)), 1256102134 - Drawable.resolveOpacity(0, 0), -557459460 - View.combineMeasuredStates(0, 0), (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), failure, false);
        }

        String result = builder.toString();
        int i = stateB + 67;
        stateA = i % 128;
        int i2 = i % 2;
        return result;
    }

    /**
     * Parses pairs of hex digits into bytes. The string must have even length, or charAt(index +
     * 1) throws for the last lone digit.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        int index = 0;
        while (index < length) {
            int i = stateB + 27;
            stateA = i % 128;
            int i2 = i % 2;

            // High digit shifted left four bits plus low digit; for example "1f" gives (1 << 4) +
            // 15 = 31.
            bytes[index / 2] = ((byte) ((Character.digit(hex.charAt(index), 16) << 4) + Character.digit(hex.charAt(index + 1), 16)));
            index += 2;
        }

        int i = stateB + 21;
        stateA = i % 128;
        if (i % 2 == 0) {
            return bytes;
        }
        throw null;
    }

    /**
     * Returns the union of both lists with duplicates removed by equals and hashCode. A null extra
     * is ignored, but a null list makes the HashSet constructor throw.
     */
    public static List merge(List list, List extra) {
        boolean noExtra = true;
        HashSet<Object> items = new HashSet<Object>(list);
        if (extra != null) {
            noExtra = false;
        }

        if (!noExtra) {
            int i = stateB + 99;
            stateA = i % 128;
            int i_ = i % 2;
            items.addAll(extra);
        }

        // The order follows HashSet iteration order, not the order of the input lists.
        List merged = new ArrayList(items);
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 80 / 0;
            return merged;
        } else {
            return merged;
        }
    }
}
