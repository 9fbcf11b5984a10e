// Replacement for MMKV (served, but its native library is built for Android only and doesn't load
// on the JVM): the key-value stores the app uses, each kept in the app's SharedPreferences file of
// the same id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static Context context;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    /** Null until initialize. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        // Before initialize this stub gives null; MMKV throws IllegalStateException instead.
        return context == null ? null : new MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public MMKV putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }
}
