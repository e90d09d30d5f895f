package no.mellalin.dna.components.util

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.util.lerp

/**
 * Morphs one path into another: node i of [start] is blended with node i of [stop] by [fraction]
 * (0 gives start, 1 gives stop). Both paths must have the same commands in the same order, as the
 * MycallLogoPaths blobs do. Only the commands those paths use are blended; any other pair jumps
 * from start to stop at half way, and nodes past the shorter list are dropped.
 */
fun lerp(start: List<PathNode>, stop: List<PathNode>, fraction: Float): List<PathNode> =
    start.zip(stop) { a, b -> lerp(a, b, fraction) }

private fun lerp(a: PathNode, b: PathNode, t: Float): PathNode = when {
    a is PathNode.MoveTo && b is PathNode.MoveTo ->
        PathNode.MoveTo(lerp(a.x, b.x, t), lerp(a.y, b.y, t))
    a is PathNode.RelativeHorizontalTo && b is PathNode.RelativeHorizontalTo ->
        PathNode.RelativeHorizontalTo(lerp(a.dx, b.dx, t))
    a is PathNode.RelativeVerticalTo && b is PathNode.RelativeVerticalTo ->
        PathNode.RelativeVerticalTo(lerp(a.dy, b.dy, t))
    a is PathNode.RelativeCurveTo && b is PathNode.RelativeCurveTo -> PathNode.RelativeCurveTo(
        lerp(a.dx1, b.dx1, t), lerp(a.dy1, b.dy1, t),
        lerp(a.dx2, b.dx2, t), lerp(a.dy2, b.dy2, t),
        lerp(a.dx3, b.dx3, t), lerp(a.dy3, b.dy3, t),
    )
    a is PathNode.RelativeReflectiveCurveTo && b is PathNode.RelativeReflectiveCurveTo ->
        PathNode.RelativeReflectiveCurveTo(
            lerp(a.dx1, b.dx1, t), lerp(a.dy1, b.dy1, t),
            lerp(a.dx2, b.dx2, t), lerp(a.dy2, b.dy2, t),
        )
    else -> if (t < 0.5f) a else b
}
