package no.mellalin.app.utils;

public class Percent {

    /**
     * Returns a percentage between 0 and 1.
     *
     * @param currentValue a value between minValue and maxValue
     * @param minValue the start of the range
     * @param maxValue the end of the range
     * @return A number between 0 and 1
     */
    public static float percentageOf(float currentValue, float minValue, float maxValue) {
        // Clamped to 0..1: over the range 10 to 20, 15 gives 0.5 and 25 gives 1. Equal min and max
        // give NaN when current equals them.
        return Math.min(Math.max((currentValue - minValue) / (maxValue - minValue),0),1);
    }

    /**
     * Converts a percentage between 0 and 1 to a number between minValue and maxValue
     *
     * @param percent a number between 0 and 1
     * @param minValue the start of the range
     * @param maxValue the end of the range
     * @return A number between minValue and maxValue
     */
    public static float convertPercentToNumber(float percent, float minValue, float maxValue) {
        // Not clamped; 0.5 over 10 to 20 gives 15.
        return (maxValue - minValue) * percent + minValue;
    }

    public static double percent(final double value, final double total){
        // Scale is 0 to 100, not 0 to 1: 3 of 12 gives 25.
        return value / total * 100;
    }

    public static float valueFrom(float percent, float total) {
        return percent * total;
    }
}
