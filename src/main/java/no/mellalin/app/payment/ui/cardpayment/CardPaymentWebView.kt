/*
 * Compose wrapper that builds a full-size, transparent WebView and starts it by POSTing the
 * payload to the url, with the given client handling navigation.
 */
package no.mellalin.app.payment.ui.cardpayment

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CardPaymentWebView(
    modifier: Modifier = Modifier,
    client: CustomWebViewClient,
    url: String,
    payload: ByteArray
){
    // The factory runs only when the view is created, so later changes to url or payload do not
    // send a new post.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.TRANSPARENT)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                webViewClient = client
                postUrl(url, payload)
            }
        },
        modifier = modifier
    )
}
