/*
 * Wraps a MediaPlayer prepared listener so a delegate is told first when the player is ready.
 * onPrepared passes the player to the delegate and sends anything it throws to ErrorReporter, with
 * two strings produced by decryptString. It then calls the listener held by ListenerWrapper, if
 * there is one. decryptString holds SharedLocks.lock while it uses the shared SharedLocks.counter
 * field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class OnPreparedListenerProxy extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private OnPreparedDelegate delegate;
    private static char keyA = '\ufcc9';
    private static char keyB = '\u119a';
    private static char keyC = '\uca26';
    private static char keyD = '\ua92e';
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    public interface OnPreparedDelegate {
        void handlePrepared(OnPreparedListenerProxy proxy, MediaPlayer mediaPlayer);
    }

    public OnPreparedListenerProxy(MediaPlayer.OnPreparedListener listener, OnPreparedDelegate delegate) {
        super(listener);
        this.delegate = delegate;
    }

    // Decodes an obfuscated string with a TEA-style cipher over character pairs.
    private static String decryptString(String data, int length) {
        // A null data string leaves encrypted null, so the array access below fails.
        char[] encrypted = data != null ? data.toCharArray() : null;
        synchronized (SharedLocks.lock) {
            char[] decrypted = new char[encrypted.length];
            SharedLocks.counter = 0;
            char[] buffer = new char[2];
            // Chars are decoded in pairs, so data must have an even length.
            while (SharedLocks.counter < encrypted.length) {
                buffer[0] = encrypted[SharedLocks.counter];
                buffer[1] = encrypted[SharedLocks.counter + 1];
                // Every pair restarts from this sum and subtracts the 0x9E37 delta after each of
                // the 16 rounds, applying the encoding rounds in reverse order.
                int sequence = 0xE370;
                for (int round = 0; round < 16; ++round) {
                    // Each half is recovered by subtracting a mix of the other half's shifted
                    // value, two key chars and the running sum; the char casts keep the arithmetic
                    // to 16 bits.
                    buffer[1] = (char) ((char) (buffer[1] - (char) (((buffer[0] << 4) + keyC) ^ (buffer[0] + sequence) ^ ((buffer[0] >>> 5) + keyD))));
                    buffer[0] = (char) ((char) (buffer[0] - (char) (((buffer[1] << 4) + keyB) ^ (buffer[1] + sequence) ^ ((buffer[1] >>> 5) + keyA))));
                    sequence -= 0x9E37;
                }
                decrypted[SharedLocks.counter] = buffer[0];
                decrypted[SharedLocks.counter + 1] = buffer[1];
                SharedLocks.counter += 2;
            }
            // The requested length must not exceed the data length.
            return new String(decrypted, 0, length);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            delegate.handlePrepared(this, mp);
        } catch (Throwable t) {
            ErrorReporter.report(decryptString("", (int) (ViewConfiguration.getScrollBarSize() >> 8) + 27).intern(), decryptString("", Color.alpha(0) +31).intern(), t, false);
        }

        if (get() != null) {
            // The counters change only when a wrapped listener exists; for example, sequenceA 0
            // sets sequenceB to 39, which is odd, so b is false.
            sequenceB = (sequenceA + 39) % 128;
            boolean b = (sequenceA + 39) % 2 == 0 ? true : false;
            if (!b) {
                get().onPrepared(mp);
            } else {
                get().onPrepared(mp);
                int length = ((Object[]) null).length;
            }
            sequenceA = (sequenceB + 81) % 128;
            boolean oddRound = (sequenceB + 81) % 2 != 0;
        }
    }
}
