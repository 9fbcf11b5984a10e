package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.AccountHolder
import extensions.collectInFragment
import app.navigation.UserMenuItemSelectedListener
import app.session.SessionUtils
import app.ui.listeners.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.ActivityCouponsBinding
import com.meldavo.likes.sub4sub.databinding.FragmentUserMenuBinding
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel

class UserMenuBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Used as the header index, so it names the first navView header.
         */
        const val DEFAULT_STATE = 0
    }

    private val viewModel: MainViewModel by activityViewModels()
    private var viewBinding: FragmentUserMenuBinding? = null
    private lateinit var headerBinding: ActivityCouponsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflater.inflate(R.layout.fragment_user_menu, container, false).let(FragmentUserMenuBinding::bind)
        // Set here because onViewCreated reads headerBinding, and lateinit throws if it is unset.
        headerBinding = viewBinding!!.navView.getHeaderView(DEFAULT_STATE).let(ActivityCouponsBinding::bind)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone; any viewBinding!! after this throws.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the session holds no user, so this menu needs a logged-in account.
        headerBinding.tvUserName.text = SessionUtils[AccountHolder].user!!.name
        headerBinding.tvEmail.text = SessionUtils[AccountHolder].user!!.email
        Glide.with(this).load(SessionUtils[AccountHolder].user!!.avatarUrl).into(headerBinding.ivAvatar)
        headerBinding.root.setOnClickListener(ClickHandler(this))

        // The premium badge updates on each userFlow emission, while the name, email and avatar
        // are read once.
        viewModel.userFlow.collectInFragment(this) {
            headerBinding.ivPremiumHeader.visibility = if (it.isPremiumUser()) View.VISIBLE else View.GONE
        }
        viewBinding!!.navView.setNavigationItemSelectedListener(UserMenuItemSelectedListener(this))
    }

}
