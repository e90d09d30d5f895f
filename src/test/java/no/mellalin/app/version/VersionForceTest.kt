/*
 * Sets the server's app version values with the maintenance flag false. Launching sign-in must
 * then start NewVersionActivity with isMaintenance false.
 */
package no.mellalin.app.version

import no.mellalin.app.Hosted
import no.mellalin.app.newversion.NewVersionActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class VersionForceTest : Hosted() {

    @Test
    fun aVersionBelowTheMinimumOpensTheNewVersionScreen() {
        server.setAppVersion(40000, 40000, false)
        val next = started(startSignIn())
        assertEquals(NewVersionActivity::class.java.name, next?.component?.className)
        // The default is true, so a missing extra fails the check.
        assertEquals(false, next?.getBooleanExtra("isMaintenance", true))
    }
}
