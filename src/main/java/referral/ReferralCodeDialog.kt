/*
 * Takes an inviter's code and reports the outcome inside the dialog. A blank code is answered
 * locally; any other code goes to the view model as an Apply event. The button stays disabled
 * while the state is Loading. Empty means the code was applied and closes the dialog, and a
 * Failure shows the invalid-code text or the exception's message.
 */
package referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.DialogReferralCodeBinding
import com.meldavo.likes.sub4sub.datasource.NoResultException
import com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel
import extensions.collectInFragment
import format.AsyncResult

/**
 * Takes an inviter's code: applying it credits the reward, and an empty or unknown code says so.
 */
class ReferralCodeDialog : DialogFragment() {
    /**
     * Scoped to the hosting activity and built with its factory, so the dialog shares one view
     * model instance with the activity, and that state outlives the dialog.
     */
    private val viewModel: ReferralCodeViewModel by viewModels({ requireActivity() }) { requireActivity().defaultViewModelProviderFactory }
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    @JvmField
    var binding: DialogReferralCodeBinding? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogReferralCodeBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnApply.setOnClickListener {
            // Trimmed first, so a code of only spaces counts as empty and gets the empty-code
            // message without sending an event.
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) binding.tvMessage.setText(R.string.referral_code_empty)
            else viewModel.eventHandler(ReferralCodeEvent.Apply(code))
        }
        // Collected against the view's lifecycle, so the captured binding is not touched after
        // onDestroyView.
        viewModel.uiState.collectInFragment(this) { state ->
            binding.btnApply.isEnabled = state !is AsyncResult.Loading
            when (state) {
                is AsyncResult.Empty -> {
                    binding.tvMessage.setText(R.string.referral_code_applied)
                    dismissAllowingStateLoss()
                }
                is AsyncResult.Failure -> binding.tvMessage.text =
                    if (state.exception is NoResultException) getString(R.string.referral_code_invalid)
                    else state.exception.localizedMessage
                else -> {}
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
