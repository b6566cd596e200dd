/*
 * Holds the app's one SharedPreferences and its editor in static fields, which must be set before
 * any method here runs, because every read and write goes through them without a null check. The
 * three switch methods read strings that the remote-config handler stored and share one rule.
 * AppState wraps the writes and reads the rest of the app uses.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's shared preferences ("SpringSharedPrefers"), set up by SpringApplication, and the
 * switches that remote config stores.
 */
public final class AppPrefs {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * A remote-config switch: "alhappy" turns it on for everyone, "rehappy" only for referred
     * installs (UseIsRefer160), as with the placements' rules.
     */
    private static boolean isSwitchOn(String key) {
        // A missing key reads as the empty string, which matches neither value, so an unset switch
        // is off.
        String value = preferences.getString(key, "");
        // && binds tighter than ||, so the referral flag matters only for "rehappy"; with
        // "alhappy" it is never read.
        return "alhappy".equals(value) || "rehappy".equals(value) && preferences.getBoolean("UseIsRefer160", false);
    }

    // The fast buttons and their guide (total_num.sp_auto)
    public static boolean isFastEnabled() {
        return isSwitchOn("Use_Is_Auto");
    }

    // The foreground service, the job and their notifications (total_num.sp_notify)
    public static boolean isServiceEnabled() {
        return isSwitchOn("Use_Is_Notify");
    }

    // Reports to the app's server (total_num.happy_info)
    public static boolean isInfoEnabled() {
        return isSwitchOn("HappyGetJunkInfo");
    }

    public static final class AppState {
        public static void putInt(String key, int value) {
            // Each write uses commit(), which writes synchronously, so any read after the call
            // returns sees the new value.
            editor.putInt(key, value).commit();
        }

        public static void putBoolean(String key, boolean value) {
            editor.putBoolean(key, value).commit();
        }

        public static void putString(String key, String value) {
            editor.putString(key, value).commit();
        }

        public static int getInt(String key) {
            return preferences.getInt(key, 0);
        }

        public static boolean isPremium() {
            return isFastEnabled();
        }
    }
}
