/*
 * Packs a selector and two operands into a Runnable, so that one of thirty deferred actions can be
 * handed to an executor or handler. Each constructor gives kind a distinct value from 0 to 29 and
 * stores its arguments in first and second. Some overloads store them in swapped order, so run
 * must cast them back the same way. run switches on kind and performs that action; the largest
 * branch, kind 26, lives in attachAdView, which places an overlay view in the ad and then fills a
 * media container. Failures are logged, rethrown or passed to callbacks, depending on the branch.
 */
package app.tasks;

import a5.j0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.dd_2;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.j9_2;
import com.google.android.gms.internal.ads.kd_2;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.oc_2;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.rd_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.tc_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.ud_2;
import com.google.android.gms.internal.ads.x8_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zzaeg;
import com.google.android.gms.internal.ads.zzfaw;

import app.ads.ag;
import app.ads.dr;
import app.ads.e5_2;
import app.ads.e60;
import app.ads.en;
import app.ads.f60;
import app.ads.ga_2;
import app.ads.gw;
import app.ads.ha0;
import app.ads.hf0;
import app.ads.jq;
import app.ads.kg;
import app.ads.l70;
import app.ads.lj;
import app.ads.lo;
import app.ads.m60;
import app.ads.md0;
import app.ads.mp;
import app.ads.o5_2;
import app.ads.os;
import app.ads.p50;
import app.ads.pq;
import app.ads.q8_2;
import app.ads.qd_2;
import app.ads.qe_2;
import app.ads.rx;
import app.ads.s50;
import app.ads.sc0;
import app.ads.sk;
import app.ads.th;
import app.ads.uf;
import app.ads.uh;
import app.ads.uk;
import app.ads.uy0;
import app.ads.vp;
import app.ads.xq;
import app.ads.xt0;
import app.ads.yb_2;
import app.ads.yh;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import r5.e0_2;

/** Runs one of several deferred actions; {@code kind} selects the action and how its two operands are used. */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run and is set once by the chosen constructor; kind 29 is the only
     * stored value that reaches the default branch.
     */
    public final int kind;
    /**
     * Operand cast back by run according to kind; for kinds 3, 6, 7, 8, 9, 10 and 12 it holds the
     * constructor's second argument rather than its first.
     */
    public final Object first;
    /**
     * The other operand; for the swapped kinds it holds the constructor's first argument.
     */
    public final Object second;

    public DispatchTask(com.android.billingclient.api.b_2 client, PendingRequest request) {
        kind = 0;
        first = client;
        second = request;
    }

    /**
     * The runnable may be null; run then only cancels the future.
     */
    public DispatchTask(Future future, Runnable runnable) {
        kind = 1;
        first = future;
        second = runnable;
    }

    /**
     * A null binder is accepted here and reported as a failure when run executes.
     */
    public DispatchTask(o5.k_2 connection, IBinder binder) {
        kind = 2;
        first = connection;
        second = binder;
    }

    /**
     * The arguments go into the fields in reverse order, matching the casts in case 3.
     */
    public DispatchTask(e0_2 coordinator, w6.l_2 response) {
        kind = 3;
        second = coordinator;
        first = response;
    }

    public DispatchTask(i0_2 dispatcher, n0_2 message) {
        kind = 4;
        first = dispatcher;
        second = message;
    }

    public DispatchTask(s0_2 source, e5_2 consumer) {
        kind = 5;
        first = source;
        second = consumer;
    }

    public DispatchTask(kg owner, String value) {
        kind = 6;
        second = owner;
        first = value;
    }

    public DispatchTask(kg owner, d6.u6_2 lock) {
        kind = 7;
        second = owner;
        first = lock;
    }

    public DispatchTask(u1_2 loader, IOException error) {
        kind = 8;
        second = loader;
        first = error;
    }

    public DispatchTask(ud_2 listener, String value) {
        kind = 9;
        second = listener;
        first = value;
    }

    public DispatchTask(ud_2 listener, Surface surface) {
        kind = 10;
        second = listener;
        first = surface;
    }

    public DispatchTask(nd_2 source, uk webView) {
        kind = 11;
        first = source;
        second = webView;
    }

    public DispatchTask(hf0 adapter, c4.a_2 adError) {
        kind = 12;
        second = adapter;
        first = adError;
    }

    public DispatchTask(vp target, String value) {
        kind = 13;
        first = target;
        second = value;
    }

    /**
     * The stream is written and then closed by run, so the caller hands it over and should not use
     * it afterwards.
     */
    public DispatchTask(OutputStream outputStream, byte[] bArr) {
        kind = 14;
        first = outputStream;
        second = bArr;
    }

    public DispatchTask(lo recorder, Bitmap bitmap) {
        kind = 15;
        first = recorder;
        second = bitmap;
    }

    public DispatchTask(dr player, String message) {
        kind = 16;
        first = player;
        second = message;
    }

    public DispatchTask(xq listener, Map map) {
        kind = 17;
        first = listener;
        second = map;
    }

    public DispatchTask(dd_2 source, Map map) {
        kind = 18;
        first = source;
        second = map;
    }

    public DispatchTask(kd_2 initializer, Runnable runnable) {
        kind = 19;
        first = initializer;
        second = runnable;
    }

    public DispatchTask(gw view, JSONObject jSONObject) {
        kind = 20;
        first = view;
        second = jSONObject;
    }

    public DispatchTask(rx scheduler, Runnable runnable) {
        kind = 21;
        first = scheduler;
        second = runnable;
    }

    public DispatchTask(kg owner, yb_2 event) {
        kind = 22;
        first = owner;
        second = event;
    }

    public DispatchTask(rd_2 emitter, Object obj) {
        kind = 23;
        first = emitter;
        second = obj;
    }

    /**
     * The extra parameter makes this overload distinct from the kind 6 constructor, which takes
     * the same owner and string; it is not stored.
     */
    public DispatchTask(kg owner, String value, android.support.v4.media.a_2 unused) {
        kind = 24;
        first = owner;
        second = value;
    }

    public DispatchTask(p50 controller, m60 ad) {
        kind = 25;
        first = controller;
        second = ad;
    }

    public DispatchTask(f60 renderer, m60 ad) {
        kind = 26;
        first = renderer;
        second = ad;
    }

    public DispatchTask(ha0 source, m8_2 callback) {
        kind = 27;
        first = source;
        second = callback;
    }

    public DispatchTask(ha0 source, nc_2 callback) {
        kind = 28;
        first = source;
        second = callback;
    }

    public DispatchTask(ab_2 source, qd_2 event) {
        kind = 29;
        first = source;
        second = event;
    }

    @Override
    public final void run() {
        // Each case casts first and second back to the types its constructor stored, so a mismatch
        // would surface as a ClassCastException on the thread running this task.
        switch (kind) {
            case 0:
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) first;
                // The request is passed on below, together with null, through the object reached
                // via the client's d and w fields.
                PendingRequest request = (PendingRequest) second;
                ((FirestoreDataSource) client.d.w).a.j(request, null);
                return;
            case 1:
                Future future = (Future) first;
                Runnable runnable = (Runnable) second;
                // Acts only while the future is still pending, so the runnable fires only when
                // this task itself performs the cancellation; a finished or cancelled future
                // leaves it unrun.
                if (!future.isDone() && !future.isCancelled()) {
                    // cancel(true) also interrupts the worker thread if the work has already
                    // started.
                    future.cancel(true);
                    int i = p6.a_2.a;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            case 2:
                o5.k_2 connection = (o5.k_2) first;
                IBinder binder = (IBinder) second;
                // The connection's state changes under its own monitor, so this block is
                // serialized with any other code that locks the same object.
                synchronized (connection) {
                    // A null binder is reported through connection.a with code 0 and a message,
                    // and no client is created.
                    if (binder == null) {
                        connection.a(0, "Null service connection");
                    } else {
                        try {
                            // Wrapping the binder may throw RemoteException; the failure is then
                            // reported with the exception's message and the state stays as it was.
                            connection.c = new com.google.android.gms.cloudmessaging.b_2(binder);
                        } catch (RemoteException e) {
                            connection.a(0, e.getMessage());
                            return;
                        }
                        // State 2 is set only once the client exists, and then a follow-up task is
                        // submitted to the executor held in connection.f.b.
                        connection.a = 2;
                        ((ScheduledExecutorService) connection.f.b).execute(new o5.j_2(connection, 1));
                    }
                }
                return;
            case 3:
                e0_2 coordinator = (e0_2) second;
                w6.l_2 response = (w6.l_2) first;
                com.google.android.gms.common.api.a_2.a_3<? extends v6.d_2, v6.a_2> clientBuilder = e0_2.B;
                // When any of the branches below completes without throwing, q is then called on
                // the coordinator's z object.
                p5.a_2 result = response.v;
                // A successful overall result leads to a check of the account part of the
                // response; a failed one goes straight to the listener's b.
                if (result.L()) {
                    com.google.android.gms.common.internal.l_2 accountResponse = response.w;
                    // A missing account response throws NullPointerException with the message null
                    // reference.
                    Objects.requireNonNull(accountResponse, "null reference");
                    p5.a_2 accountResult = accountResponse.w;
                    // A successful sign-in with a failed account lookup is logged as wtf, with a
                    // fresh exception for the stack trace, and the account result is reported as
                    // the failure.
                    if (!accountResult.L()) {
                        String valueOf = String.valueOf(accountResult);
                        // The capacity adds 48, the exact length of the fixed prefix, to the
                        // length of the value text, so the builder never has to grow.
                        StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(valueOf);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        ((r5.w_2) coordinator.A).b(accountResult);
                    } else {
                        r5.d0_2 signInCallback = coordinator.A;
                        com.google.android.gms.common.internal.f_2 accountAccessor = accountResponse.K();
                        Set<Scope> scopes = coordinator.x;
                        r5.w_2 signInListener = (r5.w_2) signInCallback;
                        Objects.requireNonNull(signInListener);
                        // A missing accessor or scope set is treated as a failure: it is logged as
                        // wtf and reported as a new result built from 4.
                        if (accountAccessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInListener.b(new p5.a_2(4));
                        } else {
                            // Accessor and scopes are stored on the listener even when it is not
                            // ready yet, but they are forwarded to listener.a.d only while its e
                            // flag is set.
                            signInListener.c = accountAccessor;
                            signInListener.d = scopes;
                            if (signInListener.e) {
                                signInListener.a.d(accountAccessor, scopes);
                            }
                        }
                    }
                } else {
                    ((r5.w_2) coordinator.A).b(result);
                }
                ((com.google.android.gms.common.internal.b_2) coordinator.z).q();
                return;
            case 4:
                n0_2 message = (n0_2) second;
                try {
                    // Delivers the message through a static method; the checked exception is
                    // logged and rethrown unchecked, so the failure propagates out of run.
                    i0_2.I(message);
                    return;
                } catch (zzaeg e) {
                    com.google.android.gms.internal.ads.e_2.n("Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 5:
                s0_2 source = (s0_2) first;
                e5_2 consumer = (e5_2) second;
                int count;
                // The count is read while holding source.w and passed on only after the lock is
                // released, so the consumer callback does not run under that lock.
                synchronized (source.w) {
                    count = source.x;
                }
                consumer.a(count);
                return;
            case 6:
                return;
            case 7:
                // Only acquires and releases the lock.
                synchronized ((d6.u6_2) first) {
                    return;
                }
            case 8:
                // The listener is reached through the loader's y field, which is cast to tc_2 to
                // get at G.
                q8_2 player = ((u1_2) second).y;
                IOException loadError = (IOException) first;
                tc_2 exoPlayer = (tc_2) player;
                pq playerListener = exoPlayer.G;
                // With no listener attached, the error goes nowhere.
                if (playerListener != null) {
                    // The B.k flag picks the listener method and event name that receive the
                    // exception: d with onLoadException when it is set, f with onLoadError
                    // otherwise.
                    if (exoPlayer.B.k) {
                        playerListener.d("onLoadException", loadError);
                    } else {
                        playerListener.f("onLoadError", loadError);
                    }
                }
                return;
            case 9:
                return;
            case 10:
                // Reaches the listener through the renderer held in w and, when one is set, calls
                // its v with no arguments.
                ga_2 renderer = (ga_2) ((ud_2) second).w;
                Surface surface = (Surface) first;
                pq surfaceListener = ((tc_2) renderer).G;
                if (surfaceListener != null) {
                    surfaceListener.v();
                }
                return;
            case 11:
                uk webView = (uk) second;
                // Registers lj.o for the /result path, then calls h on the same view.
                webView.J0("/result", lj.o);
                webView.h();
                return;
            case 12:
                // Converts the stored error with dq.a and passes it to p0 on the object in the
                // adapter's v; a RemoteException from that call is logged with the #007 message
                // and swallowed.
                try {
                    ((j9_2) ((hf0) second).v).p0(dq.a((c4.a_2) first));
                    return;
                } catch (RemoteException e) {
                    j0_2.h("#007 Could not call remote method.", e);
                    return;
                }
            case 13:
                ((vp) first).q((String) second);
                return;
            case 14:
                OutputStream outputStream = (OutputStream) first;
                byte[] bArr = (byte[]) second;
                // Declared outside the try so that finally can tell whether the wrapper was ever
                // created.
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Writes a four-byte big-endian length followed by the bytes, so a reader
                    // knows how many bytes to take; a 10-byte array is sent as 00 00 00 0A
                    // followed by the ten bytes. A null array throws at bArr.length, and the
                    // exception still passes through finally.
                    dataOutputStream.writeInt(bArr.length);
                    dataOutputStream.write(bArr);
                } catch (IOException e) {
                    sc0 logger = j0_2.a;
                    // A write failure goes to the crash reporter built from the e and f fields of
                    // y4.p_2.B.g, tagged with a fixed label, and is not rethrown.
                    mp crashReporter = y4.p_2.B.g;
                    en.d(crashReporter.e, crashReporter.f).b(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the data stream also closes the wrapped one.
                    try {
                        // If the DataOutputStream was never created, the raw stream is closed
                        // directly so it is still released; any failure while closing is ignored.
                        if (dataOutputStream != null) {
                            dataOutputStream.close();
                        } else if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException closeError) {
                    }
                }
                return;
            case 15:
                lo recorder = (lo) first;
                Bitmap bitmap = (Bitmap) second;
                // A missing recorder fails with NullPointerException before any compression work
                // starts.
                Objects.requireNonNull(recorder);
                zm emptyBytes = zm.v;
                // The output buffer starts at 128 bytes and grows as needed; output.a() reads its
                // contents back as one byte block inside the lock.
                uy0 output = new uy0(128);
                // PNG is lossless, so compress ignores the quality argument of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // The image record is built and attached to recorder.a under recorder.h, so that
                // step is serialized with any other code that locks recorder.h.
                synchronized (recorder.h) {
                    mn recordBuilder = recorder.a;
                    mn imageBuilder = com.google.android.gms.internal.ads.lo.u();
                    zm bytes = output.a();
                    // Before each mutation the builder checks its w flag; when it is set, g is
                    // called and the flag cleared, so this check must come before each of the
                    // three setter calls.
                    if (imageBuilder.w) {
                        imageBuilder.g();
                        imageBuilder.w = false;
                    }
                    com.google.android.gms.internal.ads.lo.y((com.google.android.gms.internal.ads.lo) imageBuilder.v, bytes);
                    if (imageBuilder.w) {
                        imageBuilder.g();
                        imageBuilder.w = false;
                    }
                    com.google.android.gms.internal.ads.lo.x((com.google.android.gms.internal.ads.lo) imageBuilder.v);
                    if (imageBuilder.w) {
                        imageBuilder.g();
                        imageBuilder.w = false;
                    }
                    com.google.android.gms.internal.ads.lo.z((com.google.android.gms.internal.ads.lo) imageBuilder.v);
                    // i produces the finished image message, which is then attached to the record
                    // builder after the same w check on that builder.
                    com.google.android.gms.internal.ads.lo image = (com.google.android.gms.internal.ads.lo) imageBuilder.i();
                    if (recordBuilder.w) {
                        recordBuilder.g();
                        recordBuilder.w = false;
                    }
                    oo.H((oo) recordBuilder.v, image);
                }
                return;
            case 16:
                dr playerAdapter = (dr) first;
                String str = (String) second;
                jq adapterListener = playerAdapter.z;
                // Without a listener the message goes nowhere; otherwise it reaches h with a fixed
                // label as the first argument.
                if (adapterListener != null) {
                    ((oc_2) adapterListener).h("ExoPlayerAdapter error", str);
                    return;
                }
                return;
            case 17:
                sk gcacheListener = (xq) first;
                Map map = (Map) second;
                int staticValue = tc_2.Q;
                // Forwards the map unchanged under a fixed event name.
                gcacheListener.c("onGcacheInfoEvent", map);
                return;
            case 18:
                dd_2 videoSource = (dd_2) first;
                // Forwards the map under the pubVideoCmd event name through the source's u field.
                videoSource.u.c("pubVideoCmd", (Map) second);
                return;
            case 19:
                kd_2 initializer = (kd_2) first;
                Runnable onInitialized = (Runnable) second;
                Objects.requireNonNull(initializer);
                // Called with a main-thread message before any other work in this branch.
                com.google.android.gms.common.internal.i_2.d("Adapters must be initialized on the main thread.");
                // Adapter configurations come from the o().c map of the object returned by
                // y4.p_2.B.g.f(); an empty map ends the branch before the callback runs.
                Map<String, y8_2> adapterConfigs = ((a5.n0_2) y4.p_2.B.g.f()).o().c;
                if (!adapterConfigs.isEmpty()) {
                    // The callback runs before any adapter is set up; if it throws, the error is
                    // swallowed and the whole adapter setup is skipped.
                    if (onInitialized != null) {
                        try {
                            onInitialized.run();
                        } catch (Throwable t) {
                            sc0 logger = j0_2.a;
                            return;
                        }
                    }
                    // Adapters are set up only while initializer.w.b holds a non-null value.
                    if (initializer.w.b.get() != null) {
                        // Groups configuration values by adapter name across all networks of all
                        // configurations; two networks that both list A, with values x and y, give
                        // A -> [x, y], and a network with a null value still creates an entry for
                        // A but adds no value to it.
                        HashMap<String, List<String>> adapterValues = new HashMap<>();
                        for (y8_2 config : adapterConfigs.values()) {
                            for (x8_2 network : config.a) {
                                String configValue = network.g;
                                for (String adapterName : network.a) {
                                    if (!adapterValues.containsKey(adapterName)) {
                                        adapterValues.put(adapterName, new ArrayList<>());
                                    }
                                    if (configValue != null) {
                                        adapterValues.get(adapterName).add(configValue);
                                    }
                                }
                            }
                        }
                        // One empty JSONObject is shared by every lookup in the loop.
                        JSONObject jSONObject = new JSONObject();
                        for (Map.Entry<String, List<String>> entry : adapterValues.entrySet()) {
                            String key = entry.getKey();
                            try {
                                // x.a looks up a wrapper for the name; null means there is nothing
                                // to set up for this key.
                                md0 created = initializer.x.a(key, jSONObject);
                                if (created != null) {
                                    pg adapterWrapper = (pg) created.b;
                                    // A wrapper whose a() returns true is skipped, and so is one
                                    // whose K() returns false.
                                    if (!adapterWrapper.a()) {
                                        boolean ready;
                                        try {
                                            // Any Throwable from the wrapped calls becomes zzfaw,
                                            // so the per-key catch below absorbs it and the loop
                                            // goes on to the next name.
                                            ready = adapterWrapper.a.K();
                                        } catch (Throwable t) {
                                            throw new zzfaw(t);
                                        }
                                        if (ready) {
                                            cf adapterListener2 = (cf) created.c;
                                            List<String> values = entry.getValue();
                                            Context context = initializer.u;
                                            try {
                                                // The setup call receives the context wrapped in
                                                // b6.b_2, the listener from created.c and the values
                                                // collected for this adapter.
                                                adapterWrapper.a.f3(new b6.b_2<>(context), adapterListener2, values);
                                            } catch (Throwable t) {
                                                throw new zzfaw(t);
                                            }
                                            String valueOf2 = String.valueOf(key);
                                            // The ternary and concat produce the prefix followed
                                            // by the key; String.valueOf turns a null key into the
                                            // text null, so the length check is never zero.
                                            j0_2.c(valueOf2.length() != 0 ? "Initialized rewarded video mediation adapter ".concat(valueOf2) : new String("Initialized rewarded video mediation adapter "));
                                        }
                                    }
                                }
                            } catch (zzfaw e) {
                                // A failure for one key does not stop the loop over the remaining
                                // keys.
                                int length = String.valueOf(key).length();
                                new StringBuilder(length + 56);
                                sc0 logger = j0_2.a;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Sends the JSON object to the u field of the stored view under a fixed event name.
            case 20:
                ((gw) first).u.e("AFMA_updateActiveView", (JSONObject) second);
                return;
            case 21:
                rx scheduler = (rx) first;
                Runnable task = (Runnable) second;
                Objects.requireNonNull(scheduler);
                try {
                    // Hands the task, wrapped in b6.b_2, to scheduler.i.Y; when Y returns false or
                    // throws RemoteException, the task runs right here on the current thread
                    // instead.
                    if (scheduler.i.Y(new b6.b_2<>(task))) {
                        return;
                    }
                    task.run();
                    return;
                } catch (RemoteException e) {
                    task.run();
                    return;
                }
            case 22:
                kg eventOwner = (kg) first;
                yb_2 event = (yb_2) second;
                // The owner's w field is cast to l70, and the event is delivered through C.
                l70 eventListener = (l70) eventOwner.w;
                int flag = o5_2.a;
                eventListener.C(event);
                return;
            case 23:
                rd_2 emitter = (rd_2) first;
                Object payload = second;
                try {
                    // Any Throwable from d, errors included, is reported under EventEmitter.notify
                    // and then j0_2.b is called, so nothing propagates out of run.
                    emitter.d(payload);
                    return;
                } catch (Throwable t) {
                    y4.p_2.B.g.e(t, "EventEmitter.notify");
                    j0_2.b();
                    return;
                }
            case 24:
                kg messageOwner = (kg) first;
                String text = (String) second;
                // Same route as kind 22, but the text goes to the listener's f.
                l70 messageListener = (l70) messageOwner.w;
                int flagValue = o5_2.a;
                messageListener.f(text);
                return;
            case 25:
                ((p50) first).f((m60) second);
                return;
            case 26:
                attachAdView();
                return;
            case 27:
                // Passes the source's b() result to g2 on the callback; a RemoteException there is
                // caught and the branch ends quietly.
                try {
                    ((m8_2) second).g2(((ha0) first).b());
                    return;
                } catch (RemoteException e) {
                    sc0 logger = j0_2.a;
                    return;
                }
            case 28:
                // Reads the stored string from o().e; a null or empty value fails the callback
                // with a new Exception, otherwise the value goes to the callback's a.
                String storedValue = ((a5.n0_2) y4.p_2.B.g.f()).o().e;
                if (!TextUtils.isEmpty(storedValue)) {
                    ((nc_2) second).a(storedValue);
                    return;
                } else {
                    ((nc_2) second).b(new Exception());
                    return;
                }
            // Handles kind 29: the event goes to P on the x field of the source's x object, cast
            // to dg.
            default:
                ((dg) ((ab_2) first).x).x.P((qd_2) second);
                return;
        }
    }

    /**
     * Runs kind 26 in two stages: it places a stored or newly built overlay view in the ad, then
     * finds a media container, queues a ContainerTask for it and fills the container either
     * through a delegate or with the main image.
     */
    private final void attachAdView() {
        f60 renderer = (f60) first;
        m60 ad = (m60) second;

        // Stays null unless one of the two named slots resolves to a ViewGroup; when it is set,
        // that slot receives the view and the custom layout params are not applied.
        ViewGroup viewGroup = null;

        // The slots 1098 and 3011 are probed only when renderer.c reports d() or b(), and the
        // first one that resolves to a ViewGroup is used.
        if (renderer.c.d() || renderer.c.b()) {
            for (String str : new String[]{"1098", "3011"}) {
                View candidate = ad.J4(str);
                if (candidate instanceof ViewGroup) {
                    viewGroup = (ViewGroup) candidate;
                    break;
                }
            }
        }

        // The context is taken from ad.n2() without a null check, so that view must exist when
        // this runs.
        Context context = ad.n2().getContext();
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        View view = null;

        View currentView = null;
        s50 assets = renderer.d;
        // assets.d is read under the assets lock only to test whether it is present; it is read
        // again under the same lock before use.
        synchronized (assets) {
            currentView = assets.d;
        }
        if (currentView != null) {
            synchronized (renderer.d) {
                view = renderer.d.d;
            }
            yh adSpec = renderer.i;
            // Positioning from adSpec.y is applied only when no named slot was found.
            if (adSpec != null && viewGroup == null) {
                f60.b(layoutParams, adSpec.y);
                view.setLayoutParams(layoutParams);
            }
        } else if (renderer.d.v() instanceof th) {
            th overlayInfo = (th) renderer.d.v();
            if (viewGroup == null) {
                f60.b(layoutParams, overlayInfo.B);
            }
            view = new uh(context, overlayInfo, layoutParams);
            uf<String> descriptionFlag = ag.a2;
            view.setContentDescription(qe_2.d.c.a(descriptionFlag));
        } else {
            view = null;
        }

        ViewGroup viewGroup2 = null;

        if (view != null) {
            // A view that still has a parent is detached first, because Android throws when a view
            // that already has a parent is added to another.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A found slot is cleared and given the view; otherwise the view is wrapped in a
            // v4.h_2 layout sized -1 by -1 (MATCH_PARENT), which is added to ad.c0() when that
            // frame exists.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            } else {
                RelativeLayout wrapper = new v4.h_2(ad.n2().getContext());
                wrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                wrapper.addView(view);
                FrameLayout frame = ad.c0();
                if (frame != null) {
                    frame.addView(wrapper);
                }
            }
            // Y1 receives the ad's o() value, the placed view and true.
            ad.Y1(ad.o(), view, true);
        }

        // Container ids come from the list e60.H, whose size is read from its x field; the first
        // id that resolves to a ViewGroup is used.
        xt0 containerIds = (xt0) e60.H;
        int size = containerIds.x;
        for (int i = 0; i < size; i++) {
            View candidate = ad.J4((String) containerIds.get(i));
            if (candidate instanceof ViewGroup) {
                viewGroup2 = (ViewGroup) candidate;
                break;
            }
        }

        // ContainerTask is queued on renderer.h before the null check, so it runs even when no
        // container was found, and then receives null.
        renderer.h.execute(new ContainerTask(renderer, viewGroup2));

        if (viewGroup2 == null) {
            return;
        }
        // If renderer.c accepts the container with true, the delegate from d.k() receives a ud_2
        // wrapping the ad and container through B0, and nothing else is drawn.
        if (renderer.c(viewGroup2, true)) {
            if (renderer.d.k() != null) {
                renderer.d.k().B0(new ud_2(ad, viewGroup2));
                return;
            }
            return;
        }

        // Otherwise, when flag h6 is on and c accepts with false, the delegate in d.j is used the
        // same way; if that delegate is null, the method ends without drawing an image.
        uf<Boolean> fallbackFlag = ag.h6;
        qe_2 flags = qe_2.d;
        if (flags.c.a(fallbackFlag).booleanValue() && renderer.c(viewGroup2, false)) {
            os overlay = null;
            s50 currentAssets = renderer.d;
            synchronized (currentAssets) {
                overlay = currentAssets.j;
            }
            if (overlay != null) {
                synchronized (renderer.d) {
                    overlay = renderer.d.j;
                }
                overlay.B0(new ud_2(ad, viewGroup2));
                return;
            }
        } else {
            // The image fallback clears the container first and stops if the ad has no view or the
            // view has no context.
            viewGroup2.removeAllViews();
            View adView = ad.n2();
            Context context2 = adView != null ? adView.getContext() : null;
            if (context2 == null) {
                return;
            }
            // renderer.j.a() supplies the image source; a null source, a null wrapped drawable or
            // a RemoteException leaves the cleared container empty.
            u6_2 imageSource = renderer.j.a();
            if (imageSource != null) {
                Drawable drawable = null;
                try {
                    b6.a_2 wrappedDrawable = imageSource.f();
                    if (wrappedDrawable == null) {
                        return;
                    }
                    // c0 unwraps the wrapped object, which is cast to Drawable.
                    drawable = (Drawable) b6.b_2.c0(wrappedDrawable);
                } catch (RemoteException e) {
                    j0_2.f("Could not get main image drawable");
                    drawable = null;
                }
                if (drawable == null) {
                    return;
                }
                ImageView imageView = new ImageView(context2);
                imageView.setImageDrawable(drawable);
                b6.a_2 wrappedScaleType = ad.r();
                // The scale type comes from ad.r() only when that value is present and flag T3 is
                // on; in every other case CENTER_INSIDE is used.
                if (wrappedScaleType != null) {
                    uf<Boolean> scaleTypeFlag = ag.T3;
                    if (flags.c.a(scaleTypeFlag).booleanValue()) {
                        imageView.setScaleType((ImageView.ScaleType) b6.b_2.c0(wrappedScaleType));
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                // -1 is MATCH_PARENT, so the image fills the container.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                viewGroup2.addView(imageView);
            }
        }
    }
}
