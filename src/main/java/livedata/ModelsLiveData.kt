package livedata

import event.EventChannel

/** The name most view models give the one-shot LiveData; it is EventChannel. */
typealias ModelsLiveData<T> = EventChannel<T>
