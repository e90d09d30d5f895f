/*
 * Contract for MemoryCache and DiskCache: stamp a key's time, test its age, and forget keys.
 */
package no.mellalin.app.api.cache

interface BetterCache {
    fun registerCache(cacheKey: CacheKeyInterface)
    fun isCacheExpired(cacheKey: CacheKeyInterface, cacheInSeconds: Int) : Boolean
    fun clear(cacheKey: CacheKeyInterface)
    fun clearAll()
}
