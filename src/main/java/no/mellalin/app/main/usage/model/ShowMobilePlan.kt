/*
 * Singleton click event with no data, for showing the mobile plan.
 */
package no.mellalin.app.main.usage.model

object ShowMobilePlan : UsageClickEvent()
