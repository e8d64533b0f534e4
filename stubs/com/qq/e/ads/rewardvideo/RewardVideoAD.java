package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class RewardVideoAD {
    java.util.Map<String, Object> exts;
    int rewardAdType;
    public java.util.Map<String, Object> getExts() { return exts; }
    public int getRewardAdType() { return rewardAdType; }

    public static class ADListenerAdapter {
    }
}
