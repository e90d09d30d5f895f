/*
 * Plain pair of title and subtitle text.
 */
package no.mellalin.app.main.usage.model

data class UsageTopData(val title: String, val subTitle: String)
