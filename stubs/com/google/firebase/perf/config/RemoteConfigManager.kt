// Stand-in for Performance Monitoring's remote config manager (firebase-perf isn't served) that
// injection/ServiceProvider hands out: one instance.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
