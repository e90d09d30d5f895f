/*
 * Joins its parts with hyphens, so ("product", "42") gives "product-42".
 */
package no.mellalin.app.api.cache

class CompoundCacheKey(vararg part: String): CacheKeyInterface {
    override val key = part.joinToString(separator = "-")
}
