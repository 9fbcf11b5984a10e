/*
 * Packs many unrelated deferred actions into one Runnable: each constructor stores a fixed kind
 * code and up to two operands, and run() switches on that code, casts the operands back and
 * performs the matching action. The actions include forwarding ad events to listeners, completing
 * task sources with a value or an exception, recording measurement data, creating or reusing a
 * stored app set ID, loading or destroying a WebView and queueing a request. Which operand goes in
 * first and which in second differs from kind to kind, so each constructor and its case in run()
 * must agree. Kind 29 and any code without its own case take the default branch.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.uf;
import com.google.android.gms.internal.ads.vg;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.a_2;
import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.e_2;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.h_2;
import com.google.firebase.messaging.FirebaseMessaging;

import appset.AppSetIdException;
import appset.AppSetIdStore;
import appsetinfo.AppSetIdInfo;
import oblanex.PackStateManager;
import handlers.StringHandler;
import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.DelayedTask;
import measurement.EventParcel;
import measurement.MeasurementBinder;
import measurement.MeasurementComponent;
import measurement.MeasurementConnection;
import measurement.MeasurementEngine;
import measurement.PropertyRecorder;
import measurement.ScreenInfo;
import measurement.UserProperty;
import playtasks.ListenerRegistration;
import playtasks.PendingResult;
import playtasks.ResultListener;
import tasklisteners.CompleteListener;
import tasklisteners.SuccessListener;
import tasklisteners.TaskCallback;
import tasklisteners.TaskSource;
import util.ThreadChecks;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {
    /**
     * Set once by the constructor; selects the branch taken by run() and by toString().
     */
    public final int kind;
    /**
     * Operand slots whose meaning depends on kind; several constructors put the main target in
     * second and its argument in first, as kind 6 does with the coordinator and the step.
     */
    public Object first;
    public Object second;

    /**
     * Kind 0: run() reaches the listener through id_2.x, then its y, then that object's x.
     */
    public DispatchRunnable(id_2 source, AdEvent event) {
        this.kind = 0;
        this.first = source;
        this.second = event;
    }

    /**
     * The marker only selects kind 1 over kind 0; its value is not kept.
     */
    public DispatchRunnable(id_2 source, AdEvent event, android.support.v4.media.a_2 marker) {
        this.kind = 1;
        this.first = source;
        this.second = event;
    }

    /**
     * Kind 2: the x field of the source must hold an AdEventRelay whose listener receives the
     * event.
     */
    public DispatchRunnable(ab_2 source, AdEvent event) {
        this.kind = 2;
        this.first = source;
        this.second = event;
    }

    /**
     * Kind 3: the target of the forwarder must be a ListenerRegistry whose delegate handles the
     * event.
     */
    public DispatchRunnable(ListenerForwarder forwarder, vg event) {
        this.kind = 3;
        this.first = forwarder;
        this.second = event;
    }

    /**
     * Kind 5: the holder goes in second and its webView in first, and run() uses only the WebView.
     */
    public DispatchRunnable(WebViewHolder holder) {
        this.kind = 5;
        this.second = holder;
        this.first = holder.webView;
    }

    public DispatchRunnable(Coordinator coordinator, CoordinatorStep step) {
        this.kind = 6;
        this.second = coordinator;
        this.first = step;
    }

    /**
     * Kind 7: the outcome of the future is reported to the callback; toString() also shows the
     * callback for this kind.
     */
    public DispatchRunnable(Future future, ResultCallback callback) {
        this.kind = 7;
        this.first = future;
        this.second = callback;
    }

    /**
     * Kinds 8 and 9 need a RendererListener in the second slot of the pair.
     */
    public DispatchRunnable(TaggedPair pair, RendererUpdate update) {
        this.kind = 8;
        this.first = pair;
        this.second = update;
    }

    public DispatchRunnable(TaggedPair pair, RendererCounters counters) {
        this.kind = 9;
        this.first = pair;
        this.second = counters;
    }

    /**
     * Kind 10 stores the queue owner in second and the request in first.
     */
    public DispatchRunnable(xr queueOwner, as request) {
        this.kind = 10;
        this.second = queueOwner;
        this.first = request;
    }

    /**
     * Kind 11: the task source is completed with the app set ID or failed with the storage error.
     */
    public DispatchRunnable(AppSetIdStore store, TaskSource taskSource) {
        this.kind = 11;
        this.first = store;
        this.second = taskSource;
    }

    public DispatchRunnable(StringHandler handler, String text) {
        this.kind = 13;
        this.first = handler;
        this.second = text;
    }

    /**
     * Kind 14 stores the task in second and the component in first.
     */
    public DispatchRunnable(DelayedTask task, MeasurementComponent component) {
        this.kind = 14;
        this.second = task;
        this.first = component;
    }

    public DispatchRunnable(MeasurementBinder binder, ConditionalProperty property) {
        this.kind = 15;
        this.second = binder;
        this.first = property;
    }

    public DispatchRunnable(MeasurementBinder binder, AppMetadata metadata) {
        this.kind = 16;
        this.second = binder;
        this.first = metadata;
    }

    /**
     * Kind 17 stores the recorder in second and the bundle of property fields in first.
     */
    public DispatchRunnable(PropertyRecorder recorder, Bundle bundle) {
        this.kind = 17;
        this.second = recorder;
        this.first = bundle;
    }

    public DispatchRunnable(n_2 client, ScreenInfo screen) {
        this.kind = 18;
        this.second = client;
        this.first = screen;
    }

    public DispatchRunnable(MeasurementConnection connection, ComponentName componentName) {
        this.kind = 19;
        this.second = connection;
        this.first = componentName;
    }

    public DispatchRunnable(MeasurementEngine engine, Runnable runnable) {
        this.kind = 20;
        this.first = engine;
        this.second = runnable;
    }

    public DispatchRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, w_2 request) {
        this.kind = 21;
        this.second = appMeasurementDynamiteService;
        this.first = request;
    }

    /**
     * Kind 22: the handle field of the callback must be an a_2 continuation and its callback field
     * an e_2 target task.
     */
    public DispatchRunnable(TaskCallback callback, c_2 task) {
        this.kind = 22;
        this.second = callback;
        this.first = task;
    }

    /**
     * Kinds 23 and 24 differ from 22 only by the marker type; the markers themselves are not kept.
     */
    public DispatchRunnable(TaskCallback callback, c_2 task, android.support.v4.media.a_2 marker) {
        this.kind = 23;
        this.second = callback;
        this.first = task;
    }

    public DispatchRunnable(TaskCallback callback, c_2 task, android.support.v4.media.b_2 marker) {
        this.kind = 24;
        this.second = callback;
        this.first = task;
    }

    public DispatchRunnable(e_2 task, Callable callable) {
        this.kind = 25;
        this.first = task;
        this.second = callable;
    }

    public DispatchRunnable(PackStateManager packStateManager, AssetPackState assetPackState) {
        this.kind = 26;
        this.first = packStateManager;
        this.second = assetPackState;
    }

    public DispatchRunnable(h_2 target, Intent intent) {
        this.kind = 27;
        this.first = target;
        this.second = intent;
    }

    public DispatchRunnable(ListenerRegistration registration, PendingResult pendingResult) {
        this.kind = 28;
        this.second = registration;
        this.first = pendingResult;
    }

    /**
     * Kind 4 is declared here though its number sits between kinds 3 and 5.
     */
    public DispatchRunnable(WebView webView, String url) {
        this.kind = 4;
        this.first = webView;
        this.second = url;
    }

    /**
     * Kind 29 has no case of its own and runs in the default branch.
     */
    public DispatchRunnable(FirebaseMessaging firebaseMessaging, TaskSource taskSource) {
        this.kind = 29;
        this.first = firebaseMessaging;
        this.second = taskSource;
    }


    @Override
    public String toString() {
        // Only kind 7 gets a custom string; every other kind returns the default Object form.
        switch (kind) {
            default:
                return super.toString();
            case 7:
        }
        // Makes an id_2 named after this class, links a new TaggedPair(8) after the pair its x
        // currently holds, makes the new pair x and puts the callback in it, then returns the
        // string of the id_2.
        id_2 helper = new id_2(DispatchRunnable.class.getSimpleName());
        ResultCallback callback = (ResultCallback)this.second;
        TaggedPair holder = new TaggedPair(8);
        ((TaggedPair)helper.x).second = holder;
        helper.x = holder;
        holder.first = callback;
        return helper.toString();
    }


    @Override
    public final void run() {
        // Each case casts first and second back to the types its constructor stored; a mismatch
        // throws ClassCastException.
        switch (this.kind) {
            // Completes the task source with the value of firebaseMessaging.a(); if that call
            // throws, the same task is failed with the exception instead.
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.first;
                TaskSource taskSource = (TaskSource)this.second;
                try {
                    taskSource.task.u(firebaseMessaging.a());
                    return;
                }
                catch (Exception exception) {
                    taskSource.task.v(exception);
                }
                return;
            }
            case 28: {
                // The listener is checked and called while the registration lock is held, so both
                // steps see the same listener; when it is null the result is dropped.
                synchronized (((ListenerRegistration)this.second).lock) {
                    if (((ListenerRegistration)this.second).listener != null) {
                        ((ResultListener)((ListenerRegistration)this.second).listener).onResult(((PendingResult)this.first).getResult());
                    }
                    return;
                }
            }
            case 27: {
                h_2 target = (h_2)this.first;
                Intent intent = (Intent)this.second;
                target.b.a(target.c, intent);
                return;
            }
            case 26: {
                ((PackStateManager)this.first).updateState((AssetPackState)this.second);
                return;
            }
            // Runs the callable and completes the e_2 task with its value; an Exception fails the
            // task directly, while any other Throwable, such as an Error, is wrapped in a
            // RuntimeException first.
            case 25: {
                try {
                    ((e_2)this.first).u(((Callable)this.second).call());
                    return;
                }
                catch (Exception exception) {
                    ((e_2)this.first).v(exception);
                    return;
                }
                catch (Throwable throwable) {
                    ((e_2)this.first).v(new RuntimeException(throwable));
                }
                return;
            }
            // The handle object serves only as a lock here; the success listener, if still set,
            // receives the value of n() from the task.
            case 24: {
                Object object = ((TaskCallback)this.second).handle;
                synchronized (object) {
                    if (((TaskCallback)this.second).callback != null) {
                        ((SuccessListener)((TaskCallback)this.second).callback).onSuccess(((c_2)this.first).n());
                    }
                    return;
                }
            }
            // Same locking as kind 24, but the complete listener receives the task itself rather
            // than its value.
            case 23: {
                Object object = ((TaskCallback)this.second).handle;
                synchronized (object) {
                    if (((TaskCallback)this.second).callback != null) {
                        ((CompleteListener)((TaskCallback)this.second).callback).onComplete((c_2)this.first);
                    }
                    return;
                }
            }
            // When p() on the source task is true, the continuation is skipped and only w() is
            // called on the target. Otherwise the continuation is applied to the source task. If
            // it throws a RuntimeExecutionException that wraps an IOException, the target fails
            // with the IOException; one that wraps an Error fails the target with the
            // RuntimeExecutionException itself. Any other exception fails the target as thrown,
            // and a normal return completes it with the result.
            case 22: {
                if (((c_2)this.first).p()) {
                    ((e_2)((TaskCallback)this.second).callback).w();
                    return;
                }
                Object result;
                try {
                    result = ((a_2)((TaskCallback)this.second).handle).then((c_2)this.first);
                }
                catch (RuntimeExecutionException runtimeExecutionException) {
                    if (runtimeExecutionException.getCause() instanceof Exception) {
                        ((e_2)((TaskCallback)this.second).callback).v((Exception)runtimeExecutionException.getCause());
                        return;
                    }
                    ((e_2)((TaskCallback)this.second).callback).v(runtimeExecutionException);
                    return;
                }
                catch (Exception exception) {
                    ((e_2)((TaskCallback)this.second).callback).v(exception);
                    return;
                }
                ((e_2)((TaskCallback)this.second).callback).u(result);
                return;
            }
            case 21: {
                ((AppMeasurementDynamiteService)this.second).u.t().w((w_2)this.first);
                return;
            }
            // Starts the engine, then, after the worker-thread check, appends the runnable to
            // pendingTasks and asks the engine to run what is pending.
            case 20: {
                ((MeasurementEngine)this.first).ensureStarted();
                MeasurementEngine engine = (MeasurementEngine)this.first;
                Runnable runnable = (Runnable)this.second;
                engine.getScheduler().checkOnWorkerThread();
                // The pending list is created on first use, so a null list here is expected and
                // not an error.
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                engine.pendingTasks.add(runnable);
                ((MeasurementEngine)this.first).runPendingTasks();
                return;
            }
            case 19: {
                n_2.u(((MeasurementConnection)this.second).client, (ComponentName)this.first);
                return;
            }
            // Sends the current screen to the connected service; with no service it only logs an
            // error and sends nothing.
            case 18: {
                d_2 service = ((n_2)this.second).d;
                if (service == null) {
                    ((n_2)this.second).a.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo)this.first;
                    // A null ScreenInfo is still sent, as id 0 with a null name and class plus the
                    // package name.
                    if (screen == null) {
                        service.F0(0, null, null, ((n_2)this.second).a.context.getPackageName());
                    } else {
                        service.F0(screen.screenId, screen.screenName, screen.screenClass, ((n_2)this.second).a.context.getPackageName());
                    }
                    ((n_2)this.second).r();
                    return;
                }
                catch (RemoteException remoteException) {
                    ((n_2)this.second).a.getLogger().error.logValue("Failed to send current screen to the service", remoteException);
                }
                return;
            }
            // Builds a conditional property from the bundle and sends it to the service client.
            case 17: {
                PropertyRecorder recorder = (PropertyRecorder)this.second;
                Bundle bundle = (Bundle)this.first;
                recorder.checkOnWorkerThread();
                recorder.checkInitialized();
                // The bundle and its value must be non-null and name and origin go through i_2.e
                // before the enabled check, so these checks apply even when measurement is
                // disabled.
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                i_2.e(name);
                i_2.e(origin);
                Objects.requireNonNull(bundle.get("value"), "null reference");
                if (!recorder.component.isEnabled()) {
                    recorder.component.getLogger().debug.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                // Bundle.getLong gives 0 for a missing key, so a bundle without
                // triggered_timestamp yields 0 here, and the same holds for the creation, timeout
                // and time-to-live values below.
                UserProperty userProperty = new UserProperty(name, bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
                EventParcel triggeredEvent;
                EventParcel timedOutEvent;
                EventParcel expiredEvent;
                // All three events use the same app_id and origin; if building any one throws
                // IllegalArgumentException, nothing is sent and the method returns without
                // logging.
                try {
                    triggeredEvent = recorder.component.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0, true, true);
                    timedOutEvent = recorder.component.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0, true, true);
                    expiredEvent = recorder.component.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0, true, true);
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
                // Takes the events in the order timed-out, triggered, expired, which differs from
                // the order they were built in.
                ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), origin, userProperty, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                recorder.component.getServiceClient().sendConditionalProperty(property);
                return;
            }
            // Starts the engine, runs the thread and started checks, passes the package name to
            // i_2.e, then hands the metadata to the engine.
            case 16: {
                ((MeasurementBinder)this.second).engine.ensureStarted();
                MeasurementEngine engine = ((MeasurementBinder)this.second).engine;
                AppMetadata metadata = (AppMetadata)this.first;
                engine.getScheduler().checkOnWorkerThread();
                engine.checkStarted();
                i_2.e(metadata.packageName);
                engine.processAppMetadata(metadata);
                return;
            }
            case 15: {
                ((MeasurementBinder)this.second).engine.ensureStarted();
                // A property whose value is null clears the stored property; any other value sets
                // it. Both paths need a non-null app_id and do nothing when the engine finds no
                // metadata for that app.
                if (((ConditionalProperty)this.first).property.getValue() == null) {
                    MeasurementEngine engine = ((MeasurementBinder)this.second).engine;
                    ConditionalProperty property = (ConditionalProperty)this.first;
                    String appId = property.appId;
                    Objects.requireNonNull(appId, "null reference");
                    AppMetadata metadata = engine.findAppMetadata(appId);
                    if (metadata != null) {
                        engine.clearConditionalProperty(property, metadata);
                    }
                    return;
                }
                MeasurementEngine engine = ((MeasurementBinder)this.second).engine;
                ConditionalProperty property = (ConditionalProperty)this.first;
                String appId = property.appId;
                Objects.requireNonNull(appId, "null reference");
                AppMetadata metadata = engine.findAppMetadata(appId);
                if (metadata != null) {
                    engine.setConditionalProperty(property, metadata);
                }
                return;
            }
            // Makes sure the component is initialized first; on the main thread this same runnable
            // is reposted to the scheduler and returns, so the task executes only when run is
            // reached on another thread.
            case 14: {
                ((MeasurementComponent)this.first).ensureInitialized();
                if (ThreadChecks.isMainThread()) {
                    ((MeasurementComponent)this.first).getScheduler().post(this);
                } else {
                    DelayedTask task = (DelayedTask)this.second;
                    // Reading scheduledTime and zeroing it before executing means a repeated run
                    // finds 0 and skips; with scheduledTime 5000, the first run sets it to 0 and
                    // executes, the second does nothing unless it is set again.
                    long scheduledTime = task.scheduledTime;
                    task.scheduledTime = 0;
                    if (scheduledTime != 0) {
                        ((DelayedTask)this.second).execute();
                    }
                }
                return;
            }
            case 13: {
                ((StringHandler)this.first).handle((String)this.second);
                return;
            }
            // Reuses the stored ID while it exists and now is not past the expiry time; otherwise
            // a random UUID replaces it.
            case 11: {
                String appSetId;
                Context context = ((AppSetIdStore)this.first).context;
                SharedPreferences sharedPreferences = AppSetIdStore.getPreferences(context);
                String storedId = sharedPreferences.getString("app_set_id", null);
                long expiryTime = ((AppSetIdStore)this.first).getExpiryTime();
                // The comparison is strict, so at exactly the expiry time the stored ID is still
                // reused.
                if (storedId == null || System.currentTimeMillis() > expiryTime) {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        Context storeContext = ((AppSetIdStore)this.first).context;
                        // commit() writes synchronously and returns false on failure, which fails
                        // the task with AppSetIdException before anything else is stored.
                        if (!AppSetIdStore.getPreferences(storeContext).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(storeContext.getPackageName());
                            if (packageName.length() != 0) {
                                "Failed to store app set ID generated for App ".concat(packageName);
                            }
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The access record comes after the ID commit and before the creation time
                        // commit.
                        AppSetIdStore.recordAccess(storeContext);
                        Context timeContext = ((AppSetIdStore)this.first).context;
                        SharedPreferences timePreferences = AppSetIdStore.getPreferences(timeContext);
                        long now = System.currentTimeMillis();
                        // If this commit fails after the ID commit succeeded, the new ID stays
                        // stored while the task fails, so no creation time is recorded for it.
                        if (!timePreferences.edit().putLong("app_set_id_creation_time", now).commit()) {
                            String packageName = String.valueOf(timeContext.getPackageName());
                            if (packageName.length() != 0) {
                                "Failed to store app set ID creation time for App ".concat(packageName);
                            }
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    }
                    catch (AppSetIdException exception) {
                        ((TaskSource)this.second).task.v(exception);
                        return;
                    }
                } else {
                    // The reuse path also records the access, and a failure there fails the task
                    // instead of returning the stored ID.
                    appSetId = storedId;
                    try {
                        AppSetIdStore.recordAccess(((AppSetIdStore)this.first).context);
                    }
                    catch (AppSetIdException exception) {
                        ((TaskSource)this.second).task.v(exception);
                        return;
                    }
                }
                // Reached only by paths without a failure; the task completes with the ID and the
                // constant 1.
                AppSetIdInfo info = new AppSetIdInfo(appSetId, 1);
                ((TaskSource)this.second).task.u(info);
                return;
            }
            // If put throws InterruptedException, the request is not queued and the interrupt
            // status is set again on the current thread.
            case 10: {
                try {
                    ((xr)this.second).v.put((as)this.first);
                    return;
                }
                catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            // Delivers the counters to the listener held in the second slot of the pair.
            case 9: {
                // acquires the counters' lock so their latest values are visible
                synchronized (((RendererCounters)this.second)) {}
                RendererListener listener = (RendererListener)((TaggedPair)this.first).second;
                int level = SdkInfo.level;
                listener.onCounters((RendererCounters)this.second);
                return;
            }
            // Delivers the update to the listener held in the second slot of the pair.
            case 8: {
                RendererListener listener = (RendererListener)((TaggedPair)this.first).second;
                int level = SdkInfo.level;
                listener.onUpdate((RendererUpdate)this.second);
                return;
            }
            // A FailureAwareFuture that already holds a failure reports it without reading the
            // value; otherwise the value comes from hj.u. An ExecutionException is unwrapped to
            // its cause, RuntimeException and Error go to onFailure as they are, and a normal
            // value goes to onSuccess.
            case 7: {
                Throwable throwable;
                Object result;
                if (((Future)this.first) instanceof FailureAwareFuture && (throwable = ((FailureAwareFuture)((Future)this.first)).getFailure()) != null) {
                    ((ResultCallback)this.second).onFailure(throwable);
                    return;
                }
                try {
                    result = hj.u((Future)this.first);
                }
                catch (ExecutionException executionException) {
                    ((ResultCallback)this.second).onFailure(executionException.getCause());
                    return;
                }
                catch (RuntimeException runtimeException) {
                    ((ResultCallback)this.second).onFailure(runtimeException);
                    return;
                }
                catch (Error error) {
                    ((ResultCallback)this.second).onFailure(error);
                    return;
                }
                ((ResultCallback)this.second).onSuccess(result);
                return;
            }
            case 6: {
                Coordinator.process((Coordinator)this.second, (CoordinatorStep)this.first);
                return;
            }
            // Only the WebView is destroyed; the holder stored in second is not touched here.
            case 5: {
                ((WebView)this.first).destroy();
                return;
            }
            case 4: {
                ((WebView)this.first).loadUrl((String)this.second);
                return;
            }
            case 3: {
                ((ListenerRegistry)((ListenerForwarder)this.first).target).delegate.handleEvent((vg)this.second);
                return;
            }
            case 2: {
                ((AdEventRelay)((ab_2)this.first).x).listener.onAdEvent((AdEvent)this.second);
                return;
            }
            // The x field of the source must hold a gg whose own x receives the event.
            case 1: {
                ((gg)((id_2)this.first).x).x.onAdEvent((AdEvent)this.second);
                return;
            }
            // Kind 0 leaves the switch and runs the statement after it, which walks id_2.x to its
            // y and then to that object's x to reach the listener.
            case 0:
        }
        ((AdEventListener)((ab_2)((uf)((id_2)this.first).x).y).x).onAdEvent((AdEvent)this.second);
    }
}
