/*
 * Holds the criteria for selecting classes: a base class, an exact-match flag, allowed and listed
 * classes, modifiers and a depth, on top of the member criteria it inherits. The nested Builder
 * changes one ClassFilter instance through private setters. Those setters are reached only through
 * call(), which turns a command name and argument list into one setter call and returns the
 * builder so calls can chain. build() hands back that same instance without copying it. reset()
 * restores every default in both classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends MemberCriteria {
    private Class baseClass;
    private boolean exact;
    /**
     * Null after reset, which is different from an empty list; setAllowedClasses stores the
     * caller's list itself, so later changes to that list show through this getter.
     */
    private List<Class> allowedClasses;
    /**
     * Created once and cleared in reset rather than replaced, so a list obtained from
     * getListedClasses stays the live one.
     */
    private List<Class> listedClasses = new ArrayList<>();
    /**
     * Overwritten by setModifiers, unlike the inherited required and forbidden masks, which the
     * Builder only ORs into.
     */
    private int modifiers;
    /**
     * -1 after reset.
     */
    private int depth;

    public ClassFilter() {
        // Defaults come from reset, so construction and reuse start from the same state.
        reset();
    }

    public final int getDepth() {
        return depth;
    }

    public final Class getBaseClass() {
        return baseClass;
    }

    public final boolean isExact() {
        return exact;
    }

    public final List<Class> getAllowedClasses() {
        return allowedClasses;
    }

    public final List<Class> getListedClasses() {
        return listedClasses;
    }

    public final int getModifiers() {
        return modifiers;
    }

    @Override
    protected final void reset() {
        // Inherited criteria are cleared first, then this class's own fields.
        super.reset();
        baseClass = null;
        modifiers = 0;
        exact = true;
        listedClasses.clear();
        allowedClasses = null;
        depth = -1;
    }

    /**
     * The target filter is created with the builder and is never swapped, so every command,
     * including those sent after build(), changes the same object.
     */
    public static final class Builder extends MemberCriteria.CriteriaBuilder implements Caller {
        /**
         * Static and shared by every builder; decrypt subtracts it from each produced char.
         */
        private static int charOffset;
        /**
         * Shared key schedule; decode clones it before use so its in-place reversals never change
         * this array.
         */
        private static int[] keyTable = {};
        private ClassFilter target = new ClassFilter();

        private Builder setBaseClass(Class baseClass) {
            target.baseClass = baseClass;
            return this;
        }

        private Builder setModifiers(int modifiers) {
            target.modifiers = modifiers;
            return this;
        }

        private Builder requireModifiers(int modifiers) {
            // Bits are only added here. Example: requiring 1 and then 8 leaves the mask at 9.
            target.requiredModifiers |= modifiers;
            return this;
        }

        private Builder forbidModifiers(int modifiers) {
            // Accumulates like requireModifiers, but into the forbidden mask.
            target.forbiddenModifiers |= modifiers;
            return this;
        }

        private Builder setExact(boolean exact) {
            target.exact = exact;
            return this;
        }

        private Builder addListedClass(Class listedClass) {
            target.listedClasses.add(listedClass);
            return this;
        }

        private Builder setSuperclassSearch(boolean searchSuperclasses, int depth) {
            // Writes both inherited superclass-search fields in one step, so the flag and its
            // depth are always set together.
            target.searchSuperclasses = searchSuperclasses;
            target.superclassDepth = depth;
            return this;
        }

        private Builder setAllowedClasses(List<Class> allowedClasses) {
            target.allowedClasses = allowedClasses;
            return this;
        }

        private Builder setDepth(int depth) {
            target.depth = depth;
            return this;
        }

        /**
         * Clears the filter in place and returns the builder, not the filter, so setup can
         * continue after a reset.
         */
        private Builder reset() {
            target.reset();
            return this;
        }

        /**
         * Returns the live target, not a snapshot.
         */
        private ClassFilter build() {
            return target;
        }

        // Method names are matched by hash first, then against their decoded form.
        @Override
        public final Object call(
                String method,
                List<Object> args,
                CommandHandler caller) {
            // Every path through the body returns, so the loop ends on its first pass.
            while (true) {
                int action;
                // The hash picks a candidate action cheaply, and equals() then checks the full
                // name so that a different string with the same hash maps to -1 instead of the
                // wrong action.
                switch (method.hashCode()) {
                    case -2020212392:
                        action = method.equals(decrypt(TextUtils.indexOf("", '0', 0, 0) + 103,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7,
                                "",
                                true, Long.signum(android.os.Process.getElapsedCpuTime()) + 20).intern()) ? 8 : -1;
                        break;
                    case -600792781:
                        action = method.equals(decrypt(105 - Color.alpha(0), (ViewConfiguration.getTouchSlop() >> 8) + 9,
                                "", false,
                                TextUtils.indexOf("", "", 0, 0) + 11).intern()) ? 3 : -1;
                        break;
                    case 94094958:
                        action = method.equals(decrypt(105 - TextUtils.indexOf("", "", 0, 0),
                                3 - TextUtils.indexOf("", '0', 0, 0),
                                "", true,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5).intern()) ? 10 : -1;
                        break;
                    case 108404047:
                        action = method.equals(decode(new int[]{}, Color.blue(0) + 5).intern()) ? 9 : -1;
                        break;
                    case 132643084:
                        action = method.equals(decode(new int[]{}, 21 - Color.blue(0)).intern()) ? 2 : -1;
                        break;
                    case 200590504:
                        action = method.equals(decrypt((ViewConfiguration.getScrollBarSize() >> 8) + 103,
                                1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                "",
                                false, 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        action = method.equals(decode(new int[]{}, 17 - TextUtils.indexOf("", '0')).intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        action = method.equals(decrypt((KeyEvent.getMaxKeyCode() >> 16) + 101,
                                TextUtils.indexOf("", '0', 0, 0) + 11,
                                "",
                                false,
                                21 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern()) ? 5 : -1;
                        break;
                    case 393987200:
                        action = method.equals(decrypt(103 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                12 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                "",
                                false, 19 - TextUtils.getOffsetBefore("", 0)).intern()) ? 0 : -1;
                        break;
                    case 1423210564:
                        action = method.equals(decrypt(149 - AndroidCharacter.getMirror('0'), Color.blue(0) + 11,
                                "",
                                true, 21 - KeyEvent.getDeadChar(0, 0)).intern()) ? 6 : -1;
                        break;
                    case 1773646829:
                        action = method.equals(decode(new int[]{}, 18 - TextUtils.indexOf("", "", 0, 0))
                                .intern()) ? 1 : -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Actions 0 to 8 return the builder for chaining, 10 returns the filter, and an
                // unknown name gives null.
                switch (action) {
                    case 0:
                        return setBaseClass(ArgReader.getArg(args, 0, Class.class));
                    case 1:
                        return setAllowedClasses(ArgReader.getArg(args, 0, List.class));
                    case 2:
                        return setDepth(ArgReader.getArg(args, 0, Integer.class));
                    case 3:
                        return setModifiers(ArgReader.getArg(args, 0, Integer.class));
                    case 4:
                        return setExact(ArgReader.getArg(args, 0, Boolean.class));
                    case 5:
                        return requireModifiers(ArgReader.getArg(args, 0, Integer.class));
                    case 6:
                        return forbidModifiers(ArgReader.getArg(args, 0, Integer.class));
                    case 7:
                        // The depth argument is optional. Args [true] leave depth at -1, while
                        // [true, 3] pass depth 3.
                        final boolean searchSuperclasses = ArgReader.getArg(args, 0, Boolean.class);
                        int depth = -1;
                        if (args.size() > 1) {
                            depth = ArgReader.getArg(args, 1, Integer.class);
                        }
                        return setSuperclassSearch(searchSuperclasses, depth);
                    case 8:
                        return addListedClass(ArgReader.getArg(args, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        // Shifts each char, rotates the result left by rotation and optionally reverses it.
        private static String decrypt(
                int offset,
                int rotation,
                String str,
                boolean reverse,
                int length) {
            // Each output char is the input char plus offset minus charOffset. The array is then
            // rotated left by rotation and reversed if asked. The steps run in that order, and
            // rotating then reversing does not give the same result as reversing then rotating.
            char[] chars = str != null ? str.toCharArray() : null;

            // The loop counter and scratch values are static fields of DecodeState, so the lock
            // keeps concurrent calls from overwriting each other's counters mid-loop.
            synchronized (DecodeState.lock) {
                // Reads exactly length chars from str, so str must hold at least that many.
                char[] arr = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    DecodeState.current = chars[DecodeState.index];
                    // char arithmetic wraps modulo 65536, so a sum past 0xFFFF or a result below
                    // zero wraps instead of failing.
                    arr[DecodeState.index] = (char) (DecodeState.current + offset);
                    arr[DecodeState.index] -= charOffset;
                }
                // The first rotation chars move to the end and the rest shift forward. With length
                // 5 and rotation 2, positions 0 to 4 come out as 2,3,4,0,1. A rotation larger than
                // length makes the copy bounds negative and throws.
                if (rotation > 0) {
                    DecodeState.shift = rotation;
                    char[] tmp = new char[length];
                    System.arraycopy(arr, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, arr, length - DecodeState.shift, DecodeState.shift);
                    int remaining = length - DecodeState.shift;
                    System.arraycopy(tmp, DecodeState.shift, arr, 0, remaining);
                }
                if (reverse) {
                    char[] tmp = new char[length];
                    for (DecodeState.index = 0; DecodeState.index < length;
                         DecodeState.index++) {
                        // Output position i takes input position length-1-i.
                        tmp[DecodeState.index] = arr[(length - DecodeState.index) - 1];
                    }
                    arr = tmp;
                }
                return new String(arr);
            }
        }

        // Decodes pairs of ints as 16-round Feistel blocks.
        private static String decode(int[] data, int bufferLength) {
            // The block halves and index live in static SBoxUtil fields, so this lock serializes
            // all decodes that share them.
            synchronized (SBoxUtil.lock) {
                char[] blockData = new char[4];
                // Each int yields two 16-bit chars, so the buffer is twice the input length.
                char[] out = new char[data.length << 1];
                // Rounds use subkeys 0 to 17, so the table needs at least 18 entries.
                int[] subKeys = keyTable.clone();
                SBoxUtil.tableIndexA = 0;
                while (SBoxUtil.tableIndexA < data.length) {
                    // The two ints are split into four 16-bit chars, and the next two lines join
                    // them back into 32-bit left and right halves.
                    blockData[0] = (char) (data[SBoxUtil.tableIndexA] >> 16);
                    blockData[1] = (char) data[SBoxUtil.tableIndexA];
                    blockData[2] = (char) (data[SBoxUtil.tableIndexA + 1] >> 16);
                    blockData[3] = (char) data[SBoxUtil.tableIndexA + 1];
                    SBoxUtil.tableIndexC = (blockData[0] << 16) + blockData[1];
                    SBoxUtil.tableIndexB = (blockData[2] << 16) + blockData[3];
                    // The keys are reversed before the rounds and reversed back after them. Each
                    // block therefore runs its rounds with the subkeys in reverse order, and the
                    // next block starts from the original order again.
                    SBoxUtil.reverseArray(subKeys);
                    // Each round XORs the left half with a subkey, XORs the substituted left into
                    // the right half, then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        SBoxUtil.tableIndexC ^= subKeys[round];
                        SBoxUtil.tableIndexB = SBoxUtil
                                .substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;
                        int tmp = SBoxUtil.tableIndexC;
                        SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                        SBoxUtil.tableIndexB = tmp;
                    }
                    int tmp;
                    // Undoes the swap from the last round, then XORs the two final subkeys into
                    // the halves.
                    tmp = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = tmp;
                    SBoxUtil.tableIndexB ^= subKeys[16];
                    SBoxUtil.tableIndexC ^= subKeys[17];
                    tmp = SBoxUtil.tableIndexC;
                    // An unsigned shift takes the high 16 bits without sign extension.
                    blockData[0] = (char) (tmp >>> 16);
                    blockData[1] = (char) tmp;
                    tmp = SBoxUtil.tableIndexB;
                    blockData[2] = (char) (tmp >>> 16);
                    blockData[3] = (char) tmp;
                    SBoxUtil.reverseArray(subKeys);
                    out[SBoxUtil.tableIndexA << 1] = blockData[0];
                    out[(SBoxUtil.tableIndexA << 1) + 1] = blockData[1];
                    out[(SBoxUtil.tableIndexA << 1) + 2] = blockData[2];
                    out[(SBoxUtil.tableIndexA << 1) + 3] = blockData[3];
                    // Moves two ints per block, so data must have an even length or data[A+1] goes
                    // out of bounds.
                    SBoxUtil.tableIndexA += 2;
                }
                // Trims the buffer to bufferLength chars, which must not exceed twice data.length.
                // For example, 4 ints give 8 chars, and bufferLength 5 keeps the first 5.
                return new String(out, 0, bufferLength);
            }
        }
    }
}
