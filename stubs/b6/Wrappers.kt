// Stand-ins for the object wrappers that app/tasks/DispatchTask passes across the ad SDK's binder
// (ads are not rebuilt): b_2 wraps a value, c0 unwraps it.
package b6

interface a_2

class b_2<T>(@JvmField val value: T) : a_2 {
    companion object {
        @JvmStatic
        fun c0(wrapper: a_2): Any? = (wrapper as b_2<*>).value
    }
}
