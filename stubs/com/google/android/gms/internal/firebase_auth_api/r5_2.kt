// Stand-ins for the auth service types (sign-in is not rebuilt) that app/util/AppUtils and
// app/util/ServiceUtils name: a sign-in factor entry (r5_2: its id u, name v, phone number w and
// enrollment time x), a request body, a response and its parser.
package com.google.android.gms.internal.firebase_auth_api

class r5_2(@JvmField val u: String?, @JvmField val v: String?, @JvmField val w: String?, @JvmField val x: Long)

/** A request body as JSON. */
fun interface c5_2 {
    fun zza(): String
}

/** A parsed auth response. */
open class d5_2(@JvmField val json: org.json.JSONObject? = null)

/** A response of a type that can't be made. */
class zzpz(message: String?) : Exception(message)

object b5_2 {
    /** json as type: a string as it is, or an auth response over the parsed object. */
    @JvmStatic
    @Throws(zzpz::class, org.json.JSONException::class)
    fun a(json: String, type: java.lang.reflect.Type): Any? = when {
        type == String::class.java -> json
        type is Class<*> && d5_2::class.java.isAssignableFrom(type) -> d5_2(org.json.JSONObject(json))
        else -> throw zzpz("Unsupported response type $type")
    }
}
