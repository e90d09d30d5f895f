package no.mellalin.app.buy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest

/**
 * What a drawn frame does: under the host nothing draws the window, and Compose lays out a change that can't resize its
 * root view (e.g. a list replacing a loading spinner) only when the view is drawn. This lays out what Compose has pending.
 */
internal fun Activity.frame() = views(window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }

private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
