/*
 * Receives the Boolean result of an activity-result request for MainActivity. A true result is
 * handled as a denial: the rotate animator stops, a toast is shown, the connecting flag is cleared
 * and the button returns to Stopped. Otherwise it builds a Shadowsocks Profile from the
 * "Connects_Current_*" preferences and inserts it in the profile database, switching to it if it
 * reads back. It then either broadcasts a reload or starts the service, depending on the
 * activity's pendingState.
 */
package app.fenvator;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import prefs.AppPrefs;
import vpn.VpnController;
import vpnstate.VpnState;

public final class PermissionResultListener implements ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public PermissionResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        MainActivity activity = this.activity;
        Boolean isDenied = result;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A null result throws NullPointerException here, before the unboxing in the next line.
        Intrinsics.checkNotNullExpressionValue(isDenied, "it");
        if (isDenied) {
            // rotateAnimator may be unset, so it is cancelled only when present.
            Animator animator = activity.rotateAnimator;
            if (animator != null) {
                animator.cancel();
            }

            String message = activity.getString(R.string.vp_permission_denied);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.vp_permission_denied)");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            // isConnecting is a static flag on SpringApplication, so clearing it here is seen
            // app-wide before the button is drawn for the Stopped state.
            SpringApplication.isConnecting = false;
            activity.updateButtonState(VpnState.Stopped);
        } else {
            // Each value below is applied only when its preference is non-empty; otherwise the
            // field keeps whatever Profile assigned.
            Profile profile = new Profile();

            SharedPreferences preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            String name = preferences.getString("Connects_Current_Name", "");
            if (name != null && !TextUtils.isEmpty(name)) {
                profile.name = name;
            }

            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            String ip = preferences.getString("Connects_Current_Host", "");
            if (ip != null && !TextUtils.isEmpty(ip)) {
                // The stored host is Base64 text decoded as UTF-8; a malformed value would make
                // Base64.decode throw IllegalArgumentException, which nothing here catches.
                byte[] bytes = Base64.decode(ip, Base64.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(bytes, "decode(ip,Base64.DEFAULT)");
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                profile.host = new String(bytes, charset);
            }

            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            String password = preferences.getString("Connects_Current_Pass", "");
            if (password != null && !TextUtils.isEmpty(password)) {
                profile.password = password;
            }

            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            String encryption = preferences.getString("Connects_Current_Method", "");
            if (encryption != null && !TextUtils.isEmpty(encryption)) {
                profile.method = encryption;
            }

            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            // A stored 0 and a missing key both mean the built-in start port.
            int portStart = preferences.getInt("Connects_Current_port_start", 0);
            if (portStart == 0)
                portStart = 1891;

            // With both defaults, the end is exclusive: nextInt(1894 - 1891) yields 0 to 2, so the
            // port is 1891, 1892 or 1893.
            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            int portEnd = preferences.getInt("Connects_Current_port_end", 0);
            if (portEnd == 0)
                portEnd = 1894;
            // random port in [portStart, portEnd)
            // An empty range, such as a one-port server's, gives portStart.
            profile.remotePort = new Random().nextInt(Math.max(1, portEnd - portStart)) + portStart;

            try {
                // lets the checked SQLException be caught
                if (false) {
                    throw (SQLException) null;
                }
                // id is set to 0 before the insert; if nextOrder or create throws SQLException,
                // the catch below prints it and id stays 0, so the lookup that follows queries id
                // 0.
                profile.id = 0L;
                Long nextOrder = PrivateDatabase.getProfileDao().nextOrder();
                // A null from nextOrder() is stored as 0.
                profile.userOrder = nextOrder != null ? nextOrder.longValue() : 0L;
                long createdId = PrivateDatabase.getProfileDao().create(profile);
                profile.id = createdId;
            } catch (SQLException exception) {
                exception.printStackTrace();
            }

            try {
                long profileId = profile.id;
                Profile existingProfile;
                try {
                    // lets the checked SQLException be caught
                    if (false) {
                        throw (SQLException) null;
                    }
                    existingProfile = PrivateDatabase.getProfileDao().get(profileId);
                } catch (SQLiteCantOpenDatabaseException cantOpen) {
                    // Cannot-open errors become IOException and skip switchProfile; other SQL errors
                    // are reported and treated as no stored profile.
                    throw new IOException(cantOpen);
                } catch (SQLException exception) {
                    exception.printStackTrace();
                    existingProfile = null;
                }

                // switchProfile runs only when the lookup finds the profile just inserted.
                if (existingProfile != null) {
                    VpnController.switchProfile(profile.id);
                }
            } catch (IOException ioException) {
                // An IOException from a database that cannot be opened is printed, and the reload
                // or service start below still runs.
                ioException.printStackTrace();
            }

            // A pending Connected state sends a RELOAD broadcast limited to this package; any
            // other state starts the core instead.
            if (activity.pendingState == VpnState.Connected) {
                Context context = VpnController.app;
                // VpnController.app supplies both the sending context and the package name the
                // intent is restricted to.
                Intent intent = new Intent("com.github.shadowsocks.RELOAD").setPackage(VpnController.app.getPackageName());
                context.sendBroadcast(intent);
            } else
                VpnController.startService();
        }
    }
}
