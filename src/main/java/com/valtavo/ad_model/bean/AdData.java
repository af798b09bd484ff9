/*
 * Immutable holder of ad counters (request, show and click), tagged with an app id, a uuid, a
 * channel and a position code, plus a clear flag. The constructor rejects a null for any of its
 * four string arguments, and the getters only read the fields, so every string getter returns a
 * non-null value.
 */
package com.valtavo.ad_model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AdData {
    private final String appId;
    private final String uuid;
    private final String adChannel;
    private final int adRequestCount;
    private final int adShowCount;
    private final int adClickCount;
    private final boolean clear;
    private final String appPositionCode;

    /**
     * Counts are stored as given with no range check, so negative values pass through. Each string
     * argument is null-checked before any field is set, so a rejected call leaves no partly filled
     * object.
     */
    public AdData(String appId, String uuid, String adChannel,
                  int adRequestCount, int adShowCount, int adClickCount,
                  boolean clear, String appPositionCode) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(adChannel, "adChannel");
        Intrinsics.checkNotNullParameter(appPositionCode, "appPositionCode");
        this.appId = appId;
        this.uuid = uuid;
        this.adChannel = adChannel;
        this.adRequestCount = adRequestCount;
        this.adShowCount = adShowCount;
        this.adClickCount = adClickCount;
        this.clear = clear;
        this.appPositionCode = appPositionCode;
    }

    public final String getAdChannel() {
        return this.adChannel;
    }

    public final int getAdClickCount() {
        return this.adClickCount;
    }

    public final int getAdRequestCount() {
        return this.adRequestCount;
    }

    public final int getAdShowCount() {
        return this.adShowCount;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppPositionCode() {
        return this.appPositionCode;
    }

    public final boolean getClear() {
        return this.clear;
    }

    public final String getUuid() {
        return this.uuid;
    }
}
