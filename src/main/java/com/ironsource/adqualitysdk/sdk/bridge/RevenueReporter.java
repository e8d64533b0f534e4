/*
 * Validates custom mediation revenue reports. For each accepted report it schedules a background
 * task, after a configured delay, that turns the report into a JSON event for the loader's
 * trackEvent. validate rejects null input, negative revenue, a network whose name lookup is empty,
 * and ad types outside four accepted constants, logging a message in the last three cases. Network
 * names and log texts come from two private decoders that hold shared locks while working on
 * static tables and static index fields. A lifecycle listener registered in the constructor clears
 * the pending flag on a background thread whenever an activity is destroyed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class RevenueReporter {

    final AdQualityLoader adQualityLoader;
    /**
     * Written in this class only by the destroy listener, which resets it to false.
     */
    boolean pending;

    public RevenueReporter(AdQualityLoader adQualityLoader) {
        this.adQualityLoader = adQualityLoader;
        // Each constructed reporter adds its own listener to the shared registry, so several
        // instances mean several resets per destroyed activity.
        ActivityLifecycleRegistry.getInstance().register(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityDestroyed(final Activity activity) {
                // The reset runs on the background thread, not on the thread delivering the
                // lifecycle callback.
                ThreadPoster.postBackground(new Runnable() {
                    @Override
                    public void run() {
                        pending = false;
                    }
                });
            }
        });
    }

    /**
     * When validation fails nothing is scheduled. Otherwise the JSON is built only when the
     * delayed task runs, so the revenueInfo getters are read then, not at call time.
     */
    public final void report(@NonNull final ISAdQualityCustomMediationRevenue revenueInfo) {
        if (!validate(revenueInfo)) {
            return;
        }
        ThreadPoster.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject json = buildJson(revenueInfo);
                adQualityLoader.trackEvent(json);
            }
        }, ConfigManager.getInstance().getReportDelay());
    }

    /**
     * Checks run in a fixed order and the first failure decides. For example, revenue -1 with a
     * null network logs only the revenue message.
     */
    private boolean validate(ISAdQualityCustomMediationRevenue revenueInfo) {
        if (revenueInfo == null) return false;
        // Zero revenue passes; only strictly negative values are rejected.
        if (revenueInfo.getRevenue() < 0) {
            Logger.log(decodeString(new int[]{}, 32 - Drawable.resolveOpacity(0, 0)).intern(),
                    decodeString(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 68).intern());
            return false;
        }
        // A null network also fails here, because hasNetworkId tests for null first.
        if (!hasNetworkId(revenueInfo.getMediationNetwork())) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The nested conditional maps the fraction to -1, 0 or 1, and that sign is subtracted
            // from the base length passed to the decoder.
            String tag = decodeString(new int[]{}, 32 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
            float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.log(tag,
                    decodeString(new int[]{}, 62 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1)).intern());
            return false;
        }
        if (isSupportedAdType(revenueInfo.getAdType())) {
            return true;
        }
        Logger.log(decodeString(new int[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 32).intern(),
                decodeString(new int[]{}, View.getDefaultSize(0, 0) + 108).intern());
        return false;
    }

    /**
     * A null ad type returns false, since it matches none of the four constants.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                && adType != ISAdQualityAdType.REWARDED_VIDEO && adType != ISAdQualityAdType.REWARDED) {
            return false;
        }
        return true;
    }

    private static boolean hasNetworkId(ISAdQualityMediationNetwork mediationNetwork) {
        // Any network that getNetworkName does not match falls through to "", so it fails this
        // check.
        return mediationNetwork != null && !TextUtils.isEmpty(getNetworkName(mediationNetwork));
    }

    /**
     * Revenue becomes the score, the network name the label and the placement the title. The
     * placement is passed as returned, without any check.
     */
    private static JSONObject buildJson(ISAdQualityCustomMediationRevenue revenueInfo) {
        JsBridge customMediationRevenue = new JsBridge();
        customMediationRevenue.setActive(true);
        customMediationRevenue.setScore(Double.valueOf(revenueInfo.getRevenue()));
        customMediationRevenue.setLabel(getNetworkName(revenueInfo.getMediationNetwork()));
        customMediationRevenue.setTitle(revenueInfo.getPlacement());
        return customMediationRevenue.toJson();
    }

    /**
     * Holds round keys for the block decoder, which clones the array on each call so its in-place
     * reversals never touch this copy. The decoder reads key[16] and key[17], so it needs at least
     * 18 entries.
     */
    private static int[] blockKey = {};
    private static char[] encodedChars = {};

    // Decodes an obfuscated string from the character table.
    private static String decodeString(String str, boolean need_swap, int[] seeds) {
        try {
            byte[] src = str != null ? str.getBytes("") : null;
            String decoded;
            // The loops use the static SharedLocks.counter as their index, so concurrent decodes
            // without this lock would overwrite each other's position.
            synchronized (SharedLocks.lock) {
                // The seeds hold, in order: the start offset in encodedChars, the length, an
                // amount subtracted from every char when positive, and a rotation count.
                int start = seeds[0];
                int len = seeds[1];
                int xor = seeds[2];
                int roll = seeds[3];

                char[] r1 = new char[len];
                System.arraycopy(encodedChars, start, r1, 0, len);
                // Each output char is twice the input char, plus one when the matching byte is 1,
                // minus the previous output char (starting from 0). For example, chars 3,5 with
                // bytes 1,0 give 7-0=7, then 10-7=3.
                if (src != null) {
                    char[] w1 = new char[len];
                    int tmp = 0;
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        if (src[SharedLocks.counter] == 1) {
                            w1[SharedLocks.counter] = (char) (r1[SharedLocks.counter] * 2 + 1 - tmp);
                        } else {
                            w1[SharedLocks.counter] = (char) (r1[SharedLocks.counter] * 2 - tmp);
                        }
                        tmp = w1[SharedLocks.counter];
                        SharedLocks.counter++;
                    }
                    r1 = w1;
                }
                // Rotates left by roll positions: with len 4 and roll 1, abcd becomes bcda.
                if (roll > 0) {
                    char[] w1 = new char[len];
                    System.arraycopy(r1, 0, w1, 0, len);
                    System.arraycopy(w1, 0, r1, len - roll, roll);
                    System.arraycopy(w1, roll, r1, 0, len - roll);
                }
                if (need_swap) {
                    char[] w1 = new char[len];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        w1[SharedLocks.counter] = r1[len - SharedLocks.counter - 1];
                        SharedLocks.counter++;
                    }
                    r1 = w1;
                }
                if (xor > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        r1[SharedLocks.counter] = (char) (r1[SharedLocks.counter] - seeds[2]);
                        SharedLocks.counter++;
                    }
                }
                decoded = new String(r1);
            }
            return decoded;
        } catch (Throwable t) {
            // Any failure, including the charset lookup, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string from 32-bit blocks with a 16-round Feistel cipher.
    private static String decodeString(int[] data, int length) {
        // The SBoxUtil index fields are static and serve as working registers, so this lock keeps
        // concurrent calls from mixing their blocks.
        synchronized (SBoxUtil.lock) {
            char[] block = new char[4];
            // Each pair of ints forms one block that yields four chars, so data must have an even
            // length. length then trims the result, for example dropping padding chars at the end.
            char[] res = new char[data.length << 1];
            int[] key = blockKey.clone();

            SBoxUtil.tableIndexA = 0;
            while (SBoxUtil.tableIndexA < data.length) {
                int index = SBoxUtil.tableIndexA;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) (data[index]);
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) (data[index + 1]);

                SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
                SBoxUtil.tableIndexB = (block[2] << 16) + block[3];

                // Running the rounds with the subkeys reversed undoes a cipher that applied them
                // forward. The second reversal restores the clone for the next block.
                SBoxUtil.reverseArray(key);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs the left half with a subkey, feeds it through substitute
                    // into the right half, then swaps the halves.
                    SBoxUtil.tableIndexC = (SBoxUtil.tableIndexC ^ key[i]);
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;

                    int tmp = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = tmp;
                }

                // Swap back
                int tmp = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = tmp;

                // After the swap back, the last two subkeys are XORed into the halves as a final
                // key step.
                SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ key[16];
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ key[17];

                // The unsigned shift splits each 32-bit half into two 16-bit chars without sign
                // extension.
                block[0] = (char) (SBoxUtil.tableIndexC >>> 16);
                block[1] = (char) (SBoxUtil.tableIndexC);
                block[2] = (char) (SBoxUtil.tableIndexB >>> 16);
                block[3] = (char) (SBoxUtil.tableIndexB);

                SBoxUtil.reverseArray(key);

                res[SBoxUtil.tableIndexA << 1] = block[0];
                res[(SBoxUtil.tableIndexA << 1) + 1] = block[1];
                res[(SBoxUtil.tableIndexA << 1) + 2] = block[2];
                res[(SBoxUtil.tableIndexA << 1) + 3] = block[3];
                SBoxUtil.tableIndexA += 2;
            }
            return new String(res, 0, length);
        }
    }

    /**
     * Every matched constant is decoded through one of the two decoders. Null or any unmatched
     * value returns "", which hasNetworkId treats as invalid.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            return decodeString(new int[]{}, KeyEvent.getDeadChar(0, 0) + 5).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decodeString("", true, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return decodeString("", false, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            float value = TypedValue.complexToFloat(0);
            return decodeString(new int[]{}, 10 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
            return decodeString("", true, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            return decodeString("", false, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decodeString(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 12).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            return decodeString("", true, new int[]{}).intern();
        }
        return "";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates as is
        // and this method never returns normally.
        throw (T) thrown;
    }
}
