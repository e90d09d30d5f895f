/*
 * Shows a paged purchase history as a lazy list grouped by month, with a sticky header placed
 * before each item whose order month differs from the last dated item's month. The refresh and
 * append load states drive two effects that report errors, and an empty list after refresh,
 * through onError. Spinner rows are added at the end while a load is running. The preview feeds
 * mock data through a fixed PagingData flow.
 */
package no.mellalin.app.main.purchasehistory.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.main.purchasehistory.PaymentHistoryMock
import no.mellalin.app.main.purchasehistory.api.PaymentHistory
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.DateUtil
import java.util.Locale

/**
 * Opt-in is needed for stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PaymentHistoryListSectioned(
    modifier: Modifier = Modifier,
    paymentHistoryList: LazyPagingItems<PaymentHistory>,
    navigateToPDFScreen: (Int?) -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    Surface(modifier = Modifier.fillMaxSize(), color = mycallColor().lavender) {

        val noResultsText = stringResource(id = R.string.payment_history_list_no_results)
        val refreshState = paymentHistoryList.loadState.refresh
        val isEmpty = paymentHistoryList.itemCount == 0
        // Keyed on both the refresh state and emptiness, so the check runs again when either
        // changes; an empty list after refresh has finished is reported as an error carrying the
        // no-results text.
        LaunchedEffect(refreshState, isEmpty) {
            when (refreshState) {
                is LoadState.Error -> onError(refreshState.error)
                is LoadState.NotLoading -> if (isEmpty) onError(Throwable(noResultsText))
                else -> Unit
            }
        }
        val appendState = paymentHistoryList.loadState.append
        // Append errors are reported on their own, and the effect runs again each time the append
        // state changes.
        LaunchedEffect(appendState) {
            if (appendState is LoadState.Error) onError(appendState.error)
        }
        LazyColumn(
            modifier = modifier
        ) {
            // order date of the last item that got a sticky header
            var lastDate: String? = null
            for (index in 0 until paymentHistoryList.itemCount) {
                // peek reads the loaded item without asking the pager to load more, unlike the
                // indexed read below.
                var currentDate = paymentHistoryList.peek(index)?.orderDate

                val currentMonth = currentDate?.let { date -> DateUtil.getMonthFromDate(date) }
                val lastMonth = lastDate?.let { date -> DateUtil.getMonthFromDate(date) }

                // Example with dates in March, March, April: index 0 has no lastDate and gets a
                // header, index 1 is in the same month and gets none, and index 2 starts April and
                // gets a new header.
                if (currentDate != null && (lastDate == null || currentMonth != lastMonth)) {
                    // display a sticky header here
                    stickyHeader(key = currentDate) {
                        HeaderElement(currentMonth)
                    }
                } else {
                    // An item with no date, or in the same month, carries the previous date
                    // forward, so a null date never clears the month being compared against.
                    currentDate = lastDate
                }

                // The indexed get can start loading the next page when it is reached, which feeds
                // the append state watched above.
                val paymentHistory = paymentHistoryList[index]

                paymentHistory?.let { paymentHistory ->
                    item(key = index) {
                        PaymentHistoryCard(paymentHistory) {
                            navigateToPDFScreen(paymentHistory.receiptId)
                        }
                    }
                }

                lastDate = currentDate
            }

            // Called without callbacks, so only the Loading case has an effect here: it adds a
            // spinner row, and errors come from the effects above.
            itemsList(paymentHistoryList.loadState.refresh)
            itemsList(paymentHistoryList.loadState.append)
        }
    }
}

/**
 * Adds a centred progress row while the state is Loading; otherwise it calls onError with the
 * error or onNoMoreData, both of which do nothing by default.
 */
fun LazyListScope.itemsList(
    state: LoadState,
    onError: (Throwable) -> Unit = {},
    onNoMoreData: () -> Unit = {}
) {
    when (state) {
        is LoadState.Loading -> item {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
        }

        is LoadState.Error -> {
            onError(state.error)
        }

        is LoadState.NotLoading -> {
            onNoMoreData()
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    val mockPaymentHistory = PaymentHistoryMock.mockList()
    // PagingData.from gives a fixed list whose load states are not loading, so the preview shows
    // no spinner.
    val paymentHistory = flowOf(PagingData.from(mockPaymentHistory))
    PaymentHistoryListSectioned(
        paymentHistoryList = paymentHistory.collectAsLazyPagingItems()
    )
}

@Composable
private fun HeaderElement(text: String?) {
    Column(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(top = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Capitalises the first letter using root-locale title case; a null month falls back to
        // the unknown usage title read from the application context.
        val safeText = text?.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) firstChar.titlecase(
                Locale.ROOT
            ) else firstChar.toString()
        }
            ?: MyCallApplication.applicationContext().getString(R.string.unknown_usage_title)
        Text(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = safeText,
            style = mycallTextStyle.titleLarge,
            fontWeight = FontWeight.Bold,
            color = mycallColor().textBlue
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(top = 12.dp)),
            thickness = 3.dp,
            color = mycallColor().mist
        )
    }
}
