package app.ads;

/**
 * Callback that receives one df result, or the value or failure of a future.
 */
public interface ResultCallback {
    void onResult(com.google.android.gms.internal.ads.df result);

    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
