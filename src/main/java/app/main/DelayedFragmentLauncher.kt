/*
 * Opens the search-videos dialog fragment over the activity's content after a short pause, passing
 * the requested type in its arguments.
 */
package app.main

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.search.SearchVideosDialogFragment
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import kotlinx.coroutines.delay

class DelayedFragmentLauncher(
    val fragmentType: String,
    val activity: MainActivity
) {

    suspend fun launch() {
        // Suspends for 150 ms before committing, so it must be called from a coroutine; if that
        // coroutine is cancelled during the wait, nothing is added.
        delay(150)
        SearchVideosDialogFragment().apply {
            arguments = bundleOf("type" to fragmentType)
        }.also { frag ->
            activity.supportFragmentManager.commit {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(android.R.id.content, frag)
                // A null back-stack name still records the transaction, so Back removes the dialog
                // again.
                addToBackStack(null)
            }
        }
    }

}
