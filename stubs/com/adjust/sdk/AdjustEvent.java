// Stand-in for an Adjust SDK event (com.adjust.sdk.AdjustEvent).
package com.adjust.sdk;

public final class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
