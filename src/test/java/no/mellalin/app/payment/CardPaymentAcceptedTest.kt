package no.mellalin.app.payment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentProductType
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

class CardPaymentAcceptedTest : Hosted() {

    @Test
    fun anAcceptedCardPageEndsOnTheReceiptWithTheOrderTotal() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "CARD")
        Screen.click(pay, "Go to payment")
        val accept = submitCardPage(this, pay, "action=pay&card=4925000000000004&expiry=1230")
        assertTrue(accept, accept.endsWith("/app/betaling/godkjent"))
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "49,00"))
    }
}

/** Data 1 GB (49 kr) of the stand-in's catalog, as the quick-buy list hands it to the payment. */
internal val data1Gb get() = PaymentProduct("301", null, PaymentProductType.DATA, "Data 1 GB", null, 49.0, false)

/** Signs in, starts the payment of [product] as the buy screens do, and returns the payment screen listing its methods. */
internal fun startPayment(test: Hosted, number: String, product: PaymentProduct = data1Gb): AppCompatActivity =
    startPaymentFrom(test, Robolectric.buildActivity(MycallMainActivity::class.java, test.signIn(test.startSignIn(), number)!!).setup(), product)

internal fun startPaymentFrom(test: Hosted, main: ActivityController<MycallMainActivity>, product: PaymentProduct = data1Gb): AppCompatActivity =
    startPaymentWith(test, main, product).get()

/** As [startPaymentFrom], and returns the payment screen's controller. */
internal fun startPaymentWith(test: Hosted, main: ActivityController<MycallMainActivity>, product: PaymentProduct = data1Gb): ActivityController<NewPaymentActivity> = with(test) {
    settle()
    OCMCPayment.startPaymentForPurchase(main.get(), null, listOf(product))
    val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, started(main.get())).setup().also { it.get().settled() }
    awaitValue { Screen.hasText(pay.get(), "Go to payment").takeIf { it } }
    pay
}

/**
 * Under Robolectric the WebView loads nothing: does what it would on the stand-in's card page. Posts the app's
 * form to the page, submits [form] there, and hands the address the stand-in redirects to to the app's
 * WebViewClient as the WebView would (load it, unless the client takes it over). The return address.
 */
internal fun submitCardPage(test: Hosted, pay: Activity, form: String): String = with(test) {
    val web = awaitValue { webView(pay.window.decorView) }!!
    val nav = (pay as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
    val card = nav.childFragmentManager.primaryNavigationFragment!!.requireArguments().getParcelable<CardData>("cardData")!!
    post(card.url, card.rawData.entries.joinToString("&") { "${it.key}=${it.value}" })
    returnFromCardPage(test, pay, post("${card.url}/submit", form).getHeaderField("Location"))
}

/** Hands [target], where the card page sends the browser, to the app's WebViewClient as the WebView would. */
internal fun returnFromCardPage(test: Hosted, pay: Activity, target: String): String = with(test) {
    val web = awaitValue { webView(pay.window.decorView) }!!
    val client = shadowOf(web).webViewClient
    // What the app does with the return address must not break its main thread (as a crash would on a device).
    val main = Thread.currentThread()
    val handler = main.uncaughtExceptionHandler
    val crashes = mutableListOf<Throwable>()
    main.setUncaughtExceptionHandler { _, e -> crashes += e }
    try {
        if (!client.shouldOverrideUrlLoading(web, target)) client.onPageStarted(web, target, null)
        settle()
    } finally {
        main.uncaughtExceptionHandler = handler
    }
    crashes.firstOrNull()?.let { throw it }
    target
}

internal fun post(url: String, form: String) = (URL(url).openConnection() as HttpURLConnection).apply {
    instanceFollowRedirects = false
    requestMethod = "POST"
    doOutput = true
    setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    outputStream.use { it.write(form.toByteArray()) }
    check(responseCode in 200..303) { "$url: $responseCode" }
}

private fun webView(v: View): WebView? =
    v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
