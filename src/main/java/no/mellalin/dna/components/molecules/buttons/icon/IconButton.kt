/*
 * Maps an icon button style preset to one of the MycallIconButton variants, and supplies inner
 * content that swaps between an icon and a spinner while loading. IconButton resolves the preset's
 * size into an IconButtonSizes and its variant into the matching variant call. IconButtonContent
 * is internal and takes sizes and colors that are already resolved. Two previews render presets in
 * enabled, disabled and loading states, and in both sizes.
 */
package no.mellalin.dna.components.molecules.buttons.icon

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import no.mellalin.dna.components.atoms.spinners.Spinner
import no.mellalin.dna.components.atoms.spinners.SpinnerDefaults
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme

/**
 * The spinner takes its colour from the given IconButtonColors, using the disabled content colour
 * when enabled is false. The icon gets no tint here, so it draws in the ambient content colour.
 */
@Composable
internal fun IconButtonContent(
    @DrawableRes icon: Int,
    contentDescription: String,
    sizes: IconButtonSizes,
    colors: IconButtonColors,
    enabled: Boolean,
    isLoading: Boolean
) {
    // AnimatedContent is keyed on the Boolean, so the transition runs only when isLoading flips.
    // The label names this animation in tooling.
    AnimatedContent(
        targetState = isLoading,
        contentAlignment = Alignment.Center,
        label = "Loading state"
    ) { loading ->
        when (loading) {
            true -> {
                Spinner(
                    colors = SpinnerDefaults.defaultColors(
                        contentColor =  if (enabled) colors.contentColor else colors.disabledContentColor
                    )
                )
            }
            else -> {
                // Only sizes.icon is applied, and it sets the glyph size; the container dimension
                // in sizes.size is not used in this function.
                Icon(
                    modifier = Modifier.size(sizes.icon),
                    painter = painterResource(icon),
                    contentDescription = contentDescription
                )
            }
        }
    }
}

/**
 * One icon button from a style preset: the style picks the MycallIconButton variant and its size.
 */
@Composable
fun IconButton(
    @DrawableRes icon: Int,
    style: IconButtonStyle,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Because this when is used as an expression, it must cover every Size value. A new Size
    // therefore fails to compile until it is mapped here.
    val sizes = when (style.size) {
        IconButtonStyle.Size.MEDIUM -> MycallIconButtonDefaults.Size.md()
        IconButtonStyle.Size.LARGE -> MycallIconButtonDefaults.Size.lg()
    }
    // The three branches pass identical arguments, and only the variant function called differs.
    // Sizes resolved above reach every variant unchanged.
    when (style.variant) {
        IconButtonStyle.Variant.FILLED -> MycallIconButton.Filled(
            icon = icon,
            onClick = onClick,
            contentDescription = "",
            enabled = enabled,
            isLoading = loading,
            sizes = sizes,
        )
        IconButtonStyle.Variant.OUTLINE -> MycallIconButton.Outline(
            icon = icon,
            onClick = onClick,
            contentDescription = "",
            enabled = enabled,
            isLoading = loading,
            sizes = sizes,
        )
        IconButtonStyle.Variant.UNSTYLED -> MycallIconButton.Unstyled(
            icon = icon,
            onClick = onClick,
            contentDescription = "",
            enabled = enabled,
            isLoading = loading,
            sizes = sizes,
        )
    }
}

@PreviewThemes
@Composable
fun PreviewIconButton() {
    MycallTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MycallTheme.colors.neutralWhite)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shows the same preset enabled here and disabled in the next call.
            IconButton(
                icon = Icons.Products.Dna.HomeLarge, style = IconButtonStyle.Primary.Medium
            )

            IconButton(
                icon = Icons.Products.Dna.HomeLarge,
                style = IconButtonStyle.Primary.Medium,
                enabled = false
            )

            // One remembered flag is shared by both buttons below. A click on either one puts both
            // into loading and disabled together, so the loading and disabled states can be seen
            // side by side.
            var toggle by remember { mutableStateOf(false) }
            IconButton(
                icon = Icons.Products.Dna.HomeLarge,
                style = IconButtonStyle.Outline.Medium,
                loading = toggle,
                enabled = !toggle,
                onClick = { toggle = !toggle }
            )

            IconButton(
                icon = Icons.Products.Dna.HomeLarge,
                style = IconButtonStyle.Text,
                loading = toggle,
                enabled = !toggle,
                onClick = { toggle = !toggle }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIconButtonSizes() {
    MycallTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MycallTheme.colors.neutralWhite)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // apply makes Primary the receiver, so Large and Medium resolve to
            // IconButtonStyle.Primary.Large and IconButtonStyle.Primary.Medium.
            IconButtonStyle.Primary.apply {
                IconButton(
                    icon = Icons.Products.Dna.HomeLarge, style = Large
                )

                IconButton(
                    icon = Icons.Products.Dna.HomeLarge, style = Medium
                )
            }

        }
    }
}
