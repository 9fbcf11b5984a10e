/*
 * Handles taps on the user menu sheet. Upgrade opens the VIP screen, and sign out sends
 * MainEffect.SignOut to the activity-scoped MainViewModel.
 */
package app.navigation

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.main.MainEffect
import com.google.android.material.navigation.NavigationView
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel

/**
 * The user menu's items: upgrade to VIP, or sign out.
 */
class UserMenuItemSelectedListener(private val fragment: DialogFragment) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuUpgradeVip -> fragment.startActivity(Intent(fragment.requireContext(), UpgradeVIPActivity::class.java))
            // Passing the activity to ViewModelProvider yields the activity-scoped MainViewModel
            // rather than one owned by this fragment.
            R.id.menuSignOut -> ViewModelProvider(fragment.requireActivity())[MainViewModel::class.java].eventHandler(MainEffect.SignOut)
        }
        // The sheet is dismissed for every item, including unmatched ones, and returning true
        // marks the tap as handled.
        fragment.dismiss()
        return true
    }
}
