package filter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.news.WarrantSelectionListener
import app.warrants.WarrantRowViewHolder
import com.obvevia.premarket.models.serverModels.WarrantModel

/** A company's warrants, page by page (Paging 3); a row not loaded yet shows empty. */
class WarrantAdapter(private val listListener: WarrantSelectionListener) :
    PagingDataAdapter<WarrantModel, WarrantRowViewHolder>(WarrantRowViewHolder.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WarrantRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: WarrantRowViewHolder, position: Int) = holder.bind(getItem(position), listListener)
}
