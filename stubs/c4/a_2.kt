// Stand-in for the ad error that app/tasks/DispatchTask hands on: its code and message.
package c4

open class a_2(@JvmField val code: Int, @JvmField val message: String)
