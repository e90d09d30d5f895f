/*
 * Draws one fixed drawable icon at 20dp with a localized content description, centred vertically
 * within the Row that contains it.
 */
package no.mellalin.app.main.usage.components.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import no.mellalin.app.R

/**
 * Declared on RowScope because align(Alignment.CenterVertically) exists only inside a Row, so it
 * can only be called from a Row's content lambda.
 */
@Composable
fun RowScope.CardArrow() =
    Image(
        painter = painterResource(R.drawable.ic_arrow_right_small_dark_blue),
        contentDescription = stringResource(R.string.rollover_icon_content_description),
        modifier =
            Modifier
                .align(Alignment.CenterVertically)
                .size(20.dp),
    )
