/*
 * Activity result contract that launches the sign-in intent of the given GoogleSignInClient.
 * parseResult reads the Google account from the returned intent and gives null on an ApiException.
 * Otherwise it signs in to Firebase with the account's id token. It returns the task's user if the
 * task reports success when checked, else null.
 */
package base

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Google sign-in, then Firebase sign-in with the account's id token: the signed-in user, or null
 * when either fails.
 */
class GoogleSignInContract : ActivityResultContract<GoogleSignInClient, FirebaseUser?>() {
    override fun createIntent(context: Context, input: GoogleSignInClient): Intent = input.signInIntent

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseUser? {
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            return null
        }
        // The second argument of getCredential is the access token. It is null, so only the id
        // token is used.
        val signIn = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
        return if (signIn.isSuccessful) signIn.result.user else null
    }
}
