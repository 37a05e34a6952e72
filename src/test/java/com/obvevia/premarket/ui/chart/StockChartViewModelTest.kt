/*
 * Builds the expanded chart's view model from a ScreenGraph's api, dao, socket manager and network
 * state, and checks the chart it loads against a direct api call. The second test drives
 * PerformanceLineChart on its own. Each test gets its own graph, closed after it.
 */
package com.obvevia.premarket.ui.chart

import app.realtime.ScreenGraph
import app.di2.SettingsRepositoryFactory
import chart.ChartInterval
import com.obvevia.premarket.helpers.chart.PerformanceLineChart
import com.obvevia.premarket.models.Data
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The expanded chart's view model over the market repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StockChartViewModelTest {
    private val graph = ScreenGraph(60_000)

    @After
    fun tearDown() = graph.close()

    @Test
    fun chartOfTheChosenRangeAndIntervalLoads() {
        val viewModel = StockChartViewModel(
            SettingsRepositoryFactory.get(graph.api, graph.dao), graph.dao, graph.socketManager, graph.networkState
        )
        viewModel.setRangeId(200001)
        viewModel.setInterval(ChartInterval.THREE_MONTH)

        // await returns the first Success value; its data pairs the chart with the interval it was
        // made for.
        val (data, interval) = (graph.await(viewModel.chart, "the chart") { it is Resource.Success } as Resource.Success).data

        assertEquals(ChartInterval.THREE_MONTH, interval)
        // Uses the same id and the interval's period that the view model was given.
        assertEquals(runBlocking { graph.api.getChartData(200001, ChartInterval.THREE_MONTH.period) }.data, data.data)
    }

    @Test
    fun anIntervalWithoutPointsTakesTheEarlierPointsOffTheChart() {
        val chart = PerformanceLineChart(RuntimeEnvironment.getApplication())
        chart.setEntries(listOf(Data(1_000, 1f), Data(2_000, 2f)), ChartInterval.ONE_MONTH, null)
        chart.setEntries(emptyList(), ChartInterval.YEAR, null)
        // Empty entries leave the chart with no data at all, not the earlier one-month points.
        assertNull(chart.data)
    }
}
