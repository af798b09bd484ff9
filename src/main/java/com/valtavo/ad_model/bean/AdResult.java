/*
 * Immutable ad result made of an adv object, an enabled flag, an interval and a map from key to
 * Positions; AdResultHandler passes that map to the ad position manager.
 */
package com.valtavo.ad_model.bean;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdResult {
    private final Adv adv;
    private final boolean enabled;
    private final int interval;
    private final Map<String, Positions> pos;

    /**
     * adv and pos must be non-null; the map is stored by reference, not copied.
     */
    public AdResult(Adv adv, boolean enabled, int interval, Map<String, Positions> pos) {
        Intrinsics.checkNotNullParameter(adv, "adv");
        Intrinsics.checkNotNullParameter(pos, "pos");
        this.adv = adv;
        this.enabled = enabled;
        this.interval = interval;
        this.pos = pos;
    }

    public final Adv getAdv() {
        return this.adv;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final Map<String, Positions> getPos() {
        return this.pos;
    }
}
