// Stand-in for a sign-in factor entry as the auth service gives it (sign-in is not rebuilt), which
// app/util/AppUtils converts: its id u, name v, phone number w and enrollment time x.
package com.google.android.gms.internal.firebase_auth_api

class r5_2(@JvmField val u: String?, @JvmField val v: String?, @JvmField val w: String?, @JvmField val x: Long)
