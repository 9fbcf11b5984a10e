/*
 * Collects independent static helpers: a null-tolerant comparison, Hilt component unwrapping,
 * Firebase singleton access for remote config and analytics, a factory for Kotlin Lazy values,
 * copying an input hint from an ancestor view, short bottom-anchored toasts, and a Guava-style
 * verify check. No state is kept between calls. logEventDefault is the only method that hands off
 * to another method here. The four toast helpers share the same gravity and offset.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.VerifyException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import ad.SafePublicationLazyImpl;
import ad.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.common.base.Strings;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Android utility functions.
 */
public class AndroidUtils {

    /**
     * Null-safe natural order comparison.
     *
     * @return 0 when both are the same reference, -1 when {@code first} is null,
     *         1 when {@code second} is null, otherwise the natural ordering.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        // Reference equality is tested first, so two nulls compare as 0 before either null check
        // runs; a null first sorts before any non-null value. Example: (null, "a") gives -1 and
        // ("a", null) gives 1.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        // Both values are non-null here; the raw cast lets compareTo accept second without a
        // compile-time type check, so mismatched Comparable types surface as ClassCastException at
        // runtime.
        return ((Comparable) first).compareTo(second);
    }

    /**
     * Casts the holder to the requested component type, unwrapping component containers.
     */
    public static <T> T castToComponent(Object holder, Class<T> type) {
        // A GeneratedComponent is returned directly; type.cast throws ClassCastException if it is
        // not of the requested type.
        if (holder instanceof GeneratedComponent) {
            return type.cast(holder);
        }
        if (!(holder instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                    holder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
        // A manager is unwrapped one level and the result is checked again, so nested managers are
        // peeled off until a GeneratedComponent appears.
        return castToComponent(((GeneratedComponentManager<?>) holder).generatedComponent(), type);
    }

    public static final FirebaseRemoteConfig getRemoteConfig(Firebase holder) {
        // Returns the process-wide FirebaseRemoteConfig.getInstance() result; the not-null check
        // turns an unexpected null into an exception naming that expression.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        return remoteConfig;
    }

    /**
     * Returns a lazily initialized reference for the given mode
     * that uses the initializer to initialize it.
     */
    public static final <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The ordinal picks the implementation: 0 gives SynchronizedLazyImpl, 1
        // SafePublicationLazyImpl and 2 UnsafeLazyImpl, which in Kotlin's enum order is
        // SYNCHRONIZED, PUBLICATION, NONE; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = mode.ordinal();
        Lazy lazy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                lazy = new UnsafeLazyImpl<>(initializer);
            } else {
                lazy = new SafePublicationLazyImpl<>(initializer);
            }
        } else {
            lazy = new SynchronizedLazyImpl<>(initializer, null, 2);
        }
        return lazy;
    }

    /**
     * Returns a synchronized lazily initialized reference.
     */
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Same construction as the ordinal-0 branch of the mode overload, but without the null
        // check on the initializer.
        return new SynchronizedLazyImpl<>(initializer, null, 2);
    }

    public static final void logEvent(String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The analytics instance is looked up through the default FirebaseApp on every call, so
        // that app must already be initialized.
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent(event, bundle);
    }

    // Default-argument variant: the bundle is ignored and the event is logged without one.
    public static void logEventDefault(String event, Bundle bundle, int mask) {
        logEvent(event, null);
    }

    /**
     * Fills in the editor hint from the nearest parent that provides one.
     */
    public static InputConnection applyHintFromParent(InputConnection connection, EditorInfo editorInfo, View view) {
        // Nothing changes when there is no connection or the editor already has a hint. Otherwise
        // the loop climbs parents while they are Views and copies the hint of the first WithHint
        // it finds; the connection is returned unchanged on every path.
        if (connection != null && editorInfo.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    return connection;
                }
            }
            return connection;
        }
        return connection;
    }

    public static final void showBottomToast(Context context, int msg) {
        // The toast is lifted 185 px from the bottom edge with no horizontal offset.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 185);
        toast.show();
    }

    public static final void showBottomToast(Context context, CharSequence msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "message");
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 185);
        toast.show();
    }

    public static final void showToast(Fragment fragment, CharSequence msg) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        // getActivity() is null while the fragment is not attached, and then no toast is shown.
        if (activity != null) {
            Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 185);
            toast.show();
        }
    }

    public static final void showToast(Context context, int msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 185);
        toast.show();
    }

    /**
     * Throws a {@link VerifyException} with the formatted message when the condition fails.
     */
    public static void check(boolean condition, String messageTemplate, Object arg) {
        if (!condition) {
            // lenientFormat fills %s placeholders with arg, and the message is built only on
            // failure; e.g. check(false, "bad %s", 3) throws with "bad 3".
            throw new VerifyException(Strings.lenientFormat(messageTemplate, arg));
        }
    }
}
