/*
 * Lets a user sign in with Google and moves on to MainActivity once the matching user arrives.
 * Tapping the button launches the sign-in contract with the Google client. Its result, a
 * FirebaseUser or null, is either reported as a failure or sent to the view model as a success
 * event. Two collected flows then drive the screen: the view model's state shows or hides a
 * loading dialog and reports failures, while the repository's user flow opens MainActivity and
 * closes this screen. googleSignInClient is lateinit and set in onCreate, so the click handler
 * depends on onCreate having run.
 */
package com.meldavo.likes.sub4sub.ui.features.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import earncoin.LoadingDialog
import app.login.LoginEvent
import base.BaseActivity
import app.ui.listeners.ClickHandler
import base.GoogleSignInContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.ActivityLoginBinding
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import com.meldavo.likes.sub4sub.viewmodels.LoginViewModel
import extensions.collectIn
import extensions.logEventDefault
import extensions.showBottomToastResIdChecked
import format.AsyncResult

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    val viewModel: LoginViewModel by viewModels()
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started; each result is routed to handleSignInAccount.
     */
    val signInLauncher: ActivityResultLauncher<GoogleSignInClient> =
        registerForActivityResult(GoogleSignInContract()) { handleSignInAccount(it) }
    lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var firebaseAuth: FirebaseAuth

    /**
     * A null user logs an event and shows a toast, but sends no event, so the view model's state
     * is left as it was.
     */
    fun handleSignInAccount(user: FirebaseUser?) {
        if (user == null) {
            logEventDefault("login_failed_by_user_null")
            showBottomToastResIdChecked(R.string.login_failed)
            return
        }
        viewModel.onEvent(LoginEvent.Success(user))
    }

    /**
     * Created in onCreate; the collectors below reach it through safe calls.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The options ask for an ID token and a server auth code, both keyed by
        // default_web_client_id, plus the email.
        googleSignInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestServerAuthCode(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
        firebaseAuth = Firebase.auth
        loadingDialog = LoadingDialog(this)

        binding.btnLoginGoogle.setOnClickListener { signInLauncher.launch(googleSignInClient) }

        // Any state other than Loading or Failure, such as Initial or a success, just dismisses
        // the dialog.
        viewModel.uiState.collectIn(this) { state ->
            when (state) {
                is AsyncResult.Loading -> {
                    loadingDialog?.let {
                        it.show(getString(R.string.logging_in))
                    }
                }
                is AsyncResult.Failure -> {
                    showBottomToastResIdChecked(
                        R.string.login_failed
                    )
                    loadingDialog?.dismiss()
                }
                else -> loadingDialog?.dismiss()
            }
        }

        // Emissions with an empty id are skipped, and navigation happens only when the id equals
        // the current Firebase uid; any other user leaves this screen open.
        viewModel.userRepository.userFlow.collectIn(this) { user ->
            if (user.id.isEmpty()) return@collectIn
            if (Firebase.auth.currentUser != null && user.id == Firebase.auth.currentUser!!.uid) {
                logEventDefault("login_successfully")
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                // Finishing removes the login screen from the back stack, so Back from
                // MainActivity does not return here.
                finish()
                showBottomToastResIdChecked(
                    R.string.login_successfully
                )
            }
        }
    }
}
