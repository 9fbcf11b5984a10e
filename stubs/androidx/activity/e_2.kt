// Stand-in for the string helper that app/libversion/LibraryVersion names and the first commit
// doesn't hold: appends the parts and gives the text.
package androidx.activity

object e_2 {
    @JvmStatic
    fun a(builder: StringBuilder, value: String?, end: String): String = builder.append(value).append(end).toString()
}
