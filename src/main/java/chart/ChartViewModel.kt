/*
 * Loads chart data and an underlying model for a selected integer period, exposing each as
 * Resource LiveData and falling back to the database copy when the repository call fails. Setting
 * the period and interval drives switchMap chains that route observers to the private chartData
 * and underlyingData holders, and those holders start loads when they become active. Once an
 * underlying is loaded, the view model subscribes to the PRODUCT socket topic. A single collector
 * job then writes each product update to the database and to productUpdatesData, which is mapped
 * back into underlyingData. Whenever connectivity returns, both loads run again for the current
 * selection.
 */
package chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.realtime.BaseSocketViewModel
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.ext.update
import app.repository.PremarketDao
import errors.isIgnorable
import f7.a_2
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import livedata.ModelsLiveData
import model.ChartInterval
import network.NetworkStateManager
import network.requireConnection
import premarket.repository.StockMarketRepository
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import util.getResourceData

class ChartViewModel(
    private val repository: StockMarketRepository,
    private val database: PremarketDao,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager,
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private val selectedPeriod = MutableLiveData<Int>()
    private val selectedInterval = MutableLiveData<ChartInterval>()

    /**
     * Each time this gains an observer it reloads the chart, but only when both a period and an
     * interval are already set; otherwise it stays idle.
     */
    private val chartData = object : MutableLiveData<Resource<Pair<ChartData, ChartInterval>>>() {
        override fun onActive() {
            val period = selectedPeriod.value
            val interval = selectedInterval.value
            if (period != null && interval != null) {
                loadChart(period, interval)
            }
        }
    }

    /**
     * Nothing reaches observers until selectedPeriod and selectedInterval both hold a value,
     * because switchMap emits nothing while its source is unset.
     */
    val chartResult: LiveData<Resource<Pair<ChartData, ChartInterval>>> =
        selectedPeriod.switchMap { selectedInterval.switchMap { chartData } }

    /**
     * A MediatorLiveData, so the mapped product updates can be added as a source; the super calls
     * keep that source attached only while this holder is active.
     */
    private val underlyingData = object : MediatorLiveData<Resource<UnderlyingModel>>() {
        override fun onActive() {
            super.onActive()

            val period = selectedPeriod.value
            if (period != null) {
                loadUnderlying(period)
            }
        }

        // Losing the last observer drops real-time updates; the next onActive reloads the
        // underlying, which subscribes again.
        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }

    val underlyingResult: LiveData<Resource<UnderlyingModel>> =
        selectedPeriod.switchMap { underlyingData }

    private val productUpdatesData = ModelsLiveData<ProductUpdateModel>()

    val productUpdates: LiveData<ProductUpdateModel>
        get() = productUpdatesData

    init {
        // Real-time product updates are merged into the loaded underlying
        underlyingData.addSource(productUpdates.map(::applyProductUpdate)) {
            // A null result means there was no loaded underlying to patch, so the current Loading
            // or Failure value is left alone.
            if (it != null) {
                underlyingData.value = it
            }
        }

        viewModelScope.launch {
            // Only an "available" signal triggers reloads: the underlying for the current period,
            // then the chart if an interval is also set. With no period set, nothing runs.
            networkStateManager.observeConnectivity().collect { isAvailable ->
                if (isAvailable) {
                    val period = selectedPeriod.value
                    if (period != null) {
                        loadUnderlying(period)

                        val interval = selectedInterval.value
                        if (interval != null) {
                            loadChart(period, interval)
                        }
                    }
                }
            }
        }
    }

    fun setChartInterval(chartInterval: ChartInterval, load: Boolean = false) {
        // An unchanged interval is ignored even when load is true; with load false only the
        // selection is stored.
        if (selectedInterval.value != chartInterval) {
            selectedInterval.value = chartInterval

            if (load) {
                val period = selectedPeriod.value
                if (period != null) {
                    loadChart(period, chartInterval)
                }
            }
        }
    }

    fun setPeriod(period: Int) {
        // The first call always passes, since the value starts as null.
        if (selectedPeriod.value == null || selectedPeriod.value != period) {
            // switchMap keeps the same underlying source, so an observed underlying is reloaded here.
            val underlyingObserved = underlyingData.hasActiveObservers()
            selectedPeriod.value = period
            if (underlyingObserved) {
                loadUnderlying(period)
            }
        }
    }

    private fun loadChart(period: Int, interval: ChartInterval) {
        // Loading is posted only when nothing is shown yet or the last result was a failure, so a
        // refresh keeps an earlier success on screen until new data arrives.
        if (chartResult.value == null || chartResult.value is Resource.Failure) {
            chartData.value = Resource.Loading
        }

        viewModelScope.launch {
            val data: Resource<Pair<ChartData, ChartInterval>> = try {
                // Any exception in this block, including one from requireConnection, takes the
                // cache path below.
                requireConnection(networkStateManager)
                val temp = repository.getChart(period, interval)
                Resource.success(Pair(temp, interval))
            } catch (e: Exception) {
                // Fall back to the cached chart, reporting the original error
                try {
                    // The cache is keyed by period and interval.code; a cache miss yields a
                    // failure with no data.
                    val data: ChartData? = database.getProductByIdAndName(period, interval.code)
                    Resource.failure(e, data?.let { Pair(it, interval) })
                } catch (dbError: Exception) {
                    a_2.a.c(dbError)
                    Resource.failure(e)
                }
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            chartData.value = data
        }
    }

    private fun loadUnderlying(period: Int) {
        if (underlyingResult.value == null || underlyingResult.value is Resource.Failure) {
            underlyingData.value = Resource.Loading
        }

        viewModelScope.launch {
            val data: Resource<UnderlyingModel> = try {
                requireConnection(networkStateManager)
                val temp = repository.getUnderlying(period)

                subscribeToProductUpdates(temp.id)

                Resource.success(temp)
            } catch (e: Exception) {
                // Fall back to the cached underlying, reporting the original error
                try {
                    val dbData: UnderlyingModel? = database.getIndexById(period)

                    // A cached underlying is subscribed to only when the error is not one that
                    // isIgnorable accepts.
                    if (dbData != null && !isIgnorable(e)) {
                        subscribeToProductUpdates(dbData.id)
                    }

                    Resource.failure(e, dbData)
                } catch (dbError: Exception) {
                    a_2.a.c(dbError)
                    Resource.failure(e)
                }
            }
            underlyingData.value = data
        }
    }

    private suspend fun subscribeToProductUpdates(id: Int) {
        // Nothing happens unless subscribe returns true. An active rtJob is reused, so one
        // collector serves every subscribed id.
        if (socketManager.subscribe(id, SocketTopic.PRODUCT)) {
            val job = rtJob
            if (job != null && job.isActive) {
                return
            }

            this.rtJob = viewModelScope.launch {
                try {
                    socketManager.observeUpdates()
                        .filterIsInstance<SocketEvent.ProductUpdate>()
                        .collect {
                            database.refreshProductUpdate(it.productUpdate)
                            productUpdatesData.value = it.productUpdate
                        }
                } catch (e: Exception) {
                    // Cancellation ends collection silently; any other error also ends this job,
                    // so a later successful subscribe launches a new collector.
                    if (e !is CancellationException) {
                        a_2.a.c(e)
                    }
                }
            }
        }
    }

    private fun applyProductUpdate(productUpdate: ProductUpdateModel): Resource<UnderlyingModel>? {
        // The current underlying is mutated in place and rewrapped as a success; without any data
        // this returns null.
        getResourceData(underlyingResult)?.let {
            it.update(productUpdate)
            return Resource.success(it)
        }

        return null
    }
}
