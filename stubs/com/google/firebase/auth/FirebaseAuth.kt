// Stand-in for Firebase Authentication (a sign-in service, not served): the signed-in user is the
// one named by the Google credential last signed in with, until sign-out.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = credential.user() ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The credential holds no id token"))
        // Kept in memory only, unlike Firebase, which restores it after a restart.
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val displayName: String?, val email: String?, val photoUrl: Uri?)

class AuthResult internal constructor(val user: FirebaseUser?)

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class AuthCredential internal constructor(val provider: String, private val idToken: String?) {
    /** A Google id token is a JWT: its payload names the account (sub, name, email, picture). */
    internal fun user(): FirebaseUser? {
        val token = idToken?.takeIf { it.isNotEmpty() } ?: return null
        val payload = token.split('.').getOrNull(1)?.let {
            runCatching { JSONObject(String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))) }.getOrNull()
        } ?: return FirebaseUser(token, null, null, null)
        return FirebaseUser(
            payload.optString("sub", token),
            payload.optString("name").ifEmpty { null },
            payload.optString("email").ifEmpty { null },
            payload.optString("picture").ifEmpty { null }?.let(Uri::parse),
        )
    }
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com", idToken)
}
