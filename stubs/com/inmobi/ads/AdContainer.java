package com.inmobi.ads;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class AdContainer {
    Object dataModel;
    public Object getDataModel() { return dataModel; }

    public static class RenderingProperties {

        public enum PlacementType {
            PLACEMENT_TYPE_FULLSCREEN, PLACEMENT_TYPE_INLINE;
        }
    }

    public enum EventType {
        ;
    }
}
