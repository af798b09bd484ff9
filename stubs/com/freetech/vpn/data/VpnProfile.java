// Stand-in for the VPN engine's connection profile (com.freetech.vpn.data.VpnProfile): the settings
// the app fills in and passes to VpnStateService.connect in its bundle.
package com.freetech.vpn.data;

import java.io.Serializable;
import java.util.UUID;

/**
 * Holds a connection's settings in plain fields that setters store unchecked;
 * VpnStateService.connect reads the type, gateway, user name and password from it, and being
 * Serializable lets it travel in a Bundle.
 */
public class VpnProfile implements Serializable {
    private long id;
    private UUID uuid;
    private String name;
    private String gateway;
    private String username;
    private String password;
    private Integer mtu;
    private String certificate;
    private VpnType vpnType;
    private Integer flags;
    private String countryCode;
    private String countryImage;

    public void setId(long id) {
        this.id = id;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMTU(Integer mtu) {
        this.mtu = mtu;
    }

    public void setCertificateString(String certificate) {
        this.certificate = certificate;
    }

    public VpnType getVpnType() {
        return vpnType;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryImage() {
        return countryImage;
    }

    public void setCountryImage(String countryImage) {
        this.countryImage = countryImage;
    }
}
