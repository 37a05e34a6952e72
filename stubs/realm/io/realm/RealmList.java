// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A list field of a stored model. In this stand-in it is a plain list held in memory. A list of a stored
 * object (made by copyToRealm) is managed: its elements are stored objects of their own class.
 */
public class RealmList<E> extends ArrayList<E> {
    /** The store of the object that holds this list, or null while it is unmanaged. */
    transient RealmStore store;

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public RealmList(Collection<? extends E> objects) {
        super(objects);
    }

    /** Deletes the elements from the store (inside a transaction) and empties the list; true when there were any. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        boolean any = !isEmpty();
        for (E element : this) {
            store.delete(element);
        }
        clear();
        return any;
    }
}
