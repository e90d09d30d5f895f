/*
 * Click event carrying the prepaid flag and one usage group to detail.
 */
package no.mellalin.app.main.usage.model

data class ShowUsageDetails(val isPrepaid: Boolean, val usageGrouped: UsageGrouped) : UsageClickEvent()
