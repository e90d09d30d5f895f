package no.mellalin.app.payment

import android.content.Intent
import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentProductType
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class VippsRecurringPaymentTest : Hosted() {

    @Test
    fun anAgreementApprovedInVippsEndsOnTheReceipt() {
        retrofitCallsBackOnTheMainThread()
        val pay = startPayment(this, "41234567", kontant2Gb)
        Screen.click(pay, "VIPPS_RECUR")
        Screen.click(pay, "Go to payment")
        val vipps = awaitValue { shadowOf(pay).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, vipps.action)

        // The customer approves the agreement in Vipps (the stand-in's page); the app polls the agreement.
        post("${vipps.dataString}/submit", "action=pay")
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "149,00"))
    }
}

/** The prepaid plan Kontant 2 GB (149 kr a month) of the stand-in's catalog, a recurring product. */
internal val kontant2Gb get() = PaymentProduct("104", null, PaymentProductType.PACKAGE_RECURRING, "Kontant 2 GB", null, 149.0, true)

/**
 * On a device Retrofit calls back on the main thread (its platform is "Dalvik"); under Robolectric it calls back on
 * OkHttp's threads, where the agreement polling's CountDownTimer can't be made. Gives Retrofit its Android platform.
 */
internal fun retrofitCallsBackOnTheMainThread() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try {
        Class.forName("retrofit2.Platform", true, Hosted::class.java.classLoader)
    } finally {
        System.setProperty("java.vm.name", vm)
    }
    val executor = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor").apply { isAccessible = true }.get(null)
    check(executor != null) { "Retrofit's platform was set up before the test" }
}

class VippsRecurringRestoredTest : Hosted() {

    @Test
    fun aScreenRestoredWhileTheAgreementIsCheckedStillEndsOnTheReceipt() {
        retrofitCallsBackOnTheMainThread()
        val payment = startPaymentWith(this, Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup(), kontant2Gb)
        Screen.click(payment.get(), "VIPPS_RECUR")
        Screen.click(payment.get(), "Go to payment")
        val vipps = awaitValue { shadowOf(payment.get()).nextStartedActivity }!!
        val pay = payment.restored() // while the app polls the agreement
        post("${vipps.dataString}/submit", "action=pay")
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "Thank you for your order"))
    }
}
