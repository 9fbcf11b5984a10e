/*
 * Shows discount coupons and referral coupons in one list, with every row built from the same item
 * layout. A tapped row's CouponItem is reported to the callback given at construction. items is a
 * public mutable list that the caller fills. The adapter sends no change notifications itself, so
 * code that edits the list has to notify it.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.LayoutCouponItemBinding

/**
 * The coupons: discount coupons to create a campaign with, and referral coupons to redeem.
 */
class CouponsAdapter(private val onItemClicked: (CouponItem) -> Unit) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>() {
    val items = mutableListOf<CouponItem>()

    inner class CouponViewHolder(val binding: LayoutCouponItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(LayoutCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        with(holder.binding) {
            when (item) {
                is CouponItem.Regular -> {
                    tvTitle.text = item.coupon.code
                    // The discount string gets the percent and the quality, which is converted
                    // with toInt before formatting.
                    tvDetail.text = context.getString(R.string.discount_coupon, item.coupon.discountPercent, item.coupon.quality.toInt())
                }
                is CouponItem.Referral -> {
                    tvTitle.setText(R.string.referral_coupon)
                    tvDetail.setText(R.string.redeem)
                }
            }
            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now, not the one it showed before.
            root.setOnClickListener { onItemClicked(item) }
        }
    }
}
