/*
 * Shows a fixed list of More menu entries as rows of icon and title, and passes the position of a
 * tapped row to the callback given at construction.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvevia.premarket.R

/** The More menu's rows; a tap reports the row's position. */
class MoreAdapter(
    private val items: List<MoreItem>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<MoreAdapter.ItemViewHolder>() {

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_more, parent, false)
    ) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.moreItemIcon)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.moreItemTitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent).apply {
            // The listener is set once per holder and reads bindingAdapterPosition at tap time, so
            // a reused holder reports its current row; NO_POSITION, for a row being removed or not
            // yet laid out, is skipped.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(position)
            }
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.icon.setImageResource(item.iconRes)
    }

    override fun getItemCount(): Int = items.size
}
