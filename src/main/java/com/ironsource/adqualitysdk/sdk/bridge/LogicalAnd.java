/*
 * Logical AND node: evaluate combines the operands' boolean values, and getOperator builds its
 * string with a decode routine that walks a static byte or short table backwards under
 * SharedFlags.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

public final class LogicalAnd extends BinaryNode {
    private static int lengthBase = 30;
    private static int offsetBase = 687119921;
    private static short[] shortData;
    private static int charBase = -819690684;
    private static byte[] byteData = {123, 0};

    public LogicalAnd(Expression left, Expression right, LabeledCode code) {
        super(left, right, code);
    }

    @Override
    public final ScriptValue evaluate(Scope scope, Environment env) {
        // The right operand is resolved first and && short-circuits, so when it is false the left
        // operand is never resolved and its side effects never run.
        return new ScriptValue(getRight().resolve(scope, env).asBoolean()
                && getLeft().resolve(scope, env).asBoolean());
    }

    @Override
    public final String getOperator() {
        float maxVolume = AudioTrack.getMaxVolume();
        // The result is interned so repeated calls share one String instance.
        return decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 29,
                (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 19), -687119921 - Color.green(0),
                View.MeasureSpec.getSize(0) + 819690722, (short) ((ViewConfiguration.getTouchSlop() >> 8) + 114))
                .intern();
    }

    // Decodes an obfuscated string literal.
    private static String decode(int length, byte key, int offset, int base, short shift) {
        // Holds SharedFlags.lock because position, key, current, previous and counter are
        // shared statics.
        String result;
        synchronized (SharedFlags.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthShift = lengthBase;
            // count is the output length: length -30 gives 0 and an empty string, and a count of
            // -1 switches to reading the length from the table.
            int count = length + lengthShift;
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    // byteData takes priority, and shortData is read only when byteData is null.
                    count = (byte) (bytes[offsetBase + offset] + lengthShift);
                } else {
                    count = (short) (shortData[offsetBase + offset] + lengthShift);
                }
            }
            if (count > 0) {
                // The read position starts near the end of this entry and moves downward, one slot
                // further along when the length came from the table.
                SharedFlags.intCounterA = offset + count - 2 + offsetBase + (fromTable ? 1 : 0);
                SharedFlags.byteValue = key;
                // The first char is base plus charBase, with no table read.
                builder.append(SharedFlags.charFlagB = (char) (base + charBase));
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte b = bytes[SharedFlags.intCounterA--];
                        // Each later char is the previous char plus the table entry after adding
                        // shift and xoring with key, so one wrong entry alters every char after
                        // it.
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA
                                + ((byte) (b + shift) ^ SharedFlags.byteValue));
                    } else {
                        short value = shortData[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA
                                + ((short) (value + shift) ^ SharedFlags.byteValue));
                    }
                    builder.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

}
