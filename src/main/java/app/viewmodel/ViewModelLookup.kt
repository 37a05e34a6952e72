package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * Returns the ViewModel stored under a key, creating and storing a new one
 * when the stored instance is not of the requested class.
 */
public class ViewModelLookup(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras,
) {

    private val lock: LockObject = LockObject()

    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.defaultKey(modelClass),
    ): T {
        // Holding the lock across lookup and put keeps two callers with one key from each creating
        // an instance.
        synchronized(lock) {
            val oldViewModel: ViewModel? = store.get(key)
            // A missing key yields null, which fails this check and falls through to creation.
            if (modelClass.isInstance(oldViewModel)) {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(oldViewModel!!)
                return oldViewModel as T
            }

            // Create a new extras
            val extras: MutableCreationExtras = MutableCreationExtras(defaultExtras)
            // Passes the store key to the factory.
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key

            val vm: T = factory.createViewModel(modelClass, extras)
            store.put(key, vm)
            return vm
        }
    }
}
