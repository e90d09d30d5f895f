package no.mellalin.app.api.cache

import no.mellalin.app.api.Queue

object CacheService {
    suspend fun fetch(cacheKey: CacheKeyInterface,
                              cacheInSeconds: Int = CacheTime.fiveMinutes,
                              cacheStore: BetterCache = MemoryCache,
                              ignoreCache: Boolean = false,
                              apiCall: suspend () -> Unit) {
       Queue.waitWith(cacheKey = cacheKey)
       Queue.addToQueue(cacheKey)
        // With ignoreCache the call always runs, but it still refreshes the stored timestamp.
        if (cacheStore.isCacheExpired(cacheKey, cacheInSeconds) || ignoreCache) {

            try {
                apiCall()
            } catch (t: Throwable) {
                Queue.removeFromQueue(cacheKey)
                throw t
            }
            // Registered only after apiCall returns normally.
            cacheStore.registerCache(cacheKey)
        }

        Queue.removeFromQueue(cacheKey)
    }

    fun clearAll() {
        MemoryCache.clearAll()
        DiskCache.clearAll()
    }
}
