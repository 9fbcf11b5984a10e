// Stand-in for the string helper that app/libversion/LibraryVersion names and the first commit
// doesn't hold: a builder that starts with start.
package android.support.v4.media

object e_2 {
    @JvmStatic
    fun a(start: String): StringBuilder = StringBuilder(start)
}
