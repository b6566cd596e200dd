/*
 * Stand-in for the VPN core library (not served here). No tunnel is opened: the service moves
 * through Connecting -> Connected and Stopping -> Stopped on the main looper, tells every bound
 * VpnServiceConnector of each change, reports the device's traffic rates (TrafficStats' total bytes
 * sent and received, as all of it would go through the tunnel) to each listener at its interval
 * while connected, and records the profile that it started with.
 */
package vpn;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import vpnconnection.IVpnService;
import vpnconnection.IVpnServiceCallback;
import vpnconnection.TrafficStats;
import vpnconnection.VpnServiceConnector;
import vpnstate.VpnState;

public final class VpnController {
    /** How long the stand-in tunnel takes to come up or go down. */
    public static final long STEP_MILLIS = 1000L;

    /** The application the core was set up with; null before init. */
    public static Application app;
    /** The screen that the core opens for the user. */
    public static Class<?> configureClass;
    /** The profile chosen with switchProfile, the one startService starts. */
    public static long profileId;
    /** The profile that the tunnel was last started (or reloaded) with. */
    public static Profile startedProfile;

    private static final Object TRANSITION = new Object();
    private static final List<VpnServiceConnector> connectors = new ArrayList<>();
    private static final List<IVpnServiceCallback> callbacks = new ArrayList<>();
    private static final Map<IVpnServiceCallback, Runnable> listeners = new HashMap<>();
    private static Handler handler;
    private static VpnState state = VpnState.Idle;

    private static final IVpnService service = new IVpnService() {
        @Override
        public int getState() {
            return state.ordinal();
        }

        @Override
        public void registerCallback(IVpnServiceCallback cb) {
            callbacks.add(cb);
        }

        @Override
        public void unregisterCallback(IVpnServiceCallback cb) {
            callbacks.remove(cb);
        }

        @Override
        public void startListeningForBandwidth(final IVpnServiceCallback cb, final long timeout) {
            stopListeningForBandwidth(cb);
            Runnable report = new Runnable() {
                private long lastTx = sent();
                private long lastRx = received();

                @Override
                public void run() {
                    long tx = sent();
                    long rx = received();
                    if (state == VpnState.Connected) {
                        cb.trafficUpdated(0L, new TrafficStats((tx - lastTx) * 1000L / timeout, (rx - lastRx) * 1000L / timeout));
                    }
                    lastTx = tx;
                    lastRx = rx;
                    handler.postDelayed(this, timeout);
                }
            };
            listeners.put(cb, report);
            handler.postDelayed(report, timeout);
        }

        @Override
        public void stopListeningForBandwidth(IVpnServiceCallback cb) {
            Runnable report = listeners.remove(cb);
            if (report != null) {
                handler.removeCallbacks(report);
            }
        }
    };

    private VpnController() {
    }

    public static void init(Application application, KClass<?> configure) {
        app = application;
        configureClass = JvmClassMappingKt.getJavaClass(configure);
        handler = new Handler(Looper.getMainLooper());
        // A running tunnel takes up the switched profile when told to reload.
        BroadcastReceiver reload = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (state == VpnState.Connected) {
                    startedProfile = PrivateDatabase.getProfileDao().get(profileId);
                }
            }
        };
        application.registerReceiver(reload, new IntentFilter("com.github.shadowsocks.RELOAD"), Context.RECEIVER_NOT_EXPORTED);
    }

    public static void switchProfile(long id) {
        profileId = id;
    }

    /** Brings the tunnel up with the switched profile; a profile that isn't stored stops it. */
    public static void startService() {
        if (state != VpnState.Idle && state != VpnState.Stopped) {
            return;
        }
        Profile profile = PrivateDatabase.getProfileDao().get(profileId);
        if (profile == null) {
            setState(VpnState.Stopped, "Profile " + profileId + " not found");
            return;
        }
        startedProfile = profile;
        setState(VpnState.Connecting, null);
        handler.postAtTime(() -> setState(VpnState.Connected, null), TRANSITION, SystemClock.uptimeMillis() + STEP_MILLIS);
    }

    public static void stop() {
        if (state != VpnState.Connecting && state != VpnState.Connected) {
            return;
        }
        handler.removeCallbacksAndMessages(TRANSITION);
        setState(VpnState.Stopping, null);
        handler.postAtTime(() -> setState(VpnState.Stopped, null), TRANSITION, SystemClock.uptimeMillis() + STEP_MILLIS);
    }

    /** Drops the tunnel at once and lets every bound client know the core is gone. */
    public static void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        listeners.clear();
        callbacks.clear();
        state = VpnState.Idle;
        startedProfile = null;
        for (VpnServiceConnector connector : new ArrayList<>(connectors)) {
            connectors.remove(connector);
            connector.binderDied();
        }
    }

    /** The core's service for a connector that binds; null before init. */
    public static IVpnService bindService(VpnServiceConnector connector) {
        if (app == null) {
            return null;
        }
        connectors.add(connector);
        return service;
    }

    public static void unbindService(VpnServiceConnector connector) {
        connectors.remove(connector);
    }

    private static void setState(VpnState newState, String msg) {
        state = newState;
        String name = startedProfile != null ? startedProfile.name : null;
        for (IVpnServiceCallback cb : new ArrayList<>(callbacks)) {
            cb.stateChanged(newState.ordinal(), name, msg);
        }
    }

    private static long sent() {
        return Math.max(0L, android.net.TrafficStats.getTotalTxBytes());
    }

    private static long received() {
        return Math.max(0L, android.net.TrafficStats.getTotalRxBytes());
    }
}
