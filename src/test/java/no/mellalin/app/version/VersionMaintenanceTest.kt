/*
 * Sets the server's app version values with the maintenance flag true. Launching sign-in must then
 * start NewVersionActivity with isMaintenance true.
 */
package no.mellalin.app.version

import no.mellalin.app.Hosted
import no.mellalin.app.newversion.NewVersionActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class VersionMaintenanceTest : Hosted() {

    @Test
    fun maintenanceOpensTheNewVersionScreen() {
        server.setAppVersion(30000, 30020, true)
        val next = started(startSignIn())
        assertEquals(NewVersionActivity::class.java.name, next?.component?.className)
        // The default is false, so a missing extra fails the check.
        assertEquals(true, next?.getBooleanExtra("isMaintenance", false))
    }
}
