/*
 * Lets the user set price, volume and expiry alert conditions for one product and send them
 * through AlertsViewModel. onCreate reads the product id, type and decimal precision from the
 * intent extras that createArgs writes. It then wires the toolbar, the switches and the controls
 * for the product type, starts loading details and shows a loading dialog. When details arrive,
 * the last traded price sets the scale of the price seek bar, and existing alerts switch their
 * rows on and seed their values. The price field and the seek bar mirror each other, and on submit
 * every checked row becomes one AlertSendModel in the list sent to the view model.
 */
package com.obvevia.premarket.ui.alerts

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ActivityUnderlyingAlertBinding
import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.AlertItemModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar
import dagger.hilt.android.AndroidEntryPoint
import dialogs.LoadingDialogs
import formatting.PriceFormatter
import logging.ErrorLogger
import app.util.DateTimeHelper
import app.util.DebouncedTextWatcher
import app.util.DecimalInputFilter
import app.util.FeatureFlags
import app.util.LocaleDecimalKeyListener
import app.util.WindowSecurity
import app.util.useLocaleDecimal
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

@AndroidEntryPoint
class UnderlyingAlertsActivity : Hilt_UnderlyingAlertsActivity(R.layout.activity_underlying_alert) {

    /**
     * Price at the top of the price seek bar; set in applyAlertDetails and 0.0 until then, and
     * used as the divisor in every progress-to-price conversion.
     */
    private var maxPrice = 0.0
    /**
     * Last traded price; it places the seek bar mark and is the value a mark click restores.
     */
    private var alertPrice = 0.0
    private var progressDialog: Dialog? = null
    /**
     * Reused buffer: buildAlertRequests clears it and returns this same instance, so the list from
     * one build is emptied by the next.
     */
    private val pendingAlerts = ArrayList<AlertSendModel>()
    /**
     * Decimal places for formatting prices and for the input filter; 2 unless the intent carries a
     * "precision" extra.
     */
    private var precision = 2
    /**
     * Attached to searchInput; setPriceText detaches it around programmatic writes so that only
     * typed text reaches onPriceInputChanged.
     */
    private val priceWatcher = DebouncedTextWatcher(1000)

    private val viewBinding by viewBinding(ActivityUnderlyingAlertBinding::bind)
    private val viewModel by viewModels<AlertsViewModel>()

    companion object {
        // The keys must match the ones productId, productType and onCreate read back; a null
        // precision is simply not stored, so onCreate falls back to 2.
        fun createArgs(
            productId: Int, productType: ProductType, precision: Int? = null
        ) = Bundle().apply {
            putInt("productId", productId)
            putSerializable("type", productType)
            precision?.let {
                putInt("precision", it)
            }
        }

        // Shared formatter, used only from the expiry bind methods, which run inside LiveData
        // observers.
        private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }

    /**
     * 0 when the extra is absent.
     */
    private val productId by lazy { intent.getIntExtra("productId", 0) }
    /**
     * Falls back to UNDERLYING when the extra is absent or not a ProductType.
     */
    private val productType by lazy {
        intent.getSerializableExtra("type") as? ProductType ?: ProductType.UNDERLYING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowSecurity.secure(this)

        // Read before setupByProductType, because setupPriceInputFilter sizes its decimal limit
        // from this value.
        precision = intent.getIntExtra("precision", 2)

        viewBinding.sectionHeader.toolbarLayout.toolbar.apply {
            inflateMenu(R.menu.apply_menu)
            // Only the apply item is consumed; any other item returns false so the click is not
            // marked as handled.
            setOnMenuItemClickListener { it ->
                if (it.itemId == R.id.apply_button) {
                    submitAlert()
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        setupByProductType()

        viewBinding.searchInput.addTextChangedListener(priceWatcher)
        // Collection is tied to lifecycleScope; an exception is logged and ends collection, after
        // which typed prices no longer move the seek bar.
        lifecycleScope.launch {
            try {
                priceWatcher.debouncedFlow.collect { charSeq ->
                    onPriceInputChanged(charSeq.toString())
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        // Jumps the seek bar and the input back to the current price mark
        viewBinding.price.setOnMarkClickListener {
            // Same mapping as applyAlertDetails: with alertPrice 10, maxPrice 30 and max
            // 10_000_000, progress is 3_333_333.
            val progress = (alertPrice * viewBinding.price.max / maxPrice)
            viewBinding.price.setProgress(progress.toInt())
            setPriceText(alertPrice)
        }

        viewBinding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.price.visibility = View.VISIBLE
                viewBinding.currentPriceLabel.visibility = View.VISIBLE
                viewBinding.currentPriceValue.visibility = View.VISIBLE
            } else {
                viewBinding.price.visibility = View.GONE
                viewBinding.currentPriceLabel.visibility = View.GONE
                viewBinding.currentPriceValue.visibility = View.GONE
            }
            // Only valueOne and searchInput belong to the price row; the other slots are left
            // untouched.
            setRowsVisible(isChecked, null, viewBinding.valueOne, null, viewBinding.searchInput)
        }
        viewBinding.applyButton.setOnClickListener { submitAlert() }

        observeViewModel()

        // Stays up until the details or alerts observer hides it; onStop dismisses it.
        progressDialog = LoadingDialogs.create(this).apply { show() }
    }

    override fun onStop() {
        // Observers only hide the dialog, so it is dismissed here once the activity is finishing
        // or being recreated.
        if (isFinishing || isChangingConfigurations) {
            progressDialog?.dismiss()
        }
        super.onStop()
    }

    private fun setupByProductType() {
        when (productType) {
            ProductType.WARRANT -> {
                setupWarrantControls()
            }
            ProductType.MINI_FUTURES -> {
                setupQuanoVanControls()
            }
            else -> Unit
        }
        // Warrant and mini futures products keep the seek bar max from the layout; every other
        // type gets 10_000_000 steps.
        if (productType != ProductType.WARRANT && productType != ProductType.MINI_FUTURES) {
            viewBinding.price.max = 10_000_000
        }
        setupPriceInputFilter()
    }

    private fun setupWarrantControls() {
        viewBinding.expiryLay.visibility = View.VISIBLE

        viewBinding.priceRange.apply {
            // The bar spans 0 to 15; applyExistingAlerts divides stored volume values by 100 to
            // fit this scale.
            setTypeBage("INT_TYPE")
            setMaxValue(15f)
            setRange(0f, 15f, 0f, 1)
        }

        viewBinding.volumeRange.apply {
            leftSB?.setVisible(true)
            rightSB?.setVisible(false)
            // Relabels only on user drags; programmatic moves go through setDaysValue, which sets
            // the label itself.
            setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        viewBinding.volumeRange.setLeftProgressDescription(getString(R.string.days_s, leftValue.toInt()))
                    }
                }
            })
        }

        // switchAlerts drives the expiry row: the end date text and the days bar.
        viewBinding.switchAlerts.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.alertEndExpireDate.visibility = if (isChecked) View.VISIBLE else View.GONE
            setRowsVisible(isChecked, null, null, viewBinding.volumeRange, null)
        }

        viewBinding.switchAutoRefresh.setOnCheckedChangeListener { _, isChecked ->
            setRowsVisible(isChecked, null, null, viewBinding.spreadRange, null)
        }

        // switchDarkMode drives the volume row, whose range bar buildAlertRequests reads for the
        // "Volume" condition.
        viewBinding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            setRowsVisible(isChecked, viewBinding.valueTwo, viewBinding.valueThree, viewBinding.priceRange, null)
        }
    }

    /**
     * Same expiry and auto refresh wiring as the warrant setup, but without the volume row or
     * priceRange configuration.
     */
    private fun setupQuanoVanControls() {
        viewBinding.expiryLay.visibility = View.VISIBLE

        viewBinding.volumeRange.apply {
            leftSB?.setVisible(true)
            rightSB?.setVisible(false)
            setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        viewBinding.volumeRange.setLeftProgressDescription(getString(R.string.days_s, leftValue.toInt()))
                    }
                }
            })
        }

        viewBinding.switchAutoRefresh.setOnCheckedChangeListener { _, isChecked ->
            setRowsVisible(isChecked, null, null, viewBinding.spreadRange, null)
        }

        viewBinding.switchAlerts.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.alertEndExpireDate.visibility = if (isChecked) View.VISIBLE else View.GONE
            setRowsVisible(isChecked, null, null, viewBinding.volumeRange, null)
        }
    }

    /**
     * Replaces any filters from the layout with a single one, picked by the feature flag, that
     * limits the field to precision decimal places.
     */
    private fun setupPriceInputFilter() {
        viewBinding.searchInput.filters = arrayOf(
            if (FeatureFlags.useLocaleDecimal()) LocaleDecimalKeyListener().apply {
                setMaxDecimalPlaces(precision)
            } else DecimalInputFilter().apply {
                setMaxDecimalPlaces(precision)
            }
        )
    }

    private fun observeViewModel() {
        // Hides the loading dialog before handling the result, whatever its state.
        viewModel.detailsLiveData.observe(this) {
            progressDialog?.hide()
            when (it) {
                is Resource.Failure -> {
                    // Failures whose hasBeenHandled flag is set are skipped, so an error already
                    // shown is not shown again.
                    if (!it.hasBeenHandled) {
                        showError(it.exception!!)
                    }
                }
                is Resource.Success -> {
                    applyAlertDetails(it.data)
                }
                else -> Unit
            }
        }

        // The dialog is hidden after the alerts are applied here, so the seeded values are in
        // place first.
        viewModel.alertsLiveData.observe(this) {
            when (it) {
                is Resource.Failure -> {
                    if (!it.hasBeenHandled) {
                        showError(it.exception!!)
                    }
                }
                is Resource.Success -> {
                    applyExistingAlerts(it.data)
                }
                else -> Unit
            }
            progressDialog?.hide()
        }

        viewModel.alertUpdateState.observe(this) {
            when (it) {
                is Resource.Failure -> {
                    if (!it.hasBeenHandled) {
                        showError(it.exception!!, true)
                    }
                }
                is Resource.Success -> {
                    // A successful save closes the screen.
                    finish()
                }
                else -> Unit
            }
        }

        // Runs after all observers are registered, and again on every onCreate, including after
        // recreation.
        viewModel.loadDetails(productId, productType)
    }

    private fun applyAlertDetails(it: AlertItem) {
        alertPrice = it.lastTraded ?: 0.0
        // A last traded price of 12.5 gives a maxPrice of 37.5; a null or non-positive price gives
        // 1.0, which keeps the divisions finite.
        maxPrice = if (alertPrice > 0) alertPrice * 3 else 1.0

        viewBinding.currentPriceValue.text = PriceFormatter.format(alertPrice, precision)

        val progress = (alertPrice * viewBinding.price.max / maxPrice)
        // The mark sits at the current price while the thumb starts at the top, and the text shows
        // maxPrice to match.
        viewBinding.price.setMarkProgress(progress.toInt())
        viewBinding.price.setProgress(viewBinding.price.max)
        setPriceText(maxPrice)

        viewBinding.price.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // With progress 5_000_000 of 10_000_000 and maxPrice 37.5, curValue is 18.75; only
                // user moves rewrite the text.
                val curValue = maxPrice * progress / viewBinding.price.max
                if (fromUser) {
                    setPriceText(curValue)
                }
                // Highlights the current price while the thumb value equals the last traded price
                // when both are rounded to 2 decimals.
                viewBinding.currentPriceValue.isActivated =
                    PriceFormatter.round(alertPrice, 2) == PriceFormatter.round(curValue, 2)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        viewBinding.valueOne.text = PriceFormatter.format(maxPrice, precision)

        viewBinding.sectionHeader.lastTradedText.text = getString(R.string.last_traded, it.lastTraded)

        when (it) {
            is AlertItem.QuanoVanItem -> {
                bindQuanoVanExpiry(it.model)
            }
            is AlertItem.WarrantItem -> {
                bindWarrantExpiry(it.model)
            }
            else -> Unit
        }
    }

    private fun applyExistingAlerts(alerts: List<AlertItemModel>) {
        alerts.forEach {
            // Entries with a null criterion are skipped, and unknown criteria match no branch and
            // change nothing.
            when (it.criterion ?: return@forEach) {
                "Price" -> {
                    viewBinding.switchNotifications.isChecked = true
                    // Inverse of the seek bar mapping: a value of 25 with maxPrice 37.5 and max
                    // 10_000_000 gives progress 6_666_666.
                    val progress = (viewBinding.price.max * it.value!! / maxPrice)
                    viewBinding.price.setProgress(progress.toInt())
                    setPriceText(it.value!!)
                }

                "Expiry" -> {
                    viewBinding.switchAlerts.isChecked = true
                    // A null value sets the bar to 0 days.
                    setDaysValue(it.value ?: 0.0)
                }

                "Volume" -> {
                    viewBinding.switchDarkMode.isChecked = true
                    // Stored values are a hundred times the bar scale, so a stored 500 shows as
                    // 5.0.
                    viewBinding.priceRange.leftSB?.setValue(it.minValue!!.toFloat() / 100)
                    viewBinding.priceRange.rightSB?.setValue(it.maxValue!!.toFloat() / 100)
                }

                "News" -> Unit
            }
        }
    }

    private fun bindWarrantExpiry(warrant: DetailWarrModel) {
        // exerciseDate is in seconds, so it is multiplied by 1000 to get milliseconds before the
        // day count from now.
        val daysDiff = DateTimeHelper.INSTANCE.daysBetween(Date().time, warrant.exerciseDate!! * 1000)

        val min = 1L
        // Clamped to at least one day: an expiry today or already past gives a one-day bar.
        val max = if (daysDiff < 1) min else daysDiff
        viewBinding.volumeRange.apply {
            setMax(max.toFloat())
            setMaxValue(max.toFloat())
        }

        viewBinding.alertEndExpireDate.text = dateFormat.format(Date(warrant.exerciseDate!! * 1000))

        // By default the expiry alert covers the whole span up to expiry.
        setDaysValue(max.toDouble())
    }

    private fun bindQuanoVanExpiry(details: QuanoVanDetailsModel) {
        // Open-ended products have no expiry, so the row is hidden and nothing else is bound.
        if (details.isOpenEnd == true) {
            viewBinding.expiryLay.visibility = View.GONE
            return
        }

        viewBinding.expiryLay.visibility = View.VISIBLE
        val expiry = details.expiry!! * 1000
        val daysDiff = DateTimeHelper.INSTANCE.daysBetween(Date().time, expiry)

        val min = 1L
        val max = if (daysDiff < 1) min else daysDiff
        viewBinding.volumeRange.apply {
            setMax(max.toFloat())
            setMaxValue(max.toFloat())
        }

        viewBinding.alertEndExpireDate.text = dateFormat.format(Date(expiry))

        setDaysValue(max.toDouble())
    }

    /**
     * Reads only the current UI state; each checked row adds one entry, in the order price,
     * volume, expiry.
     */
    private fun buildAlertRequests(): ArrayList<AlertSendModel> {
        pendingAlerts.clear()

        // Price condition
        val price = viewBinding.searchInput.text.toString().toDoubleOrNull()
        // Text that does not parse as a Kotlin double leaves the price condition out, even when
        // its switch is on.
        if (viewBinding.switchNotifications.isChecked && price != null) {
            pendingAlerts.add(
                AlertSendModel(
                    0, "Price",
                    if (price > maxPrice) {
                        // Caps the value: typing 50 with maxPrice 37.5 sends maxPrice formatted to
                        // precision; otherwise the text is sent as typed.
                        PriceFormatter.format(maxPrice, precision)
                    } else {
                        viewBinding.searchInput.text.toString()
                    }
                )
            )
        }

        // Volume condition
        if (viewBinding.switchDarkMode.isChecked) {
            // Only the left bound of the range is sent, formatted to 2 decimals, on the stored
            // scale: the bar shows stored values divided by 100.
            pendingAlerts.add(
                AlertSendModel(
                    0, "Volume",
                    PriceFormatter.format(viewBinding.priceRange.currentRange[0].toDouble() * 100, 2)
                )
            )
        }

        // Expiry condition
        if (viewBinding.switchAlerts.isChecked) {
            // The value is the bar label with the " Days" suffix removed; if the label lacks that
            // suffix, the whole text is sent.
            pendingAlerts.add(
                AlertSendModel(
                    0, "Expiry", viewBinding.volumeRange.leftSB?.descriptionText()?.removeSuffix(" Days")
                )
            )
        }
        // Returns the pendingAlerts field itself, not a copy.
        return pendingAlerts
    }

    private fun submitAlert() {
        val list = buildAlertRequests()
        // A non-empty list is sent at once.
        if (list.isNotEmpty()) {
            viewModel.updateAlerts(productId, list)
        } else {
            // An empty list needs confirmation with a message for the product type; for types not
            // listed, the method returns without sending anything.
            @StringRes val message = when (productType) {
                ProductType.UNDERLYING -> R.string.zero_alers_equity
                ProductType.INDEX -> R.string.zero_alers_index
                ProductType.WARRANT -> R.string.zero_alers_warrant
                ProductType.MUTUAL_FUNDS, ProductType.ETF -> R.string.zero_alers_mutual_funds_or_eft
                ProductType.MINI_FUTURES -> R.string.zero_alers_mini_futures
                ProductType.CURRENCY, ProductType.METAL, ProductType.CRYPTO -> R.string.zero_alers_currencies
                else -> return
            }
            // Confirming still sends the empty list for this product; cancelling does nothing.
            AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.dismissBtn) { _, _ ->
                    viewModel.updateAlerts(productId, list)
                }
                .setNegativeButton(R.string.cancel_btn, null)
                .show()
        }
    }

    /**
     * Each null view is skipped, so callers pass only the views of the row they toggle.
     */
    private fun setRowsVisible(
        isVisible: Boolean,
        firstLabel: TextView?,
        secondLabel: TextView?,
        rangeBar: RangeSeekBar?,
        input: EditText?
    ) {
        input?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        firstLabel?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        secondLabel?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        rangeBar?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    // Sets SeekBars and text
    private fun setDaysValue(value: Double) {
        // Sets the bar and its label together, since the range listener relabels only on user
        // moves.
        viewBinding.volumeRange.setValue(value.toFloat())
        viewBinding.volumeRange.setLeftProgressDescription(getString(R.string.days_s, value.toInt()))
    }

    // Set text to EditText without notify TextWatcher
    private fun setPriceText(value: Double) {
        viewBinding.searchInput.apply {
            // Without the detach, setText would reach the debounced flow and move the seek bar
            // back through onPriceInputChanged.
            removeTextChangedListener(priceWatcher)
            setText(PriceFormatter.format(value, precision))
            addTextChangedListener(priceWatcher)
        }
    }

    // Sets current progress onto the seekbar in reply from entered text
    private fun onPriceInputChanged(text: String) {
        try {
            // Empty or partly typed text throws NumberFormatException, which is logged and leaves
            // the bar where it was.
            val value = text.toFloat()

            // Values above maxPrice pin the bar at max; otherwise 18.75 with maxPrice 37.5 and max
            // 10_000_000 gives 5_000_000.
            val progress = if (value > maxPrice) {
                viewBinding.price.max
            } else {
                (value / maxPrice * viewBinding.price.max).roundToInt()
            }
            viewBinding.price.setProgress(progress)
        } catch (nfe: NumberFormatException) {
            ErrorLogger.log(nfe)
        }
    }
}
