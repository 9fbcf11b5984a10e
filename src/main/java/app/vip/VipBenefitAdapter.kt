/*
 * Shows VipBenefitItem rows in a RecyclerView, each inflated from the upgrade banner layout.
 * Callers fill items directly, and nothing here calls notify, so the caller must notify after
 * changing it.
 */
package app.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldavo.likes.sub4sub.R
import databinding.LayoutBannerUpgradeToVipBinding

class VipBenefitAdapter : RecyclerView.Adapter<VipBenefitAdapter.BenefitViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; each adapter position indexes straight
     * into it.
     */
    val items = mutableListOf<VipBenefitItem>()

    inner class BenefitViewHolder(val binding: LayoutBannerUpgradeToVipBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        val binding =
            LayoutBannerUpgradeToVipBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_banner_upgrade_to_vip, parent, false)
            )
        return BenefitViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = items[position]
       // Each view gets a resource id from the item; setText with an Int looks up a string
       // resource.
       holder.binding.ivIcon.setImageResource(item.iconRes)
       holder.binding.tvTitle.setText( item.titleRes)
       holder.binding.tvSubTitle.setText(item.instructionRes)
    }

}
