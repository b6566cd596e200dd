package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts a service that puts itself in the foreground: from API 26 through
 * startForegroundService, which gives it a few seconds to call startForeground.
 */
public final class ServiceStarter {
    public static void start(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
