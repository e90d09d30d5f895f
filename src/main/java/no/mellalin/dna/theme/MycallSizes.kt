package no.mellalin.dna.theme

import androidx.compose.ui.unit.Dp
import no.mellalin.dna.theme.mycall.size.SizeTokens

/**
 * Fixed size tokens.
 *
 * @see SizeTokens for the underlying [Dp] values
 */
data class MycallSizes(
    val xs2: Dp = SizeTokens.xs2,
    val xs: Dp = SizeTokens.xs,
    val sm: Dp = SizeTokens.sm,
    val md: Dp = SizeTokens.md,
    val lg: Dp = SizeTokens.lg,
    val xl: Dp = SizeTokens.xl,
    val xl2: Dp = SizeTokens.xl2,
    val xl3: Dp = SizeTokens.xl3,
    val xl4: Dp = SizeTokens.xl4,
    val xl5: Dp = SizeTokens.xl5,
    val xl6: Dp = SizeTokens.xl6,
    val xl7: Dp = SizeTokens.xl7,
    val xl8: Dp = SizeTokens.xl8,
    val xl10: Dp = SizeTokens.xl10,
    val xl12: Dp = SizeTokens.xl12,
    val xl19: Dp = SizeTokens.xl19,
    val xl21: Dp = SizeTokens.xl21,
)
