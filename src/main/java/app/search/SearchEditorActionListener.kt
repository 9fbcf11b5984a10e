/*
 * Turns the search action of a text field into a call to the fragment's performSearch with the
 * field's text, then, for any action, hides the soft keyboard while the fragment has a context.
 */
package app.search

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val fragment: SearchVideosDialogFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.performSearch(v.text.toString())
        }
        fragment.context?.let { context ->
            val view = fragment.view!!
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Returning true for every action id, not only search, stops the TextView's default
        // handling.
        return true // consume.
    }
}
