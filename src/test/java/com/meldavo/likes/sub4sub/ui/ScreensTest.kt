package com.meldavo.likes.sub4sub.ui

import android.content.Intent
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import java.text.NumberFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun signedOutStartOpensLogin() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun signInCreatesTheUserAndMainShowsTheirCoins() {
        val uid = signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.handleSignInAccount(com.google.firebase.auth.FirebaseAuth.getInstance().currentUser)
        waitUntil { shadowOf(login).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.viewModel.userFlow.value.id == uid && main.binding.tvTotalCoins.text.isNotEmpty() }
        assertEquals(NumberFormat.getInstance().format(main.viewModel.userFlow.value.totalCoins), main.binding.tvTotalCoins.text.toString())
    }
}
