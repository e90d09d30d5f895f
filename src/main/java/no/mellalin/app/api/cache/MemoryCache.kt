/*
 * Keeps timestamps in a process-local concurrent map, so every key reads as expired again after a
 * restart or clearAll. Elapsed time is truncated to whole seconds: a key registered 0.9 s ago with
 * limit 0 gives 0 > 0, so it is not expired.
 */
package no.mellalin.app.api.cache

import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object MemoryCache : BetterCache {
    private var cache: MutableMap<String, Date> = ConcurrentHashMap()

    override fun registerCache(cacheKey: CacheKeyInterface) {
        cache[cacheKey.key] = Date()
    }

    override fun isCacheExpired(cacheKey: CacheKeyInterface, cacheInSeconds: Int): Boolean {
        val date = cache[cacheKey.key]
        if(date != null) {
            val diff = Date().time - date.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            return seconds > cacheInSeconds
        }

        return true
    }

    override fun clear(cacheKey: CacheKeyInterface) {
        cache.remove(cacheKey.key)
    }

    override fun clearAll() {
        // Swaps in a fresh map rather than clearing the existing one.
        cache = ConcurrentHashMap()
    }
}
