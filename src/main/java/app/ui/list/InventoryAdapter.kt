/*
 * Shows the items in a RecyclerView and tracks one selected row. Callers fill items directly.
 * getSelectedItem returns the item at the selected index. Each bind writes the row's texts and
 * marks the row activated if it is the selected one. A tap moves the selection and rebinds the old
 * and new rows. When an item has a price flow, each bind collects it in the owner's lifecycle
 * scope and writes every price it emits to the item and to the row.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.LayoutInventoryItemBinding
import com.meldavo.likes.sub4sub.models.InventoryItem
import kotlinx.coroutines.launch

/**
 * The coin packs on sale; a tap selects one, and each shows its price once Play gives it.
 */
class InventoryAdapter(private val owner: LifecycleOwner) : RecyclerView.Adapter<InventoryAdapter.ItemViewHolder>() {
    val items = mutableListOf<InventoryItem>()
    /**
     * Index into items; NO_POSITION (-1) means no selection, and getOrNull then gives null.
     */
    private var selected = RecyclerView.NO_POSITION

    fun getSelectedItem(): InventoryItem? = items.getOrNull(selected)

    inner class ItemViewHolder(val binding: LayoutInventoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInventoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvAmount.text = root.context.getString(R.string.coins_pack, item.amount)
            tvSave.text = item.savePercent
            tvPrice.text = item.price
            root.isActivated = position == selected
            root.setOnClickListener {
                val previous = selected
                // The position is read when the row is tapped, not taken from this bind, because
                // the row may have moved since it was bound.
                selected = holder.bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selected)
            }
        }
        item.priceFlow?.let { prices ->
            owner.lifecycleScope.launch {
                prices.collect {
                    // Storing the price on the item lets later binds show it before the flow emits
                    // again.
                    item.price = it
                    holder.binding.tvPrice.text = it
                }
            }
        }
    }
}
