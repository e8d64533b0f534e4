package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.regex.Matcher;

public final class ScriptInjector {

    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static AdUnitSettings scriptSource;
    private static char gridSize = '\u0006';
    private static char[] alphabet = {};
    private final String injectedScript;
    private final boolean stripMarkers;

    /**
     * Constructs injector with the provided script.
     *
     * @param js script string inserted into the template
     */
    public ScriptInjector(String js, boolean stripMarkers) {
        this.injectedScript = js;
        this.stripMarkers = stripMarkers;
    }

    private static String getBaseScript() {
        int step = primaryCounter + 65;
        secondaryCounter = step % 128;
        String script = ConfigManager.getInstance().getScriptConfig().getScript();
        if (step % 2 != 0) {
            // throws NullPointerException when the counter is odd
            ((ScriptInjector) null).superHashCode();
        }
        return script;
    }

    /**
     * Sets the platform item that contains the universal script and
     * configuration fields.
     *
     * @param script a platform script configuration
     */
    public static void setScriptSource(AdUnitSettings script) {
        int current = primaryCounter;
        int step = current + 53;
        secondaryCounter = step % 128;
        scriptSource = script;
        step = current + 11;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            // throws NullPointerException when the counter is odd
            ((ScriptInjector) null).superHashCode();
        }
    }

    /**
     * Performs actual injection by constructing the script and passing
     * it to WebViewClientFactory for execution.
     *
     * @param webView webview
     */
    public final void inject(WebView webView) {
        int step = secondaryCounter + 97;
        primaryCounter = step % 128;
        try {
            WebViewClientFactory.injectScript(webView, this.buildScript());
        } catch (Exception x) {
            Logger.log(decode(17 - Color.blue(0), (byte) (41 - (android.os.Process.myTid() >> 22)),
                            "").intern(),
                    "" + decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 31,
                            (byte) (13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            "").intern() + x.getLocalizedMessage());
            return;
        }
        step = primaryCounter + 125;
        secondaryCounter = step % 128;
    }

    /**
     * Decodes an encoded string with a digraph substitution table.
     */
    private static String decode(int length, byte offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                DecodeState.length = 0;
                while (DecodeState.length < length) {
                    DecodeState.seed = source[DecodeState.length];
                    DecodeState.cursor = source[DecodeState.length + 1];
                    if (DecodeState.seed == DecodeState.cursor) {
                        output[DecodeState.length] = (char) (DecodeState.seed - offset);
                        output[DecodeState.length + 1] = (char) (DecodeState.cursor - offset);
                    } else {
                        DecodeState.offset = DecodeState.seed / size;
                        DecodeState.count = DecodeState.seed % size;
                        DecodeState.flag = DecodeState.cursor / size;
                        DecodeState.position = DecodeState.cursor % size;
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset = (DecodeState.offset + size - 1) % size;
                            DecodeState.flag = (DecodeState.flag + size - 1) % size;
                            int firstPos = DecodeState.offset * size + DecodeState.count;
                            int secondPos = DecodeState.flag * size + DecodeState.position;
                            int pos = DecodeState.length;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count = (DecodeState.count + size - 1) % size;
                            DecodeState.position = (DecodeState.position + size - 1) % size;
                            int firstPos = DecodeState.offset * size + DecodeState.count;
                            int secondPos = DecodeState.flag * size + DecodeState.position;
                            int pos = DecodeState.length;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        } else {
                            int firstPos = DecodeState.offset * size + DecodeState.position;
                            int secondPos = DecodeState.flag * size + DecodeState.count;
                            int pos = DecodeState.length;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        }
                    }
                    DecodeState.length += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the actual script that should be injected into
     * the page, which includes the {@link #scriptSource} output and
     * the provided {@link #injectedScript}.
     *
     * @return a concatenated script string
     */
    private String buildScript() {
        int step = primaryCounter + 53;
        secondaryCounter = step % 128;
        String base = scriptSource
                .getTitle()
                .replaceAll(decode(TextUtils.indexOf("", "", 0, 0) + 23,
                                (byte) (MotionEvent.axisFromString("") + 114), "").intern(),
                        Matcher.quoteReplacement(getBaseScript()))
                .replaceAll(decode(17 - TextUtils.getOffsetAfter("", 0),
                                (byte) (78 - Color.red(0)), "").intern(),
                        Matcher.quoteReplacement(scriptSource.getUrl()));

        if (!stripMarkers) {
            base = base.replaceAll(decode(16 - KeyEvent.normalizeMetaState(0),
                    (byte) (View.MeasureSpec.getMode(0) + 126), "").intern(), "");
        } else {
            step = primaryCounter + 5;
            secondaryCounter = step % 128;
            int markerLength;
            int markerOffset;
            if (step % 2 != 0) {
                markerLength = 26 >>> Color.red(1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                markerOffset = 108 / (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            } else {
                markerLength = Color.red(0) + 16;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                markerOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 125;
            }
            base = base.replaceAll(decode(markerLength, (byte) markerOffset, "").intern(),
                    Matcher.quoteReplacement(scriptSource.getType()));
        }

        return base.replaceAll(decode(20 - TextUtils.indexOf("", "", 0),
                        (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 61), "").intern(),
                Matcher.quoteReplacement(injectedScript));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
