package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Evaluates the inner expression and stores its value under the target's name.
 */
public final class Assignment extends Expression {
    private NameExpression target;
    private Expression inner;

    public Assignment(NameExpression target, Expression inner,
                                 LabeledCode label) {
        super(label);
        this.target = target;
        this.inner = inner;
    }


    private static short[] shortTable;
    private static byte[] byteTable = {-73, 73, 0};
    private static int keyOffset = 202553204;
    private static int keyMask = -823308471;
    private static int shift = 9;

    // Decodes an obfuscated string from the byte (or short) table.
    private static String decodeString(int lengthOffset, byte xorKey, int tableIndex, int firstChar, short addend) {
        synchronized (SharedFlags.lock) {
            StringBuilder sb = new StringBuilder();
            int len = lengthOffset + shift;
            boolean fromTable = len == -1;
            if (fromTable) {
                if (byteTable != null) {
                    len = (byte) (byteTable[keyOffset + tableIndex] + shift);
                } else {
                    len = (short) (shortTable[keyOffset + tableIndex] + shift);
                }
            }
            if (len > 0) {
                SharedFlags.intCounterA = tableIndex + len - 2 + (keyOffset + (fromTable ? 1 : 0));
                SharedFlags.byteValue = xorKey;
                sb.append(SharedFlags.charFlagB = (char) (keyMask + firstChar));
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < len) {
                    if (byteTable != null) {
                        byte tempByteB = (byte) (byteTable[SharedFlags.intCounterA--] + addend);
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + (SharedFlags.byteValue ^ tempByteB));
                    } else {
                        short tempByteB = (short) (shortTable[SharedFlags.intCounterA--] + addend);
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + (SharedFlags.byteValue ^ tempByteB));
                    }
                    sb.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            return sb.toString();
        }
    }

    private static int stateA = 1;
    private static int stateB = 0;

    @Override
    public boolean equals(Object o) {
        int statA = stateB + 109;
        stateA = statA % 128;
        if ((statA % 2 == 0 ? '/' : 'O') == 'O') {
            if (this == o) {
                int x = stateA + 7;
                stateB = x % 128;
                return true;
            }
        } else {
            try {
                int x = 33 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (this == o) {
                int x = stateA + 7;
                stateB = x % 128;
                return true;
            }
        }
        if (o != null) {
            int statB = stateA + 87;
            stateB = statB % 128;
            if (statB % 2 != 0) {
                Class<?> type = o.getClass();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (getClass() != type) {
                    return false;
                }
            } else {
                if (getClass() != o.getClass()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        Assignment that = (Assignment) o;
        if ((target != null ? '7' : 'H') == '7') {
            int x = stateA + 65;
            stateB = x % 128;
            if (x % 2 != 0) {
                boolean same = target.equals(that.target);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (!same) {
                    return false;
                }
            } else {
                if (!target.equals(that.target)) {
                    return false;
                }
            }
        } else {
            if ((that.target != null ? 'W' : '\u0000') == 'W') {
                return false;
            }
        }
        if (inner != null) {
            return inner.equals(that.inner);
        }
        if (that.inner != null) {
            int x = stateB + 107;
            stateA = x % 128;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int statA = stateB + 89;
        stateA = statA % 128;
        int result = ((target != null ? 38 : 6) != 6 ? target.hashCode() : 0) * 31 + (inner != null ? inner.hashCode() : 0);
        int x = stateB + 17;
        stateA = x % 128;
        if (x % 2 == 0) {
            try {
                int y = 47 / 0;
                return result;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String s = target + decodeString(-6 - View.MeasureSpec.getMode(0), (byte) (84 - Gravity.getAbsoluteGravity(0, 0)), (Process.myPid() >> 22) - 202553204, KeyEvent.keyCodeFromString("") + 823308503, (short) ExpandableListView.getPackedPositionType(0L)).intern() + inner;
        int statA = stateB + 35;
        stateA = statA % 128;
        if ((statA % 2 == 0 ? 17 : 85) != 17) {
            return s;
        }
        try {
            int x = 46 / 0;
            return s;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public ScriptValue evaluate(Scope ctx,
                                Environment env) {
        int statA = stateB + 51;
        stateA = statA % 128;
        ScriptValue value;
        if (statA % 2 != 0) {
            value = inner.resolve(ctx, env);
            ctx.put(target.getName(), value.getValue());
        } else {
            value = inner.resolve(ctx, env);
            ctx.put(target.getName(), value.getValue());
            try {
                int x = 89 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        int statB = stateA + 21;
        stateB = statB % 128;
        return value;
    }

    public NameExpression getTarget() {
        int statA = stateA + 109;
        stateB = statA % 128;
        NameExpression result;
        if ((statA % 2 != 0 ? 'Y' : ';') != 'Y') {
            result = target;
        } else {
            result = target;
            try {
                int x = 98 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        statA = stateA + 47;
        stateB = statA % 128;
        if (statA % 2 == 0) {
            return result;
        }
        try {
            throw new NullPointerException();
        } catch (Throwable throwable) {
            throw throwable;
        }
    }
}
