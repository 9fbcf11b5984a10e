/*
 * Gathers static helpers for coroutine channels and jobs, integer ranges, lifecycle-bound flow
 * collection, Application lookup and paging hints. createChannel maps a capacity and overflow
 * strategy to one of four channel implementations. The range helpers clamp values and build
 * progressions with validated steps. The two collect methods wrap a flow with flowWithLifecycle
 * and launch it in a lifecycle scope, returning the Job so the caller can cancel it. The class
 * holds no state, and no method depends on another being called first.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import f.BaseActivity;

import app.paging.snapshot.ViewportConfig;
import app.paging.snapshot.ViewportHint;

import g.FlowKt;

import coroutine.CompletableHandle;
import coroutine.CompletableHandleImpl;
import coroutine.Job;

import wd.AbstractChannel;
import wd.BufferedChannel;
import wd.Channel;
import wd.ConflatedChannel;
import wd.LinkedListChannel;
import wd.RendezvousChannel;

import xd.CollectWrapper;

import kotlinx.coroutines.channels.BufferOverflow;

import qd.ClosedRange;
import qd.IntProgression;
import qd.IntRange;
import qd.OrderedRange;

import ld.Function1;
import ld.Function2;

import dd.Continuation;
import ad.Unit;

import g3.Intrinsics;

import xd.Flow;

public class FlowRangeUtils {
    /**
     * Creates a channel for the given capacity and buffer overflow strategy.
     * Bit 1 of {@code flags} selects the default capacity, bit 2 the default overflow strategy.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int flags) {
        int capacity2 = 0;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow onBufferOverflow2;
        // Bit 1 of flags replaces the capacity with 0 and bit 2 replaces the strategy with
        // SUSPEND, so flags 3 always yields a RendezvousChannel whatever the other arguments are.
        if ((flags & 1) != 0) {
            capacity2 = 0;
        } else {
            capacity2 = capacity;
        }
        if ((flags & 2) != 0) {
            onBufferOverflow2 = suspend;
        } else {
            onBufferOverflow2 = onBufferOverflow;
        }
        AbstractChannel channel;
        // -2 requests the default buffer: with SUSPEND it becomes Channel.Factory.DEFAULT_BUFFER,
        // otherwise a one-slot buffer. For example, (-2, DROP_OLDEST) builds BufferedChannel(1,
        // DROP_OLDEST).
        if (capacity2 == -2) {
            if (onBufferOverflow2 == suspend) {
                capacity2 = Channel.Factory.DEFAULT_BUFFER;
            } else {
                capacity2 = 1;
            }
            channel = new BufferedChannel<>(capacity2, onBufferOverflow2, onUndeliveredElement);
        } else if (capacity2 == -1) {
            // -1 is the conflated capacity and accepts only SUSPEND; any other strategy throws
            // IllegalArgumentException.
            if (onBufferOverflow2 != suspend) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            channel = new ConflatedChannel<>(onUndeliveredElement);
        } else if (capacity2 == 0) {
            // Capacity 0 with a non-suspending strategy is served by a one-slot BufferedChannel
            // with that strategy instead of a RendezvousChannel.
            if (onBufferOverflow2 == suspend) {
                channel = new RendezvousChannel<>(onUndeliveredElement);
            } else {
                channel = new BufferedChannel<>(1, onBufferOverflow2, onUndeliveredElement);
            }
        } else if (capacity2 == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE gives a LinkedListChannel, and the overflow strategy is not passed
            // on.
            channel = new LinkedListChannel<>(onUndeliveredElement);
        } else {
            // Any other capacity becomes a fixed buffer, except capacity 1 with DROP_OLDEST, which
            // is built as a ConflatedChannel.
            channel = (capacity2 == 1 && onBufferOverflow2 == BufferOverflow.DROP_OLDEST)
                    ? new ConflatedChannel<>(onUndeliveredElement)
                    : new BufferedChannel<>(capacity2, onBufferOverflow2, onUndeliveredElement);
        }
        return channel;
    }

    public static CompletableHandle createJob(Job parent, int mask) {
        return new CompletableHandleImpl<>(parent);
    }

    /**
     * Appends the object's short class name, an opening brace and its identity hash code in hex,
     * e.g. {@code Widget{789abcde}; the closing brace is left to the caller.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder builder) {
        if (obj == null) {
            // A null object appends just "null", with no brace for the caller to close.
            builder.append("null");
            return;
        }
        String name = obj.getClass().getSimpleName();
        // getSimpleName() is empty for anonymous classes, so the fallback takes the binary name
        // after its last dot, e.g. com.example.Outer$1 becomes Outer$1. A name with no dot, or
        // with its only dot at index 0, is kept whole.
        if (!(name.length() > 0)) {
            String fullName = obj.getClass().getName();
            int endPos = fullName.lastIndexOf('.');
            if (endPos > 0) {
                fullName = fullName.substring(endPos + 1);
            }
            name = fullName;
        }
        builder.append(name);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static void requireArgument(boolean z, final String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static final int coerceInRange(int value, int first, int second) {
        // Bounds are inclusive and must be ordered; first == second is allowed and returns that
        // bound. Example: (15, 0, 10) returns 10 and (-3, 0, 10) returns 0.
        if (first > second) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + second + " is less than minimum " + first + ".");
        if (value < first) return first;
        if (value > second) return second;
        return value;
    }

    public static final int coerceInIntRange(int $this$coerceIn, ClosedRange<Integer> range) {
        Intrinsics.checkNotNullParameter(range, "range");
        // An OrderedRange compares through its own lessThanOrEquals rather than int ordering.
        if (range instanceof OrderedRange) {
            OrderedRange orderedRange = (OrderedRange) range;
            Intrinsics.checkNotNullParameter((Integer) Integer.valueOf($this$coerceIn), "$this$coerceIn");
            if (orderedRange.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + orderedRange + ".");
            }
            // This test is true unless value <= start holds while start <= value does not, that is
            // unless the value lies strictly below start, in which case start is returned.
            if (!orderedRange.lessThanOrEquals(Integer.valueOf($this$coerceIn), orderedRange.getStart()) || orderedRange.lessThanOrEquals(orderedRange.getStart(), Integer.valueOf($this$coerceIn))) {
                // Likewise, this falls through to returning endInclusive only when the value lies
                // strictly above it; otherwise the value is already inside the range and comes
                // back unchanged.
                if (!orderedRange.lessThanOrEquals(orderedRange.getEndInclusive(), Integer.valueOf($this$coerceIn)) || orderedRange.lessThanOrEquals(Integer.valueOf($this$coerceIn), orderedRange.getEndInclusive())) {
                    return $this$coerceIn;
                }
                return ((Number) orderedRange.getEndInclusive()).intValue();
            }
            return ((Number) orderedRange.getStart()).intValue();
        }
        // Any other range is cast to IntRange and clamped with plain int comparisons; e.g. 12 in
        // 0..10 gives 10.
        IntRange intRange = (IntRange) range;
        if (intRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if ($this$coerceIn < ((Number) intRange.getStart()).intValue()) {
            return ((Number) intRange.getStart()).intValue();
        }
        return $this$coerceIn > ((Number) intRange.getEndInclusive()).intValue() ? ((Number) intRange.getEndInclusive()).intValue() : $this$coerceIn;
    }

    /**
     * Returns a progression from start down to end with step -1.
     */
    public static final IntProgression downTo(int start, int end) {
        // Built with first start, last end and step -1; e.g. downTo(5, 2) counts 5 down to 2.
        return new IntProgression(start, end, -1);
    }

    /**
     * Collects the flow with the given action while the activity is at least STARTED.
     */
    public static final <T> Job collectInActivity(Flow<? extends T> flow, BaseActivity activity, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleRegistry lifecycle = activity.lifecycleRegistry;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "activity.lifecycle");
        // flowWithLifecycle cancels upstream collection when the lifecycle drops below STARTED and
        // starts it again on return, so the action can see the flow re-collected from its
        // beginning.
        Flow lifecycleFlow = FlowExtKt.flowWithLifecycle(flow, lifecycle, Lifecycle.State.STARTED);
        // The collection runs in the activity's lifecycle scope; the returned Job lets the caller
        // stop it earlier.
        return FlowKt.launchIn(new CollectWrapper(lifecycleFlow, function2), AppUtils.getLifecycleScope(activity));
    }

    /**
     * Collects the flow with the given action while the fragment's view is at least STARTED.
     */
    public static final <T> Job collectInFragment(Flow<? extends T> flow, Fragment fragment, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // This must be called while the fragment has a view: the owner is read straight from the
        // field, and a null owner throws.
        FragmentViewLifecycleOwner owner = fragment.mViewLifecycleOwner;
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        owner.initialize();
        LifecycleRegistry lifecycle = owner.mLifecycleRegistry;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "fragment.viewLifecycleOwner.lifecycle");
        Flow lifecycleFlow = FlowExtKt.flowWithLifecycle(flow, lifecycle, Lifecycle.State.STARTED);
        CollectWrapper collectWrapper = new CollectWrapper(lifecycleFlow, function2);
        // The owner is read and checked again before launching. The scope comes from the view's
        // owner rather than from the fragment.
        FragmentViewLifecycleOwner scopeOwner = fragment.mViewLifecycleOwner;
        if (scopeOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return FlowKt.launchIn(collectWrapper, AppUtils.getLifecycleScope(scopeOwner));
    }

    public static Application findApplication(final Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context context2 = context;
        // Walks the ContextWrapper chain through getBaseContext() and returns the first
        // Application it meets. A context that is neither an Application nor a ContextWrapper,
        // including null, ends the loop, and the method throws with the original context in the
        // message.
        while (context2 instanceof ContextWrapper) {
            context2 = ((ContextWrapper) context2).getBaseContext();
            if (context2 instanceof Application) {
                return (Application) context2;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    public static final boolean shouldUpdateState(final ViewportHint receiver$0, final ViewportHint other, final ViewportConfig viewportConfig) {
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        // With no other hint the result is always true. Between Initial and Access the pairing
        // decides: an Access receiver against an Initial other gives true, and an Initial receiver
        // against an Access other gives false.
        if (other == null || (other instanceof ViewportHint.Initial && receiver$0 instanceof ViewportHint.Access)) {
            return true;
        }
        if (!(receiver$0 instanceof ViewportHint.Initial) || !(other instanceof ViewportHint.Access)) {
            // Otherwise a change in either presented count gives true. With both counts equal, the
            // result is true only when other's prefetch distance exceeds the receiver's. Example:
            // equal counts with other 5 and receiver 10 gives false; with receiver 3 it gives
            // true.
            if (receiver$0.presentedItemsBefore == other.presentedItemsBefore) {
                if (receiver$0.presentedItemsAfter == other.presentedItemsAfter) {
                    if (other.prefetchDistance(viewportConfig) <= receiver$0.prefetchDistance(viewportConfig)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a progression that goes over the same range with the given step.
     */
    public static final IntProgression stepProgression(final IntProgression $this$step, final int step) {
        Intrinsics.checkNotNullParameter($this$step, "$this$step");
        // Only positive steps are accepted, and the sign comes from the existing progression. For
        // example, 10 down to 1 with step -1, given step 3, becomes step -3 with the same first
        // and last.
        boolean condition = step > 0;
        Intrinsics.checkNotNullParameter(Integer.valueOf(step), "step");
        if (!condition) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int n2 = $this$step.first;
        int n3 = $this$step.last;
        int n4 = $this$step.step;
        int n5;
        if (n4 > 0) {
            n5 = step;
        } else {
            n5 = -step;
        }
        return new IntProgression(n2, n3, n5);
    }

    public static final IntRange rangeUntil(int start, int end) {
        // end is exclusive, so the range is start..end-1. For end equal to Integer.MIN_VALUE,
        // end-1 would wrap to MAX_VALUE, so the empty range is returned instead. Example:
        // rangeUntil(0, 5) is 0..4.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1);
    }
}
