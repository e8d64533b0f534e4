/*
 * Wraps a View click listener so that a ClickHandler sees each click first. onClick passes this
 * wrapper and the view to the handler, reports any throwable from it through ErrorReporter, then
 * calls the wrapped listener when one was given. decode builds the report strings by looking codes
 * up in charTable under SharedCounters.lock. The flow counters advance modulo 128 on each click.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.widget.ExpandableListView;

public final class ViewClickEvent extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * useBytes and useChars pick decode's input. With useBytes true as set here, decode maps the
     * bytes of encodedBytes and does not use the other two inputs.
     */
    private static boolean useBytes = true;
    /**
     * decode subtracts this from every table value it reads.
     */
    private static int charShift = 61;
    private static boolean useChars = true;
    private static char[] charTable = {};
    private ClickHandler handler;

    public ViewClickEvent(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        this.handler = clickHandler;
    }

    // Maps the codes, read back to front, through the character table
    private static String decode(int[] codes, int offset, String chars, String encodedBytes) {
        try {
            byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // SharedCounters.counterA holds the length and counterB the loop position, so both are
            // shared static state and need the lock.
            synchronized (SharedCounters.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useBytes) {
                    char[] decoded = new char[SharedCounters.counterA = bytes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int target = SharedCounters.counterB;
                        int last = SharedCounters.counterA - 1;
                        int current = SharedCounters.counterB;
                        // Output position i reads input position n - 1 - i, which reverses the
                        // order: for three bytes, output 0 uses bytes[2] and output 2 uses
                        // bytes[0]. The byte path adds offset to the code, while the char and int
                        // paths subtract it.
                        decoded[target] = (char) (table[bytes[last - current] + offset] - shift);
                        SharedCounters.counterB = current + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[SharedCounters.counterA = charCodes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int target = SharedCounters.counterB;
                        int last = SharedCounters.counterA - 1;
                        int current = SharedCounters.counterB;
                        decoded[target] = (char) (table[charCodes[last - current] - offset] - shift);
                        SharedCounters.counterB = current + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[SharedCounters.counterA = codes.length];
                SharedCounters.counterB = 0;
                while (SharedCounters.counterB < SharedCounters.counterA) {
                    int target = SharedCounters.counterB;
                    int last = SharedCounters.counterA - 1;
                    int current = SharedCounters.counterB;
                    decoded[target] = (char) (table[codes[last - current] - offset] - shift);
                    SharedCounters.counterB = current + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions, such as UnsupportedEncodingException from getBytes,
            // leave unchanged and without a wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onClick(View view) {
        int step = flowState + 3;
        flowCounter = step % 128;
        int parity = step % 2;
        int normalPath = parity != 0 ? 0 : 1;
        try {
            if (normalPath != 0) {
                // The handler runs before the wrapped listener, and any throwable it raises is
                // caught and reported, so the click still reaches the wrapped listener.
                this.handler.handle(this, view);
            } else {
                this.handler.handle(this, view);
                // Deliberately throws a NullPointerException
                ((ViewClickEvent) null).superHashCode();
            }
        } catch (Throwable th) {
            ErrorReporter.report(decode(null, ExpandableListView.getPackedPositionChild(0L) + 128, null,
                    "")
                    .intern(),
                    decode(null, ExpandableListView.getPackedPositionChild(0L) + 128, null,
                    "")
                    .intern(), th, false);
        }
        // Only a non-null wrapped listener gets the click, and the counters around that call are
        // recomputed from flowState each time.
        if (get() != null) {
            int nextStep = flowState + 113;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            get().onClick(view);
            int finalStep = flowState + 115;
            flowCounter = finalStep % 128;
            int finalParity = finalStep % 2;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime and the original throwable
        // propagates. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Receives the wrapper and the clicked view before the wrapped listener is called.
     */
    public interface ClickHandler {
        void handle(ViewClickEvent viewClickEvent, View view);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
