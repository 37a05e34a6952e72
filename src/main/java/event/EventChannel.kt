package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events (a result, a batch of live updates): a value set once reaches an
 * observer registered with observe once, so an observer that registers again (a recreated screen)
 * does not receive the old event again. Observers registered with observeForever, such as the
 * sources of map or a MediatorLiveData, see every value as with MutableLiveData.
 */
open class EventChannel<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends an event: at once on the main thread, otherwise posted to it. */
    fun send(value: T) {
        if (android.os.Looper.getMainLooper().isCurrentThread) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
