package no.mellalin.app.models.virtual;

import no.mellalin.app.models.Usage;

import timber.log.Timber;

/**

 GB, storage
 Class that groups multiple usages into a single view unit of GBs, regardless of counter name
 */
public class DataCounter extends Counter {

    public static final String UNIT_NAME = "GB";

    public static final String GB_DATA_UNIT_NAME = "GB";
    public static final String MB_DATA_UNIT_NAME = "MB";
    public static final String KB_DATA_UNIT_NAME = "KB";

    public static DataCounter newInstance() {
        return new DataCounter();
    }

    /**
     * Decimal steps: 2500 MB adds 2.5 GB, and 500000 KB adds 0.5 GB.
     */
    public static final double BYTE_MULTIPLE = 1000; // Divide by this number to convert to next higher unit, i.e. MB->GB or KB->MB

    private DataCounter() {
        super("GPRS", UNIT_NAME);
    }

    /**
     * Unit names match case-sensitively. An unknown unit adds 0, and a null unit throws
     * NullPointerException.
     */
    private double toCommonUnit(final double predictedLoad, final String unitName) {
        if(unitName.equals(GB_DATA_UNIT_NAME)) return predictedLoad;
        if(unitName.equals(MB_DATA_UNIT_NAME)) return predictedLoad / BYTE_MULTIPLE;
        if(unitName.equals(KB_DATA_UNIT_NAME)) return predictedLoad / BYTE_MULTIPLE / BYTE_MULTIPLE;
        Timber.e("add(Usage) - Unknown storage unit with name %s", unitName);
        return 0;
    }

    @Override
    public void add(final Usage usage) {
        this.used += toCommonUnit(usage.getAmountUsed(), usage.getCounterUnit());
        this.total += toCommonUnit(usage.getAmountTotal(), usage.getCounterUnit());
        this.remaining += toCommonUnit(usage.getAmountRemaining(), usage.getCounterUnit());
        this.rollover += toCommonUnit(usage.getAmountRollover(), usage.getCounterUnit());
    }
}
