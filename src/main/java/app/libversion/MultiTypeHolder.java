/*
 * Each method casts the one wrapped object back to the type it needs, so every method only works
 * with a holder from the matching constructor. getLibraryVersions needs the int constructor with a
 * kind other than 7, onResponse the nc_2 one, setMediaContent the NativeAdView one, then the
 * AppSetIdClient one and get the Context one. Any other pairing throws ClassCastException. get
 * parses a flag-override file, but only on eng or userdebug builds signed with dev or test keys.
 */
package app.libversion;

import adlog.AdsLog;

import admedia.AdMediaContent;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.z6_2;
import com.google.android.gms.internal.ads.zzwl;

import app.ads.LogSink;
import app.ads.NativeAdMediaContent;
import app.ads.ResponseListener;

import appset.AppSetIdClient;

import connection.PoolCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.measurement.proto.AbsentValue;
import app.measurement.proto.FlagBase;
import app.measurement.proto.FlagOverrides;
import app.measurement.proto.OptionalValue;
import app.measurement.proto.PresentValue;
import app.measurement.proto.Provider;
import app.measurement.proto.StorageSupport;

import scheduling.TaskScheduler;

/**
 * Holds one of several unrelated values, depending on the constructor used.
 */
public class MultiTypeHolder implements ResponseListener, com.google.android.gms.tasks.a_2, Provider {

    public static volatile MultiTypeHolder instance;
    public final Object value;

    public MultiTypeHolder(Context context) {
        this.value = context;
    }

    public MultiTypeHolder(int kind) {
        // kind 7 holds a connection pool, every other kind a set of library versions
        if (kind != 7) {
            this.value = new HashSet<>();
            return;
        }
        this.value = new PoolCore(TaskScheduler.INSTANCE, 5, 5L, TimeUnit.MINUTES);
    }

    public MultiTypeHolder(PoolCore pool) {
        this.value = pool;
    }

    public MultiTypeHolder(nc_2 responseTarget) {
        this.value = responseTarget;
    }

    public MultiTypeHolder(AppSetIdClient appSetIdClient) {
        this.value = appSetIdClient;
    }

    public MultiTypeHolder(NativeAdView nativeAdView) {
        this.value = nativeAdView;
    }

    public MultiTypeHolder(Field field) {
        this.value = field;
    }

    /**
     * Returns a read-only live view, not a copy. Later additions to the set show through it, and
     * mutating the view throws UnsupportedOperationException.
     */
    public Set<LibraryVersionBase> getLibraryVersions() {
        synchronized ((Set<LibraryVersionBase>) this.value) {
            return Collections.unmodifiableSet((Set<LibraryVersionBase>) this.value);
        }
    }

    /**
     * Passes the response unchanged to the wrapped nc_2's b method.
     */
    @Override
    public void onResponse(zzwl response) {
        ((nc_2) this.value).b(response);
    }

    /**
     * Sets ad's mediacontent.
     * @param mediaContent mediaContent represents mediaContent of ad.
     */
    public void setMediaContent(AdMediaContent mediaContent) {
        // When the view's v field is null, the call does nothing.
        z6_2 delegate = ((NativeAdView) this.value).v;
        if (delegate == null) {
            return;
        }
        try {
            // NativeAdMediaContent and null both lead to p1(null). Any other AdMediaContent type
            // is only logged as an error and is not applied.
            if (mediaContent instanceof NativeAdMediaContent) {
                Objects.requireNonNull((NativeAdMediaContent) mediaContent);
                delegate.p1(null);
            } else if (mediaContent == null) {
                delegate.p1(null);
            } else {
                AdsLog.error("Use MediaContent provided by NativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            LogSink sink = AdsLog.sink;
        }
    }

    /**
     * Returns the task unchanged unless r() and p() are both false and m() gives an ApiException
     * carrying one of the handled status codes. Any other exception or code also returns the
     * original task.
     */
    @Override
    public Object then(com.google.android.gms.tasks.c_2 task) {
        AppSetIdClient appSetIdClient = (AppSetIdClient) this.value;
        if (!task.r() && !task.p()) {
            Exception taskException = task.m();
            if (taskException instanceof ApiException) {
                int statusCode = ((ApiException) taskException).u.v;
                // These four codes switch to the client's fallback, and its getAppSetIdInfo result
                // replaces the failed task.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return appSetIdClient.fallback.getAppSetIdInfo();
                }
                // Codes 43000 and 15 are replaced by what d_2.d returns for a new Exception
                // carrying a fixed retry message.
                if (statusCode == 43000) {
                    return com.google.android.gms.tasks.d_2.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (statusCode == 15) {
                    return com.google.android.gms.tasks.d_2.d(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    /**
     * Reads overrides only when Build.TYPE is eng or userdebug and Build.TAGS contains dev-keys or
     * test-keys. For example, a TYPE of user always yields AbsentValue without touching disk.
     */
    @Override
    public Object get() {
        Context context = (Context) this.value;
        Object lock = FlagBase.lock;
        String buildType = Build.TYPE;
        String buildTags = Build.TAGS;
        OptionalValue result;
        if (!buildType.equals("eng") && !buildType.equals("userdebug") || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
            result = AbsentValue.INSTANCE;
        } else {
            // When the device supports device-protected storage, the file is looked up there
            // instead of in the caller's context.
            if (StorageSupport.hasDeviceProtectedStorage() && !context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // Disk reads and writes are allowed on this thread only for the file work below. The
            // finally block restores the earlier policy even when parsing throws.
            StrictMode.ThreadPolicy initialPolicy = StrictMode.allowThreadDiskReads();
            try {
                StrictMode.allowThreadDiskWrites();
                OptionalValue overridesFile;
                File file;
                try {
                    // A RuntimeException from getDir is treated like a missing file and ends in
                    // AbsentValue.
                    file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException e) {
                    file = null;
                }
                if (file != null && file.exists()) {
                    overridesFile = new PresentValue<>(file);
                } else {
                    overridesFile = AbsentValue.INSTANCE;
                }
                if (overridesFile.isPresent()) {
                    File overrides = (File) overridesFile.get();
                    FlagOverrides flagOverrides;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(overrides)))) {
                        HashMap<String, Map<String, String>> flags = new HashMap<>();
                        HashMap<String, String> decodedValues = new HashMap<>();
                        String line;
                        // Each line holds a namespace, an encoded flag name and an encoded value
                        // separated by spaces, and the split limit of 3 keeps any further spaces
                        // inside the value. For example, "ns my%20flag a%2Fb c" gives namespace
                        // ns, flag "my flag" and value "a/b c".
                        while ((line = reader.readLine()) != null) {
                            String[] parts = line.split(" ", 3);
                            // Lines with fewer than three parts, blank ones included, are skipped.
                            if (parts.length != 3) {
                                if (line.length() != 0) {
                                    "Invalid: ".concat(line);
                                }
                                continue;
                            }
                            String namespace = new String(parts[0]);
                            String flagName = Uri.decode(new String(parts[1]));
                            // Decoded values are cached by their raw text, so a raw value seen
                            // before is not decoded again.
                            String flagValue = decodedValues.get(parts[2]);
                            if (flagValue == null) {
                                String rawValue = new String(parts[2]);
                                flagValue = Uri.decode(rawValue);
                                // cache short values and values that decoding left unchanged
                                if (flagValue.length() < 1024 || flagValue == rawValue) {
                                    decodedValues.put(rawValue, flagValue);
                                }
                            }
                            // A later line for the same namespace and flag overwrites the earlier
                            // value.
                            if (!flags.containsKey(namespace)) {
                                flags.put(namespace, new HashMap<>());
                            }
                            flags.get(namespace).put(flagName, flagValue);
                        }
                        overrides.toString().length();
                        flagOverrides = new FlagOverrides(flags);
                    } catch (IOException e) {
                        // A read failure is rethrown unchecked after the policy is restored, so
                        // callers get a RuntimeException rather than AbsentValue.
                        throw new RuntimeException(e);
                    }
                    result = new PresentValue<>(flagOverrides);
                } else {
                    result = AbsentValue.INSTANCE;
                }
            } finally {
                StrictMode.setThreadPolicy(initialPolicy);
            }
        }
        return result;
    }
}
