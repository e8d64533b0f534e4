/*
 * Decodes a fixed set of strings once, during class initialization, and publishes them through
 * public static fields. The static block first calls initialize to load the key fields, then fills
 * each field by calling one of two private decrypt overloads and interning the result. The String
 * overload runs a character stream cipher whose keystream is combined with cipherKey, salt and
 * mask. The int-array overload runs a sixteen-round Feistel-style block routine whose round keys
 * come from keyTable. Both overloads keep their loop state in static fields of other classes and
 * hold those classes' locks while doing so, so two decodes never interleave.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Every decoded field is assigned only in the static block, so any code that reads them after
 * class initialization sees the final values; nothing in this class reassigns them later.
 */
public final class StringDecoder {
    /**
     * Each field holds the interned result of one decrypt call, so equal decoded text shares a
     * single String instance.
     */
    public static String decodedString01;
    public static String decodedString02;
    public static String decodedString03;
    public static String decodedString04;
    public static String decodedString05;
    public static String decodedString06;
    public static String decodedString07;
    public static String decodedString08;
    public static String decodedString09;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;
    /**
     * Nothing in this class assigns these fields, so here they keep the default value null.
     */
    public static String KEY_URL;
    public static String KEY_TAG;
    public static String KEY_NAME;
    public static String KEY_HOST;
    public static String KEY_ID;
    public static String KEY_TITLE;
    public static String KEY_PRIMARY_STATE;
    public static String KEY_SECONDARY_STATE;
    public static String KEY_EXTRAS;
    public static String eventTypeKey;
    
    /**
     * Set by initialize. In the stream cipher, a char XORed with an int gives an int, and XOR with
     * this long gives a long. The cast back to char then keeps only the low 16 bits of the key.
     */
    private static long cipherKey;
    /**
     * Nothing in this class assigns seed, so it keeps the default 0 when the static block reads
     * it.
     */
    private static int seed;
    private static char mask;
    /**
     * decrypt(int[], int) reads keys[0] through keys[17] from a clone of this array.
     */
    private static int[] keyTable;
    private static int salt;
    /**
     * Starts at 1 and is overwritten as the last step of the static block.
     */
    private static int flag = 1;

    static {
        // Initialize static fields
        initialize();
        
        // Decrypt and assign strings
        decodedString01 = decrypt("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1087968265, "", "", (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern();
        decodedString02 = decrypt("", (1 - (SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1)), "", "", (char) (55749 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
        decodedString03 = decrypt("", (TextUtils.indexOf("", '0', 0) + 1), "", "", (char) (44270 + (PointF.length(0, 0) > 0 ? 1 : PointF.length(0, 0) == 0 ? 0 : -1))).intern();
        decodedString04 = decrypt(new int[]{}, (6 - (ViewConfiguration.getTouchSlop() >> 8))).intern();
        decodedString05 = decrypt(new int[]{}, (6 - (ViewConfiguration.getTapTimeout() >> 16))).intern();
        decodedString06 = decrypt(new int[]{}, (2 + Drawable.resolveOpacity(0, 0))).intern();
        decodedString07 = decrypt("", View.combineMeasuredStates(0, 0), "", "", (char) (51680 + TextUtils.getOffsetBefore("", 0))).intern();
        decodedString08 = decrypt("", ((SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1) - 1), "", "", (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
        decodedString09 = decrypt(new int[]{}, ((KeyEvent.getMaxKeyCode() >> 16) + 9)).intern();
        decodedString10 = decrypt(new int[]{}, (8 + TextUtils.indexOf("", '0', 0, 0))).intern();
        decodedString11 = decrypt("", TextUtils.getCapsMode("", 0, 0), "", "", (char) (53908 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern();
        decodedString12 = decrypt("", (Color.blue(0)), "", "", (char) ((int) ((ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1) - 1))).intern();
        decodedString13 = decrypt("", (-1220097520 - KeyEvent.keyCodeFromString("")), "", "", (char) (36766 + (byte) KeyEvent.getModifierMetaStateMask())).intern();
        decodedString14 = decrypt("", ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 895723347), "", "", (char) (50609 - TextUtils.getTrimmedLength(""))).intern();
        decodedString15 = decrypt("", (1626574579 + (ViewConfiguration.getPressedStateDuration() >> 16)), "", "", (char) (5232 + View.getDefaultSize(0, 0))).intern();
        decodedString16 = decrypt(new int[]{}, (7 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern();
        decodedString17 = decrypt(new int[]{}, (8 - KeyEvent.getDeadChar(0, 0))).intern();
        decodedString18 = decrypt("", (48 - AndroidCharacter.getMirror('0')), "", "", (char) ((SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1) - 1)).intern();
        decodedString19 = decrypt("", (android.os.Process.myPid() >> 22), "", "", (char) (12846 - View.combineMeasuredStates(0, 0))).intern();
        decodedString20 = decrypt(new int[]{}, (7 + Drawable.resolveOpacity(0, 0))).intern();
        decodedString21 = decrypt("", (ViewConfiguration.getPressedStateDuration() >> 16), "", "", (char) (59944 + ((ExpandableListView.getPackedPositionForChild(0, 0)) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0)) == 0 ? 0 : 1))).intern();
        decodedString22 = decrypt(new int[]{}, (7 + (android.os.Process.myPid() >> 22))).intern();
        decodedString23 = decrypt("", -1764329892 - View.resolveSize(0, 0), "", "", (char) (1 + TextUtils.lastIndexOf("", '0', 0))).intern();
        decodedString24 = decrypt(new int[]{}, (7 - TextUtils.getOffsetAfter("", 0))).intern();
        decodedString25 = decrypt(new int[]{}, (6 + (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1))).intern();
        decodedString26 = decrypt("", (635803735 + Color.alpha(0)), "", "", (char) View.resolveSize(0, 0)).intern();
        decodedString27 = decrypt("", (Color.argb(0, 0, 0, 0)), "", "", (char) (59253 + TextUtils.getCapsMode("", 0, 0))).intern();
        decodedString28 = decrypt("", ((AudioTrack.getMinVolume() > 0 ? 1 : AudioTrack.getMinVolume() == 0 ? 0 : -1) - 1299404491), "", "", (char) (10155 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern();
        decodedString29 = decrypt("", -496250952 - TextUtils.lastIndexOf("", '0'), "", "", (char) (24091 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern();
        decodedString30 = decrypt(new int[]{}, (5 + TextUtils.getOffsetAfter("", 0))).intern();
        decodedString31 = decrypt(new int[]{}, (AndroidCharacter.getMirror('0') - 43)).intern();
        decodedString32 = decrypt(new int[]{}, (4 - (ViewConfiguration.getTouchSlop() >> 8))).intern();
        decodedString33 = decrypt("", (-787244451 - TextUtils.getCapsMode("", 0, 0)), "", "", (char) (6596 - (SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1))).intern();
        decodedString34 = decrypt("", (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "", (char) (60530 - TextUtils.indexOf("", '0', 0, 0))).intern();
        decodedString35 = decrypt(new int[]{}, (8 - (android.os.Process.myTid() >> 22))).intern();
        decodedString36 = decrypt("", (View.combineMeasuredStates(0, 0)), "", "", (char) View.MeasureSpec.getMode(0)).intern();
        decodedString37 = decrypt(new int[]{}, (9 + TextUtils.getTrimmedLength(""))).intern();
        decodedString38 = decrypt(new int[]{}, (13 + Color.argb(0, 0, 0, 0))).intern();
        decodedString39 = decrypt("", (ViewConfiguration.getEdgeSlop() >> 16), "", "", (char) (TypedValue.complexToFloat(0) > 0 ? 1 : TypedValue.complexToFloat(0) == 0 ? 0 : -1)).intern();
        decodedString40 = decrypt("", (215293917 + (android.os.Process.myPid() >> 22)), "", "", (char) ((AudioTrack.getMaxVolume() > 0 ? 1 : AudioTrack.getMaxVolume() == 0 ? 0 : -1) - 1)).intern();
        decodedString41 = decrypt("", (2085129811 - View.resolveSizeAndState(0, 0, 0)), "", "", (char) Color.alpha(0)).intern();
        decodedString42 = decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1489161644, "", "", (char) KeyEvent.keyCodeFromString("")).intern();
        decodedString43 = decrypt("", (Color.green(0) - 2118076563), "", "", (char) TextUtils.getOffsetAfter("", 0)).intern();
        decodedString44 = decrypt(new int[]{}, (13 + (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern();
        decodedString45 = decrypt(new int[]{}, (13 - ExpandableListView.getPackedPositionChild(0))).intern();
        decodedString46 = decrypt("", (TextUtils.indexOf("", "", 0)), "", "", (char) TextUtils.getOffsetAfter("", 0)).intern();
        decodedString47 = decrypt("", (View.resolveSize(0, 0)), "", "", (char) (48 - AndroidCharacter.getMirror('0'))).intern();
        decodedString48 = decrypt(new int[]{}, (2 - Color.green(0))).intern();
        decodedString49 = decrypt("", (-1130336208 - View.MeasureSpec.makeMeasureSpec(0, 0)), "", "", (char) (36375 + ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))).intern();
        // Two ints form one block, which decodes to four chars; the second argument selects how
        // many of those chars make up the returned string.
        decodedString50 = decrypt(new int[]{937711725, -294554712}, (4 - (int) (SystemClock.currentThreadTimeMillis() < -1 ? -1 : SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1))).intern();
        decodedString51 = decrypt(new int[]{}, (14 - KeyEvent.normalizeMetaState(0))).intern();
        decodedString52 = decrypt("", (ViewConfiguration.getTapTimeout() >> 16), "", "", (char) (((ExpandableListView.getPackedPositionForChild(0, 0)) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0)) == 0 ? 0 : 1) + 1)).intern();
        decodedString53 = decrypt("", (TextUtils.getOffsetBefore("", 0) - 708957777), "", "", (char) (28976 - (TextUtils.indexOf("", "")))).intern();
        decodedString54 = decrypt(new int[]{-413020304, -1884617621}, 3 + (PointF.length(0, 0) > 0 ? 1 : PointF.length(0, 0) == 0 ? 0 : -1)).intern();
        decodedString55 = decrypt("", Color.alpha(0), "", "", (char) (44322 + (AudioTrack.getMaxVolume() > 0 ? 1 : AudioTrack.getMaxVolume() == 0 ? 0 : -1))).intern();
        // With seed at 0, current is 27 and flag becomes 27 % 128 = 27.
        int current = 27 + seed;
        flag = current % 128;
        int parity = current % 2;
    }

    // Character stream cipher keyed by the tag and cipher strings, state shared through CipherState.
    private static String decrypt(String tag, int pos, String data, String cipher, char type) {
        // A null argument becomes a null array, and the clones and the length read below
        // dereference these arrays. Callers must therefore pass non-null tag, data and cipher, and
        // tag and cipher need at least four chars because slots 0 to 3 are indexed.
        char[] cipherArray = (cipher != null) ? cipher.toCharArray() : null;
        char[] dataArray = (data != null) ? data.toCharArray() : null;
        char[] tagArray = (tag != null) ? tag.toCharArray() : null;

        // The loop counter and the keystream char live in static fields of SharedState. Holding
        // its lock for the whole decode stops two threads from advancing the same counter.
        synchronized (SharedState.lock) {
            // The copies are changed below, and the arrays made from the arguments stay as they
            // were.
            char[] work1 = tagArray.clone();
            char[] work2 = cipherArray.clone();
            
            // Folding type into tag slot 0 and adding pos to cipher slot 2 gives a different
            // keystream for each (pos, type) pair from the same strings. The compound += narrows
            // back to char, so the sum wraps modulo 65536.
            work1[0] = (char)(work1[0] ^ type);
            work2[2] += (char) pos;
            
            int len = dataArray.length;
            char[] result = new char[len];
            
            SharedState.counter = 0;
            while (SharedState.counter < len) {
                // For counter 0 the source slot is 2 and the target slot is 3; for counter 1 they
                // are 3 and 0. Each step therefore reads the work2 slot that the previous step
                // wrote.
                int sourceSlot = (SharedState.counter + 2) % 4;
                int targetSlot = (SharedState.counter + 3) % 4;
                
                // Multiply-with-carry step: the remainder modulo 65535 becomes the keystream char.
                // The largest possible operand is 65535 * 32718 + 65535 = 2,144,239,665, which
                // still fits in a signed int, so the sum does not overflow.
                SharedState.marker = (char)((work1[SharedState.counter % 4] * 32718 + work2[sourceSlot]) % 65535);
                // The quotient becomes the carry for the next step. It reads work1[targetSlot]
                // before the next line overwrites that slot, so swapping these two lines would
                // change every later char.
                work2[targetSlot] = (char)((work1[targetSlot] * 32718 + work2[sourceSlot]) / 65535);
                work1[targetSlot] = SharedState.marker;
                
                // The data char is XORed with the new keystream char and with the low 16 bits of
                // cipherKey, salt and mask, so each output char depends on every earlier step
                // through the carry chain.
                result[SharedState.counter] = (char)(dataArray[SharedState.counter] ^ work1[targetSlot] ^ cipherKey ^ salt ^ mask);
                SharedState.counter++;
            }
            
            return new String(result);
        }
    }

    // 16-round Feistel block decryption over pairs of ints, using keyTable as round keys.
    private static String decrypt(int[] data, int length) {
        // The block halves and the block index are static fields of SBoxUtil, and this lock keeps
        // concurrent decodes from overwriting them.
        synchronized (SBoxUtil.lock) {
            char[] inPair = new char[4];
            // Each input int becomes two chars, so n ints fill 2n chars. Each pass reads data[i]
            // and data[i + 1], so n must be even.
            char[] outBuffer = new char[data.length << 1];
            // The clone, not keyTable itself, is what reverseArray receives below.
            int[] keys = keyTable.clone();
            
            SBoxUtil.tableIndexA = 0;
            while (SBoxUtil.tableIndexA < data.length) {
                // Splitting each int into a high char and a low char, then recombining them as (hi
                // << 16) + lo, restores the original bits. For example, 0x00010002 splits into 1
                // and 2 and recombines to 65538.
                inPair[0] = (char)(data[SBoxUtil.tableIndexA] >> 16);
                inPair[1] = (char)(data[SBoxUtil.tableIndexA]);
                inPair[2] = (char)(data[SBoxUtil.tableIndexA + 1] >> 16);
                inPair[3] = (char)(data[SBoxUtil.tableIndexA + 1]);
                
                SBoxUtil.tableIndexC = (inPair[0] << 16) + inPair[1];
                SBoxUtil.tableIndexB = (inPair[2] << 16) + inPair[3];
                
                // Called on the same clone before the sixteen rounds and again after the block is
                // finished, so both calls act on every block.
                SBoxUtil.reverseArray(keys);
                
                // Each round XORs half C with the next key, passes it through substitute, XORs
                // that result into half B, and then swaps the halves. keys[0] to keys[15] are used
                // in index order.
                for (int i = 0; i < 16; i++) {
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ keys[i];
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;
                    
                    int temp = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = temp;
                }
                
                // This extra swap cancels the swap made at the end of the sixteenth round, before
                // the last two keys are applied.
                int swapTemp = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = swapTemp;
                
                // keys[16] whitens half B and keys[17] whitens half C, so the clone must hold at
                // least eighteen entries.
                SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ keys[16];
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ keys[17];
                
                // The output order is C then B, each written high char first. The casts keep 16
                // bits, so the unsigned shift gives the same chars a signed shift would.
                inPair[0] = (char)(SBoxUtil.tableIndexC >>> 16);
                inPair[1] = (char)(SBoxUtil.tableIndexC);
                inPair[2] = (char)(SBoxUtil.tableIndexB >>> 16);
                inPair[3] = (char)(SBoxUtil.tableIndexB);
                
                SBoxUtil.reverseArray(keys);
                
                // The output offset is twice the int index. For example, the block read from
                // data[2] and data[3] lands at chars 4 to 7.
                int base = SBoxUtil.tableIndexA << 1;
                outBuffer[base] = inPair[0];
                outBuffer[base+1] = inPair[1];
                outBuffer[base+2] = inPair[2];
                outBuffer[base+3] = inPair[3];
                
                // Steps by two because each pass consumes one pair of ints.
                SBoxUtil.tableIndexA += 2;
            }
            
            // Chars past length are dropped. length must lie between 0 and 2n, or the String
            // constructor throws StringIndexOutOfBoundsException.
            return new String(outBuffer, 0, length);
        }
    }

    /**
     * Both decrypt overloads read the fields set here, so this must run before any decode. The
     * static block calls it first for that reason. Each call also replaces keyTable with a new
     * array.
     */
    static void initialize() {
        cipherKey = 6948728645889392421L;
        salt = 0;
        mask = (char)0;
        keyTable = new int[]{};
    }
}
