/*
 * Tracks cache keys that are in progress in a shared concurrent set, so coroutines can wait until
 * a key is removed. Callers add a key before the work and remove it afterwards, or anyone waiting
 * times out.
 */
package no.mellalin.app.api

import kotlinx.coroutines.delay
import java.util.concurrent.ConcurrentHashMap

import no.mellalin.app.api.cache.CacheKeyInterface

object Queue {
    private var queue: MutableSet<CacheKeyInterface> = ConcurrentHashMap.newKeySet()

    fun clear() {
        queue = ConcurrentHashMap.newKeySet()
    }

    fun addToQueue(cacheKey: CacheKeyInterface) {
        queue.add(cacheKey)
    }

    fun removeFromQueue(cacheKey: CacheKeyInterface) {
        queue.remove(cacheKey)
    }

    private fun isQueued(cacheKey: CacheKeyInterface) = queue.contains(cacheKey)

    suspend fun waitWith(cacheKey: CacheKeyInterface) {
        if (!isQueued(cacheKey)) return

        var elapsedMillis = 0
        val sleepMillis = 500

        // Rechecks every 500 ms; the counter passes 20000 only after 41 sleeps, so it throws after
        // about 20.5 seconds of waiting.
        while (queue.contains(cacheKey)) {
            if (elapsedMillis > 20000) {
                throw QueueError.TimedOut()
            }

            elapsedMillis += sleepMillis
            delay(sleepMillis.toLong())
        }
    }
}
