package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.repository.Callback;
import app.repository.PremarketDao;
import app.coroutine.CoroutineDispatcher;

/**
 * Each call builds a new repository, and its cache is cleared before it is returned.
 */
public abstract class RealmDatabaseFactory implements Factory {
    public static PremarketDao get(
            Callback realmInstance, CoroutineDispatcher ioDispatcher) {
        return (PremarketDao) Preconditions.d(
            RealmModule.INSTANCE.createRealmRepository(realmInstance, ioDispatcher));
    }
}
