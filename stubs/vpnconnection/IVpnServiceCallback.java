/*
 * Stand-in for the VPN core library's service callback (not served here): what the core tells a
 * bound client.
 */
package vpnconnection;

public interface IVpnServiceCallback {
    /** state is a VpnState ordinal; msg is an error text or null. */
    void stateChanged(int state, String profileName, String msg);

    /** profileId 0 carries the figures of the whole tunnel. */
    void trafficUpdated(long profileId, TrafficStats stats);
}
