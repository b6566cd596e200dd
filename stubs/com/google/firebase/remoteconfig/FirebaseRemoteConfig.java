// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served.
// The "server" is a JSON file named by the Java system property remoteconfig.file: one object whose
// keys are the parameters. A string value is served as it is, any other value (an object, a
// number) as its JSON text, just as the console stores a JSON parameter. Each fetch reads the file
// again: a local file has no quota to protect, so the minimum fetch interval is only kept.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /**
     * Reads the file and activates its values. The task succeeds with true when the active values
     * changed, and fails when the file is not set, unreadable or not a JSON object; its listeners
     * run on the main thread, as Firebase's do.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        // The file is read on the calling thread and the task is settled before this returns;
        // Firebase fetches over the network in the background.
        try {
            String path = System.getProperty(FILE_PROPERTY);
            if (path == null) {
                throw new IOException("No remote config file: set the system property " + FILE_PROPERTY);
            }
            JSONObject parameters = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(parameters.get(key)));
            }
            boolean changed;
            synchronized (activated) {
                changed = !activated.equals(fetched);
                activated.clear();
                activated.putAll(fetched);
            }
            result.setResult(changed);
        } catch (Exception e) {
            result.setException(e);
        }
        return result.getTask();
    }

    public String getString(String key) {
        synchronized (activated) {
            String value = activated.get(key);
            // No in-app defaults exist here, so any key the file lacks gives the empty string;
            // Firebase first looks in the defaults set with setDefaultsAsync.
            return value == null ? DEFAULT_VALUE_FOR_STRING : value;
        }
    }
}
