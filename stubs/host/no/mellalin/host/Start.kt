// Part of the host (not the app): the README's start command. Starts the stand-in server on the configured
// loopback port and one activity under Robolectric: the launcher, or the activity class or deep link given.
package no.mellalin.host

import no.mellalin.stub.server.StubServer
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import kotlin.system.exitProcess

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val port = System.getProperty("mellalin.server.port", "8089").toInt()
        val server = StubServer.start(port)
        System.setProperty("mellalin.server", server.url())
        val result = JUnitCore().run(Request.method(AppHost::class.java, "launch"))
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
