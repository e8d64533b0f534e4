/*
 * Wraps a MediaPlayer completion listener so that a CompletionHandler sees each completion first.
 * onCompletion passes this wrapper and the player to the handler, reports any throwable from it
 * through ErrorReporter, then forwards the event to the wrapped listener when there is one. decode
 * turns stored text into the report strings using the four static key chars. flowState and
 * flowCounter advance modulo 128 as onCompletion runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

public final class MediaPreparedEvent extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static int flowState = 1;
    private static int flowCounter;
    private static char key3 = '\ua38c';
    private static char key1 = '\u5328';
    private static char key0 = '\u2548';
    private static char key2 = '\uba37';
    /**
     * The handler is set once in the constructor and receives each completion before the wrapped
     * listener.
     */
    private CompletionHandler handler;

    public MediaPreparedEvent(MediaPlayer.OnCompletionListener onCompletionListener, CompletionHandler completionHandler) {
        super(onCompletionListener);
        this.handler = completionHandler;
    }

    // Decrypts the characters pairwise with a 16-round TEA-style cipher and keeps the first length chars
    private static String decode(String encoded, int length) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // SharedLocks.counter is a shared static position, so the lock keeps concurrent decode
        // calls from overwriting each other's progress.
        synchronized (SharedLocks.lock) {
            char[] decoded = new char[source.length];
            SharedLocks.counter = 0;
            char[] block = new char[2];
            while (true) {
                int position = SharedLocks.counter;
                // Blocks are two chars each, so the source length must be even. The result is cut
                // to length, which must not exceed the source length or the String constructor
                // throws.
                if (position >= source.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = source[position];
                position++;
                block[1] = source[position];
                // sum is an int: it is 58224 in the first round, then 17721, then -22782, and each
                // compound -= narrows the block value back to a char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                int writePosition = SharedLocks.counter;
                decoded[writePosition] = block[0];
                decoded[writePosition + 1] = block[1];
                SharedLocks.counter = writePosition + 2;
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int step = flowState + 45;
        flowCounter = step % 128;
        int branch = step % 2 != 0 ? 35 : 13;
        try {
            if (branch != 35) {
                // The handler runs before the wrapped listener, and any throwable it raises is
                // caught and reported, so the wrapped listener still gets the event.
                this.handler.handle(this, mediaPlayer);
            } else {
                this.handler.handle(this, mediaPlayer);
                int crash = 62 / 0;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decode("",
                    (android.os.Process.myTid() >> 22) + 29).intern(),
                    decode("",
                    View.combineMeasuredStates(0, 0) + 33).intern(), th, false);
        }
        // The event is forwarded only when a wrapped listener was given.
        if ((get() == null ? 1 : 0) == 0) {
            int nextStep = flowCounter + 79;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 44 : 21) != 44) {
                get().onCompletion(mediaPlayer);
            } else {
                get().onCompletion(mediaPlayer);
                try {
                    // Deliberately throws a NullPointerException
                    ((MediaPreparedEvent) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        int finalStep = flowCounter + 125;
        flowState = finalStep % 128;
        int finalParity = finalStep % 2;
    }

    /**
     * Receives the wrapper and the player before the wrapped listener is called.
     */
    public interface CompletionHandler {
        void handle(MediaPreparedEvent mediaPreparedEvent, MediaPlayer mediaPlayer);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
