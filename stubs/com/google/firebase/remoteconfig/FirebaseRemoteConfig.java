// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served by any registry here). The server is a file on this machine: the system property
// "remoteconfig" names a file of key=value lines, the values it publishes. fetchAndActivate reads it
// and completes on the main thread, activating those values; with no such property, or a file that
// cannot be read, it fails there (no server). The getters answer an activated value first, then the
// in-app default that setDefaultsAsync reads from an XML resource
// (<defaultsMap><entry><key>..</key><value>..</value></entry>...</defaultsMap>).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    /**
     * The library's getInstance uses the default FirebaseApp and throws IllegalStateException when
     * Firebase has not been initialized; this one always builds an instance.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Only the fetch interval is set; every fetch reads the server's file anew. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the defaults XML now; the task fails if the resource cannot be read. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        String key = null;
        String value = null;
        try (XmlResourceParser parser = applicationContext().getResources().getXml(resourceId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        read.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the values the server publishes and, on the main thread, activates them in place of the
     * earlier ones; the result says whether that changed them. Fails there when there is no server
     * or its file cannot be read.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        String server = System.getProperty("remoteconfig");
        if (server == null) {
            main.post(() -> source.setException(new IOException("No Remote Config server: -Dremoteconfig is not set")));
            return source.getTask();
        }
        Map<String, String> published = new HashMap<>();
        try (Reader reader = new FileReader(server)) {
            Properties lines = new Properties();
            lines.load(reader);
            lines.forEach((key, value) -> published.put((String) key, (String) value));
        } catch (IOException e) {
            main.post(() -> source.setException(e));
            return source.getTask();
        }
        main.post(() -> {
            boolean changed;
            synchronized (activated) {
                changed = !activated.equals(published);
                activated.clear();
                activated.putAll(published);
            }
            source.setResult(changed);
        });
        return source.getTask();
    }

    /** "true", "1", "yes" and "on" (any case) are true; anything else, or no value, is false. */
    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** The value read as a whole number; 0 when there is none or it is not a number. */
    public long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The activated value, else the in-app default, else null. */
    private String value(String key) {
        synchronized (activated) {
            if (activated.containsKey(key)) {
                return activated.get(key);
            }
        }
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    /** The running application, as the real library takes it from its own start-up. */
    private static Context applicationContext() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
