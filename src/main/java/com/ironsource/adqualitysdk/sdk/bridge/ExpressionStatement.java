/*
 * A statement node that wraps one expression. execute resolves that expression in the given scope
 * and environment and returns its value. equals and hashCode depend only on the wrapped
 * expression, and toString adds a decoded suffix to it. The static sequence fields change on every
 * call and are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ExpressionStatement extends NodeProcessor {
    /**
     * payload may be null, and every method has its own branch for that case.
     */
    private Expression payload;
    public ExpressionStatement(Expression payload) {
        this.payload = payload;
    }
    @Override
    public boolean equals(Object o) {
        sequence = (lastSequence + 79) % 128;
        if (((this == o ? 1 : 0) != 0)) {
            return true;
        }
        // Classes must match exactly, so an instance of a subclass is never equal to an instance
        // of this class.
        if (((o == null ? 1 : 0) != 0 || (getClass() != o.getClass()))) {
            return false;
        }
        ExpressionStatement other = (ExpressionStatement) o;
        // When payload is non-null, equality is left to the payload's own equals.
        if (((payload != null ? 50 : 96) != 96)) {
            lastSequence = (sequence + 75) % 128;
            return payload.equals(other.payload);
        }
        // When this payload is null, the two are equal only if the other payload is also null.
        if (((other.payload == null ? 1 : 0) != 1)) {
            int next = lastSequence + 63;
            sequence = next % 128;
            if (((next % 2 == 0 ? 1 : 0) != 1)) {
                return false;
            }
            ((ExpressionStatement) null).superHashCode();
            return false;
        }
        sequence = (lastSequence + 35) % 128;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        int base = lastSequence;
        sequence = (base + 99) % 128;
        // A null payload hashes to 0, which agrees with equals treating two null payloads as
        // equal.
        if (((payload != null ? 85 : 61) != 85)) {
            return result;
        }
        base += 109;
        sequence = base % 128;
        boolean trap = base % 2 == 0;
        int resultHash = payload.hashCode();
        if (trap) {
            int length = ((Object[]) null).length;
        }
        return resultHash;
    }

    @Override
    public String toString() {
        int next = lastSequence + 55;
        sequence = next % 128;
        if (((next % 2 == 0 ? 28 : 19) != 19)) {
            ((ExpressionStatement) null).superHashCode();
        }
        // The text is the payload followed by the decoded suffix. With no payload, the text is the
        // suffix alone.
        if (payload != null) {
            return new StringBuilder().append(payload).append(decodeText("", true, new int[]{}).intern())
                    .toString();
        }
        String text = decodeText("", true, new int[]{}).intern();
        sequence = (lastSequence + 91) % 128;
        return text;
    }

    final Expression getPayload() {
        int next = lastSequence + 1;
        sequence = next % 128;
        Expression result = payload;
        if (((next % 2 == 0 ? 73 : 84) != 84)) {
            ((ExpressionStatement) null).superHashCode();
        }
        return result;
    }

    @Override
    public ScriptValue execute(Scope scope, Environment environment) {
        if (payload != null) {
            int next = sequence + 71;
            lastSequence = next % 128;
            boolean trap = next % 2 != 0;
            // The statement's result is the expression's value, returned unchanged.
            ScriptValue value = payload.resolve(scope, environment);
            if (trap) {
                int quotient = 15 / 0;
            }
            return value;
        }
        // With no payload, callers still get a ScriptValue, one that holds null.
        ScriptValue value = new ScriptValue(null);
        lastSequence = (sequence + 7) % 128;
        return value;
    }

    private static int sequence=1;
    private static int lastSequence=0;
    private static char[] seedChars = new char[]{'g'};

    // Decodes an obfuscated string constant.
    private static String decodeText(String name, boolean local, int[] seed) {
        try {
            final byte[] $data = (name != null) ? name.getBytes("ISO-8859-1") : null;
            synchronized (SharedLocks.lock) {
                // seed holds, in order: the start in seedChars, the output size, a value
                // subtracted from every char, and a left-rotation count.
                final int $start = seed[0], $size = seed[1], $sum = seed[2], $rotation = (seed[3]);
                char[] $res = new char[$size];
                System.arraycopy(seedChars, $start, $res, 0, $size);
                // With bytes [1, 0] and seed chars 97 and 98, the first char is 2*97+1-0 = 195 and
                // the second is 2*98-195 = 1, since each char subtracts the char before it.
                if ($data != null) {
                    final char[] __res = new char[$size];
                    char $c = '\0';
                    for (SharedLocks.counter = 0; SharedLocks.counter < $size; ++SharedLocks.counter) {
                        __res[SharedLocks
                                .counter] = ($data[
                                SharedLocks.counter
                                ] == 0x1) ? (char) ((($res[
                                SharedLocks.counter] << 1) + 1) - $c) : (char) (($res[
                                SharedLocks.counter] << 1) - $c);
                        $c = __res[SharedLocks.counter];
                    }
                    $res = __res;
                }
                // Rotates left: with size 4 and rotation 1, [a, b, c, d] becomes [b, c, d, a].
                if ($rotation > 0) {
                    char[] $rotated = new char[$size];
                    System.arraycopy($res, 0, $rotated, 0, $size);
                    System.arraycopy($rotated, 0, $res, $size - $rotation, $rotation);
                    System.arraycopy($rotated, $rotation, $res, 0, $size - $rotation);
                }
                // When local is true, the chars are reversed after the rotation.
                if (local) {
                    char[] invertedResults = new char[$size];
                    for (SharedLocks.counter = 0; SharedLocks.counter < $size; ++SharedLocks.counter) {
                        invertedResults[SharedLocks.counter] = $res[($size - SharedLocks.counter) - 1];
                    }
                    $res = invertedResults;
                }
                if ($sum > 0)
                    for (SharedLocks.counter = 0; SharedLocks.counter < $size; ++SharedLocks.counter) {
                        $res[SharedLocks.counter] -= seed[2];
                    }
                return new String($res);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as UnsupportedEncodingException pass out
            // unchanged, without being declared.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable is thrown unchanged, with no
        // wrapper.
        throw (T) thrown;
    }

    // Invoked on a null reference to raise a NullPointerException on purpose.
    private int superHashCode() {
        return super.hashCode();
    }
}
