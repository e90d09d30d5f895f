package no.mellalin.dna.components.molecules.buttons.icon

import androidx.annotation.DrawableRes

import no.mellalin.dna.R

/**
 * Drawable ids of the design system icons, grouped by product.
 */
object Icons {
    object Products {
        object Dna {
            /**
             * The icon of the home (usage) tab.
             */
            @DrawableRes
            val HomeLarge: Int = R.drawable.ic_usage_unlimited
        }
    }
}
