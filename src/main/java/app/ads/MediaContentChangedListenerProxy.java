/*
 * Wraps an IBinder together with the fixed descriptor of the media-content-changed listener
 * interface, passing both to d0_2.
 */
package app.ads;

import android.os.IBinder;

import com.google.android.gms.internal.ads.d0_2;

public final class MediaContentChangedListenerProxy
        extends d0_2 {
    public MediaContentChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }
}
