/*
 * Unit test of the data, calls-abroad and SMS counters. Each counter gets one unlimited usage and
 * then one limited usage of the same category and unit, and must still report itself unlimited.
 */
package no.mellalin.app.usage

import no.mellalin.app.models.Usage
import no.mellalin.app.models.virtual.DataCounter
import no.mellalin.app.models.virtual.PhoneAbroadCounter
import no.mellalin.app.models.virtual.SmsCounter
import org.junit.Assert.assertTrue
import org.junit.Test

class CounterTest {

    @Test
    fun aGroupedCounterStaysUnlimitedWhenALimitedUsageFollowsAnUnlimitedOne() {
        fun usage(category: String, unit: String, unlimited: Int) =
            Usage().apply { counterCategory = category; counterUnit = unit; unlimitedRaw = unlimited; amountTotalRaw = 5.0 }
        for ((counter, category, unit) in listOf(Triple(DataCounter.newInstance(), "GPRS", "GB"),
                Triple(PhoneAbroadCounter.newInstance(), "MORO", "MIN"), Triple(SmsCounter.newInstance(), "SMSMMS", "STK"))) {
            counter.absorb(usage(category, unit, 1))
            // The limited usage comes last, so a counter that let the latest usage decide would
            // fail here.
            counter.absorb(usage(category, unit, 0))
            assertTrue(category, counter.isUnlimited)
        }
    }
}
