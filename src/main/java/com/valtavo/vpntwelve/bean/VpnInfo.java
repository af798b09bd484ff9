/*
 * Mutable server description whose fields are filled through setters and turned into a VpnProfile
 * by toVpnProfile. Every string field except uuid starts as "" and its setter rejects null, so
 * those getters never return null. toString gives a view for logs that leaves out countryCode,
 * flag and uuid.
 */
package com.valtavo.vpntwelve.bean;

import android.text.TextUtils;

import com.freetech.vpn.data.VpnProfile;
import com.freetech.vpn.data.VpnType;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class VpnInfo {
    private String b06 = "";
    private String b03 = "";
    private String b01 = "";
    private String b05 = "";
    private String b04 = "";
    private String b02 = "";
    private String countryCode = "";
    private String flag = "";
    /**
     * These fixed values go into every profile built here: MTU 1400 and the VPN type identifier
     * ikev2-eap.
     */
    private final int mtu = 1400;
    private final String defaultVpnType = "ikev2-eap";
    private String uuid;

    public final VpnProfile toVpnProfile() {
        VpnProfile profile = new VpnProfile();
        // b01 must be a decimal long. The default "" throws NumberFormatException before any other
        // profile field is set.
        profile.setId(Long.parseLong(b01));
        // An empty or null uuid gets a fresh random UUID, so two calls on the same object then
        // give profiles with different UUIDs. A non-empty uuid must be in standard UUID form, or
        // fromString throws IllegalArgumentException.
        if (TextUtils.isEmpty(uuid)) {
            profile.setUUID(UUID.randomUUID());
        } else {
            profile.setUUID(UUID.fromString(uuid));
        }
        profile.setName(b02);
        profile.setGateway(b03);
        profile.setUsername(b04);
        profile.setPassword(b05);
        profile.setMTU(mtu);
        profile.setCertificateString(b06);
        VpnType vpnType = VpnType.fromIdentifier(defaultVpnType);
        profile.setVpnType(vpnType);
        // Flags are cleared to 0. countryCode and flag are copied as they are, even when still "".
        profile.setFlags(0);
        profile.setCountryCode(countryCode);
        profile.setCountryImage(flag);
        return profile;
    }

    @Override
    public String toString() {
        // The password is masked so it never ends up in logs
        return new StringBuilder("VpnInfo(b01='").append(b01).append("', b02='").append(b02).append("', b03='").append(b03).append("', b04='").append(b04).append("', b05='").append("***").append("', b06='").append(b06).append("')").toString();
    }

    public final String getB06() {
        return b06;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getFlag() {
        return flag;
    }

    public final String getB03() {
        return b03;
    }

    public final String getB01() {
        return b01;
    }

    public final String getB02() {
        return b02;
    }

    public final String getB05() {
        return b05;
    }

    public final String getB04() {
        return b04;
    }

    /**
     * Each setter stores the value as given after its null check, with no trimming or format
     * check, so a malformed b01 shows up only when toVpnProfile parses it.
     */
    public final void setB06(String b06) {
        Intrinsics.checkNotNullParameter(b06, "<set-?>");
        this.b06 = b06;
    }

    public final void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final void setFlag(String flag) {
        Intrinsics.checkNotNullParameter(flag, "<set-?>");
        this.flag = flag;
    }

    public final void setB03(String b03) {
        Intrinsics.checkNotNullParameter(b03, "<set-?>");
        this.b03 = b03;
    }

    public final void setB01(String b01) {
        Intrinsics.checkNotNullParameter(b01, "<set-?>");
        this.b01 = b01;
    }

    public final void setB02(String b02) {
        Intrinsics.checkNotNullParameter(b02, "<set-?>");
        this.b02 = b02;
    }

    public final void setB05(String b05) {
        Intrinsics.checkNotNullParameter(b05, "<set-?>");
        this.b05 = b05;
    }

    public final void setB04(String b04) {
        Intrinsics.checkNotNullParameter(b04, "<set-?>");
        this.b04 = b04;
    }
}
