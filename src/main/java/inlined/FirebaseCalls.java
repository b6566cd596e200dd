/*
 * Library copy, out of the build (like the other copies in this tree): Firebase calls as the
 * shrinker inlined them into LoadingActivity. The app now calls FirebaseRemoteConfig.getInstance(),
 * setConfigSettingsAsync(settings), fetchAndActivate().addOnCompleteListener(activity, listener),
 * and FirebaseAnalytics.getInstance(context).logEvent("Home", bundle).
 */
package inlined;

import android.app.Activity;
import android.os.Bundle;

import c9.i_2;
import c9.m_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import d6.j2_2;
import d6.y1_2;

import db.l_2;

abstract class FirebaseCalls extends Activity {
    /**
     * Gets the remote config instance, builds settings from the builder, hands both to c9.b_2, and
     * registers a listener that holds the instance and this activity. Nothing here waits, so any
     * result arrives through that listener.
     */
    final void fetchRemoteConfig() {
        s7.d_2 appHost = s7.d_2.b();
        appHost.a();
        c9.d_2 remoteConfigService = ((m_2) appHost.d.a(m_2.class)).c();
        l_2.e(remoteConfigService, "getInstance()");
        i_2.a_2 builder = new i_2.a_2();
        builder.a = 3600L;
        i_2 configSettings = new i_2(builder);
        k6.l_2.c(new c9.b_2(remoteConfigService, configSettings), remoteConfigService.c);
        remoteConfigService.c();
        remoteConfigService.a().b(this, new i1.d_2(remoteConfigService, this));
    }

    final void logHome(Bundle bundle) {
            j2_2 client = FirebaseAnalytics.getInstance(this).a;
            // getClass() on a null client throws NullPointerException before any event object is
            // built.
            client.getClass();
            // Each call builds a new event for the name "Home" with the caller's bundle and gives
            // it to the client; no result comes back.
            y1_2 event = new y1_2(client, null, "Home", bundle, false);
            client.b(event);
    }
}
