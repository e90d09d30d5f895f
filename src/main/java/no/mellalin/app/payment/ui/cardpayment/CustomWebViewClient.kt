/*
 * Maps the WebView's navigation to PaymentCallback calls. Both shouldOverrideUrlLoading overloads
 * and onPageStarted pass URLs to one matcher for the accepted, rejected and interrupted paths. A
 * matching URL is blocked from loading. Each finished page reports onInitialLoadFinished.
 */
package no.mellalin.app.payment.ui.cardpayment

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient private constructor(private val paymentCallback: PaymentCallback) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return checkUrlToBeLoaded(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return checkUrlToBeLoaded(url)
    }

    // Notifies the callback about payment result pages; returns true when the WebView should not load the url.
    private fun checkUrlToBeLoaded(url: String): Boolean {
        println("The url is: $url")
        // Matching is by substring in this order, and the first match wins, so a URL ending in
        // /app/betaling/avvist?id=1 triggers only onRejected.
        if (url.contains("/app/betaling/godkjent")) {
            paymentCallback.onAccepted()
            return true
        } else if (url.contains("/app/betaling/avvist")) {
            paymentCallback.onRejected()
            return true
        } else if (url.contains("/app/betaling/avbrutt")) {
            paymentCallback.onInterrupted(url)
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The return value is ignored here because the page is already loading. Result URLs that
        // never reach shouldOverrideUrlLoading are still reported.
        url?.let {
            checkUrlToBeLoaded(it)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        paymentCallback.onInitialLoadFinished()
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {}

    companion object {
        fun newInstance(paymentCallback: PaymentCallback): CustomWebViewClient = CustomWebViewClient(paymentCallback)
    }
}
