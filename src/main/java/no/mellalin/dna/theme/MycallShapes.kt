package no.mellalin.dna.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import no.mellalin.dna.theme.mycall.size.BorderRadiusTokens

/**
 * Mycall shape scale built from [BorderRadiusTokens].
 *  - rounded: CircleShape
 *  - topRounded: only the top corners rounded with the `md` radius
 */
class MycallShapes(
    val xs: RoundedCornerShape = RoundedCornerShape(BorderRadiusTokens.xs),
    val sm: RoundedCornerShape = RoundedCornerShape(BorderRadiusTokens.sm),
    val md: RoundedCornerShape = RoundedCornerShape(BorderRadiusTokens.md),
    val lg: RoundedCornerShape = RoundedCornerShape(BorderRadiusTokens.lg),
    val xl: RoundedCornerShape = RoundedCornerShape(BorderRadiusTokens.xl),
    val rounded: RoundedCornerShape = CircleShape,
    val topRounded: RoundedCornerShape = RoundedCornerShape(
        topStart = BorderRadiusTokens.md,
        topEnd = BorderRadiusTokens.md,
    ),
)
