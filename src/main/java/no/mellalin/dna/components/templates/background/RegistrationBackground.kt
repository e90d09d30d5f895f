/*
 * Builds a full-screen registration page layout with Jetpack Compose. An app bar holds a page
 * indicator, followed by a title header with optional top content, then a card with rounded top
 * corners that holds the caller's content. The caller's page count and selected page go straight
 * to the indicator. The scrollable flag decides whether the lower section scrolls, using a scroll
 * state the caller may supply. Two previews render the layout with fifteen placeholder fields, one
 * with top content and one without.
 */
package no.mellalin.dna.components.templates.background

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.dna.components.molecules.progress.indicator.PageIndicator
import no.mellalin.dna.components.organisms.appbars.AppBarState
import no.mellalin.dna.components.organisms.appbars.MycallAppBar
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.onCondition
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import no.mellalin.dna.theme.shapes
import no.mellalin.dna.theme.spacings

/**
 * The default scrollState is remembered on every call, even when scrollable is false. Passing your
 * own state lets the caller read or drive the scroll position.
 */
@Composable
fun RegistrationBackground(
    modifier: Modifier = Modifier,
    title: McString,
    numberOfPages: Int,
    selectedPage: Int,
    scrollable: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    onBackClick: () -> Unit = {},
    topContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MycallTheme.colors.bgSecondary)
    ) {
        // The bar gets an empty title because the page title is drawn later as a larger Text in
        // the header. The bar's content lambda carries the page indicator instead.
        MycallAppBar(
            state = AppBarState(
                title = "",
                onNavigateBack = onBackClick,
            )
        ) {
            PageIndicator(
                count = numberOfPages,
                selectedPage = selectedPage,
            )
        }

        // The block given to onCondition adds verticalScroll with the caller's state, keyed on
        // scrollable. The header and card scroll together while the app bar above stays put.
        Column(
            modifier = Modifier
                .onCondition(scrollable) {
                    verticalScroll(scrollState)
                }
                .fillMaxWidth()
                .background(MycallTheme.colors.bgDefault),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An offset moves only where the header is drawn, not the space it takes in layout.
            // The header therefore shifts 8dp down and its bottom 8dp overlaps the card's top.
            Box(
                modifier = Modifier.offset(y = 8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(spacings.xl))
                    // Without topContent, only the xl spacer comes before the title. With it, the
                    // content is followed by a wider xl4 gap.
                    topContent?.let {
                        it()
                        Spacer(Modifier.height(spacings.xl4))
                    }

                    Text(
                        text = title.render(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacings.md)
                            .align(Alignment.Start),
                        color = MycallTheme.colors.brandBlue,
                        style = MycallTheme.typography.bold.xl2
                    )
                    Spacer(Modifier.height(spacings.xl))
                }
            }


            // The card's container uses bgSecondary, the same as the outer column. Its rounded top
            // corners show the bgDefault section behind them.
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = shapes.topRounded,
                colors = CardDefaults.cardColors().copy(containerColor = MycallTheme.colors.bgSecondary)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacings.md, vertical = spacings.xl3),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.xl3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
@Preview
private fun RegistrationBackgroundPreview() = MycallTheme {
    RegistrationBackground(
        title = mcString("Title"),
        numberOfPages = 3,
        selectedPage = 1
    ) {
        // This preview leaves scrollable at its default of false, so the section holding the
        // fields does not scroll.
        repeat(15) {
            Text("Field")
        }
    }
}

@Composable
@Preview
private fun RegistrationBackgroundWithTopContentPreview() = MycallTheme {
    // Here a 100dp box stands in for topContent, showing the extra xl4 gap it adds above the
    // title.
    RegistrationBackground(
        title = mcString("Title"),
        numberOfPages = 3,
        selectedPage = 1,
        topContent = {
            Box(modifier = Modifier.size(100.dp).background(MycallTheme.colors.bgDefault))
        }
    ) {
        repeat(15) {
            Text("Field")
        }
    }
}
