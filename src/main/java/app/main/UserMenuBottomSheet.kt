/*
 * Bottom sheet with the signed-in user's menu. Its header is filled from Firebase auth's current
 * user, and the premium badge follows the shared view model's user flow. Bindings are made in
 * onCreateView, used in onViewCreated, and the main binding is cleared in onDestroyView.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import extensions.collectInFragment
import app.navigation.UserMenuItemSelectedListener
import app.ui.listeners.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.NavHeaderUserMenuBinding
import com.meldavo.likes.sub4sub.databinding.FragmentUserMenuBinding
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel

class UserMenuBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Passed to getHeaderView as an index, so 0 selects the first header.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * Scoped to the hosting activity, so this sheet shares the activity's MainViewModel instance.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private var viewBinding: FragmentUserMenuBinding? = null
    private lateinit var headerBinding: NavHeaderUserMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflater.inflate(R.layout.fragment_user_menu, container, false).let(FragmentUserMenuBinding::bind)
        // headerBinding is lateinit and assigned only here, so reading it before onCreateView
        // throws.
        headerBinding = viewBinding!!.navView.getHeaderView(DEFAULT_STATE).let(NavHeaderUserMenuBinding::bind)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs a signed-in user; if there is none, the non-null assertion throws.
        headerBinding.tvUserName.text = Firebase.auth.currentUser!!.displayName
        headerBinding.tvEmail.text = Firebase.auth.currentUser!!.email
        Glide.with(this).load(Firebase.auth.currentUser!!.photoUrl).into(headerBinding.ivAvatar)
        headerBinding.root.setOnClickListener(ClickHandler(this))

        // The badge is shown only while the latest user is premium and is re-evaluated on each
        // emission.
        viewModel.userFlow.collectInFragment(this) {
            headerBinding.ivPremiumHeader.visibility = if (it.isPremiumUser()) View.VISIBLE else View.GONE
        }
        viewBinding!!.navView.setNavigationItemSelectedListener(UserMenuItemSelectedListener(this))
    }

}
