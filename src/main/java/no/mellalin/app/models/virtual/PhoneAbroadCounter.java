/*
 * Sums phone-minute usages of category MORO into one counter measured in MIN. Instances come only
 * from newInstance. Each absorbed usage adds its used, total, remaining and rollover amounts
 * unchanged when its unit is MIN. Any other unit is logged and adds zero.
 */
package no.mellalin.app.models.virtual;

import no.mellalin.app.models.Usage;

import timber.log.Timber;

/**

 Minutes, phone abroad
 Class that groups multiple usages into a single view unit of phone minutes abroad, regardless of counter name
 */
public class PhoneAbroadCounter extends Counter {
    public static final String UNIT_NAME = "MIN";

    public static PhoneAbroadCounter newInstance() {
        return new PhoneAbroadCounter();
    }

    private PhoneAbroadCounter() {
        super("MORO", UNIT_NAME);
    }

    /**
     * The conversion is the identity for MIN, so 30 in MIN stays 30. An unrecognised unit gives 0,
     * which makes that usage add nothing instead of failing.
     */
    private double toCommonUnit(final double predictedLoad, final String unitName) {
        if(unitName.equals(UNIT_NAME)) return predictedLoad;

        Timber.e("Unknown phone usage unit with name %s", unitName);
        return 0;
    }

    /**
     * absorb calls this only after the category matched. All four amounts share the usage's single
     * counter unit.
     */
    @Override
    public void add(final Usage usage) {
        this.used += toCommonUnit(usage.getAmountUsed(), usage.getCounterUnit());
        this.total += toCommonUnit(usage.getAmountTotal(), usage.getCounterUnit());
        this.remaining += toCommonUnit(usage.getAmountRemaining(), usage.getCounterUnit());
        this.rollover += toCommonUnit(usage.getAmountRollover(), usage.getCounterUnit());
    }
}
