// Stand-in for the ad SDK's root object that app/tasks/DispatchTask reads (ads are not rebuilt): B
// holds its crash reporter g, whose settings are a5.n0_2.
package y4

class p_2 {
    @JvmField
    val g = app.ads.mp(null, null, a5.n0_2())

    companion object {
        @JvmField
        val B = p_2()
    }
}
