/*
 * Every row comes from WarrantRowViewHolder.create and is bound to the item at its position with
 * the one listener given here. DIFF compares old and new lists on the executor passed in, matching
 * rows by id.
 */
package app.warrants

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import app.news.WarrantSelectionListener
import com.obvevia.premarket.models.serverModels.WarrantModel
import java.util.concurrent.Executor

/** The top warrants list: whole lists through submitList, diffed on the given executor. */
class WarrantsAdapter(executor: Executor, private val listener: WarrantSelectionListener) :
    ListAdapter<WarrantModel, WarrantRowViewHolder>(
        AsyncDifferConfig.Builder(WarrantRowViewHolder.DIFF).setBackgroundThreadExecutor(executor).build()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WarrantRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: WarrantRowViewHolder, position: Int) = holder.bind(getItem(position), listener)
}
