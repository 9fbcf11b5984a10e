/*
 * Lists paged Campaign items, each row showing the video id, a YouTube thumbnail, a type icon, the
 * campaign's age, and its progress as a fraction, a percentage and a bar. PagingDataAdapter feeds
 * items in, and campaignDiffCallback decides which rows need rebinding. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it and routes taps to onItemClicked.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutCampaignDetailBinding
import com.bumptech.glide.Glide
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.models.Campaign

class CampaignAdapter(val onItemClicked: (Campaign) -> Unit) :
    PagingDataAdapter<Campaign, CampaignAdapter.CampaignViewHolder>(campaignDiffCallback) {

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; then nothing is bound,
        // and the holder keeps what it showed before.
        getItem(position)?.let { campaign ->
            with(holder.binding) {
                tvVideoId.text = campaign.videoId
                val thumbnailUrl = "https://img.youtube.com/vi/${campaign.videoId}/0.jpg"
                Glide.with(holder.itemView).load(thumbnailUrl).into(ivThumbnail)
                tvCampaignDetail.text = "${campaign.acquiredAmount}/${campaign.orderQuality}"
                // Only the start drawable is set. Like and subscriber campaigns get their own
                // icons, and any other type string falls back to the visibility icon.
                tvCampaignDetail.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        when (campaign.type) {
                            "get_likes" -> R.drawable.ic_round_thumb_up_24
                            "get_subscribers" -> R.drawable.ic_round_subscriptions_24
                            else -> R.drawable.ic_round_visibility_24
                        }
                    ), null, null, null
                )
                tvCreatedAt.text = campaign.getRelativeCreatedAt(holder.itemView.context)
                // Float division keeps the fraction: 37 acquired of 50 ordered gives 74.0, shown
                // as 74%, and %.0f rounds, so 2 of 3 shows 67%.
                tvProgress.text = "${
                    "%.0f".format(
                        campaign.acquiredAmount.toFloat() / campaign.orderQuality * 100
                    )
                }%"
                // The bar works on raw counts rather than the percentage, so its max is the
                // ordered amount.
                progress.max = campaign.orderQuality.toInt()
                progress.progress = campaign.acquiredAmount.toInt()
                // The listener is set on every bind because holders are recycled, so the lambda
                // must capture the campaign shown now.
                holder.itemView.setOnClickListener { onItemClicked(campaign) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(
            LayoutCampaignDetailBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_campaign_detail, parent, false)
            )
        )
    }

    inner class CampaignViewHolder(val binding: LayoutCampaignDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val campaignDiffCallback =
            object : DiffUtil.ItemCallback<Campaign>() {
                // Rows are matched by videoId, so two campaigns for the same video count as one
                // item.
                override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign): Boolean {
                    return oldItem.videoId == newItem.videoId
                }

                override fun areContentsTheSame(
                    oldItem: Campaign,
                    newItem: Campaign
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
