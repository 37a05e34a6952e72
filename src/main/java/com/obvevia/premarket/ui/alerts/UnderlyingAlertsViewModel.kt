/*
 * Loads a product of a given type together with the alerts stored for its id, and saves or deletes
 * those alerts. loadProductAndAlerts starts the alerts fetch and the product fetch in parallel on
 * ioDispatcher. It publishes the product into alertStateData first, and only if that succeeds
 * publishes the alerts into underlyingAlerts. setAlert reports each outcome through the
 * alertResults channel instead of a LiveData.
 */
package com.obvevia.premarket.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.Alert
import model.AlertUpdate
import product.ProductType
import repository.AlertsRepository
import repository.CryptosRepository
import repository.FxRepository
import repository.MiniFuturesRepository
import repository.StockMarketRepository
import repository.WarrantsRepository
import util.EventChannel

class UnderlyingAlertsViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val alertsRepository: AlertsRepository,
    private val fxRepository: FxRepository,
    private val warrantsRepository: WarrantsRepository,
    private val quanoVanRepository: MiniFuturesRepository,
    private val cryptosRepository: CryptosRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _underlyingAlerts = MutableLiveData<Resource<List<Alert>>>()
    val underlyingAlerts: LiveData<Resource<List<Alert>>> = _underlyingAlerts

    /**
     * Receives one Resource per setAlert call, either success with no payload or the caught error.
     */
    val alertResults = EventChannel<Resource<Unit>>()

    private val _alertState = MutableLiveData<Resource<AlertState>>()
    val alertStateData: LiveData<Resource<AlertState>> = _alertState

    fun loadProductAndAlerts(id: Int, type: ProductType) {
        viewModelScope.launch {
            // Started in viewModelScope so that a failed request does not cancel this coroutine
            val underlyingAlerts = viewModelScope.async(ioDispatcher) {
                alertsRepository.getAlerts(id)
            }
            // Each supported type picks a repository call and an AlertState subtype. ETF and
            // MUTUAL_FUNDS both use getFund, and CURRENCY and METAL both become AlertState.Fx.
            val underlying = when (type) {
                ProductType.UNDERLYING -> viewModelScope.async(ioDispatcher) {
                    AlertState.Underlying(stockMarketRepository.getUnderlying(id))
                }
                ProductType.ETF -> viewModelScope.async(ioDispatcher) {
                    AlertState.Etf(stockMarketRepository.getFund(id))
                }
                ProductType.MUTUAL_FUNDS -> viewModelScope.async(ioDispatcher) {
                    AlertState.MutualFunds(stockMarketRepository.getFund(id))
                }
                ProductType.INDEX -> viewModelScope.async(ioDispatcher) {
                    AlertState.Index(stockMarketRepository.getIndex(id))
                }
                ProductType.WARRANT -> viewModelScope.async(ioDispatcher) {
                    AlertState.Warrant(warrantsRepository.getWarrant(id))
                }
                ProductType.MINI_FUTURES -> viewModelScope.async(ioDispatcher) {
                    AlertState.QuanoVan(quanoVanRepository.getMiniFuture(id))
                }
                ProductType.CURRENCY -> viewModelScope.async(ioDispatcher) {
                    AlertState.Fx(fxRepository.getFx(id))
                }
                ProductType.METAL -> viewModelScope.async(ioDispatcher) {
                    AlertState.Fx(fxRepository.getMetal(id))
                }
                ProductType.CRYPTO -> viewModelScope.async(ioDispatcher) {
                    AlertState.Crypto(cryptosRepository.getCrypto(id))
                }
                else -> {
                    // Thrown before either try block runs, so neither LiveData receives a value
                    // for this type, while the alerts request already started keeps running.
                    throw IllegalStateException("unsupported product type: $type")
                }
            }

            try {
                _alertState.value =
                    Resource.success(underlying.await())
            } catch (e: Exception) {
                _alertState.value = Resource.error(e)
                // Returning here leaves underlyingAlerts unset even when the alerts request
                // succeeded, so alerts are never shown without their product.
                return@launch
            }

            try {
                _underlyingAlerts.value =
                    Resource.success(underlyingAlerts.await())
            } catch (e: Exception) {
                _underlyingAlerts.value = Resource.error(e)
            }
        }
    }

    fun setAlert(id: Int, alerts: List<AlertUpdate>) {
        viewModelScope.launch {
            val result = try {
                // An empty list removes every alert for the id instead of sending an empty update;
                // for example, setAlert(5, emptyList()) calls deleteAlerts(5).
                if (alerts.isNotEmpty()) {
                    alertsRepository.setAlerts(id, alerts)
                } else {
                    alertsRepository.deleteAlerts(id)
                }
                Resource.success(Unit)
            } catch (e: Exception) {
                Resource.error(e)
            }
            // Sent after both branches, so exactly one result goes out per call, whether the
            // request succeeded or threw.
            alertResults.send(result)
        }
    }
}
