/*
 * A synchronized collection map whose values are sets, backed by a HashMap.
 */
package app.multimap;

import java.util.HashMap;
import java.util.Set;

public final class SetMultiMap<K, V> extends SyncCollectionMap<K, V, Set<V>> {

    public SetMultiMap(HashMap delegate) {
        super(delegate);
    }

}
