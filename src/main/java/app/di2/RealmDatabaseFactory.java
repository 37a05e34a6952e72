/*
 * Wraps a Callback and the IO dispatcher into a RealmProductRepository via RealmModule.INSTANCE,
 * which clears its cache before returning it. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.Callback;
import app.repository.PremarketDao;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class RealmDatabaseFactory implements Factory {
    public static PremarketDao get(
            Callback realmInstance, CoroutineDispatcher ioDispatcher) {
        return (PremarketDao) Preconditions.checkNotNullFromProvides(
            RealmModule.INSTANCE.createRealmRepository(realmInstance, ioDispatcher));
    }
}
