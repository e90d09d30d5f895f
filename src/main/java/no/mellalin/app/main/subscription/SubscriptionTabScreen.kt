/*
 * Shows a two-tab screen in which a segmented control at the top switches between two composables
 * passed in by the caller, with an animated horizontal slide and fade between them. The selected
 * tab is held inside this composable, so the caller can neither read nor set it, and it starts on
 * the mobile plan tab. The whole column scrolls vertically, so both tab contents are laid out
 * inside a scrolling container.
 */
package no.mellalin.app.main.subscription

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.subscription.components.SegmentedControl
import no.mellalin.app.main.subscription.components.SegmentedControlButton
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun SubscriptionTabScreen(
    mobilePlanTab: @Composable () -> Unit,
    productsTab: @Composable () -> Unit
) {

    // Held with remember, so the selection survives recomposition but goes back to MOBILE_PLAN
    // when this composable leaves composition.
    var state by remember { mutableStateOf(SegmentedControlButton.MOBILE_PLAN) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(29.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Box(contentAlignment = Alignment.TopStart) {

            SegmentedControl(
                selected = state,
                onItemSelection = { state = it }
            )
        }

        AnimatedContent(
            targetState = state,
            transitionSpec = {
                // Slide towards the side of the newly selected tab
                when (targetState) {
                    // The slide offsets are functions of the content width: for a 360 px wide
                    // content, the mobile plan enters from x = -360 and slides to 0, while the
                    // outgoing products content moves from 0 to +360.
                    SegmentedControlButton.MOBILE_PLAN ->
                        (
                                slideInHorizontally(
                                    initialOffsetX = { -it }
                                ) + fadeIn()
                                ) togetherWith (
                                slideOutHorizontally(
                                    targetOffsetX = { it }
                                ) + fadeOut()
                                )

                    // This mirrors the case above: with a 360 px width, products enters from +360
                    // and the outgoing mobile plan leaves towards -360.
                    SegmentedControlButton.PRODUCTS ->
                        (
                                slideInHorizontally(
                                    initialOffsetX = { it }
                                ) + fadeIn()
                                ) togetherWith (
                                slideOutHorizontally(
                                    targetOffsetX = { -it }
                                ) + fadeOut()
                                )
                }
            },
            label = ""
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // it is the state this content slot was created for, not the current state, so
                // while the transition runs the outgoing slot keeps showing its old tab.
                when (it) {
                    SegmentedControlButton.MOBILE_PLAN -> mobilePlanTab()
                    SegmentedControlButton.PRODUCTS -> productsTab()
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Both tabs are empty here, so the preview shows only the segmented control and the spacing on
    // the theme's lavender background.
    Box(modifier = Modifier.background(mycallColor().lavender)) {

        SubscriptionTabScreen(mobilePlanTab = {}, productsTab = {})
    }
}
