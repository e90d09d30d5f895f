/*
 * Two overloads turn an AppBarState into a centre-aligned top bar. The first shows the state's
 * title, and the second shows caller-supplied middle content instead. Both map the ContainerColor
 * enum to a theme colour or to transparent, and pass the state's buttons in as actions. They also
 * forward the optional scroll behaviour. The navigation icon depends on onNavigateBack and
 * backAsClose.
 */
package no.mellalin.dna.components.organisms.appbars

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallAppBar(
    state: AppBarState,
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null,
) {
    MycallCenterAlignedTopAppBar(
        title = state.title,
        modifier,
        containerColor = when (state.containerColor) {
            AppBarState.ContainerColor.DEFAULT -> MycallTheme.colors.bgDefault
            AppBarState.ContainerColor.DEFAULT_LIGHT -> MycallTheme.colors.bgSecondary
            AppBarState.ContainerColor.TRANSPARENT -> Color.Transparent
        },
        actions = { state.appBarButtons(this) },
        scrollBehavior = behavior,
        navigationIcon = {
            val navigateBack = state.onNavigateBack ?: return@MycallCenterAlignedTopAppBar
            if (state.backAsClose) {
                AppBarComponents.CollapseButton(navigateBack)
            } else {
                AppBarComponents.BackButton(navigateBack)
            }
        },
    )
}

@Composable
fun MycallAppBar(
    state: AppBarState,
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null,
    middleContent: @Composable () -> Unit,
) {
    // This uses the same colour and icon logic as the first overload, but it never reads the
    // state's title.
    MycallCenterAlignedTopAppBarWithMiddleContent(
        middleContent = middleContent,
        modifier,
        containerColor = when (state.containerColor) {
            AppBarState.ContainerColor.DEFAULT -> MycallTheme.colors.bgDefault
            AppBarState.ContainerColor.DEFAULT_LIGHT -> MycallTheme.colors.bgSecondary
            AppBarState.ContainerColor.TRANSPARENT -> Color.Transparent
        },
        actions = { state.appBarButtons(this) },
        scrollBehavior = behavior,
        navigationIcon = {
            val navigateBack = state.onNavigateBack ?: return@MycallCenterAlignedTopAppBarWithMiddleContent
            if (state.backAsClose) {
                AppBarComponents.CollapseButton(navigateBack)
            } else {
                AppBarComponents.BackButton(navigateBack)
            }
        },
    )
}
