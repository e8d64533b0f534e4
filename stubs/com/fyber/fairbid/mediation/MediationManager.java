package com.fyber.fairbid.mediation;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class MediationManager {
    com.fyber.fairbid.sdk.placements.PlacementsHandler placementsHandler;
    public static final Companion Companion = new Companion();
    public com.fyber.fairbid.sdk.placements.PlacementsHandler getPlacementsHandler() { return placementsHandler; }

    public static class Companion {
        private final MediationManager instance = new MediationManager();
        public MediationManager getInstance() { return instance; }
    }
}
