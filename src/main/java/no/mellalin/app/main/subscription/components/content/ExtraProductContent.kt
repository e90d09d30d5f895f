/*
 * Renders one user product as a card showing its description, an optional remaining-amount line
 * and an expiry message, with a preview that feeds a sample prepaid package into it. The card is
 * clickable, but the handler forwards to onClick only when the product category is "PACKAGE". The
 * same category check decides whether a trailing arrow icon is drawn, so the arrow and the click
 * behaviour stay in step. The expiry text comes from the day count DateUtil.daysLeft returns for
 * the product's expiry date.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.DateUtil
import no.mellalin.app.utils.StringUtil

@Preview
@Composable
fun ExtraProductContentPreview(){
    // Sample data uses category "PACKAGE", so the preview shows the arrow icon and accepts clicks.
    // Its single component carries amount 10000 with unit "MB".
    val item = UserProduct(
        id = null,
        productId = "42",
        productOptionId = null,
        productType = "PREPAID",
        productCategory = "PACKAGE",
        productDesc = "MyData 10GB",
        startDate = "09.11.2023",
        expiryDate = "08.12.2023",
        productPrice = "299",
        paidFor = "1",
        canDelete = "0",
        mainProduct = "0",
        productStatus = 0,
        additionalProductsRaw = null,
        productComponents = listOf(
            UserProductComponents(
                id = 0,
                type = "GPRS",
                country = null,
                amount = 10000,
                unit = "MB",
                isUnlimited = false,
            )
        ),
    )
    // onClick keeps its default no-op, so clicking the preview card does nothing.
    ExtraProductContent(userProduct = item)
}

@Composable
fun ExtraProductContent(
    userProduct: UserProduct,
    onClick: (UserProduct) -> Unit = {  },
) {

    // Only package products react to clicks
    val onCardClick = remember(userProduct.productCategory, userProduct, onClick) {
        {
            // The category is compared as an exact string, so any other category or a different
            // casing leaves the click swallowed.
            if (userProduct.productCategory == "PACKAGE") {
                onClick(userProduct)
            }
        }
    }

    McCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onCardClick),
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val category = userProduct.productCategory

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val productDesc = userProduct.productDesc
                Text(
                    text = productDesc,
                    color = mycallColor().blue,
                    style = mycallTextStyle.titleExtraSmall
                )
                Spacer(Modifier.height(20.dp))

                // This line is drawn only when getMinutes returns non-null; otherwise the expiry
                // text follows the spacer directly.
                val remaining = userProduct.getMinutes()
                if (remaining != null) {
                    Text(
                        text = remaining,
                        color = mycallColor().blue,
                        style = mycallTextStyle.bodySmall
                    )
                }

                val daysLeft = DateUtil.daysLeft(userProduct.expiryDate)
                // The day count picks one of three cases. A positive count such as 5 gives the
                // will_expire string and StringUtil.daysFormattedText(5) joined by one space.
                // Exactly 0 gives expires_today, and any negative count gives product_expired.
                val expDate =
                    if (daysLeft > 0) {
                        String.format(
                            "%s %s",
                            stringResource(R.string.will_expire),
                            StringUtil.daysFormattedText(daysLeft)
                        )
                    } else if (daysLeft == 0L) {
                        stringResource(R.string.expires_today)
                    } else {
                        stringResource(R.string.product_expired)
                    }

                Text(text = expDate, color = mycallColor().blue, style = mycallTextStyle.bodySmall)
            }
            if (category == "PACKAGE") {
                // The weighted spacer takes the row's leftover width so the icon sits after the
                // text column. The icon is centered vertically while the rest of the row aligns to
                // the top.
                Spacer(Modifier.weight(1f))
                McIconImage(
                    style = McIcon.RIGHT,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically)
                        .size(24.dp),
                    contentDescription = stringResource(R.string.rollover_icon_content_description),
                )
            }
        }
    }
}
