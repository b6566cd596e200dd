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
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Random;

import db.l_2;
import prefs.AppPrefs;

public final class PermissionResultListener implements ActivityResultCallback {
    public final MainActivity activity;

    public PermissionResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity auth = this.activity;
        // true means the permission request was denied; a null result throws when unboxed in the
        // check below.
        Boolean isDenied = (Boolean) result;
        int initialCode = MainActivity.initialCode;
        l_2.f(auth, "this$0");

        l_2.e(isDenied, "it");
        if (isDenied) {
            Animator animator = auth.rotateAnimator;
            if (animator != null) {
                animator.cancel();
            }

            String message = auth.getString(R.string.vp_permission_denied);
            l_2.e(message, "getString(R.string.vp_permission_denied)");
            Toast.makeText(auth, message, 1).show();
            // Marks the app as not connected before the button shows Stopped, so the two agree.
            SpringApplication.isConnected = false;
            auth.updateButtonState(q3.l_2.Stopped);
        } else {
            com.github.shadowsocks.database.e profile = new com.github.shadowsocks.database.e(0);

            SharedPreferences preferences = AppPrefs.preferences;
            l_2.c(preferences);
            String name = preferences.getString("Connects_Current_Name", "");
            // Each saved value overrides the profile default only when it is non-empty; a missing
            // key reads as "" and is skipped.
            if (name != null && !TextUtils.isEmpty(name)) {
                profile.w = name;
            }

            preferences = AppPrefs.preferences;
            l_2.c(preferences);
            String ip = preferences.getString("Connects_Current_Host", "");
            if (ip != null && !TextUtils.isEmpty(ip)) {
                // The host is stored Base64-encoded and decoded as UTF-8; malformed Base64 throws
                // IllegalArgumentException, which nothing here catches.
                byte[] bytes = Base64.decode(ip, 0);
                l_2.e(bytes, "decode(ip,Base64.DEFAULT)");
                Charset charset = StandardCharsets.UTF_8;
                l_2.e(charset, "UTF_8");
                profile.x = new String(bytes, charset);
            }

            preferences = AppPrefs.preferences;
            l_2.c(preferences);
            String password = preferences.getString("Connects_Current_Pass", "");
            if (password != null && !TextUtils.isEmpty(password)) {
                profile.z = password;
            }

            preferences = AppPrefs.preferences;
            l_2.c(preferences);
            String encryption = preferences.getString("Connects_Current_Method", "");
            if (encryption != null && !TextUtils.isEmpty(encryption)) {
                profile.A = encryption;
            }

            preferences = AppPrefs.preferences;
            l_2.c(preferences);
            int port_start = preferences.getInt("Connects_Current_port_start", 0);
            // 0 means unset, so the default range 1891 to 1894 applies.
            if (port_start == 0)
                port_start = 1891;

            preferences = AppPrefs.preferences;
            l_2.c(preferences);
            int port_last = preferences.getInt("Connects_Current_port_end", 0);
            if (port_last == 0)
                port_last = 1894;
            // random port in [port_start, port_last)
            profile.y = new Random().nextInt(port_last - port_start) + port_start;

            try {
                // lets the checked SQLException be caught
                if (false) {
                    throw (SQLException) null;
                }
                // Reset to 0 first, so if the insert fails, the lookup below uses 0.
                profile.v = 0L;
                ra.g_2 lazyInstance = PrivateDatabase.k;
                Long id = PrivateDatabase.b_2.a().c();
                // A null from c() is stored as 0.
                profile.O = id != null ? id.longValue() : 0L;
                long createdId = PrivateDatabase.b_2.a().b(profile);
                profile.v = createdId;
            } catch (SQLException exception) {
                exception.printStackTrace();
            }

            try {
                long profileId = profile.v;
                com.github.shadowsocks.database.e existingProfile;
                try {
                    // lets the checked SQLException be caught
                    if (false) {
                        throw (SQLException) null;
                    }
                    ra.g_2 lazyInstance = PrivateDatabase.k;
                    existingProfile = PrivateDatabase.b_2.a().f(profileId);
                } catch (SQLiteCantOpenDatabaseException cantOpen) {
                    // Cannot-open errors become IOException and skip n3.b_2.k; other SQL errors
                    // are reported and treated as no stored profile.
                    throw new IOException(cantOpen);
                } catch (SQLException exception) {
                    qc.a_2.a.k(exception);
                    existingProfile = null;
                }

                // n3.b_2.k runs only when the lookup finds the profile just inserted.
                if (existingProfile != null) {
                    Application app = n3.b_2.a_5;
                    n3.b_2.k(profile.v);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }

            // A pending Connected state sends a RELOAD broadcast limited to this package; any
            // other state calls n3.b_2.i() instead.
            if (auth.pendingState == q3.l_2.Connected) {
                Context context = n3.b_2.b();
                Intent intent = new Intent("com.github.shadowsocks.RELOAD").setPackage(n3.b_2.b().getPackageName());
                context.sendBroadcast(intent);
            } else
                n3.b_2.i();
        }
    }
}
