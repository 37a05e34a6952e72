/*
 * Loads the product shown on an alert screen together with the alerts already saved for the same
 * id, and saves changes to those alerts. loadDetails starts an alerts fetch and a details fetch on
 * ioDispatcher inside viewModelScope. It picks the repository and the AlertItem wrapper from the
 * ProductType and publishes each result as a Resource success or failure. When both LiveData
 * fields are set, detailsLiveData is set before alertsLiveData. updateAlerts either replaces or
 * deletes the alerts for an id and reports the outcome through alertUpdateState.
 */
package com.obvevia.premarket.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import livedata.ModelsLiveData
import premarket.repository.CryptoRepository
import premarket.repository.FxRepository
import premarket.repository.AlertsRepository
import com.obvevia.premarket.models.serverModels.AlertItemModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import premarket.repository.QuanoVanRepository
import premarket.repository.StockMarketRepository
import premarket.repository.WarrantsRepository

/**
 * Only loadDetails moves repository calls onto ioDispatcher; updateAlerts calls alertsRepository
 * directly inside the launched coroutine.
 */
class AlertsViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val alertsRepository: AlertsRepository,
    private val fxRepository: FxRepository,
    private val warrantsRepository: WarrantsRepository,
    private val quanoVanRepository: QuanoVanRepository,
    private val cryptosRepository: CryptoRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only inside this class and exposed read-only below; it stays unset until a
     * loadDetails call gets past a successful details fetch.
     */
    private val _alertsLiveData = MutableLiveData<Resource<List<AlertItemModel>>>()
    val alertsLiveData: LiveData<Resource<List<AlertItemModel>>> = _alertsLiveData

    private val _detailsLiveData = MutableLiveData<Resource<AlertItem>>()
    val detailsLiveData: LiveData<Resource<AlertItem>> = _detailsLiveData

    /**
     * Receives exactly one value per updateAlerts call; Resource.success(Unit) only signals that
     * the repository call returned without throwing.
     */
    private val _alertUpdateState = ModelsLiveData<Resource<Unit>>()
    val alertUpdateState: ModelsLiveData<Resource<Unit>> = _alertUpdateState

    /**
     * The result depends on the type. For example, CURRENCY with id 5 calls
     * fxRepository.getCurrency(5) and publishes AlertItem.FxItem. Calling again while an earlier
     * call is still running starts a second independent coroutine, and whichever finishes last
     * sets the LiveData.
     */
    fun loadDetails(id: Int, type: ProductType) {
        viewModelScope.launch {
            // The alerts are fetched alongside the product details and published once the details are in.
            val alerts = viewModelScope.async(ioDispatcher) { alertsRepository.getAlerts(id) }

            // Any type without a branch reaches else and throws IllegalStateException inside the
            // coroutine, so neither LiveData is set for that call.
            when (type) {
                ProductType.UNDERLYING -> {
                    // This request runs at the same time as the alerts request started above, so
                    // the two waits overlap instead of adding up.
                    val details = viewModelScope.async(ioDispatcher) { stockMarketRepository.getUnderlying(id) }
                    // If the details fail, the coroutine returns early. alertsLiveData is then
                    // never updated for this call, and the alerts result is discarded.
                    try {
                        // await rethrows whatever getUnderlying threw, which lets this single try
                        // catch both the network failure and the wrapping.
                        _detailsLiveData.value = Resource.success(AlertItem.UnderlyingItemB(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        // Leaves only the launched coroutine, not the when branch alone, which is
                        // what keeps the alerts publish at the end from running.
                        return@launch
                    }
                }

                // ETF and MUTUAL_FUNDS make the same getFund call and differ only in the wrapper:
                // UnderlyingItem here, UnderlyingItemC below.
                ProductType.ETF -> {
                    val details = viewModelScope.async(ioDispatcher) { stockMarketRepository.getFund(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.UnderlyingItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                ProductType.MUTUAL_FUNDS -> {
                    val details = viewModelScope.async(ioDispatcher) { stockMarketRepository.getFund(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.UnderlyingItemC(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                ProductType.INDEX -> {
                    val details = viewModelScope.async(ioDispatcher) { stockMarketRepository.getIndex(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.IndexItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                ProductType.WARRANT -> {
                    val details = viewModelScope.async(ioDispatcher) { warrantsRepository.getWarrantDetails(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.WarrantItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                ProductType.MINI_FUTURES -> {
                    val details = viewModelScope.async(ioDispatcher) { quanoVanRepository.getMiniFutureDetails(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.QuanoVanItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                ProductType.CURRENCY -> {
                    val details = viewModelScope.async(ioDispatcher) { fxRepository.getCurrency(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.FxItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                // Metals share the FxItem wrapper with currencies, so detail consumers see both
                // through one type.
                ProductType.METAL -> {
                    val details = viewModelScope.async(ioDispatcher) { fxRepository.getMetal(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.FxItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                ProductType.CRYPTO -> {
                    val details = viewModelScope.async(ioDispatcher) { cryptosRepository.getCrypto(id) }
                    try {
                        _detailsLiveData.value = Resource.success(AlertItem.CryptoItem(details.await()))
                    } catch (e: Exception) {
                        _detailsLiveData.value = Resource.failure(e)
                        return@launch
                    }
                }

                else -> throw IllegalStateException("unsupported product type: ${type}")
            }

            // By now the alerts request has often finished, because it started before the details.
            // If it has not, await suspends here. An alerts failure becomes its own failure
            // Resource and does not change the details value already published.
            _alertsLiveData.value = try {
                Resource.success(alerts.await())
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }

    /**
     * An empty list is treated as removing every alert for the id. For example, id 7 with an empty
     * list calls deleteAlerts(7), and a non-empty list calls updateAlerts(7, alerts); only one of
     * the two runs per call.
     */
    fun updateAlerts(id: Int, alerts: List<AlertSendModel>) {
        viewModelScope.launch {
            _alertUpdateState.value = try {
                if (alerts.isNotEmpty()) {
                    alertsRepository.updateAlerts(id, alerts)
                } else {
                    alertsRepository.deleteAlerts(id)
                }
                Resource.success(Unit)
            } catch (e: Exception) {
                // Any exception from either repository call ends up here, so observers see a
                // failure Resource instead of the coroutine crashing.
                Resource.failure(e)
            }
        }
    }
}
