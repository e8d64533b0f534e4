/*
 * Subscriber that reports the id passed to its constructor and ignores every message delivered to
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {

    /**
     * Set once by the constructor and returned unchanged by getCommunicatorId.
     */
    private String communicatorId;

    CommunicatorSubscriber(final String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }

    @Override
    public final void onMessageReceived(final AppLovinCommunicatorMessage message) {
        // DO NOTHING
    }
}
