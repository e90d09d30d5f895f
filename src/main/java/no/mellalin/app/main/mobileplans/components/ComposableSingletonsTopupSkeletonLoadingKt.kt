package no.mellalin.app.main.mobileplans.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Row content for the skeleton list; the item index is ignored.
internal val lambda1: @Composable LazyItemScope.(Int) -> Unit =
    {
        DurationListItemSkeletonView()
    }
