/*
 * Carries one-off events from a ViewModel to a composable through a rendezvous channel. Each event
 * goes to a single collector.
 */
package no.mellalin.app.main.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ViewEffects<T> {
    private val effects = Channel<T>()

    suspend fun collect(block: suspend (T) -> Unit) {
        effects.receiveAsFlow().collect(block)
    }

    fun send(viewModel: ViewModel, effect: T) {
        // A rendezvous send suspends until received, so launching it keeps callers from blocking.
        viewModel.viewModelScope.launch {
            effects.send(effect)
        }
    }
}

@Composable
fun <T> ViewEffects(
    viewEffects: ViewEffects<T>,
    block: suspend CoroutineScope.(T) -> Unit,
) {
    // Collection starts once on entering composition and stops when leaving it.
    LaunchedEffect(Unit) {
        viewEffects.collect { block(it) }
    }
}
