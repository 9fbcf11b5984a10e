/*
 * Callable action that hides the mock-data button; GONE also frees the space the button took.
 */
package app.main

import android.view.View
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity

class HideMockDataAction(val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.binding.btnMockData.visibility = View.GONE
    }
}
