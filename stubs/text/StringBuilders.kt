// Stand-in for the string builder helper that messenger/ipc/Request names and the first commit
// doesn't hold: a builder holding the parts.
package text

object StringBuilders {
    @JvmStatic
    fun of(capacity: Int, vararg parts: Any?): StringBuilder = parts.joinTo(StringBuilder(capacity), "")
}
