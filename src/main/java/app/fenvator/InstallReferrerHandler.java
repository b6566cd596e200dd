/*
 * Handles the result of connecting to the Play Install Referrer service. On an OK response it
 * reads the referrer string and sets the UseIsRefer160 preference when that string contains any of
 * six listed markers. When AppPrefs.isInfoEnabled holds and the code runs in the process named
 * after the package of a started application, it reports the referrer details through NetManager
 * once, guarded by the lift_first_install preference. The connection is ended after the OK path
 * and on service disconnection.
 */
package app.fenvator;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import app.database.netjobs.NetManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.spring.vpn.proxy.free.main.SpringApplication;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

public final class InstallReferrerHandler implements InstallReferrerStateListener {

    public final InstallReferrerClient referrerClient;

    public final SpringApplication application;

    public InstallReferrerHandler(InstallReferrerClient referrerClient, SpringApplication application) {
        this.referrerClient = referrerClient;
        this.application = application;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerDetails response;
        // Only the OK response is handled; other codes leave the connection untouched.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // isReady guards getInstallReferrer. When the client is not ready, the referrer is
                // not read, but endConnection below still runs.
                if (referrerClient.isReady()) {
                    try {
                        response = referrerClient.getInstallReferrer();
                        String referrer = response.getInstallReferrer();
                        Intrinsics.checkNotNullExpressionValue(referrer, "response.installReferrer");
                        // These are plain substring tests on the raw referrer, and one matching
                        // marker is enough. No match leaves the flag as it was, so an earlier true
                        // is never cleared here.
                        if (referrer.contains("fb4a") || referrer.contains("gclid") || referrer.contains("adjust") || referrer.contains("not%20set") || referrer.contains("bytedance") || referrer.contains("youtubeads")) {
                            SharedPreferences.Editor editor = AppPrefs.editor;
                            Intrinsics.checkNotNull(editor);
                            editor.putBoolean("UseIsRefer160", true);
                            SharedPreferences.Editor commitEditor = AppPrefs.editor;
                            Intrinsics.checkNotNull(commitEditor);
                            // commit writes synchronously, so the flag is stored before the
                            // reporting step below runs.
                            commitEditor.commit();
                        }
                        if (AppPrefs.isInfoEnabled()) {
                            String processName = SpringApplication.processName;
                            String packageName = application.getPackageName();
                            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                            // Reporting needs a non-empty processName equal to the package name,
                            // and also needs isStarted to be set. A process with any other name
                            // skips the report.
                            if (!TextUtils.isEmpty(processName) && Intrinsics.areEqual(processName, packageName) && SpringApplication.isStarted) {
                                SharedPreferences sharedPreferences = AppPrefs.preferences;
                                Intrinsics.checkNotNull(sharedPreferences);
                                // lift_first_install defaults to true when absent, so the first
                                // qualifying run reports. Writing false afterwards stops later
                                // reports even if this callback fires again.
                                if (sharedPreferences.getBoolean("lift_first_install", true)) {
                                    NetManager.reportInstallReferrer(response);
                                    SharedPreferences.Editor editor = AppPrefs.editor;
                                    Intrinsics.checkNotNull(editor);
                                    editor.putBoolean("lift_first_install", false);
                                    SharedPreferences.Editor commitEditor = AppPrefs.editor;
                                    Intrinsics.checkNotNull(commitEditor);
                                    commitEditor.commit();
                                }
                            }
                        }
                    } catch (RemoteException remoteException) {
                        // A RemoteException from getInstallReferrer is only printed. The
                        // connection is still ended below.
                        remoteException.printStackTrace();
                    }
                }
                // Releases the service connection once the referrer has been handled, whether or
                // not it could be read.
                referrerClient.endConnection();
                break;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // On disconnection the client is only closed. No reconnect is attempted, so the referrer
        // is not read in that case.
        referrerClient.endConnection();
    }
}
