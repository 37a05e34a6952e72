// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one Realm file, kept in memory: one table (a list of stored objects, in insertion order) per
 * model class. Every Realm instance opened with the same configuration name works on the same store, as
 * every instance of a real Realm works on the same file.
 *
 * <p>Stored ("managed") objects are the instances in the tables: queries hand them out, and setting their
 * fields inside a transaction changes the stored data, as with Realm's managed objects. copyToRealm stores
 * copies of the objects given, and copyFromRealm hands out copies that are no longer stored.
 *
 * <p>One write transaction at a time holds the store's lock; reads take it for the length of one call. A
 * transaction that fails is rolled back: tables and the fields of stored objects get their old values.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private long schemaVersion;
    /** Non-null while a write transaction is open: what rollback restores. */
    private Snapshot snapshot;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The store of the configuration's file, created on first use. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        } else if (store.schemaVersion != configuration.getSchemaVersion()) {
            // A schema version that differs from the stored one means that the models changed.
            if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.lock.lock();
                try {
                    store.tables.clear();
                    store.schemaVersion = configuration.getSchemaVersion();
                } finally {
                    store.lock.unlock();
                }
            } else if (configuration.getSchemaVersion() < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            } else {
                store.schemaVersion = configuration.getSchemaVersion();
            }
        }
        return store;
    }

    // ---- transactions ----

    boolean isInTransaction() {
        return lock.isHeldByCurrentThread() && snapshot != null;
    }

    void beginTransaction() {
        lock.lock();
        if (snapshot != null) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        snapshot = new Snapshot();
    }

    void commitTransaction() {
        snapshot = null;
        lock.unlock();
    }

    void cancelTransaction() {
        try {
            snapshot.restore();
        } finally {
            snapshot = null;
            lock.unlock();
        }
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- tables ----

    /** A copy of the stored objects of the class, in table order. */
    List<Object> rows(Class<?> clazz) {
        lock.lock();
        try {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        } finally {
            lock.unlock();
        }
    }

    private List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void deleteAll(Class<?> clazz) {
        checkInTransaction();
        List<Object> table = tables.remove(clazz);
        if (table != null) {
            table.forEach(RealmStore::detach);
        }
    }

    /** Removes one stored object from its table; returns false when it was not stored here. */
    boolean delete(Object object) {
        checkInTransaction();
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                detach(object);
                return true;
            }
        }
        return false;
    }

    boolean isStoredHere(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).store == this;
    }

    private static void detach(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = null;
        }
    }

    // ---- copies in and out ----

    /**
     * Stores a copy of the object and returns the stored copy. With update, a stored object with the same
     * primary key gets the object's field values instead (and is returned); objects it links to are stored
     * the same way. A stored object of this store is returned as it is.
     */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (isStoredHere(object)) {
            return object;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        if (update && primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        Object existing = null;
        if (primaryKey != null) {
            Object key = get(primaryKey, object);
            for (Object row : table(clazz)) {
                if (Objects.equals(get(primaryKey, row), key)) {
                    existing = row;
                    break;
                }
            }
            if (existing != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " (" + clazz.getSimpleName() + ")");
            }
        }
        Object target = existing != null ? existing : newInstance(clazz);
        for (Field field : fields(clazz)) {
            set(field, target, copyValueIn(get(field, object), update));
        }
        if (existing == null) {
            table(clazz).add(target);
            if (target instanceof RealmObject) {
                ((RealmObject) target).store = this;
            }
        }
        return (E) target;
    }

    private Object copyValueIn(Object value, boolean update) {
        if (value instanceof RealmModel) {
            return copyIn(value, update && primaryKey(value.getClass()) != null);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            list.store = this;
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueIn(element, update));
            }
            return list;
        }
        return copyPlainValue(value);
    }

    /** A copy that is stored nowhere, of the object and of what it links to. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object) {
        Object copy = newInstance(object.getClass());
        for (Field field : fields(object.getClass())) {
            set(field, copy, copyValueOut(get(field, object)));
        }
        return (E) copy;
    }

    private static Object copyValueOut(Object value) {
        if (value instanceof RealmModel) {
            return copyOut(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueOut(element));
            }
            return list;
        }
        return copyPlainValue(value);
    }

    private static Object copyPlainValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // ---- reflection ----

    /** The persisted fields: every instance field below RealmObject that is neither static nor transient. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
            }
            return result;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm model " + clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /** The tables and the field values of every stored object when a transaction began. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> savedTables = new HashMap<>();
        private final Map<Object, Object[]> savedFields = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> savedLists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (Object row : entry.getValue()) {
                    List<Field> fields = fields(row.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(fields.get(i), row);
                        if (values[i] instanceof RealmList) {
                            savedLists.put((RealmList<?>) values[i], new ArrayList<>((RealmList<?>) values[i]));
                        }
                    }
                    savedFields.put(row, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (List<Object> table : tables.values()) {
                table.forEach(RealmStore::detach);
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> entry : savedFields.entrySet()) {
                List<Field> fields = fields(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), entry.getKey(), entry.getValue()[i]);
                }
                if (entry.getKey() instanceof RealmObject) {
                    ((RealmObject) entry.getKey()).store = RealmStore.this;
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : savedLists.entrySet()) {
                RealmList<Object> list = (RealmList<Object>) entry.getKey();
                list.clear();
                list.addAll(entry.getValue());
            }
        }
    }
}
