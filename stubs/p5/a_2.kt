// Stand-in for the connection result that app/tasks/DispatchTask reads: its code, L() telling
// success.
package p5

class a_2(@JvmField val code: Int) {
    fun L() = code == 0

    override fun toString() = "ConnectionResult{statusCode=$code}"
}
