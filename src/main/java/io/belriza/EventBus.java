/*
 * Registers listeners under increasing integer ids and returns a Subscription that removes that
 * entry. Events are delivered by running an action over every registered listener.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class EventBus {
    private final Map listeners = new HashMap();
    private int nextId = 1;

    private void removeListener(int id) {
        synchronized (this) {
            this.listeners.remove(Integer.valueOf(id));
        }
    }

    // The returned subscription removes the listener again.
    synchronized Subscription subscribe(Object listener) {
        final int id;
        id = this.nextId;
        this.nextId = id + 1;
        this.listeners.put(Integer.valueOf(id), listener);
        return new Subscription() {
            @Override
            public final void unsubscribe() {
                EventBus.this.removeListener(id);
            }
        };
    }

    void forEach(Listener action) {
        ArrayList snapshot;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so one may subscribe or
            // unsubscribe during delivery without a ConcurrentModificationException; such changes
            // take effect on the next forEach.
            snapshot = new ArrayList(this.listeners.values());
        }
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            action.onEvent(it.next());
        }
    }

    interface Listener {
        void onEvent(Object obj);
    }
}
