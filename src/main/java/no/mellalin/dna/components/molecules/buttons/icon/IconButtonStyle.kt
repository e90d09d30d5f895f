package no.mellalin.dna.components.molecules.buttons.icon

/**
 * Presets for IconButton: Primary draws MycallIconButton.Filled, Outline draws
 * MycallIconButton.Outline and Text draws MycallIconButton.Unstyled, each at a fixed size.
 */
class IconButtonStyle private constructor(
    internal val variant: Variant,
    internal val size: Size,
) {
    internal enum class Variant { FILLED, OUTLINE, UNSTYLED }

    internal enum class Size { MEDIUM, LARGE }

    object Primary {
        val Medium = IconButtonStyle(Variant.FILLED, Size.MEDIUM)
        val Large = IconButtonStyle(Variant.FILLED, Size.LARGE)
    }

    object Outline {
        val Medium = IconButtonStyle(Variant.OUTLINE, Size.MEDIUM)
    }

    companion object {
        val Text = IconButtonStyle(Variant.UNSTYLED, Size.MEDIUM)
    }
}
