/*
 * Sealed root of all usage click events, so a when can be exhaustive.
 */
package no.mellalin.app.main.usage.model

sealed class UsageClickEvent
