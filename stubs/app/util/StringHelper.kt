// Stand-in for the string helper that oblanex/ZipEntryInfo names and the first commit doesn't hold:
// appends the parts and gives the text.
package app.util

object StringHelper {
    @JvmStatic
    fun build(builder: StringBuilder, vararg parts: String?): String = parts.joinTo(builder, "").toString()
}
