/*
 * Renders the usage screen from one UsageUIState, stacking a top bar, an optional remote banner
 * and the grouped usage list in a column. The top bar and the list read loading, isPrepaid and
 * rolloverData from the same state. Both send their clicks to the single onEvent callback. Preview
 * composables feed mocked states through the same entry point.
 */
package no.mellalin.app.main.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import no.mellalin.app.BannerManagerFactory
import no.mellalin.app.BannerMessage
import no.mellalin.app.main.usage.components.Banner
import no.mellalin.app.main.usage.components.BannerWithLink
import no.mellalin.app.main.usage.components.TopData
import no.mellalin.app.main.usage.components.UsageList
import no.mellalin.app.main.usage.components.topbar.UsageTopBar
import no.mellalin.app.main.usage.model.UsageClickEvent
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.UserInfo
import no.mellalin.dna.theme.MycallTheme
import timber.log.Timber

@Composable
fun UsageContent(
	modifier: Modifier = Modifier,
	usageUIState: UsageUIState,
	onEvent: (UsageClickEvent) -> Unit = {}
) {

	Column(
		modifier = modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		UsageTopBar(
			isLoading = usageUIState.loading,
			topData = TopData(
				name = usageUIState.userInfo?.format().orEmpty(),
				isPrepaid = usageUIState.isPrepaid,
				balance = when {
					// Only prepaid users get a balance, read from the "SALDO" counter of
					// rolloverData; any other user gets 0.0.
					usageUIState.isPrepaid -> usageUIState.rolloverData.getBalance()
					else -> 0.0
				},
				currentUserProduct = usageUIState.userProducts.firstOrNull(),
				usageList = usageUIState.rolloverData,
			),
			onEvent = onEvent
		)
		// Sitting between the top bar and the list puts any banner directly under the header.
		ConfigureRemoteConfig()
		UsageList(
			modifier = Modifier,
			isLoading = usageUIState.loading,
			usageGroupedList = UsageGrouped.toUsageGrouped(usageUIState.rolloverData),
			isPrepaid = usageUIState.isPrepaid,
			onUsageClick = onEvent
		)

	}
}


/**
 * Lowercases the whole first name, then uppercases its first character, so "KARI" becomes "Kari".
 */
private fun UserInfo.format(): String {
	return this
		.firstName
		.lowercase()
		.replaceFirstChar { it.uppercase() }
}

/**
 * Takes the first entry whose counterName is exactly "SALDO"; with no match or a null
 * amountRemaining the result is 0.0.
 */
private fun List<Usage>.getBalance(): Double =
	this
		.firstOrNull { it.counterName == "SALDO" }
		?.amountRemaining ?: 0.0

@Composable
private fun ConfigureRemoteConfig() {
	// Banner manager is not available in preview/inspection mode
	if (!LocalInspectionMode.current) {
		// Reads the locally held banner message on each composition of this function.
		UpdateBannerUI(BannerManagerFactory.getManager().getLocalBannerMessage())
	}
}

@Composable
private fun UpdateBannerUI(bannerMessage: BannerMessage?) {

	Timber.d("UsageScreen.kt -> updateBannerUI() -> Banner message; " + bannerMessage?.message)

	bannerMessage?.let {

		// With a link the banner shows its url, or an empty string when the url is null; without
		// one a plain Banner is shown, and a null message shows no banner at all.
		if (it.link != null) {
			BannerWithLink(
				message = it.message,
				link = it.link!!.url.orEmpty()
			)
		} else {
			Banner(message = it.message)
		}

	}


}


@Composable
private fun Preview() {
	MycallTheme {
		UsageContent(
			usageUIState = UsageUIState().mock(UsageUIStateEnum.ROLLOVER_DATA)
		)
	}
}

@Composable
private fun LoadingPreview() {
	MycallTheme {
		UsageContent(
			usageUIState = UsageUIState().mock(UsageUIStateEnum.LOADING)
		)
	}
}
