/*
 * Shows a tappable card for a pending subscription product, with its description, an optional
 * minutes line, an activation line counting days to the start date, and a right-pointing icon. The
 * public composable wraps the private card content in McCard and reports taps through onClick,
 * passing the localized pending-subscription label together with the product. The preview at the
 * end renders the card content from a hard-coded sample product.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.DateUtil
import no.mellalin.app.utils.StringUtil

/**
 * Sample product fed to the preview below, with five components of different types and units so
 * the card has realistic data to render.
 */
val mockUserProduct = UserProduct(
    null,
    "456",
    null,
    "POSTPAID",
    "SUBSCRIPTION",
    "MyCall EU +3 GB",
    "0",
    "1 - JAN - 24",
    "300",
    "0",
    "0",
    "1",
    2L,
    null,
    listOf(
    UserProductComponents(0L, "GPRS", "EU", 3000, "MB", false),
    UserProductComponents(0L, "MMSMO", "EU", 20000, "STK", true),
    UserProductComponents(0L, "MO", "EU", 20000, "MIN", true),
    UserProductComponents(0L, "MORO", "EU", 20000, "MIN", true),
    UserProductComponents(0L, "SMSMO", "EU", 20000, "STK", true)
)
)

/**
 * The default onClick ignores both arguments, so callers that don't need tap handling can omit it.
 */
@Composable
fun SubscriptionSubContent(
    userProduct: UserProduct,
    onClick: (String, UserProduct) -> Unit = { _, _ -> }
) {
    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the onClick lambda.
    val pendingSubscription = stringResource(R.string.subscription_screen_pending_subscription)
    McCard(
        modifier = Modifier
            .fillMaxWidth()
            .mcShadow(),
        onClick = {onClick(pendingSubscription, userProduct)}
    ) {
        SubSubscriptionCardContent(userProduct)
    }
}

@Composable
private fun SubSubscriptionCardContent(
    product: UserProduct
) {
    Row(
        modifier = Modifier.padding(all = 20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1F) gives the text column all the width the icon leaves, so a long description
        // wraps instead of pushing the icon off the card.
        Column(Modifier.weight(1F), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = product.productDesc,
                color = mycallColor().blue,
                style = mycallTextStyle.titleExtraSmall
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Rendered only when getMinutes returns non-null; otherwise the activation line
            // follows the spacer directly.
            product.getMinutes()?.let {
                Text(
                    text = it,
                    color = mycallColor().blue,
                    style = mycallTextStyle.bodySmall
                )
            }
            // Joins the localized prefix and the formatted day count with a single space.
            Text(
                text = String.format(
                    "%s %s",
                    stringResource(id = R.string.activates_text),
                    StringUtil.daysFormattedText(DateUtil.daysLeft(product.startDate)),
                ),
                color = mycallColor().blue,
                style = mycallTextStyle.bodySmall
            )
        }
        // CenterVertically overrides the Row's Top alignment for the icon alone, keeping it
        // centred however tall the text column grows.
        McIconImage(
            style = McIcon.RIGHT,
            contentDescription = stringResource(R.string.rollover_icon_content_description),
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
                .size(18.dp)
        )
    }
}
/**
 * Calls the private content directly with the sample product, so the preview shows the card
 * without the McCard wrapper or its shadow.
 */
@Preview
@Composable
fun SubSubscriptionCardContentPreview(){
    SubSubscriptionCardContent(mockUserProduct)
}
