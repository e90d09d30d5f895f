package no.mellalin.app.api.cache

import no.mellalin.app.api.Queue

object CacheService {
    suspend fun fetch(key: CacheKeyInterface,
                              timeout: Int = CacheTime.fiveMinutes,
                              cache: BetterCache = MemoryCache,
                              skipCache: Boolean = false,
                              fetch: suspend () -> Unit) {
       Queue.waitWith(cacheKey = key)
       Queue.addToQueue(key)
        // With skipCache the call always runs, but it still refreshes the stored timestamp.
        if (cache.isCacheExpired(key, timeout) || skipCache) {

            try {
                fetch()
            } catch (t: Throwable) {
                Queue.removeFromQueue(key)
                throw t
            }
            // Registered only after fetch returns normally.
            cache.registerCache(key)
        }

        Queue.removeFromQueue(key)
    }

    fun clearAll() {
        MemoryCache.clearAll()
        DiskCache.clearAll()
    }
}
