/*
 * Sealed hierarchy of three singleton cache policies, so a `when` over them can be exhaustive.
 */
package no.mellalin.app.api

sealed class CachePolicy {
    object NotStrict : CachePolicy()

    object Instant : CachePolicy()

    object Strict : CachePolicy()
}
