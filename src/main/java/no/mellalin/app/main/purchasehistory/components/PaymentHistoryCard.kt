/*
 * Renders one purchase-history entry as a dated card with a receipt or order number, one bold row
 * per purchased item, a total, and a button that expands or collapses the item breakdowns and a
 * receipt link. A single MutableTransitionState is created in PaymentHistoryCardContent and passed
 * to ExpandableView, populateCompanyRow and ButtonRow. ButtonRow flips its targetState, and every
 * AnimatedVisibility reading that state opens or closes together. TextRow is the shared two-column
 * building block, and TextRowList stacks TextRow lines with alternating background colors for the
 * expanded breakdown.
 */
package no.mellalin.app.main.purchasehistory.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.purchasehistory.PaymentHistoryMock
import no.mellalin.app.main.purchasehistory.api.Details
import no.mellalin.app.main.purchasehistory.api.PaymentHistory
import no.mellalin.app.main.purchasehistory.api.mapFromPropertyToDescription
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.ClassUtils
import no.mellalin.app.utils.DateUtil
import no.mellalin.app.utils.PriceUtils
import java.util.Locale
import kotlin.math.abs

/**
 * Outer card for one payment: a lavender column holding a date heading above an elevated inner
 * card whose content is built by PaymentHistoryCardContent.
 */
@Composable
fun PaymentHistoryCard(
    paymentHistory: PaymentHistory,
    navigateToPDFScreen: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = mycallColor().lavender)
            .padding(20.dp),
    ) {
        // When orderDate is null, the heading falls back to the unknown_usage_title string;
        // otherwise only the first character of the formatted date is capitalized, so a leading
        // 't' becomes 'T' and the rest is left as DateUtil returns it.
        val heading = paymentHistory.orderDate?.let { orderDate ->
            DateUtil.getDayNameMonthAndDayFromDate(orderDate).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        } ?: stringResource(R.string.unknown_usage_title)

        Text(
            text = heading,
            modifier = Modifier.padding(bottom = 8.dp),
            color = mycallColor().textBlack,
            fontWeight = FontWeight.Bold,
            style = mycallTextStyle.titleLarge,
        )

        // defaultMinSize keeps the collapsed card at least 94dp tall even when it has few rows.
        Card(
            colors = CardDefaults.cardColors(containerColor = mycallColor().mistLight),
            modifier = Modifier.defaultMinSize(minHeight = 94.dp),
            shape = Shape.roundedCorner8,
            elevation = CardDefaults.cardElevation(
                defaultElevation = 1.dp,
            ),
        ) {
            PaymentHistoryCardContent(
                paymentHistory = paymentHistory,
                navigateToPDFScreen = { navigateToPDFScreen(it) },
            )
        }
    }
}

/**
 * Design-time preview built from the first entry of the mock list.
 */
@Preview
@Composable
fun PaymentHistoryCardPreview() {
    PaymentHistoryCard(
        paymentHistory = PaymentHistoryMock.mockList().first(),
        navigateToPDFScreen = {},
    )
}


/**
 * Builds the card body in order: the receipt or order number, the item rows with their hidden
 * breakdowns, the company row after the last item, the total, and finally the expand button.
 */
@Composable
private fun PaymentHistoryCardContent(
    paymentHistory: PaymentHistory,
    navigateToPDFScreen: (Int) -> Unit,
) {
    // One expansion state is remembered for the whole card, so every item breakdown and the
    // company row share it and open together; it starts collapsed.
    val isExpanded = remember {
        MutableTransitionState(
            initialState = false,
        )
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Add order information
        val isReceiptIdAvailable = paymentHistory.receiptId != null
        // The label follows the identifier shown: receipt_id_text when receiptId is present,
        // otherwise order_number_text with orderId as the value.
        TextRow(
            text1 = if (isReceiptIdAvailable) {
                stringResource(R.string.receipt_id_text)
            } else {
                stringResource(R.string.order_number_text)
            },
            text2 = "${paymentHistory.receiptId ?: paymentHistory.orderId}")

        // Add each detail item row
        paymentHistory.details?.let { details ->
            details.forEachIndexed { index, detail ->

                TextRow(
                    text1 = detail.description.toString(),
                    text2 = "",
                    isBold = true)

                // An item with a null or zero netAmount gets only its bold description row and no
                // expandable breakdown.
                if (checkIfNetAmountIsNotZero(detail)) ExpandableView(detail, isExpanded)

                // These transitions are remembered inside the loop and are only used for the
                // company row, which ExpandableView does not share; ExpandableView builds its own
                // identical pair.
                val enterTransition =
                    remember {
                        expandVertically(
                            expandFrom = Alignment.Top,
                            animationSpec = tween(300),
                        ) + fadeIn(
                            animationSpec = tween(300),
                        )
                    }
                val exitTransition =
                    remember {
                        shrinkVertically(
                            animationSpec = tween(300),
                            shrinkTowards = Alignment.Top,
                        ) + fadeOut(
                            animationSpec = tween(300),
                        )
                    }

                // The company row is added once, after the last detail, so it appears below all
                // breakdowns. If details is null or empty, the loop never runs and no company row
                // is shown.
                if (index == details.lastIndex) {
                    // Tapping the receipt button navigates only when receiptId is non-null; for
                    // orders without a receipt the click does nothing.
                    populateCompanyRow(
                        isExpanded = isExpanded,
                        enterTransition = enterTransition,
                        exitTransition = exitTransition,
                        onClick = { paymentHistory.receiptId?.let { navigateToPDFScreen(it) } },
                    )
                }
            }
        }

        // Add total row
        TextRow(
            text1 = stringResource(R.string.total_text),
            text2 = PriceUtils.formatPriceWithDecimals(paymentHistory.sumAmount ?: 0.0),
            isBold = true)

        // Placed last so the expand toggle sits below the total.
        ButtonRow(isExpanded)
    }
}

/**
 * Company info text and a receipt button, shown or hidden by the shared expansion state with the
 * supplied animations. It is a ColumnScope extension because the AnimatedVisibility overload it
 * calls is the one scoped to a Column.
 */
@Composable
private fun ColumnScope.populateCompanyRow(
    isExpanded: MutableTransitionState<Boolean>,
    enterTransition: EnterTransition,
    exitTransition: ExitTransition,
    onClick: () -> Unit,
) {
    // We only populate row if expanded. This holds another row inside it (description and clickable button)
    AnimatedVisibility(
        visible = isExpanded.targetState,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // Uses the same cardBackground2 color as the ExpandableView box, so the expanded sections
        // read as one block.
        Box(modifier = Modifier.background(colorResource(id = R.color.cardBackground2))) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.company_info_payment_history),
                    modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                    color = mycallColor().textDarkGray,
                    style = mycallTextStyle.bodyMedium,
                )
                // An outlined pill button: RoundedCornerShape(50) rounds the corners by half the
                // height, with a transparent fill and a blue border.
                Button(
                    onClick = { onClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    border = BorderStroke(1.dp, mycallColor().blue)
                ) {
                    Text(
                        text = stringResource(R.string.get_receipt_button_text),
                        style = mycallTextStyle.bodyMedium,
                        color = mycallColor().blue,
                        modifier = Modifier.padding(10.dp),
                    )
                }
            }
        }
    }
}


//Show the detail rows only if the net amount is non-zero
private fun checkIfNetAmountIsNotZero(it: Details) =
    (it.netAmount != null && abs(it.netAmount) > 0.0)

/**
 * Expandable breakdown for one detail: each non-null property is turned into a labelled row and
 * shown only while the shared state's targetState is true.
 */
@Composable
fun ExpandableView(
    details: Details,
    isExpanded: MutableTransitionState<Boolean>,
) {
    // Get a list of all expandable details, map them, and sort them
    val expandableDetails = ClassUtils.getNonNullProperties(details).mapNotNull {
        // mapFromPropertyToDescription yields a Triple of label, value and order, or null; null
        // results are dropped. The survivors are sorted by order ascending, so orders 3, 1, 2
        // display as 1, 2, 3. The list is rebuilt on every recomposition.
        mapFromPropertyToDescription(LocalContext.current, it)
    }.sortedBy { it.third } // 'third' is the order

    val enterTransition =
        remember {
            expandVertically(
                expandFrom = Alignment.Top,
                animationSpec = tween(300),
            ) + fadeIn(
                animationSpec = tween(300),
            )
        }
    val exitTransition =
        remember {
            shrinkVertically(
                animationSpec = tween(300),
                shrinkTowards = Alignment.Top,
            ) + fadeOut(
                animationSpec = tween(300),
            )
        }

    // Visibility reads targetState rather than currentState, so content starts animating as soon
    // as the button flips it.
    AnimatedVisibility(
        visible = isExpanded.targetState,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        Box(modifier = Modifier.background(colorResource(id = R.color.cardBackground2))) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
            ) {
                TextRowList(expandableDetails)
            }
        }
    }
}

/**
 * initialState = true shows the breakdown already expanded in the preview; the !! requires the
 * first mock entry to have details.
 */
@Preview
@Composable
fun ExpandableViewExpandedPreview() {
    ExpandableView(
        details = PaymentHistoryMock.mockList().first().details!!.first(),
        isExpanded = MutableTransitionState(initialState = true),
    )
}

/**
 * Right-aligned toggle for the shared expansion state. Each click inverts targetState, which
 * drives every AnimatedVisibility on the card.
 */
@Composable
fun ButtonRow(isExpanded: MutableTransitionState<Boolean>) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End,
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
    ) {
        Button(
            onClick = {
                isExpanded.targetState = !isExpanded.targetState
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = mycallColor().lightBlue,
                contentColor = mycallColor().blue,
            ),
            contentPadding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
            modifier = Modifier.height(32.dp),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier,
            ) {
                Text(
                    text = stringResource(R.string.receipt_button_text),
                    style = mycallTextStyle.titleMedium,
                    textAlign = TextAlign.Center,
                )
                // The icon is chosen from targetState, so it shows the collapse arrow while
                // expanded or expanding and the expand arrow otherwise.
                Icon(
                    painter = painterResource(
                        id = if (isExpanded.targetState) R.drawable.ic_arrow_collapse else R.drawable.ic_arrow_expand
                    ),
                    contentDescription = stringResource(R.string.payment_history_card),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .align(Alignment.CenterVertically)
                        .size(24.dp),
                )
            }
        }
    }
}

/**
 * Renders breakdown rows from (label, value, order) triples; the order element is ignored here
 * because the caller has already sorted the list.
 */
@Composable
fun TextRowList(extraRows: List<Triple<String, String?, Int>>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        extraRows.forEachIndexed { index, extraRow ->
            val text1 = extraRow.first
            val text2 = extraRow.second
            // Stripes by position: indexes 0, 2, 4 use listBackground and 1, 3, 5 use card2.
            val backgroundColor =
                if (index % 2 == 0) mycallColor().listBackground else mycallColor().card2
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor)) {
                // A null value is shown with the unknown_usage_title string instead of blank
                // space.
                TextRow(text1, text2 ?: stringResource(R.string.unknown_usage_title))
            }
        }
    }
}

/**
 * Two-column line used throughout the card: a left-aligned label and a right-aligned gray value.
 */
@Composable
fun TextRow(text1: String, text2: String, isBold: Boolean = false) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceAround,
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
    ) {
        // Bold rows switch both columns to titleMedium, so the label and value share the same
        // style.
        val textStyle = if (isBold) mycallTextStyle.titleMedium else mycallTextStyle.bodyMedium
        // Weights 3f and 1f give the label three quarters of the row width and the value one
        // quarter, so long labels wrap before they crowd the amount.
        Text(
            text = text1,
            modifier = Modifier
                .weight(3f)
                .padding(start = 12.dp),
            color = mycallColor().textBlack,
            style = textStyle,
            textAlign = TextAlign.Start,
        )
        Text(
            text = text2,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            color = mycallColor().textDarkGray,
            style = textStyle,
            textAlign = TextAlign.End
        )
    }
}
