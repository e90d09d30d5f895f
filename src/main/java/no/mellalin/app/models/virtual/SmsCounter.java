/*
 * Sums message usages of category SMSMMS into one counter counted in STK, built only through
 * newInstance. Amounts given in STK are added unchanged. A usage in any other unit is logged and
 * adds zero to every amount.
 */
package no.mellalin.app.models.virtual;

import no.mellalin.app.models.Usage;

import timber.log.Timber;

/**

 Messages, SMS/MMS
 Class that groups multiple usages into a single view unit of messages, regardless of counter name
 */
public class SmsCounter extends Counter {

    public static final String UNIT_NAME = "STK";

    public static SmsCounter newInstance() {
        return new SmsCounter();
    }

    private SmsCounter() {
        super("SMSMMS", UNIT_NAME);
    }

    /**
     * STK is the only accepted unit, so 12 in STK stays 12. Anything else yields 0.
     */
    private double toCommonUnit(final double predictedLoad, final String unitName) {
        if(unitName.equals(UNIT_NAME)) return predictedLoad;

        Timber.e("Unknown sms usage unit with name %s", unitName);
        return 0;
    }

    /**
     * This is called by absorb after the category check. It adds all four converted amounts
     * together.
     */
    @Override
    public void add(final Usage usage) {
        this.used += toCommonUnit(usage.getAmountUsed(), usage.getCounterUnit());
        this.total += toCommonUnit(usage.getAmountTotal(), usage.getCounterUnit());
        this.remaining += toCommonUnit(usage.getAmountRemaining(), usage.getCounterUnit());
        this.rollover += toCommonUnit(usage.getAmountRollover(), usage.getCounterUnit());
    }
}
