/*
 * Stand-in for the VPN core library's service interface (not served here): what a bound client
 * can ask of the core.
 */
package vpnconnection;

import android.os.RemoteException;

public interface IVpnService {
    /** The current VpnState ordinal. */
    int getState() throws RemoteException;

    void registerCallback(IVpnServiceCallback cb) throws RemoteException;

    void unregisterCallback(IVpnServiceCallback cb) throws RemoteException;

    /** Traffic figures go to cb every timeout ms while the tunnel is up. */
    void startListeningForBandwidth(IVpnServiceCallback cb, long timeout) throws RemoteException;

    void stopListeningForBandwidth(IVpnServiceCallback cb) throws RemoteException;
}
