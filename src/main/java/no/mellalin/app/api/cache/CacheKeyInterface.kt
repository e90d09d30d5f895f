/*
 * Supplies the string under which both caches store a key's timestamp.
 */
package no.mellalin.app.api.cache

interface CacheKeyInterface {
    val key: String
}
