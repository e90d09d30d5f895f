/*
 * Shows the customer service page as Compose content inside a fragment with the toolbar and back
 * navigation turned on. Each action chosen in the content opens either a browser page or the phone
 * dialer. Browser actions append a fixed path to a base URL picked by LangUtil for the device
 * language, then pass the result to the URL opener.
 */
package no.mellalin.app.main.customerservice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.support.LangUtil
import no.mellalin.app.utils.UrlOpenerFactory
import no.mellalin.dna.theme.MycallTheme

class CustomerServiceScreen : MainFragment(showToolbar = true, toolBarTitleResId = R.string.profile_menu_customer_service, bottomNavigationViewVisibility = 0, toolbarNavigationEnabled = true) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MycallTheme {
                    CustomerServiceContent { action ->
                        when (action) {
                            CustomerServiceAction.CHAT -> openBrowser("kundeservice/kontaktskjema")
                            CustomerServiceAction.CALL_US -> openDial()
                            CustomerServiceAction.CUSTOMER_SERVICE -> openBrowser("customer-service")
                        }
                    }
                }
            }
        }
    }

    private fun openBrowser(urlPath: String) {
        val url = LangUtil.baseUrlForDeviceLanguage() + urlPath
        UrlOpenerFactory.getOpener().openUrl(url, requireActivity())
    }

    private fun openDial() {
        // ACTION_DIAL only fills in the dialer, so the user still has to start the call and no
        // call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+4712345678")))
    }
}
