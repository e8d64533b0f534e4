/*
 * Wraps a MediaPlayer info listener so a delegate sees each info event before the wrapped listener
 * does. onInfo first hands the event to the delegate and discards its boolean result. Anything the
 * delegate throws goes to ErrorReporter with two strings built by decryptIntArray. It then
 * forwards the event to the listener held by ListenerWrapper and returns that listener's answer,
 * or false when none is held. The sequence counters and key table are static and shared by all
 * instances, and decryptIntArray uses SBoxUtil's static fields while holding SBoxUtil.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.util.TypedValue;

public final class OnInfoListenerProxy extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    /**
     * Receives each info event first; its return value never affects what onInfo returns.
     */
    private OnInfoDelegate delegate;
    private static int[] keyTable = {};
    private static int sequenceA = 1;
    private static int sequenceB = 0;

    public interface OnInfoDelegate {
        boolean handleInfo(OnInfoListenerProxy proxy, MediaPlayer mediaPlayer, int arg, int extra);
    }

    public OnInfoListenerProxy(MediaPlayer.OnInfoListener listener, OnInfoDelegate delegate) {
        super(listener);
        this.delegate = delegate;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over the key table.
    private static String decryptIntArray(int[] array, int length) {
        char[] buffer;
        synchronized (SBoxUtil.lock) {
            buffer = new char[4];
            // The output holds two chars per input int, so the requested length must not exceed
            // twice the array length.
            char[] result = new char[array.length << 1];
            // Works on a copy of keyTable that is reversed before and after each block's rounds,
            // so every block starts from the same key order.
            int[] localKey = keyTable.clone();
            SBoxUtil.tableIndexA = 0;
            // Each block consumes two ints, so an odd-length array reads past its end on the last
            // block.
            while (SBoxUtil.tableIndexA < array.length) {
                buffer[0] = (char) (array[SBoxUtil.tableIndexA] >> 16);
                buffer[1] = (char) array[SBoxUtil.tableIndexA];
                buffer[2] = (char) (array[SBoxUtil.tableIndexA + 1] >> 16);
                buffer[3] = (char) array[SBoxUtil.tableIndexA + 1];
                SBoxUtil.tableIndexC = (buffer[0] << 16) + buffer[1];
                SBoxUtil.tableIndexB = (buffer[2] << 16) + buffer[3];
                SBoxUtil.reverseArray(localKey);
                int temp = 0;
                // Sixteen Feistel rounds: each XORs the left half with a round key, substitutes
                // it, mixes it into the right half and swaps the halves.
                for (int round = 0; round < 16; ++round) {
                    temp = SBoxUtil.tableIndexC ^ localKey[round];
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB ^ SBoxUtil.substitute(temp);
                    SBoxUtil.tableIndexB = temp;
                }
                // Undoes the final round's swap, then XORs both halves with key entries 16 and 17.
                temp = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = temp;
                SBoxUtil.tableIndexB ^= localKey[16];
                SBoxUtil.tableIndexC ^= localKey[17];
                buffer[0] = (char) (SBoxUtil.tableIndexC >>> 16);
                buffer[1] = (char) SBoxUtil.tableIndexC;
                buffer[2] = (char) (SBoxUtil.tableIndexB >>> 16);
                buffer[3] = (char) SBoxUtil.tableIndexB;
                SBoxUtil.reverseArray(localKey);
                result[SBoxUtil.tableIndexA << 1] = buffer[0];
                result[(SBoxUtil.tableIndexA << 1) + 1] = buffer[1];
                result[(SBoxUtil.tableIndexA << 1) + 2] = buffer[2];
                result[(SBoxUtil.tableIndexA << 1) + 3] = buffer[3];
                SBoxUtil.tableIndexA += 2;
            }
            return new String(result, 0, length);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        // The counters advance modulo 128 on each call without locking; for example, sequenceB 0
        // gives sequenceA 45, and 45 is odd, so retrun is false.
        sequenceA = (sequenceB + 45) % 128;
        boolean retrun = (sequenceB + 45) % 2 == 0 ? true : false;
        try {
            if (!retrun) {
                delegate.handleInfo(this, mp, what, extra);
            } else {
                delegate.handleInfo(this, mp, what, extra);
                int quotient = 55 / 0;
            }
        } catch (Throwable t) {
            // A delegate failure is reported with the last flag false and does not stop forwarding
            // to the wrapped listener.
            ErrorReporter.report(decryptIntArray(new int[]{}, (int) TypedValue.complexToFraction(0, 0.0f, 0.0f) + 23).intern(), decryptIntArray(new int[]{}, (int) TypedValue.complexToFraction(0, 0.0f, 0.0f) + 27).intern(), t, false);
        }

        if (get() != null) {
            sequenceB = (sequenceA + 125) % 128;
            boolean r = (sequenceA + 125) % 2 == 0 ? true : false;
            boolean b = get().onInfo(mp, what, extra);
            if (!r) {
                int length = ((Object[]) null).length;
            }
            sequenceB = (sequenceA + 43) % 128;
            boolean oddRound = (sequenceA + 43) % 2 != 0;
            if (oddRound) {
                int length = ((Object[]) null).length;
                return b;
            }
            return b;

        } else {
            // With no wrapped listener, the event is reported as not handled.
            return false;
        }
    }
}
