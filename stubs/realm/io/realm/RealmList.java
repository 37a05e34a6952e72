// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A list field of a stored model. In this stand-in it is a plain list held in memory.
 */
public class RealmList<E> extends ArrayList<E> {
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
}
