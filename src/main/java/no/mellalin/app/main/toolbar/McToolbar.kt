/*
 * McToolbar draws a full-width top bar with a shadow, rounded bottom corners and a tinted
 * background, and pads it so its content starts below the status bar. The row has three slots: a
 * leading back icon button or an empty 48dp spacer, a centered one-line title, and a trailing 48dp
 * spacer. Because both side slots have the same width, the title stays centered whether or not the
 * button is shown. When visible is false, nothing is composed. The preview functions render the
 * bar with each icon, with no button, and with an overlong title.
 */
package no.mellalin.app.main.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.ui.theme.Margin
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
internal fun McToolbar(
  title: String,
  visible: Boolean = true,
  backButtonIcon: McIcon,
  showBackButton: Boolean = true,
  onBackClick: () -> Unit = {},
) {
  // This value is the status bar height, so the background extends behind the system bar while the
  // icon and title sit below it.
  val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

  // When this is false, nothing is emitted at all, so the bar takes no space in its parent.
  if (visible) 
    // Clip comes after the shadow and before the background in the modifier chain, so the
    // background drawn after it is cut to the rounded bottom shape.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .mcShadow(shape = Shape.bottomRounded12)
        .clip(Shape.bottomRounded12)
        .background(mycallColor().lavenderLight)
        .padding(
          start = 8.dp,
          top = topPadding + Margin.toolbarToContent,
          end = 8.dp,
          bottom = Margin.toolbarToContent - 8.dp
        ),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {

      // Both branches fill the leading slot, so the title's position does not shift when the
      // button is hidden.
      if (showBackButton) {
        IconButton(onClick = { onBackClick() }) {
          McIconImage(backButtonIcon)
        }
      } else {
        // This stands in for the icon button, whose default Material3 size is 48dp, so the two
        // side slots stay equal in width.
        ToolbarSpacer()
      }

      // weight(1f) gives the title all the width left after both side slots and its 12dp padding
      // on each side, so a long title is ellipsized on one line instead of pushing the slots
      // aside.
      Text(
        text = title,
        modifier = Modifier
          .padding(horizontal = 12.dp)
          .weight(1f),
        color = mycallColor().textBlue,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = mycallTextStyle.titleLarge,
      )

      // Space
      ToolbarSpacer()
    }
}


@Composable
private fun ToolbarSpacer() {
  // requiredSize keeps the spacer at 48dp even when the incoming constraints are tighter, so it
  // always balances the slot on the other side.
  Spacer(
    modifier = Modifier
      .requiredSize(48.dp)
      .aspectRatio(1f)
  )
}


@Preview
@Composable
fun McToolbarPreview() {
  McToolbar(
    title = "Data",
    backButtonIcon = McIcon.LEFT,
  )
}

@Preview
@Composable
fun McToolbarCloseButtonPreview() {
  McToolbar(
    title = "Data",
    backButtonIcon = McIcon.CLOSE,
  )
}

@Preview
@Composable
fun McToolbarNoButtonPreview() {
  McToolbar(
    title = "Data",
    backButtonIcon = McIcon.LEFT,
    showBackButton = false,
  )
}

/**
 * This title is too long for the space between the side slots, so the preview shows the ellipsis.
 */
@Preview
@Composable
fun McToolbarLongTitlePreview() {
  McToolbar(
    title = "Supercalifragilisticexpialidocious",
    backButtonIcon = McIcon.LEFT,
  )
}
