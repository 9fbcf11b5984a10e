// Stand-in for the flag that app/tasks/DispatchTask reads: a plain constant.
package p6

object a_2 {
    @JvmField
    val a = 0
}
