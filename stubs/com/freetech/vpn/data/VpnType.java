// Stand-in for the VPN engine's connection types (com.freetech.vpn.data.VpnType): the one type the
// app asks for.
package com.freetech.vpn.data;

public enum VpnType {
    /** IKEv2 with EAP: the server is reached with a user name and password. */
    IKEV2_EAP("ikev2-eap");

    private final String identifier;

    VpnType(String identifier) {
        this.identifier = identifier;
    }

    /** The type with this identifier, or null when there is none. */
    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        return null;
    }
}
