/*
 * Extends Error, not Exception, so catching Exception misses the timeout.
 */
package no.mellalin.app.api

sealed class QueueError: Error() {
        class TimedOut : QueueError()
}
