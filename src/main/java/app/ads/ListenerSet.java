/*
 * Fans onEvent out to the listener set by passing dispatch a reference to each listener's onEvent.
 */
package app.ads;

import java.util.Set;

public final class ListenerSet extends ListenerAggregator<SimpleListener> implements SimpleListener {
    public ListenerSet(final Set<ExecutorListener<SimpleListener>> set) {
        super(set);
    }

    @Override
    public final void onEvent() {
        this.dispatch(SimpleListener::onEvent);
    }
}
