// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The stored objects a query found, in the query's order. The elements are the stored objects themselves,
 * so changing them inside a transaction changes the stored data.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> objects;

    RealmResults(RealmStore store, List<E> objects) {
        this.store = store;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes every object of these results from the store (inside a transaction); true when there were any. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean any = !objects.isEmpty();
        for (E object : objects) {
            store.delete(object);
        }
        objects.clear();
        return any;
    }
}
