/*
 * Runs on a background thread after ReportStarter. It logs a decoded message with the entry key
 * and asks the loader to load the network for that entry. If loading throws, it marks the entry
 * FAILED on the main thread, records a description of the error under the label in the loader's
 * errors map, and reports the throwable. decode turns a slice of the static char table into text
 * by an optional difference step, a left rotation, an optional reversal and a subtraction, in that
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportTask extends SafeRunnable {

    /**
     * Source for every decode call; each call copies length chars starting at iArr[0].
     */
    private static char[] table = {};

    private NetworkInfo network;

    private ReportStarter starter;

    private String entryKey;

    private String label;

    ReportTask(ReportStarter e, String str, String str2, NetworkInfo fxVar) {
        this.starter = e;
        this.entryKey = str;
        this.label = str2;
        this.network = fxVar;
    }

    @Override
    public final void execute() {
        String tag = decode("", false,
                new int[]{}).intern();
        StringBuilder builder = new StringBuilder();
        Logger.log(tag, builder.append(
                decode(null, true,
                new int[]{}).intern()).append(this.entryKey).toString());
        // Catches Throwable, so errors as well as exceptions from loadNetwork take the failure
        // path instead of leaving the task.
        try {
            AdQualityLoader.loadNetwork(this.starter.loader, this.starter.context, this.label, this.entryKey, this.network, this.starter.callback);
        } catch (Throwable th) {
            AdStateRegistry registry = AdQualityLoader.getRegistry(this.starter.loader);
            // The status change is run on the main thread, as the other Set*Task updates are,
            // while this task goes on running on its own thread.
            ThreadPoster.runOnMainThread(new SetStatusTask(registry, this.entryKey, AdEntry.EntryStatus.FAILED));
            // Keyed by the label as given, not by the lowercased entry key the registry uses.
            AdQualityLoader.getErrors(this.starter.loader).put(this.label, ErrorReporter.describe(th).toString());
            ErrorReporter.report(
                    decode("", false,
                    new int[]{}).intern(),
                    new StringBuilder().append(
                    decode("", true,
                    new int[]{}).intern()).append(this.entryKey).toString(), th, true, true, true);
        }
    }

    // Decodes an obfuscated string from the char table using the given offset, length, shift and rotation.
    private static String decode(String str, boolean z, int[] iArr) {
        try {
            // A non-null str turns on the difference step below; its bytes act as one flag per
            // char.
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (SharedLocks.lock) {
                // iArr holds four values in order: start index in table, length, amount to
                // subtract and rotation.
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] source = table;
                char[] chars = new char[length];
                // The slice is copied first, so the steps below never change table itself.
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    while (SharedLocks.counter < length) {
                        int index = SharedLocks.counter;
                        // Each char is twice the source char, plus one when the flag byte is 1,
                        // minus the previous result; source 'a' (97) with flag 1 and previous 0
                        // gives 195, and the next char then subtracts 195.
                        if (bytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        SharedLocks.counter++;
                    }
                    chars = decoded;
                }
                // Same left rotation as in InitCallback: the first rotation chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // z reverses the whole array after rotation.
                if (z) {
                    char[] reversed = new char[length];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        reversed[SharedLocks.counter] = chars[length - SharedLocks.counter - 1];
                        SharedLocks.counter++;
                    }
                    chars = reversed;
                }
                // Subtracts iArr[2] from every char last; a value of 0 or less skips the step.
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        chars[SharedLocks.counter] -= iArr[2];
                        SharedLocks.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) th;
    }
}
