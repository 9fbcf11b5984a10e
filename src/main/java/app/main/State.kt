/*
 * Main screen state, which starts with no user and not logged out.
 */
package app.main

import com.meldavo.likes.sub4sub.models.User

data class State(
    val user: User? = null,
    val isLoggedOut: Boolean = false
)
