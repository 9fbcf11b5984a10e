package app.login

import com.google.firebase.auth.FirebaseUser
import format.UiEvent

/**
 * What the login screen sends to its view model: the signed-in profile, null when sign-in failed.
 */
sealed class LoginEvent : UiEvent {
    /**
     * Collectors must check profile for null before reading it.
     */
    class Success(val profile: FirebaseUser?) : LoginEvent()
}
