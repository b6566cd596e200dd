/*
 * Library copy, out of the build (like the other copies in this tree): Mobile Ads' start-up as the
 * shrinker inlined it into LoadingActivity.initAds. The app now calls
 * MobileAds.initialize(context, callback).
 */
package inlined;

import android.app.Activity;
import android.os.RemoteException;

import app.splash.AdsInitCallback;

import x4.q2_2;
import x4.r;
import x4.r2_2;
import x4.s2_2;
import x4.t2_2;

import y5.g90;
import y5.l00;
import y5.m90;
import y5.rq;
import y5.zr;

abstract class MobileAdsStart extends Activity {
    /**
     * Decides under mobileAds.a whether this call starts initialization, then does the start-up
     * work under mobileAds.e; only the call that starts initialization reaches the second block.
     */
    final void initialize(AdsInitCallback callback) {
        // Mobile Ads initialization: only a call made before it has started begins it
        t2_2 mobileAds = t2_2.c();
        // The decision leaves the first lock in this local, so that lock is released before the
        // slower start-up work begins.
        boolean startInitialization = false;
        // Under the lock, at most one caller sets c and goes on to the initialization block below.
        // A caller that finds c already set only queues its callback.
        synchronized (mobileAds.a) {
            if (mobileAds.c) {
                mobileAds.b.add(callback);
            } else if (!mobileAds.d) {
                mobileAds.c = true;
                mobileAds.b.add(callback);
                startInitialization = true;
            } else {
                mobileAds.b();
            }
        }
        if (startInitialization) {
            synchronized (mobileAds.e) {
                // A RemoteException from these setup calls is logged and dropped, and start-up
                // still goes on to rq.b and the choice of thread.
                try {
                    mobileAds.a(this);
                    mobileAds.f.U1(new s2_2(mobileAds));
                    mobileAds.f.e2(new l00());
                    mobileAds.g.getClass();
                    mobileAds.g.getClass();
                } catch (RemoteException e) {
                    m90.h("MobileAdsSettingManager initialization failed", e);
                }
                rq.b(this);
                // Each background branch needs both of its conditions to be true. When neither
                // pair holds, initialization runs on the calling thread.
                if ((Boolean) zr.a.d() && (Boolean) r.d.c.a(rq.A8)) {
                    m90.b("Initializing on bg thread");
                    g90.a.execute(new q2_2(mobileAds, this));
                } else if ((Boolean) zr.b.d() && (Boolean) r.d.c.a(rq.A8)) {
                    // Both executor branches return right after queuing the work, so initialize
                    // can return before start-up finishes.
                    g90.b.execute(new r2_2(mobileAds, this));
                } else {
                    m90.b("Initializing on calling thread");
                    // On this path the work runs on the calling thread inside the mobileAds.e
                    // lock, so initialize returns only after it is done.
                    mobileAds.e(this);
                }
            }
        }
    }
}
