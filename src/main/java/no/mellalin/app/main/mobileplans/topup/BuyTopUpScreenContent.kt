/*
 * Builds the top-up purchase screen without holding any purchase state of its own. The main area
 * shows a product list, and a bottom sheet shows a duration picker with the price and the buy
 * button. The caller supplies the selected indices, prices, the loading flag and the enabled flag,
 * and clicks are passed back through callbacks. The only local state is whether the upsale dialog
 * is open: the upsale notice opens it, and dismissing or confirming closes it.
 */
package no.mellalin.app.main.mobileplans.topup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale

import no.mellalin.app.R
import no.mellalin.app.main.common.MCBottomSheetScaffold
import no.mellalin.app.main.mobileplans.components.ProductsListView
import no.mellalin.app.main.mobileplans.data.DurationListItemModel
import no.mellalin.app.main.mobileplans.data.durationMocks
import no.mellalin.app.main.mobileplans.data.topupProductMocks
import no.mellalin.app.main.mobileplans.durationpicker.DurationBottomSheetContent
import no.mellalin.app.main.mobileplans.product.NoticeComponentInfo
import no.mellalin.app.main.mobileplans.product.NoticeComponentUpsale
import no.mellalin.app.models.DataType
import no.mellalin.app.models.TopupProduct

/**
 * Uses the Balance data type with extra minutes on and no recurring plan, so the preview takes the
 * upsale notice branch with its dialog trigger.
 */
@PreviewFontScale
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Preview() {
    BuyTopUpScreenContent(
        isBuyEnabled = true,
        selectedIndexForDuration = 1,
        loading = false,
        selectedItemDiscountedPrice = "99",
        isSelectedItemDiscounted = false,
        selectedItemPrice = 99,
        productDurations = durationMocks(),
        selectedIndexForProduct = 1,
        topupProducts = topupProductMocks(),
        hasRecurring = false,
        dataType = DataType.Balance(),
        isExtraMinutes = true,
    )
}

/**
 * The list and sheet click callbacks receive the clicked index as their receiver. Every callback
 * defaults to a no-op, which lets the preview leave them out.
 */
@Composable
fun BuyTopUpScreenContent(
    modifier: Modifier = Modifier,
    isBuyEnabled: Boolean,
    selectedIndexForDuration: Int,
    loading: Boolean,
    selectedItemDiscountedPrice: String,
    isSelectedItemDiscounted: Boolean,
    selectedItemPrice: Int,
    productDurations: List<DurationListItemModel>,
    selectedIndexForProduct: Int,
    topupProducts: List<TopupProduct>,
    hasRecurring: Boolean,
    dataType: DataType,
    isExtraMinutes: Boolean,
    onClickProductListItem: Int.() -> Unit = {},
    onClickSheetItem: Int.() -> Unit = {},
    onClickBuy: () -> Unit = {},
    onDialogConfirm: () -> Unit = {},
) {
    // The dialog starts closed, and remember keeps the flag across recompositions of this screen.
    val openAlertDialogState = remember { mutableStateOf(false) }

    MCBottomSheetScaffold(
        modifier = modifier,
        screenContent = {
            if (openAlertDialogState.value) {
                // The dialog is drawn only while the flag is true. Both buttons close it, but only
                // confirmation calls onDialogConfirm, so dismissing has no other effect.
                MCDialog(
                    onDismissRequest = {
                        openAlertDialogState.value = false
                    },
                    onConfirmation = {
                        openAlertDialogState.value = false
                        onDialogConfirm.invoke()
                    },
                    title = stringResource(id = R.string.upsale_dialog_title_text),
                    text = stringResource(id = R.string.upsale_dialog_desc_text),
                    confirmButtonText = stringResource(id = R.string.upsale_dialog_positive_button_text),
                    dismissButtonText = stringResource(id = R.string.upsale_dialog_negative_button_text),
                    icon = R.drawable.ic_dollar_sign
                )
            }

            ProductsListView(
                topupProducts = topupProducts,
                selectedIndex = selectedIndexForProduct,
                onClickListItem = onClickProductListItem,
                dataType = dataType,
                additionalItem = {
                    if (isExtraMinutes) {
                        // The notice is added to the list only when isExtraMinutes is true.
                        // Otherwise the list shows the products alone.
                        item {
                            // With a recurring plan, the informational notice is shown and the
                            // dialog cannot be opened. For example, isExtraMinutes true with
                            // hasRecurring false shows the upsale notice instead.
                            if (hasRecurring) {
                                NoticeComponentInfo()
                            } else {
                                NoticeComponentUpsale() {
                                    // Setting the flag recomposes screenContent, which makes
                                    // MCDialog appear above the product list.
                                    openAlertDialogState.value = true
                                }
                            }
                        }
                    }
                }
            )
        },
        bottomSheetContent = {
            DurationBottomSheetContent(
                durationList = productDurations,
                price = selectedItemPrice,
                hasDiscount = isSelectedItemDiscounted,
                discountedPrice = selectedItemDiscountedPrice,
                isLoading = loading,
                selectedDuration = selectedIndexForDuration,
                onButtonClick = onClickBuy,
                onClickListItem = onClickSheetItem,
                buttonEnabled = isBuyEnabled
            )
        })
}
