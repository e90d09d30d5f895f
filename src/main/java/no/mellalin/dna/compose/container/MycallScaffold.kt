package no.mellalin.dna.compose.container

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.mellalin.dna.theme.MycallTheme

/**
 * App-level wrapper of [Scaffold] on the Mycall default background
 *
 * @param modifier default empty modifier
 * @param content screen content, given the insets the scaffold leaves free
 */
@Composable
fun MycallScaffold(
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier = modifier,
    containerColor = MycallTheme.colors.bgDefault,
    content = content,
)
