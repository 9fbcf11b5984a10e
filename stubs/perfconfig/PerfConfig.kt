// Stand-in for the performance settings that injection/ServiceProvider hands out and the first
// commit doesn't hold: one instance.
package perfconfig

class PerfConfig private constructor() {
    companion object {
        private val instance = PerfConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
