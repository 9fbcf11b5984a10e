/*
 * Forwards state changes to a set of executor-bound StateListeners by dispatching a bd_2 built
 * with 6 through the inherited ListenerAggregator.
 */
package app.ads;

import com.google.android.gms.internal.ads.bd_2;

import java.util.Set;

public final class BooleanListenerSet extends ListenerAggregator<StateListener> implements StateListener {
    public BooleanListenerSet(final Set<ExecutorListener<StateListener>> set) {
        super(set);
    }

    @Override
    public final void onStateChanged(final boolean value) {
        this.dispatch(new bd_2(6));
    }
}
