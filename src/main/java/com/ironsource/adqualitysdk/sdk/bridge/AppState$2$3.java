package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class AppState$2$3 implements TaskCallback {

    private static short[] encodedShorts;
    private static int charOffset = 985979280;
    private static int indexOffset = 342753331;
    private static int lengthOffset = 107;
    private static byte[] encodedBytes = {};

    private String target;
    private AppState$2 outerInit;

    AppState$2$3(AppState$2 $this, String impressionType) {
        outerInit = $this;
        target = impressionType;
    }

    @Override
    public final void run() {
        if (!ConfigManager.getInstance().isAllowed(decryptString(View.resolveSizeAndState(0, 0, 0) - 101, (byte) ExpandableListView.getPackedPositionGroup(0L), (short) KeyEvent.keyCodeFromString(""), View.resolveSize(0, 0) - 342753331, (android.os.Process.getThreadPriority(0) + 20 >> 6) - 985979165).intern(), target)) {
            AppState.access$32200(outerInit.appState);
        }
    }

    private static String decryptString(int index, byte value, short defaultValueIndex, int xorKey, int bitShiftAmount) {
        String decoded;
        synchronized (SharedFlags.lock) {
            StringBuilder result = new StringBuilder();
            int lengthBase = lengthOffset;
            int length = index + lengthBase;
            // a length of -1 means the real length is stored in the table
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[indexOffset + xorKey] + lengthBase);
                } else {
                    length = (short) (encodedShorts[indexOffset + xorKey] + lengthBase);
                }
            }

            if (length > 0) {
                SharedFlags.intCounterA = xorKey + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                SharedFlags.byteValue = value;
                result.append(SharedFlags.charFlagB = (char) (bitShiftAmount + charOffset));
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte entry = bytes[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((byte) (entry + defaultValueIndex) ^ SharedFlags.byteValue));
                    } else {
                        short entry = encodedShorts[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((short) (entry + defaultValueIndex) ^ SharedFlags.byteValue));
                    }
                    result.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            decoded = result.toString();
        }
        return decoded;
    }
}
