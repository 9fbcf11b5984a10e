/*
 * After each edit, rewrites a focused EditText's digits with US comma grouping, then reports the
 * field to onChanged.
 */
package format

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ThousandsSeparatorWatcher(
    private val editText: EditText,
    private val onChanged: ((view: EditText) -> Unit),
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Unfocused fields, such as ones filled in code, are left as they are.
        if (!editText.isFocused) return
        if (editable == null) return
        // Detached so that the setText below does not re-enter this method.
        editText.removeTextChangedListener(this)
        try {
            // For example, "12,3456" becomes 123456 and is shown as "123,456"; empty, non-digit or
            // out-of-range text throws and stays unchanged.
            val longVal: Long = editable.toString().replace(",", "").toLong()
            val formatter: DecimalFormat =
                NumberFormat.getInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("#,###,###,###")
            val formattedString: String = formatter.format(longVal)
            editText.setText(formattedString)
            editText.setSelection(editText.getText().length)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } finally {
            // Runs even when parsing fails, so the watcher is reattached and onChanged fires
            // either way.
            editText.addTextChangedListener(this)
            onChanged.invoke(editText)
        }
    }

}
