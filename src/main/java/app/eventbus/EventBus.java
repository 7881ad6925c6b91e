/*
 * Routes string-named events to listeners kept in a concurrent map of per-event queues. on appends
 * a listener, post calls each queued listener in registration order with the given arguments, and
 * off removes one matching entry. once wraps a listener so it unregisters itself before forwarding
 * its first call. off also recognizes such wrappers, so a listener added with once can be removed
 * by passing the plain listener. Every method returns the bus for chaining.
 */
package app.eventbus;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public abstract class EventBus {
    private ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap();

    public interface Listener {
        void call(Object... args);
    }

    /**
     * Matches an entry either by equality or, when the stored entry is a once wrapper, by the
     * listener it wraps.
     */
    private static boolean isSameListener(Listener listener, Listener other) {
        if (listener.equals(other)) {
            return true;
        }
        if (other instanceof ListenerWrapper) {
            return listener.equals(((ListenerWrapper) other).listener);
        }
        return false;
    }

    public EventBus post(String event, Object... args) {
        ConcurrentLinkedQueue<Listener> queue = this.listeners.get(event);
        if (queue != null) {
            // The queue's iterator is weakly consistent, so a listener added or removed during the
            // loop, including by a once wrapper, does not throw ConcurrentModificationException.
            Iterator<Listener> it = queue.iterator();
            while (it.hasNext()) {
                it.next().call(args);
            }
        }
        return this;
    }

    public EventBus clear() {
        this.listeners.clear();
        return this;
    }

    public EventBus removeAll(String event) {
        this.listeners.remove(event);
        return this;
    }

    public EventBus off(String event, Listener listener) {
        ConcurrentLinkedQueue<Listener> queue = this.listeners.get(event);
        if (queue != null) {
            Iterator<Listener> it = queue.iterator();
            // removes only the first matching listener
            while (it.hasNext()) {
                if (isSameListener(listener, it.next())) {
                    it.remove();
                    break;
                }
            }
        }
        return this;
    }

    public EventBus on(String event, Listener listener) {
        ConcurrentLinkedQueue<Listener> queue = this.listeners.get(event);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<>();
            // If another thread stored a queue for this event after the get above, putIfAbsent
            // returns that queue and it is used, so neither registration is lost.
            ConcurrentLinkedQueue<Listener> existing = this.listeners.putIfAbsent(event, queue);
            if (existing != null) {
                queue = existing;
            }
        }
        queue.add(listener);
        return this;
    }

    public EventBus once(String event, Listener listener) {
        on(event, new ListenerWrapper(event, listener));
        return this;
    }

    // Unregisters itself before forwarding the first call.
    private class ListenerWrapper implements Listener {
        public final String eventName;
        public final Listener listener;

        public ListenerWrapper(String eventName, Listener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        @Override // app.eventbus.EventBus.Listener
        public void call(Object... args) {
            // Because removal comes first, a post of the same event made from inside the wrapped
            // listener does not call it again.
            EventBus.this.off(this.eventName, this);
            this.listener.call(args);
        }
    }
}
