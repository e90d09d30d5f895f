/*
 * Keeps two reusable composable lambdas for the customer service screen: one draws an
 * external-link icon, the other renders the content.
 */
package no.mellalin.app.main.customerservice

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage

// Shared composable lambdas used by CustomerServiceContent.
object ComposableSingletonsCustomerServiceContentKt {
    /**
     * Draws the icon as a 20 dp square.
     */
    internal val lambda1: @Composable () -> Unit = {
        McIconImage(McIcon.EXTERNAL_LINK, Modifier.size(20.dp))
    }
    /**
     * Discards every action, so taps here do nothing.
     */
    internal val lambda2: @Composable () -> Unit = {
        CustomerServiceContent(onAction = {})
    }
}
