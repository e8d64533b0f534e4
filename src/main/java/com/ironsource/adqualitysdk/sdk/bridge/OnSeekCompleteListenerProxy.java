/*
 * Wraps a MediaPlayer seek-complete listener so a delegate is notified before the wrapped
 * listener. onSeekComplete calls the delegate and sends anything it throws to ErrorReporter, using
 * two strings decoded by decryptString. It then calls the listener from ListenerWrapper when one
 * is held. decryptString holds SyncState.lock while it uses SyncState.sequence as its loop index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

public final class OnSeekCompleteListenerProxy extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private OnSeekCompleteDelegate delegate;
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    private static char[] keyChars = {};
    private static long key = -1234372439541022963L;

    public interface OnSeekCompleteDelegate {
        void handleSeekComplete(OnSeekCompleteListenerProxy proxy, MediaPlayer mp);
    }

    public OnSeekCompleteListenerProxy(MediaPlayer.OnSeekCompleteListener listener, OnSeekCompleteDelegate delegate) {
        super(listener);
        this.delegate = delegate;
    }

    // Decodes an obfuscated string from a slice of the key characters.
    private static String decryptString(char mask, int length, int offset) {
        // offset plus length must stay within keyChars, or the read below goes out of bounds.
        synchronized (SyncState.lock) {
            char[] result = new char[length];
            SyncState.sequence = 0;
            while (SyncState.sequence < length) {
                // Character i is keyChars[offset+i] XORed with the low 16 bits of key*i and with
                // mask, so index 0 is XORed with mask alone.
                result[SyncState.sequence] = (char) ((char) (keyChars[(offset + SyncState.sequence)] ^ (key * SyncState.sequence) ^ mask));
                SyncState.sequence++;
            }
            return new String(result);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // With the starting sequenceA of 1, sequenceB becomes 102; 102 is even, so oddRound is
        // false.
        sequenceB = (sequenceA + 101) % 128;
        boolean oddRound = (sequenceA + 101) % 2 != 0;
        try {
            if (oddRound) {
                delegate.handleSeekComplete(this, mp);
                ((OnSeekCompleteListenerProxy) null).hashCode();
            } else {
                delegate.handleSeekComplete(this, mp);
            }
        } catch (Throwable t) {
            // The mask, length and offset for each string are derived from platform values and
            // added constants.
            ErrorReporter.report(decryptString((char) (36961 - (ViewConfiguration.getWindowTouchSlop() >> 8)), (int) Color.red(0) +31, (int) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), decryptString((char) (34900 - View.MeasureSpec.getMode(0)), (int)(SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1)) + 34, (int) (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 30).intern(), t, false);
        }

        // The seek event is forwarded only when a wrapped listener is held.
        if (get() != null) {
            sequenceA = (sequenceB + 23) % 128;
            boolean r = (sequenceB + 23) % 2 != 0;
            get().onSeekComplete(mp);
            if (!r) {
                int length = ((Object[]) null).length;
            }
        }
    }
}
