/*
 * Runs a callback once after a given number of seconds. It starts an Android CountDownTimer whose
 * ticks do nothing and whose finish invokes the callback.
 */
package no.mellalin.app.utils;

import android.os.CountDownTimer;

public class Delayer {

    public interface Callback {
        public void execute();
    }

    public static void delay(int secs, final Callback callback) {
        new CountDownTimer(secs * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // NOOP
            }

            @Override
            public void onFinish() {
                callback.execute();
            }
        }.start();
    }

    /**
     * Fractional seconds become milliseconds truncated toward zero. For example, 1.5 gives 1500 ms
     * and 0.0004 gives 0 ms.
     */
    public static void delay(double secs, final Callback callback) {
        new CountDownTimer((int) (secs * 1000), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // NOOP
            }

            @Override
            public void onFinish() {
                callback.execute();
            }
        }.start();
    }
}
