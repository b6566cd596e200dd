/*
 * Registers a Play Store package in Robolectric's package manager, makes the install-referrer bind
 * intent resolve to GetInstallReferrerService, and maps a bind of that intent to a binder from the
 * service. The referrer is set first, then the package, the resolve entry and the bind result, all
 * in Robolectric's shared tables.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the Play Store's install-referrer service stand-in into Robolectric: the Play Store
 * package (a version the install-referrer library accepts), the resolve of the library's bind
 * intent, and the binder that the bind hands back. The library connects in
 * SpringApplication.onCreate, so this must run before the application is created: under
 * {@code @LazyApplication(LazyApplication.LazyLoad.ON)}, before the first
 * RuntimeEnvironment.getApplication(). It needs no application: the package table and the bind
 * table are Robolectric's, shared by every context.
 */
public final class ReferrerInstall {
    public static final String PLAY_STORE = "com.android.vending";
    public static final String BIND_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    private ReferrerInstall() {
    }

    /** The service answers with referrer (system property installreferrer.referrer). */
    public static void install(String referrer) {
        // A system property stays set for the rest of the JVM run, until a later install
        // overwrites it.
        System.setProperty(GetInstallReferrerService.REFERRER_PROPERTY, referrer);
        ComponentName component = new ComponentName(PLAY_STORE, GetInstallReferrerService.class.getName());
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = PLAY_STORE;
        ServiceInfo service = new ServiceInfo();
        service.packageName = PLAY_STORE;
        service.name = component.getClassName();
        service.applicationInfo = application;
        // Exported, because the bind comes from the app's own package, not from the Play Store
        // package.
        service.exported = true;
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = PLAY_STORE;
        // The library needs Play Store 8.3.73 or later.
        playStore.setLongVersionCode(80837300L);
        playStore.applicationInfo = application;
        playStore.services = new ServiceInfo[] {service};
        Context system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        ShadowPackageManager packageManager = shadowOf(system.getPackageManager());
        packageManager.installPackage(playStore);
        // The same intent is the key for the resolve entry, the onBind call and the bind table.
        Intent bind = new Intent(BIND_ACTION).setComponent(component);
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = service;
        packageManager.addResolveInfoForIntent(bind, resolve);
        // The service is created here, outside any Android lifecycle, and only its binder is kept.
        IBinder binder = new GetInstallReferrerService().onBind(bind);
        // Any Application serves here; new Application() is used only to reach the shared bind
        // table.
        shadowOf(new Application()).setComponentNameAndServiceForBindServiceForIntent(bind, component, binder);
    }
}
