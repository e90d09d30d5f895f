package no.mellalin.dna.theme

import androidx.compose.ui.unit.Dp
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * Spacing tokens.
 *
 * @see SpacingTokens for the underlying [Dp] values
 */
data class MycallSpacing(
    val xs2: Dp = SpacingTokens.xs2,
    val xs: Dp = SpacingTokens.xs,
    val sm: Dp = SpacingTokens.sm,
    val md: Dp = SpacingTokens.md,
    val lg: Dp = SpacingTokens.lg,
    val xl: Dp = SpacingTokens.xl,
    val xl2: Dp = SpacingTokens.xl2,
    val xl3: Dp = SpacingTokens.xl3,
    val xl4: Dp = SpacingTokens.xl4,
    val xl5: Dp = SpacingTokens.xl5,
    val xl6: Dp = SpacingTokens.xl6,
)
