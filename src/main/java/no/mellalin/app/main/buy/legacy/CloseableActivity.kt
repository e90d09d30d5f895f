/*
 * Declares one close operation for an activity that can dismiss itself.
 */
package no.mellalin.app.main.buy.legacy

interface CloseableActivity {
    fun close()
}
