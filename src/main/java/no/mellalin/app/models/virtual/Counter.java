/*
 * Accumulates Usage records of a single category into one set of running amounts, with each
 * subclass doing the unit conversion. A caller passes each Usage to absorb. absorb drops any usage
 * whose category differs from this counter's, marks the counter as having data, lets the subclass
 * add the converted amounts, and then applies the unlimited flag. The amounts are only summed here
 * and are never reset, so a counter reflects every usage absorbed since it was built.
 */
package no.mellalin.app.models.virtual;

import no.mellalin.app.models.Usage;

import timber.log.Timber;

public abstract class Counter {
    private String counterCategory;
    private String unitName;
    /**
     * These are running sums in the subclass's unit. They start at zero and change only through
     * add.
     */
    protected double total = 0;
    protected double used = 0;
    protected double remaining = 0;
    protected double rollover = 0;
    protected boolean unlimited = false;

    /**
     * This becomes true once a matching usage is absorbed. False means no usage of this category
     * arrived, even when every amount is zero.
     */
    protected boolean hasCounter = false;

    protected Counter(final String counterCategory, final String unitName) {
        this.counterCategory = counterCategory;
        this.unitName = unitName;
    }

    /**
     * For example, a total of 10 and a rollover of 2 gives 12.
     */
    public double getAmountTotalIncludingRollover() {
        return total + rollover;
    }

    public double getAmountTotal() {
        return total;
    }

    public double getAmountUsed() {
        return used;
    }

    public double getAmountRollover() {
        return rollover;
    }

    public double getAmountRemaining() {
        return remaining;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public String getCounterCategory() {
        return counterCategory;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isHasCounter(){
        return hasCounter;
    }

    abstract void add(final Usage usage);

    public boolean categoryMatches(final Usage usage){
        // A null on either side counts as no match, so absorb ignores the usage instead of
        // throwing.
        if(usage == null || usage.getCounterCategory() == null || this.counterCategory == null) {
            Timber.e("categoryMatches: null input");
            return false;
        }

        return usage.getCounterCategory().equals(this.counterCategory);
    }

    public void absorb(final Usage usage){
        if(!categoryMatches(usage)) return;

        hasCounter = true;

        add(usage);
        // Runs after add; one unlimited usage makes the whole counter unlimited.
        setIsUnlimited(usage);
    }

    /**
     * The flag only ever turns on, so later limited usages cannot clear it.
     */
    protected void setIsUnlimited(final Usage usage){
        if(usage.isUnlimited()) {
            Timber.i("setIsUnlimited: %s %s", usage.getCounterName(), usage.getCounterCategory());
            unlimited = true;
        }
    }
}
