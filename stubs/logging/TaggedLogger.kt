// Stand-in for the tagged logger that the oblanex/ files name and the first commit doesn't hold:
// logs a formatted message under its tag.
package logging

import android.util.Log

class TaggedLogger(private val tag: String) {
    fun log(priority: Int, format: String, args: Array<Any?>) {
        Log.println(priority, tag, String.format(format, *args))
    }
}
