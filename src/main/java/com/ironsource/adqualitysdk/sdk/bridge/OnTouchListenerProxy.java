/*
 * Wraps a View touch listener so a delegate sees each touch event before the wrapped listener.
 * onTouch calls the delegate and reports anything it throws to ErrorReporter, using strings
 * decoded by decryptString. It then returns the wrapped listener's result, or false if there is no
 * wrapped listener. decryptString holds StringDecryptor.lock while it uses StringDecryptor's
 * static index and offset fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OnTouchListenerProxy extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private OnTouchDelegate delegate;
    private static long key = -2583190102548192693L;
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    
    public interface OnTouchDelegate {
        boolean handleTouch(OnTouchListenerProxy proxy, View view, MotionEvent event);
    }

    public OnTouchListenerProxy(View.OnTouchListener listener, OnTouchDelegate delegate) {
        super(listener);
        this.delegate = delegate;
    }

    // Decodes an obfuscated string; the first four characters act as a rolling mask.
    private static String decryptString(String data, int length) {
        char[] encrypted = data != null ? data.toCharArray() : null;
        synchronized (StringDecryptor.lock) {
            // StringDecryptor.shuffle prepares the buffer from key, the input and length; the
            // first four chars of its result serve as masks.
            char[] decrypted = StringDecryptor.shuffle(key, encrypted, length);
            StringDecryptor.index = 4;
            // From index 4 onward, each char is XORed with mask char index mod 4 and with key
            // times its distance from index 4; for example, index 6 uses mask char 2 and key*2.
            while (StringDecryptor.index < decrypted.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                char modValue = decrypted[StringDecryptor.index % 4];
                decrypted[StringDecryptor.index] = (char) ((char) (decrypted[StringDecryptor.index] ^ modValue ^ (key * StringDecryptor.offset)));
                StringDecryptor.index++;
            }
            // The four mask chars are dropped from the result.
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        sequenceA = (sequenceB + 33) % 128;
        boolean invoke = (sequenceB + 33) % 2 != 0;
        try {
            // The delegate's boolean is ignored; only the wrapped listener decides whether the
            // touch is consumed.
            delegate.handleTouch(this, v, event);
        } catch (Throwable t) {
            ErrorReporter.report(decryptString("", (int) (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), decryptString("", Color.rgb(0, 0, 0) +16777217).intern(), t, false);
        }

        if (get() != null) {
            boolean b = get().onTouch(v, event);
            return b;
        }
        // The counters are updated only on the path without a wrapped listener.
        sequenceA = (sequenceB + 21) % 128;
        boolean oddRound = (sequenceB + 21) % 2 != 0;
        return false;
    }
}
