/*
 * Wraps a map from keys to collections and forwards each Map operation to it while holding this
 * object's monitor, so single calls from several threads run one at a time. Some methods use the
 * synchronized modifier and others a synchronized block on the same object, which locks the same
 * monitor. Views from entrySet, keySet and values come straight from the delegate, so they are not
 * guarded once returned.
 */
package app.multimap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class SyncCollectionMap<K, V, C extends Collection<V>> implements Map {
    /**
     * Typed as Map, but the constructor only ever assigns a HashMap.
     */
    public Map<K, C> delegate;

    public SyncCollectionMap(HashMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized final void clear() {
        delegate.clear();
    }

    @Override
    public synchronized final boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public synchronized final boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }

    @Override
    public synchronized final Set<Entry<K, C>> entrySet() {
        return delegate.entrySet();
    }

    @Override
    public synchronized final boolean equals(Object o) {
        // Equality and hash code are the delegate's, so this wrapper equals any map with the same
        // entries.
        return delegate.equals(o);
    }

    @Override
    public final Object get(Object key) {
        synchronized (SyncCollectionMap.this) {
            return delegate.get(key);
        }
    }

    @Override
    public synchronized final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public synchronized final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public synchronized final Set<K> keySet() {
        return delegate.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        // The cast makes a value that is not a collection fail with ClassCastException before the
        // lock is taken or the map changes.
        Collection collection = (Collection) value;
        synchronized (SyncCollectionMap.this) {
            return ((Map) delegate).put(key, collection);
        }
    }

    @Override
    public final void putAll(Map map) {
        synchronized (SyncCollectionMap.this) {
            // Entries are copied without the collection cast that put applies.
            delegate.putAll(map);
        }
    }

    @Override
    public final Object remove(Object key) {
        synchronized (SyncCollectionMap.this) {
            return delegate.remove(key);
        }
    }

    @Override
    public synchronized final int size() {
        return delegate.size();
    }

    @Override
    public synchronized final Collection<C> values() {
        return delegate.values();
    }
}
