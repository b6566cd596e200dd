package app.fenvator;

import android.animation.Animator;
import android.app.Application;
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
        MainActivity auth = this.activity;
        // true means the permission request was denied; a null result throws when unboxed in the
        // check below.
        Boolean isDenied = (Boolean) result;
        int initialCode = MainActivity.initialCode;
        Intrinsics.checkNotNullParameter(auth, "this$0");

        Intrinsics.checkNotNullExpressionValue(isDenied, "it");
        if (isDenied) {
            Animator animator = auth.rotateAnimator;
            if (animator != null) {
                animator.cancel();
            }

            String message = auth.getString(R.string.vp_permission_denied);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.vp_permission_denied)");
            Toast.makeText(auth, message, 1).show();
            // Marks the app as not connected before the button shows Stopped, so the two agree.
            SpringApplication.isConnecting = false;
            auth.updateButtonState(VpnState.Stopped);
        } else {
            Profile profile = new Profile();

            SharedPreferences preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            String name = preferences.getString("Connects_Current_Name", "");
            // Each saved value overrides the profile default only when it is non-empty; a missing
            // key reads as "" and is skipped.
            if (name != null && !TextUtils.isEmpty(name)) {
                profile.name = name;
            }

            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            String ip = preferences.getString("Connects_Current_Host", "");
            if (ip != null && !TextUtils.isEmpty(ip)) {
                // The host is stored Base64-encoded and decoded as UTF-8; malformed Base64 throws
                // IllegalArgumentException, which nothing here catches.
                byte[] bytes = Base64.decode(ip, 0);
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
            int port_start = preferences.getInt("Connects_Current_port_start", 0);
            // 0 means unset, so the default range 1891 to 1894 applies.
            if (port_start == 0)
                port_start = 1891;

            preferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(preferences);
            int port_last = preferences.getInt("Connects_Current_port_end", 0);
            if (port_last == 0)
                port_last = 1894;
            // random port in [port_start, port_last)
            // An empty range, such as a one-port server's, gives port_start.
            profile.remotePort = new Random().nextInt(Math.max(1, port_last - port_start)) + port_start;

            try {
                // lets the checked SQLException be caught
                if (false) {
                    throw (SQLException) null;
                }
                // Reset to 0 first, so if the insert fails, the lookup below uses 0.
                profile.id = 0L;
                Long id = PrivateDatabase.getProfileDao().nextOrder();
                // A null from nextOrder() is stored as 0.
                profile.userOrder = id != null ? id.longValue() : 0L;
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
                    Application app = VpnController.app;
                    VpnController.switchProfile(profile.id);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }

            // A pending Connected state sends a RELOAD broadcast limited to this package; any
            // other state starts the core instead.
            if (auth.pendingState == VpnState.Connected) {
                Context context = VpnController.app;
                Intent intent = new Intent("com.github.shadowsocks.RELOAD").setPackage(VpnController.app.getPackageName());
                context.sendBroadcast(intent);
            } else
                VpnController.startService();
        }
    }
}
