/*
 * Renders a Material 3 text button whose shape and inner padding come from one ButtonStyle. The
 * same style is also passed to ButtonContent, so the button frame and its content use one size
 * setting. The loading flag decides which MycallButtonState is drawn. A preview shows the default
 * medium size with an icon on both sides.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.annotation.DrawableRes
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mellalin.dna.R
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

/**
 * Text-Button ohne Hintergrund mit optionalem Icon
 */
@Composable
fun MycallTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    style: ButtonStyle = MycallButtonDefaults.Size.md(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation()
) {
    // Shape and padding are read from the style here, so the size passed in controls the button's
    // outline as well as its content.
    val shape = style.shape
    val paddingValues = style.paddingValues
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        elevation = elevation,
        contentPadding = paddingValues
    ) {
        // When loading is true, the text and both icons are left out of the state and only the
        // loading content shows. Enabled is not changed by loading, so clicks still reach onClick.
        val state = if (loading) MycallButtonState.Loading
        else MycallButtonState.Default(text, startIcon, endIcon)
        ButtonContent(state = state, style = style)
    }
}


@Preview
@Composable
private fun PreviewMycallTextButtonSizes() {
    MycallTheme {
        MycallTextButton(
            text = "TExt Button",
            onClick = {},
            startIcon = R.drawable.ic_checkmark,
            endIcon = R.drawable.ic_checkmark,
        )
    }
}
