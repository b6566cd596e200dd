// Stand-in for the Play Store's install-referrer service (app com.android.vending), the service that
// the served com.android.installreferrer library binds to. It implements the library's own AIDL
// interface and answers with the referrer that the Java system property installreferrer.referrer
// gives; without it, with what the Play Store reports for an install that followed no link.
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GetInstallReferrerService extends Service {
    public static final String REFERRER_PROPERTY = "installreferrer.referrer";
    public static final String ORGANIC = "utm_source=google-play&utm_medium=organic";

    private final IBinder binder = new IGetInstallReferrerService.Stub() {
        // The library names its one call c: it asks with the caller's package_name and reads the
        // referrer details from the answer (absent timestamps read as 0).
        @Override
        public Bundle c(Bundle request) {
            Bundle details = new Bundle();
            // The request is never read, so every package gets the same referrer. The Play Store
            // answers with the calling app's own install referrer.
            details.putString("install_referrer", System.getProperty(REFERRER_PROPERTY, ORGANIC));
            return details;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
