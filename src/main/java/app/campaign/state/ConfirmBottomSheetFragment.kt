/*
 * Shows a bottom sheet that sums up a campaign before it is created. It reads user and campaign
 * state from the view model it shares with the host activity. onCreateView inflates and binds the
 * layout. onViewCreated then collects the user flow to show or hide the discount group, and
 * collects the campaign flow to fill in the type, counts, watch time, discount and total. The
 * confirm button runs onConfirm before dismissing, while close only dismisses.
 */
package app.campaign.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import extensions.collectInFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.LayoutConfirmCreateCampaignBinding
import com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel
import java.text.NumberFormat

class ConfirmBottomSheetFragment(val onConfirm : () -> Unit) : BottomSheetDialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView, so every access uses ?. and a flow
     * emission after the view is destroyed changes nothing.
     */
    private var binding: LayoutConfirmCreateCampaignBinding?=null

    /**
     * Scoped to the activity, so this sheet sees the same campaign and user state as its host.
     */
    private val viewModel by activityViewModels<CreateCampaignViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_confirm_create_campaign,container,false)
        binding = LayoutConfirmCreateCampaignBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectInFragment(viewModel.user,this){
            binding?.discountGroup?.visibility =  if (it.isPremiumUser()) View.VISIBLE else View.GONE
        }
        collectInFragment(viewModel.campaign,this){ mCampaign ->
            binding?.tvCampaignType?.text = when{
                mCampaign.type == "get_likes" -> getString(R.string.like)
                mCampaign.type == "get_subscribers" -> getString(R.string.subscribe)
                else -> getString(R.string.view)
            }
            binding?.subsGroup?.visibility = if(mCampaign.type == "get_subscribers") View.VISIBLE else View.GONE
            // The like group stays visible for both "get_likes" and "get_subscribers" and is
            // hidden for any other type.
            binding?.likeGroup?.visibility = if(mCampaign.type != "get_subscribers" && mCampaign.type != "get_likes") View.GONE else View.VISIBLE
            binding?.tvLikeNumber?.text = mCampaign.orderQuality.toString()
            binding?.tvSubsNumber?.text = mCampaign.orderQuality.toString()
            binding?.tvViewsNumber?.text = mCampaign.orderQuality.toString()
            binding?.tvWatchTime?.text = "${mCampaign.requiredWatchTimeInSec}s"
            // Always shows 10% of cost(), for example cost 500 shows "- 50"; only premium users
            // see it, through discountGroup.
            binding?.tvDiscount?.text = "- ${NumberFormat.getInstance().format(mCampaign.cost() * 0.1)}"
            // Reads the user value at the moment the campaign emits, so a later change to the user
            // does not update the total until the campaign emits again.
            binding?.tvTotalAmount?.text = "${NumberFormat.getInstance().format(mCampaign.finalCost(viewModel.user.value.isPremiumUser()))}"
        }
        binding?.btnClose?.setOnClickListener { dismiss() }
        binding?.btnConfirm?.setOnClickListener {
            onConfirm.invoke()
            dismiss()
        }
    }
}
