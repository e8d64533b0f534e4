/*
 * Wraps one of three sources (a reflected Field on a target object, a Collection, or a Map)
 * together with a delegate TypedField. It exposes them through typed getters and through call,
 * which dispatches on a command name. Each constructor sets just one source, so at most one of
 * field, collection and map is non-null in an instance. call narrows the name by its hash,
 * confirms it against a decoded literal, maps it to a command number and runs the matching
 * accessor. The two static counters are updated by nearly every method and are shared by all
 * instances without synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends ArgReader implements Caller, TypedField<T> {

    // Counters whose parity is checked throughout; a wrong parity ends in a thrown exception.
    private static int flagCounter = 0;
    private static int stateCounter = 1;
    /**
     * Key mixed into every decoded character by decode; one value serves all instances.
     */
    private static long cipherSeed = -8954131052064464129L;
    /**
     * Object the field is read from and written to; collection- and map-backed instances hand it
     * back from getValue instead.
     */
    private Object target;
    private Field field;
    /**
     * Returned unchanged by getDelegate (command 8); this class never reads through it itself.
     */
    private TypedField delegate;
    private Collection collection;
    private Map map;


    /**
     * Yields null for collection- and map-backed instances, since only the Field constructor sets
     * it.
     */
    @Override
    public final Field getField() {
        int i = stateCounter;
        flagCounter = (i + 37) % 128;
        Field field = this.field;
        int i1 = i + 39;
        flagCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return field;
    }

    private boolean hasField() {
        int i = stateCounter;
        flagCounter = (i + 101) % 128;
        if (this.field == null) {
            return false;
        }
        flagCounter = (i + 103) % 128;
        return true;
    }

    /**
     * A field-backed instance reads the field from target, and any reflection failure, such as a
     * target of the wrong type or denied access, yields null instead of throwing. Without a field,
     * a collection- or map-backed instance returns target itself, and an instance with none of the
     * three returns null.
     */
    @Override
    public final T getValue() {
        int i = stateCounter + 117;
        flagCounter = i % 128;
        boolean fieldPresent = hasField();
        if (i % 2 != 0) {
            ((FieldAccessor) null).superHashCode();
        }
        if (fieldPresent) {
            Object value;
            try {
                value = this.field.get(this.target);
            } catch (Exception unused) {
                return null;
            }
            int i1 = stateCounter + 31;
            flagCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int trap = 3 / 0;
            }
            return (T) value;
        }
        if (hasCollection() || hasMap()) {
            return (T) this.target;
        }
        return null;
    }

    /**
     * Writes obj into the reflected field. Collection- and map-backed instances ignore the call,
     * and a reflection failure such as a type mismatch is swallowed, so the caller gets no signal
     * that the write did not happen.
     */
    private void setValue(T obj) {
        if (hasField()) {
            int i = flagCounter + 53;
            stateCounter = i % 128;
            try {
                this.field.set(this.target, obj);
                if (i % 2 == 0) {
                    int trap = 50 / 0;
                }
            } catch (Exception unused) {
                return;
            }
            int i1 = flagCounter + 67;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }


    /**
     * Collection-backed instance: field and map stay null, so reads return target and writes are
     * ignored.
     */
    FieldAccessor(Collection col, Object target, TypedField fieldDelegate) {
        this.collection = col;
        this.target = target;
        this.delegate = fieldDelegate;
    }

    /**
     * Field-backed instance: a null target only works for a static field; for an instance field
     * the read fails and getValue returns null.
     */
    FieldAccessor(Field field, Object target, TypedField fieldDelegate) {
        this.field = field;
        this.target = target;
        this.delegate = fieldDelegate;
    }

    /**
     * Map-backed instance, handled like the collection case: reads return target, writes are
     * ignored.
     */
    FieldAccessor(Map map, Object target, TypedField fieldDelegate) {
        this.map = map;
        this.target = target;
        this.delegate = fieldDelegate;
    }

    private boolean hasCollection() {
        int i = stateCounter + 59;
        int i1 = i % 128;
        flagCounter = i1;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.collection == null) {
            return false;
        }
        i1 += 77;
        stateCounter = i1 % 128;
        return i1 % 2 != 0;
    }

    /**
     * Only the null check decides the result; the counter update has no effect on it.
     */
    private boolean hasMap() {
        int i = flagCounter;
        stateCounter = (i + 3) % 128;
        if (this.map != null) {
            stateCounter = (i + 95) % 128;
            return true;
        }
        return false;
    }

    private Collection getCollection() {
        int i = stateCounter + 7;
        flagCounter = i % 128;
        Collection collection = this.collection;
        if (i % 2 != 0) {
            int trap = 27 / 0;
        }
        return collection;
    }

    private Map getMap() {
        int i = flagCounter + 51;
        stateCounter = i % 128;
        Map map = this.map;
        if (i % 2 == 0) {
            ((FieldAccessor) null).superHashCode();
        }
        return map;
    }

    /**
     * Gives callers the delegate passed to the constructor, without reading through it.
     */
    private TypedField getDelegate() {
        int i = flagCounter + 91;
        int i1 = stateCounter = i % 128;
        TypedField delegate = this.delegate;
        int i2 = i1 + 95;
        flagCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((FieldAccessor) null).superHashCode();
        }
        return delegate;
    }

    // Resolves a command name and runs the matching accessor.
    @Override
    public final Object call(String str, List<Object> args, CommandHandler commandHandler) {
        int i = stateCounter + 47;
        flagCounter = i % 128;
        int command = -1;
        if (i % 2 != 0) {
            str.hashCode();
            int trap = 92 / 0;
        }
        // The hash only picks one candidate and equals must confirm it, so an unknown name or a
        // hash collision leaves command at -1, which reaches the default branch and returns null.
        switch (str.hashCode()) {
            case -2039060844:
                if (str.equals(decode("", 1 - Color.argb(0, 0, 0, 0)).intern())) {
                    command = 5;
                }
                break;
            case -1249356250:
                if (str.equals(decode("", -16777215 - Color.rgb(0, 0, 0)).intern())) {
                    command = 7;
                }
                break;
            case 100472786: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decode("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern())) {
                    int i1 = stateCounter + 69;
                    flagCounter = i1 % 128;
                    command = i1 % 2 != 0 ? 121 : 6;
                }
                break;
            }
            case 429960040:
                if (str.equals(decode("", 1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    command = 4;
                }
                break;
            case 700591008:
                if (str.equals(decode("", 1 - TextUtils.indexOf("", "", 0)).intern())) {
                    command = 8;
                }
                break;
            case 1406685743: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decode("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1)
                        .intern())) {
                    int i1 = stateCounter + 95;
                    flagCounter = i1 % 128;
                    command = i1 % 2 != 0 ? 0 : 1;
                }
                break;
            }
            case 1953253188:
                if (str.equals(decode("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    int i1 = stateCounter + 43;
                    flagCounter = i1 % 128;
                    command = 3;
                }
                break;
            case 1967798203:
                if (str.equals(decode("", -TextUtils.indexOf("", '0', 0)).intern())) {
                    command = 0;
                }
                break;
            case 2058833392:
                if (str.equals(decode("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
                    command = 2;
                }
                break;
            default:
                break;
        }
        // Command 0 reads the value and 1 writes the first entry of args, fetched through getArg
        // as an Object; 2 to 8 return the presence checks and the raw field, collection, map and
        // delegate. Command 1 always returns null, so the result does not show whether the write
        // took effect.
        switch (command) {
            case 0: {
                T value = getValue();
                int i1 = stateCounter + 81;
                flagCounter = i1 % 128;
                return value;
            }
            case 1:
                setValue((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            default:
                return null;
        }
    }

    // Decodes an encrypted string literal using the shared cipher state.
    private static String decode(String input, int keyInt) {
        char[] charArray;
        if (input != null)
            charArray = input.toCharArray();
        else
            charArray = null;
        // The lock guards StringDecryptor's static index and offset, which every caller shares;
        // without it, two threads decoding at once would overwrite each other's positions
        // mid-loop.
        synchronized (StringDecryptor.lock) {
            char[] shuffledArray = StringDecryptor.shuffle(cipherSeed, charArray, keyInt);
            // The first four characters of the shuffled array act as a repeating key. Each later
            // character at position i is XORed with key character i % 4 and with (i - 4) *
            // cipherSeed, then truncated to a char. For example, at i = 6 the key character is at
            // index 2 and the multiplier is 2.
            StringDecryptor.index = 4;
            while (StringDecryptor.index < shuffledArray.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                int i = StringDecryptor.index;
                shuffledArray[i] = (char) (int) (shuffledArray[i] ^ shuffledArray[i % 4]
                        ^ StringDecryptor.offset * cipherSeed);
                StringDecryptor.index++;
            }
            // The four key characters are dropped, so the result is four characters shorter than
            // the shuffled array.
            return new String(shuffledArray, 4, shuffledArray.length - 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
