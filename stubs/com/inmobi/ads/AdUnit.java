package com.inmobi.ads;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class AdUnit {

    public enum AdMarkupType {
        AD_MARKUP_TYPE_UNKNOWN, AD_MARKUP_TYPE_INM_JSON, AD_MARKUP_TYPE_INM_HTML;
    }

    public enum AdCreativeType {
        AD_CREATIVE_TYPE_DISPLAY, AD_CREATIVE_TYPE_VIDEO, AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    }
}
