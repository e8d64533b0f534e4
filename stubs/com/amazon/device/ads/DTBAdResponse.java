package com.amazon.device.ads;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class DTBAdResponse {
    android.os.Bundle renderingBundle;
    java.util.Map<String, String> videoParams;
    java.util.HashMap<String, Object> renderingMap;
    String bidId;
    String crid;
    String impressionUrl;
    java.util.List<DTBAdSize> ads;
    java.util.Map<DTBAdSize, String> pricePoints = new java.util.HashMap<>();
    public android.os.Bundle getRenderingBundle() { return renderingBundle; }
    public java.util.Map<String, String> getDefaultVideoAdsRequestCustomParams() { return videoParams; }
    public java.util.HashMap<String, Object> getRenderingMap() { return renderingMap; }
    public String getBidId() { return bidId; }
    public String getCrid() { return crid; }
    public String getImpressionUrl() { return impressionUrl; }
    public java.util.List<DTBAdSize> getDTBAds() { return ads; }
    public String getPricePoints(DTBAdSize size) { return pricePoints.get(size); }
}
