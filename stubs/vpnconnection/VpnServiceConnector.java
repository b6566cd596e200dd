/*
 * Stand-in for the VPN core library's client connection (not served here). The stand-in core runs
 * in this process, so binding hands over its service object at once instead of through a binder.
 */
package vpnconnection;

import android.content.Context;
import android.os.RemoteException;

import vpn.VpnController;
import vpnstate.VpnState;

public final class VpnServiceConnector {
    /** The core while bound, else null. */
    public IVpnService service;
    /** The traffic interval asked for on bind; 0 asks for no traffic. */
    public long bandwidthTimeout;
    private VpnStateCallback callback;

    /** Registered with the core while bound; passes the core's reports on to the callback. */
    public final IVpnServiceCallback serviceCallback = new IVpnServiceCallback() {
        @Override
        public void stateChanged(int state, String profileName, String msg) {
            if (callback != null) {
                callback.onStateChanged(VpnState.values()[state], msg);
            }
        }

        @Override
        public void trafficUpdated(long profileId, TrafficStats stats) {
            if (callback != null) {
                callback.onTrafficStats(profileId, stats);
            }
        }
    };

    public void bind(Context context, VpnStateCallback callback) {
        this.callback = callback;
        IVpnService core = VpnController.bindService(this);
        if (core == null) {
            callback.onStatusUnavailable();
            return;
        }
        service = core;
        try {
            core.registerCallback(serviceCallback);
            if (bandwidthTimeout > 0) {
                core.startListeningForBandwidth(serviceCallback, bandwidthTimeout);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        callback.onStateReceived(core);
    }

    public void unbind(Context context) {
        IVpnService core = service;
        service = null;
        callback = null;
        if (core != null) {
            try {
                core.stopListeningForBandwidth(serviceCallback);
                core.unregisterCallback(serviceCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            VpnController.unbindService(this);
        }
    }

    /** Called by the core when it goes away: the service is lost, then the binder is dead. */
    public void binderDied() {
        VpnStateCallback cb = callback;
        service = null;
        if (cb != null) {
            cb.onDisconnected();
            cb.registerCallbacks();
        }
    }

    public interface VpnStateCallback {
        /** The connection to the core was lost. */
        void onDisconnected();

        /** The core's binder died; the client binds again to go on hearing from it. */
        void registerCallbacks();

        /** No core to bind to (it was never set up). */
        void onStatusUnavailable();

        void onStateChanged(VpnState state, String msg);

        /** Bound: the core's state can be read from svc. */
        void onStateReceived(IVpnService svc);

        void onTrafficStats(long profileId, TrafficStats stats);
    }
}
