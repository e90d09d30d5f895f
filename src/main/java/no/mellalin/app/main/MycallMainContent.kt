package no.mellalin.app.main

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.toolbar.McToolbar

/**
 * The toolbar of MycallMainActivity, drawn from the states its fragments set through the
 * activity. The back button goes to the activity's back dispatcher, as the system back does.
 */
@Composable
fun MycallMainContent(
    titleState: State<String>,
    visibilityState: State<Boolean>,
    indicatorStyleState: State<McIcon>,
    navigationEnabledState: State<Boolean>,
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    McToolbar(
        title = titleState.value,
        visible = visibilityState.value,
        backButtonIcon = indicatorStyleState.value,
        showBackButton = navigationEnabledState.value,
        onBackClick = { backDispatcher?.onBackPressed() },
    )
}
