/*
 * Three serializable singleton destinations; MycallNavHost takes them as its start destination and
 * graph route type.
 */
package no.mellalin.dna.compose

import kotlinx.serialization.Serializable

@Serializable
sealed class Destination {
    @Serializable
    data object Graph: Destination()
    @Serializable
    data object Splash: Destination()
    @Serializable
    data object Onboarding: Destination()
}
