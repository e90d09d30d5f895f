/*
 * Click event carrying the subtitle text for the extra usage view.
 */
package no.mellalin.app.main.usage.model

data class ShowExtraUsage(val subTitle: String) : UsageClickEvent()
