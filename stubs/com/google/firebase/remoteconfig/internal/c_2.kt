// Stand-in for Remote Config's fetch settings (the SDK is a stand-in here) that
// remoteconfig/ConfigSettings reads: the default minimum interval between fetches, in seconds.
package com.google.firebase.remoteconfig.internal

object c_2 {
    @JvmField
    val i: Long = 12 * 60 * 60
}
