// Stand-in for the response callback that app/util/ServiceUtils answers and the first commit doesn't
// hold.
package m6

import com.google.android.gms.internal.firebase_auth_api.d5_2

interface ResponseCallback {
    fun onSuccess(response: d5_2?)

    fun onError(message: String?)
}
