/*
 * Cache lifetimes in seconds; for example, oneWeek is 3600 × 24 × 7 = 604800.
 */
package no.mellalin.app.api.cache

object CacheTime {
    val instant = 0
    val fiveMinutes = 5 * 60
    val thirtySeconds = 30
    val oneHour = 60 * 60
    val twoHour = 60 * 60 * 2
    val oneDay = oneHour * 24
    val twelveHours = oneHour * 12
    val oneWeek = oneDay * 7
    val threeDays = oneDay * 3
}
