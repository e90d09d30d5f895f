/*
 * Builds sample usage data from the current time: three data counters grouped through
 * toUsageGrouped, a prepaid balance counter and an unlimited domestic-minutes counter.
 */
package no.mellalin.app.main.usage.model

import java.text.SimpleDateFormat
import java.util.Date
import no.mellalin.app.models.Usage
import no.mellalin.app.utils.DateHelper

/**
 * All three sample counters share the GPRS category, so this returns a single data group.
 */
fun usageGroupedMock() = UsageGrouped.toUsageGrouped(usageMock())

fun usageMock(): List<Usage> {
    return listOf(
        Usage.createMockUsage(
            "GPRS",
            "GPRSRO_DTP",
            "GB",
            11.0,
            10.0,
            0.1,
            expiresAt = in7hours()
        ),
        Usage.createMockUsage("GPRS", "GPRSRO_GLK", "GB", 3.0, 0.0, 0.0),
        Usage.createMockUsage(
            "GPRS",
            "GPRSRO_DTP",
            "GB",
            11.0,
            10.0,
            0.1,
            expiresAt = nextWeek()
        )
    )
}

fun usagePrepaidMock(): Usage {
    return Usage().apply {
        counterCategory = null
        counterUnit = "KR"
        counterName = "SALDO"
        amountRemainingRaw = null
        amountTotalRaw = null
        amountUsedRaw = null
        unlimitedRaw = unlimited
        rollover = null
        expires = null
    }
}

fun usageUnlimitedMock() = Usage().apply {
    counterCategory = "MO"
    counterUnit = "MIN"
    counterName = "MO"
    amountRemainingRaw = 20000.0
    amountTotalRaw = 20000.0
    amountUsedRaw = 0.0
    unlimitedRaw = 1
    rollover = null
    expires = null
}

/**
 * Both helpers give expiry strings as day.month.year with 24-hour time, seven days or seven hours
 * after now.
 */
fun nextWeek() = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(with(DateHelper) { Date().addingDays(7) })
fun in7hours() = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(with(DateHelper) { Date().addHours(7) })
