/*
 * Hands out one random UUID per process, made on first use; @Synchronized keeps two concurrent
 * first calls from creating different values.
 */
package no.mellalin.app.payment.network

import java.util.UUID

object IdentityGenerator {
    private var identity: String? = null

    @Synchronized
    fun generate(): String {
        identity?.let { return it }
        return UUID.randomUUID().toString().also {
            identity = it
        }
    }
}
