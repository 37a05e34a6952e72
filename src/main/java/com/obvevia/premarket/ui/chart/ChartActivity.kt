package com.obvevia.premarket.ui.chart

import android.os.Bundle
import chart.ChartInterval
import com.obvevia.premarket.R

/**
 * Shows one product's chart full screen (LandingChartFragment). The index, FX and crypto detail
 * screens open it through their navigation graph with the arguments of [createArgs]; they become
 * the intent's extras, which are the fragment's arguments.
 */
class ChartActivity : Hilt_ChartActivity(R.layout.activity_chart) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.chart_container, LandingChartFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /** Precision of the price axis when a caller leaves it out (index levels, 2 decimals). */
        private const val DEFAULT_PRECISION = 2

        /**
         * The chart of [collectionId] titled [title], with one tab per period in [periods], opening
         * on [period]; prices with [precision] decimals. The keys are the ones LandingChartFragment
         * reads.
         */
        fun createArgs(
            collectionId: Int,
            title: String?,
            periods: ArrayList<ChartInterval>,
            period: ChartInterval,
            precision: Int
        ): Bundle = Bundle().apply {
            putInt("collectionId", collectionId)
            putInt("precision", precision)
            putString("title", title)
            putSerializable("periods", periods)
            putSerializable("interval", period)
        }

        /** The same, under the name the FX detail screen calls it by. */
        fun newArguments(
            collectionId: Int,
            title: String?,
            periods: ArrayList<ChartInterval>,
            period: ChartInterval,
            precision: Int
        ): Bundle = createArgs(collectionId, title, periods, period, precision)

        /**
         * The form Java callers use when they leave out the precision: bit 16 of [mask] set means
         * [precision] was not given, and DEFAULT_PRECISION applies.
         */
        @JvmName("createArgs\$default")
        fun createArgsWithMask(
            companion: Companion,
            collectionId: Int,
            title: String?,
            periods: ArrayList<ChartInterval>,
            period: ChartInterval,
            precision: Int,
            mask: Int,
            marker: Any?
        ): Bundle = companion.createArgs(collectionId, title, periods, period, if (mask and 16 != 0) DEFAULT_PRECISION else precision)
    }
}
