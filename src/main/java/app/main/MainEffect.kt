/*
 * One-off effects for the main screen: sign-out, loading user info, loading and refreshing.
 */
package app.main

import format.UiEffect

sealed class MainEffect : UiEffect {

    object SignOut : MainEffect()
    object LoadUserInfo : MainEffect()
    object Load : MainEffect()
    object Refresh : MainEffect()

}
