/*
 * Singleton click event with no data, for the product purchase action.
 */
package no.mellalin.app.main.usage.model

object BuyProduct : UsageClickEvent()
