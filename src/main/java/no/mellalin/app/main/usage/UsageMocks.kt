/*
 * Builds a preset UsageUIState for each UsageUIStateEnum value, so previews can render loading,
 * filled, error or no-user states. Each branch returns a new instance and ignores the receiver.
 * Fields a branch leaves out keep the constructor's defaults.
 */
package no.mellalin.app.main.usage

import no.mellalin.app.main.profile.cuttingedge.ProfileViewModel
import no.mellalin.app.main.subscription.components.content.mockUserProduct
import no.mellalin.app.main.usage.model.usageMock

fun UsageUIState.mock(type: UsageUIStateEnum): UsageUIState {
	return when (type) {
		UsageUIStateEnum.LOADING -> UsageUIState(loading = true)
		// Only this case fills every field, using prepaid with usageMock rollover data, so that a
		// preview shows the balance and the list.
		UsageUIStateEnum.ROLLOVER_DATA -> UsageUIState(
			userInfo = ProfileViewModel.userInfoMock(),
			userProducts = listOf(mockUserProduct),
			rolloverData = usageMock(),
			isPrepaid = true,
			loading = false
		)
		UsageUIStateEnum.ERROR -> UsageUIState(
			loading = false,
			error = "Error"
		)
		UsageUIStateEnum.EMPTY_USER_INFO -> UsageUIState(
			userInfo = null,
			loading = false
		)
	}
}
