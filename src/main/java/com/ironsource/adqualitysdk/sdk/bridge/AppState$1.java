package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class AppState$1 extends SafeRunnable {

    private static char[] encodedChars = {};

    final boolean useSession;
    final String sessionId;
    final boolean closeAfter;
    final AppState appState;

    AppState$1(AppState appState, boolean useSession, String sessionId, boolean closeAfter) {
        this.appState = appState;
        this.useSession = useSession;
        this.sessionId = sessionId;
        this.closeAfter = closeAfter;
    }

    private static String decryptString(String input, boolean reverse, int[] params) {

            byte[] bytes;
            if (input != null) {
                try {
                    bytes = input.getBytes("");
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            } else {
                bytes = null;
            }
            synchronized(SharedLocks.lock) {
                int offset = params[0];
                int length = params[1];
                int xorKey = params[2];
                int shiftAmount = params[3];
                char[] data = encodedChars;
                char[] resultArray = new char[length];
                System.arraycopy(data, offset, resultArray, 0, length);

                if (bytes != null) {
                    char[] decryptedBytes = new char[length];
                    char prevChar = 0;
                    SharedLocks.counter = 0;

                    while(SharedLocks.counter < length) {
                        if (bytes[SharedLocks.counter] == 1) {
                            decryptedBytes[SharedLocks.counter] = (char)((resultArray[SharedLocks.counter] << 1) + 1 - prevChar);
                        } else {
                            decryptedBytes[SharedLocks.counter] = (char)((resultArray[SharedLocks.counter] << 1) - prevChar);
                        }

                        prevChar = decryptedBytes[SharedLocks.counter];
                        ++SharedLocks.counter;
                    }

                    resultArray = decryptedBytes;
                }

                char[] temp;
                if (shiftAmount > 0) {
                    temp = new char[length];
                    System.arraycopy(resultArray, 0, temp, 0, length);
                    System.arraycopy(temp, 0, resultArray, length - shiftAmount, shiftAmount);
                    System.arraycopy(temp, shiftAmount, resultArray, 0, length - shiftAmount);
                }

                if (reverse) {
                    temp = new char[length];
                    SharedLocks.counter = 0;

                    while(SharedLocks.counter < length) {
                        temp[SharedLocks.counter] = resultArray[length - SharedLocks.counter - 1];
                        ++SharedLocks.counter;
                    }

                    resultArray = temp;
                }

                if (xorKey > 0) {
                    for(SharedLocks.counter = 0; SharedLocks.counter < length; ++SharedLocks.counter) {
                        resultArray[SharedLocks.counter] = (char)(resultArray[SharedLocks.counter] - params[2]);
                    }
                }

                return new String(resultArray);
            }


    }

    @Override
    public final void execute() {
        AppState.getStorage(appState).getStringAsync(decryptString((String)null, true, new int[]{}).intern(), new AsyncStorage.StringCallback() {
             private AppState$1 outer;

            {
                outer = AppState$1.this;
            }

            private static long keyValue = 830370869676159482L;

            private static String decryptString(String text, int seed) {
                char[] charArray = text == null ? null : text.toCharArray();
                synchronized(StringDecryptor.lock) {
                    char[] permuted = StringDecryptor.shuffle(keyValue, charArray, seed);
                    StringDecryptor.index = 4;

                    while(StringDecryptor.index < permuted.length) {
                        StringDecryptor.offset = StringDecryptor.index - 4;
                        permuted[StringDecryptor.index] = (char)((int)((long)permuted[StringDecryptor.index] ^ (long)permuted[StringDecryptor.index % 4] ^ StringDecryptor.offset * keyValue));
                        ++StringDecryptor.index;
                    }

                    return new String(permuted, 4, permuted.length - 4);
                }
            }

            @Override
            public final void onValue(String string) {
                boolean empty = TextUtils.isEmpty(string);
                if (empty) {
                    String param1 = decryptString("", -1 - TextUtils.indexOf("", '0')).intern();
                    String string2 = decryptString("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern();
                    AppState.getStorage(outer.appState).putThenNotify(param1, string2, null);
                }

                Reporter reporter = AppState.getReporter(outer.appState);
                String paramx = decryptString("", ExpandableListView.getPackedPositionChild(0L) + 1).intern();
                org.json.JSONObject itemSet;
                String sessionUsed;
                resolveSession: {
 
                    if (outer.useSession) {
 
                        if( outer.sessionId == null ){
                            sessionUsed = decryptString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
                            break resolveSession;
                        }

                        String currentSessionId = outer.sessionId;
                        if( currentSessionId != null ){
                            sessionUsed = outer.sessionId;
                            break resolveSession;
                        }

                     }

                    sessionUsed = null;
                }

                AdQualityLoader params = AppState.getParams(outer.appState);
                itemSet = ParamsBuilder.build(sessionUsed, params, new PackageTimeReader(AppState.getContext(outer.appState)), AppState.getContext(outer.appState), empty, AppState.getFlag(outer.appState));
                reporter.send(paramx, itemSet);
                 if (outer.closeAfter) {
                    AppState.getReporter(outer.appState).flush();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
