/*
 * Builds Material shapes from one shared MycallShapes instance.
 */
package no.mellalin.dna.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * Material Shapes needs CornerBasedShape values, so each cast below throws ClassCastException on
 * first access if a size is another kind of shape.
 */
val shapes = MycallShapes()

/**
 * Material shapes built from the Mycall corner shapes
 */
val materialShapes =
    Shapes(
        extraSmall = shapes.xs as CornerBasedShape,
        small = shapes.sm as CornerBasedShape,
        medium = shapes.md as CornerBasedShape,
        large = shapes.lg as CornerBasedShape,
        extraLarge = shapes.xl as CornerBasedShape,
    )
