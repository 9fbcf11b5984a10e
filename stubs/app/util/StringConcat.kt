// Stand-in for the string helper that app/util/ServiceUtils calls and the first commit doesn't hold.
package app.util

object StringConcat {
    @JvmStatic
    fun concat(text: String, value: Int) = text + value
}
