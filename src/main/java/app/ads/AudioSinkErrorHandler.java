/*
 * Passes an audio sink exception to e_2.n, then, when the T0 dispatcher of the sink has a handler,
 * posts an AudioEventTask carrying the exception and 0 to that handler; with no handler nothing is
 * posted.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.yf;

public final class AudioSinkErrorHandler {
    public final yf audioSink;

	public final void reportError(Exception audioSinkException) {
        e_2.n("Audio sink error", audioSinkException);
        AudioEventDispatcher audioRendererEventListener = audioSink.T0;
        Handler eventDispatcher = (Handler)audioRendererEventListener.handler;
        if (eventDispatcher != null) {
            eventDispatcher.post(new AudioEventTask(audioRendererEventListener, audioSinkException, 0));
        }
    }
    
    public AudioSinkErrorHandler(yf sink) {
        this.audioSink = sink;
    }
}
