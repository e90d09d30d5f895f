/*
 * Checks that a signed-in session survives expired access tokens. After sign-in the server expires
 * the tokens and the cache is emptied, then the main screen opens. It must start no other activity
 * and must still greet Kari.
 */
package no.mellalin.app.network

import no.mellalin.app.Hosted
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TokenRefreshTest : Hosted() {

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheRefreshTokenAndTheSessionGoesOn() {
        val intent = signIn(startSignIn(), "41234567")!!
        server.expireAccessTokens()
        // Without this, cached answers could fill the screen without any request that carries the
        // expired token.
        CacheService.clearAll()
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup().get().settled()
        // Lets the refused request, the renewal and the reload finish before the checks run.
        settle(60)
        // A failed renewal signs the customer out, which opens the sign-in screen.
        assertNull(Screen.dump(main), shadowOf(main).nextStartedActivity)
        assertTrue(Screen.dump(main), Screen.hasText(main, "Hi, Kari!"))
    }
}
