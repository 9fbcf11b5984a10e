// Stand-in for Performance Monitoring's gauge manager (firebase-perf isn't served) that
// injection/ServiceProvider hands out: one instance.
package com.google.firebase.perf.session.gauges

class GaugeManager private constructor() {
    companion object {
        private val instance = GaugeManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
