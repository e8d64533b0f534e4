package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MemberFilter extends MemberCriteria {
    private int depth;
    private boolean exactMatch;
    private List<Class> excludedTypes = new ArrayList();
    private Class targetType;

    public MemberFilter() {
        super.reset();
        this.targetType = null;
        this.depth = 0;
        this.exactMatch = true;
        this.excludedTypes.clear();
    }

    public static final class MemberFilterBuilder extends CriteriaBuilder implements Caller {
        // Control-flow counters: evenCounter stays even and oddCounter odd, so the guarded throws below are not reached in sequential use.
        private static int evenCounter;
        private static int oddCounter = 1;
        // Side length of the decoding grid and the grid itself.
        private static char gridSize = '\u0006';
        private static char[] table = {};
        private MemberFilter target = new MemberFilter();

        private MemberFilterBuilder clearCriteria() {
            int next = evenCounter + 31;
            oddCounter = next % 128;
            this.target.reset();
            if (next % 2 == 0) {
                ((MemberFilterBuilder) null).superHashCode();
            }
            return this;
        }

        public final MemberFilterBuilder setTargetType(Class klass) {
            oddCounter = (evenCounter + 65) % 128;
            this.target.targetType = klass;
            int next = evenCounter + 45;
            oddCounter = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private MemberFilterBuilder setDepth(int i) {
            oddCounter = (evenCounter + 125) % 128;
            this.target.depth = i;
            int next = oddCounter + 111;
            evenCounter = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private MemberFilterBuilder setExactMatch(boolean z) {
            oddCounter = (evenCounter + 49) % 128;
            this.target.exactMatch = z;
            int next = evenCounter + 69;
            oddCounter = next % 128;
            if (next % 2 == 0) {
                ((MemberFilterBuilder) null).superHashCode();
            }
            return this;
        }

        public final MemberFilterBuilder requireModifiers(int i) {
            int current = oddCounter;
            evenCounter = (current + 69) % 128;
            this.target.requiredModifiers = i | this.target.requiredModifiers;
            evenCounter = (current + 79) % 128;
            return this;
        }

        public final MemberFilterBuilder forbidModifiers(int i) {
            int next = evenCounter + 27;
            oddCounter = next % 128;
            this.target.forbiddenModifiers = i | this.target.forbiddenModifiers;
            evenCounter = (oddCounter + 1) % 128;
            return this;
        }

        private MemberFilterBuilder configure(boolean searchSuperclasses, int depth) {
            int current = oddCounter;
            evenCounter = (current + 111) % 128;
            this.target.searchSuperclasses = searchSuperclasses;
            this.target.superclassDepth = depth;
            evenCounter = (current + 57) % 128;
            return this;
        }

        private MemberFilterBuilder addExcludedType(Class klass) {
            oddCounter = (evenCounter + 115) % 128;
            this.target.excludedTypes.add(klass);
            evenCounter = (oddCounter + 51) % 128;
            return this;
        }

        public final MemberFilter build() {
            int current = evenCounter;
            oddCounter = (current + 77) % 128;
            MemberFilter filter = this.target;
            int next = current + 5;
            oddCounter = next % 128;
            if (next % 2 == 0) {
                int quotient = 43 / 0;
            }
            return filter;
        }

        @Override // com.ironsource.adqualitysdk.sdk.bridge.Caller
        public final Object call(String fieldName, List<Object> list, CommandHandler commandHandler) {
            char c = 6;
            switch (fieldName.hashCode()) {
                case -1347544616: {
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18;
                    float zero = PointF.length(0.0F, 0.0F);
                    if (fieldName.equals(decode(length, (byte) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 107),
                            "").intern())) {
                        evenCounter = (oddCounter + 5) % 128;
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                }
                case -923635536:
                    if (fieldName.equals(decode(12 - TextUtils.indexOf("", '0', 0, 0),
                            (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4),
                            "").intern())) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case -216533736:
                    if (fieldName.equals(decode(10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (byte) (KeyEvent.normalizeMetaState(0) + 66),
                            "").intern())) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 94094958:
                    if (fieldName.equals(decode(TextUtils.lastIndexOf("", '0') + 6,
                            (byte) (TextUtils.indexOf("", '0') + 92),
                            "").intern())) {
                        int current = oddCounter;
                        evenCounter = (current + 27) % 128;
                        c = '\b';
                        evenCounter = (current + 9) % 128;
                        break;
                    }
                    c = 65535;
                    break;
                case 108404047:
                    if (fieldName.equals(decode(View.resolveSizeAndState(0, 0, 0) + 5,
                            (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18),
                            "").intern())) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                    break;
                case 387034026:
                    if (fieldName.equals(decode(18 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (byte) (View.MeasureSpec.getMode(0) + 31),
                            "").intern())) {
                        evenCounter = (oddCounter + 75) % 128;
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                case 391966482:
                    if (fieldName.equals(decode(21 - Color.red(0),
                            (byte) (ExpandableListView.getPackedPositionType(0L) + 99),
                            "").intern())) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 1067445448:
                    if (fieldName.equals(decode(15 - KeyEvent.getDeadChar(0, 0),
                            (byte) (72 - Gravity.getAbsoluteGravity(0, 0)),
                            "").intern())) {
                        int next = evenCounter + 87;
                        oddCounter = next % 128;
                        if (next % 2 == 0) {
                            c = 28;
                        }
                        break;
                    }
                    c = 65535;
                    break;
                case 1423210564:
                    if (fieldName.equals(decode(21 - (ViewConfiguration.getTapTimeout() >> 16),
                            (byte) (ExpandableListView.getPackedPositionChild(0L) + 92),
                            "").intern())) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c == 0) {
                return setTargetType(ArgReader.getArg(list, 0, Class.class));
            }
            if (c == 1) {
                return setDepth(ArgReader.getArg(list, 0, Integer.class).intValue());
            }
            if (c == 2) {
                return setExactMatch(ArgReader.getArg(list, 0, Boolean.class).booleanValue());
            }
            if (c == 3) {
                return requireModifiers(ArgReader.getArg(list, 0, Integer.class).intValue());
            }
            if (c == 4) {
                return forbidModifiers(ArgReader.getArg(list, 0, Integer.class).intValue());
            }
            if (c == 5) {
                return configure(ArgReader.getArg(list, 0, Boolean.class).booleanValue(), list.size() > 1 ? ArgReader.getArg(list, 1, Integer.class).intValue() : -1);
            } else if (c == 6) {
                return addExcludedType(ArgReader.getArg(list, 0, Class.class));
            } else {
                if (c == 7) {
                    return clearCriteria();
                }
                if (c != '\b') {
                    return null;
                }
                return build();
            }
        }

        // Pair-wise grid substitution decoder; its working state is shared through DecodeState under its lock.
        private static String decode(int length, byte offset, String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            synchronized (DecodeState.lock) {
                char[] alphabet = table;
                char size = gridSize;
                char[] result = new char[length];
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (chars[length] - offset);
                }
                if (length > 1) {
                    DecodeState.length = 0;
                    while (DecodeState.length < length) {
                        DecodeState.seed = chars[DecodeState.length];
                        DecodeState.cursor = chars[DecodeState.length + 1];
                        if (DecodeState.seed == DecodeState.cursor) {
                            result[DecodeState.length] = (char) (DecodeState.seed - offset);
                            result[DecodeState.length + 1] = (char) (DecodeState.cursor - offset);
                        } else {
                            DecodeState.offset = DecodeState.seed / size;
                            DecodeState.count = DecodeState.seed % size;
                            DecodeState.flag = DecodeState.cursor / size;
                            DecodeState.position = DecodeState.cursor % size;
                            if (DecodeState.count == DecodeState.position) {
                                DecodeState.offset = (DecodeState.offset + size - 1) % size;
                                DecodeState.flag = (DecodeState.flag + size - 1) % size;
                                int firstIndex = DecodeState.offset * size + DecodeState.count;
                                int secondIndex = DecodeState.flag * size + DecodeState.position;
                                int position = DecodeState.length;
                                result[position] = alphabet[firstIndex];
                                result[position + 1] = alphabet[secondIndex];
                            } else if (DecodeState.offset == DecodeState.flag) {
                                DecodeState.count = (DecodeState.count + size - 1) % size;
                                DecodeState.position = (DecodeState.position + size - 1) % size;
                                int firstIndex = DecodeState.offset * size + DecodeState.count;
                                int secondIndex = DecodeState.flag * size + DecodeState.position;
                                int position = DecodeState.length;
                                result[position] = alphabet[firstIndex];
                                result[position + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = DecodeState.offset * size + DecodeState.position;
                                int secondIndex = DecodeState.flag * size + DecodeState.count;
                                int position = DecodeState.length;
                                result[position] = alphabet[firstIndex];
                                result[position + 1] = alphabet[secondIndex];
                            }
                        }
                        DecodeState.length += 2;
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public final int getDepth() {
        return this.depth;
    }

    public final Class getTargetType() {
        return this.targetType;
    }

    public final List<Class> getExcludedTypes() {
        return this.excludedTypes;
    }

    public final boolean isExactMatch() {
        return this.exactMatch;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.MemberCriteria
    protected final void reset() {
        super.reset();
        this.targetType = null;
        this.depth = 0;
        this.exactMatch = true;
        this.excludedTypes.clear();
    }

    public final void setTargetType(Class cls) {
        this.targetType = cls;
    }
}
