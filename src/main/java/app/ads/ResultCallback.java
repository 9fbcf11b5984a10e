package app.ads;

/**
 * Single-method callback that receives one df result.
 */
public interface ResultCallback {
    void onResult(com.google.android.gms.internal.ads.df result);
}
