// Stand-in for the message helper that app/measurement/proto/UnpairedSurrogateException names and
// the first commit doesn't hold: joins the parts of a message.
package format

object Messages {
    @JvmStatic
    fun concat(capacity: Int, vararg parts: Any?): String = text.StringBuilders.of(capacity, *parts).toString()
}
