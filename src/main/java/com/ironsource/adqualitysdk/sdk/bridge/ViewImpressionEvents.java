package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewImpressionEvents extends ViewActivityBridge {
    
    private static int counter = 1;
    private static int state;
    private static char[] charTable;
    private Environment env;
    private boolean logged;

    static {
        charTable = new char[0];
    }

    ViewImpressionEvents(
            Environment env, 
            boolean logged) {
        
        super();
        this.env = env;
        this.logged = logged;
    }
    
    @Override
    public final void onAction(JSONObject object, Object view, Object activity) {
        int i = (state + 45);
        counter = i % 128;
        i = i % 2;
        onEvent(
                object, 
                (View) view, 
                (Activity) activity);
        i = (state + 59);
        counter = i % 128;
        i = i % 2;
    }
    
    @Override
    public final void onEvent(JSONObject container, Object root, Object manifest) {
        boolean bool;
        int i = state + 79;
        counter = i % 128;
        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
        onClose(
                container, 
                (View) root, 
                (Activity) manifest);

        if (bool) {
            int length = ((Object[]) null).length;
        }
        i = state + 61;
        counter = i % 128;
        i = i % 2;
    }
    
    @Override
    public final void onLoad(JSONObject triggers, Object capture, Object handlers) {
        int i = counter + 61;
        state = i % 128;

        int i2 = i % 2;
        boolean bool = false;

        if (i2 != 0) {
            bool = true;
        }

        onLoad(
                triggers, 
                (View)capture, 
                (Activity)handlers);

        if (bool != false) {
            int length = ((Object[]) null).length;
        }
    }
    
    @Override
    public final void onClose(JSONObject siteConf, Object webView, Object openMesHandler) {
        int i = counter + 99;
        state = i % 128;
        int i2 = i % 2;
        i = 67;
        if (i2 != 0) {
            i = 50;
        }
        onError(
                siteConf, 
                (View) webView, 
                (Activity) openMesHandler);

        if (i != 67) {
            int i3 = 21 / 0;
        }
    }
    
    @Override
    public final void onError(JSONObject container, Object webview, Object manifest) {
        boolean bool;
        int i = state + 85;
        counter = i % 128;
        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
        onAction(
                container, 
                (View) webview, 
                (Activity) manifest);

        if (bool) {
            ((ViewImpressionEvents) null).superHashCode();
        }

        i = state + 43;
        counter = i % 128;
        if ((i % 2 == 0 ? (char) 0 : (char) 1) != '\u0001') {
            int i2 = 94 / 0;
        }
    }

    @Override
    public final void onAction(JSONObject container, View webview, Activity manifest) {
        int i = counter + 23;
        state = i % 128;
        i = i % 2;
        String pageType = decodeChars(
                "",
                i != 0 ?
                        true :
                        false, 
                new int[]{});

        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = state + 79;
        counter = i % 128;
        i = i % 2;
    }
    
    @Override
    public final void onEvent(JSONObject container, Object webview, Object rawParams, Object manifest) {
        int i = state + 115;
        counter = i % 128;
        i = i % 2;
        onLoad(
                container, 
                (View) webview, 
                rawParams, 
                (Activity) manifest);
        i = state + 113;
        counter = i % 128;
        boolean bool;
        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
        if (bool) {
            Object[] exceptionIdentifiers = (Object[]) null;
            int length = exceptionIdentifiers.length;
        }
    }
    
    @Override
    public final void onLoad(JSONObject container, Object webview, Object rawParams, Object manifest) {
        int i = counter + 115;
        state = i % 128;
        i = i % 2;

        onAction(
                container, 
                (View) webview, 
                rawParams, 
                (Activity) manifest);

        i = counter + 45;
        state = i % 128;
        i = i % 2;
    }
    
    @Override
    public final void onClose(JSONObject container, View webview, Activity manifest) {
        int i = counter + 11;
        state = i % 128;
        i = i % 2;
        String pageType = decodeChars(
                "", 
                false, 
                new int[]{});

        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = state + 101;
        counter = i % 128;
        i = i % 2;
    }

    @Override
    public final void onError(JSONObject container, Object webview, Object rawParams, Object manifest) {
        int i = counter;
        boolean bool;
        int i3 = i + 9;
        state = i3 % 128;
        if (i3 % 2 != 0) {
            bool = true;
        } else {
            bool = false;
        }

        onEvent(
                container, 
                (View) webview, 
                rawParams, 
                (Activity) manifest);
        if (bool) {
            int i4 = 95 / 0;
        }

        i = state + 55;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant taken from the char table.
    private static String decodeChars(String text, boolean reversed, int[] params) {
        try {
            byte[] key;
            if (text == null) {
                key = null;
            } else {
                key = text.getBytes("");
            }
            synchronized (SharedLocks.lock) {
                int offset = params[0];
                int length = params[1];
                int seed = params[2];
                int rotation = params[3];
                char[] source = new char[length];
                System.arraycopy(charTable, offset, source, 0, length);
                if (key != null) {
                    char[] derived = new char[length];
                    char prev = '\u0000';
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        if (key[SharedLocks.counter] == 1) {
                            prev = (char) (((source[SharedLocks.counter] << 1) + 1) - prev);
                            derived[SharedLocks.counter] = prev;
                        } else {
                            prev = (char) ((source[SharedLocks.counter] << 1) - prev);
                            derived[SharedLocks.counter] = prev;
                        }
                        SharedLocks.counter++;
                    }
                    source = derived;
                }
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(source, 0, temp, 0, length);
                    int pivot = length - rotation;
                    System.arraycopy(temp, 0, source, pivot, rotation);
                    System.arraycopy(temp, rotation, source, 0, pivot);
                }
                if (reversed) {
                    char[] swapped = new char[length];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        swapped[SharedLocks.counter] = source[(length - SharedLocks.counter) - 1];
                        SharedLocks.counter++;
                    }
                    source = swapped;
                }
                if (seed > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        source[SharedLocks.counter] = (char) (source[SharedLocks.counter] - params[2]);
                        SharedLocks.counter++;
                    }
                }
                String result = new String(source);
                return result;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onAction(JSONObject container, View webview, Object relAttr, Activity manifest) {
        int i = state + 57;
        counter = i % 128;
        i = i % 2;
        String pageType = decodeChars(
                "", 
                true, 
                new int[]{});

        report(
                pageType.intern(), 
                container, 
                webview, 
                relAttr, 
                manifest);
        i = counter + 125;
        state = i % 128;
        i = i % 2;
        if (i != 0) {
            ((ViewImpressionEvents) null).superHashCode();
        }
    }
    
    @Override
    public final void onEvent(JSONObject container, View webview, Object relAttr, Activity manifest) {
        int i = state + 25;
        counter = i % 128;
        boolean bool;
        if (i % 2 == 0) {
            bool = false;
        } else {
            bool = true;
        }
        String pageType;
        if (bool) {
            pageType = decodeChars(
                    "", 
                    false, 
                    new int[]{});
        } else {
            pageType = decodeChars(
                    "", 
                    true, 
                    new int[]{});
        }

        report(
                pageType.intern(), 
                container, 
                webview, 
                relAttr, 
                manifest);
    }
    
    @Override
    public final void onLoad(JSONObject container, View webview, Object relAttr, Activity manifest) {
        int i = counter + 9;
        state = i % 128;
        String pageType;
        boolean bool;
        if (i % 2 != 0) {
            bool = false;
        } else {
            bool = true;
        }
        if (bool) {
            pageType = decodeChars(
                    "", 
                    false, 
                    new int[]{});
        } else {
            pageType = decodeChars(
                    "", 
                    true, 
                    new int[]{});
        }
        report(
                pageType.intern(), 
                container, 
                webview, 
                relAttr, 
                manifest);
        i = counter + 27;
        state = i % 128;

        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    
    @Override
    public final void onError(JSONObject container, View webview, Activity manifest) {
        int i = state + 79;
        counter = i % 128;

        boolean bool;
        if (i % 2 == 0) {
            bool = false;
        } else {
            bool = true;
        }

        String pageType;

        if (bool) {
            pageType = decodeChars(
                    "", 
                    false, 
                    new int[]{});
        } else {
            pageType = decodeChars(
                    "", 
                    true, 
                    new int[]{});
        }
        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
    }
    
    @Override
    public final void onEvent(JSONObject container, View webview, Activity manifest) {
        int i = state + 125;
        counter = i % 128;
        boolean bool;
        if (i % 2 == 0) {
            bool = false;
        } else {
            bool = true;
        }

        String pageType;

        if (bool) {
            pageType = decodeChars(
                    "", 
                    false, 
                    new int[]{});
        } else {
            pageType = decodeChars(
                    "", 
                    true, 
                    new int[]{});
        }
        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
    }
    
    @Override
    public final void onLoad(JSONObject container, View webview, Activity manifest) {
        int i = state + 111;
        counter = i % 128;
        i = i % 2;
        String pageType = decodeChars(
                "", 
                true, 
                new int[]{});

        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = counter + 29;
        state = i % 128;
        i = i % 2;
    }

    private void report(
            String pageType, 
            JSONObject container, 
            View webview, 
            Object relAttr, 
            Activity manifest) {

        String postfix = decodeChars(
                "", 
                false, 
                new int[]{});
        
        Environment.fireEvent(
                env, 
                postfix.intern() + pageType, 
                logged, 
                false, 
                Arrays.asList(container, webview, relAttr, manifest));

        int i = state + 31;
        counter = i % 128;
        i = i % 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
