/*
 * Compose previews that draw the sectioned list from mock entries and the empty-state content,
 * each inside the app theme.
 */
@file:JvmName("PaymentHistoryScreenKt")

package no.mellalin.app.main.purchasehistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow
import no.mellalin.app.main.purchasehistory.components.PaymentHistoryListSectioned
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

@Preview(showSystemUi = true)
@Composable
fun PaymentHistoryScreen_Preview() {
    val list = PaymentHistoryMock.mockList()
    // PagingData.from turns the fixed list into already-loaded data, and the flow wrapper lets
    // collectAsLazyPagingItems consume it the same way it consumes the real paging flow.
    val fakeDataFlow = MutableStateFlow(PagingData.from(list))

    MycallAppAndroidTheme {
        PaymentHistoryListSectioned (
            paymentHistoryList = fakeDataFlow.collectAsLazyPagingItems()
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun PaymentHistoryScreen_EmptyPreview() {
    MycallAppAndroidTheme {
        EmptyPaymentHistoryContent()
    }
}
