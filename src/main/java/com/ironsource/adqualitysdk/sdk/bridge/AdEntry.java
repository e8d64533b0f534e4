/*
 * Mutable load record for one network key. Setting a failure status or attaching an ad-unit
 * manager ends its busy state, and the last display or close event is kept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The load state of one network: busy until it has loaded or failed, and the last ad event seen.
 */
public final class AdEntry {

    public enum EntryStatus {
        FAILED
    }

    public enum EntryEvent {
        DISPLAYED, CLOSED
    }

    private final String key;
    private EntryStatus status;
    private EntryEvent event;
    private AdUnitManager campaign;

    public AdEntry(String key) {
        this.key = key;
    }

    public boolean isBusy() {
        // Busy until either a failure status or a campaign manager is set. Setting either one ends
        // it.
        return status == null && campaign == null;
    }

    public String getStatus() {
        // The enum's name as text, or null while no status is set.
        return status == null ? null : status.name();
    }

    public void setStatus(EntryStatus status) {
        this.status = status;
    }

    public void setEvent(EntryEvent event) {
        this.event = event;
    }

    public void setCampaign(AdUnitManager campaign) {
        this.campaign = campaign;
    }
}
