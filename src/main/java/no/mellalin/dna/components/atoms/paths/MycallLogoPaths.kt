/*
 * Holds four vector path shapes, parsed into Compose PathNode lists once, when the object is first
 * accessed. There are two blob shapes, each in a high and a low variant.
 */
package no.mellalin.dna.components.atoms.paths

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser

object MycallLogoPaths {
  /**
   * A low variant keeps its high variant's curve and width but starts lower and has a shorter
   * straight side, so both end on one baseline. For example, spiceBlobHigh starts at y 99.5 and
   * reaches 187.5 after v56.98, while spiceBlobLow starts at 117.75 and reaches 187.5 after
   * v38.73.
   */
  val spiceBlobHigh: List<PathNode> = PathParser()
    .parsePathString(
      "M134.53,99.5c-8.57,-8.57 -19.8,-12.86 -31.02,-12.86s-22.45,4.29 -31.02,12.86c-8.65,8.49 -12.9,19.75 -12.9,31.02v56.98h87.67v-56.98c0,-11.26 -4.24,-22.53 -12.73,-31.02Z"
    ).toNodes()

  val spiceBlobLow: List<PathNode> = PathParser()
    .parsePathString(
      "M134.53,117.75c-8.57,-8.57 -19.8,-12.86 -31.02,-12.86s-22.45,4.29 -31.02,12.86c-8.65,8.49 -12.9,19.75 -12.9,31.02v38.73h87.67v-38.73c0,-11.26 -4.24,-22.53 -12.73,-31.02Z"
    ).toNodes()

  val rubineBlobHigh: List<PathNode> = PathParser()
    .parsePathString(
      "M215.18,99.87c-17.63,-17.63 -46.53,-17.63 -64.16,0 -8.82,8.98 -13.22,20.57 -13.39,32.16v55.47h90.77v-55.47c0,-11.75 -4.41,-23.35 -13.22,-32.16Z"
    ).toNodes()

  val rubineBlobLow: List<PathNode> = PathParser()
    .parsePathString(
      "M215.18,118.11c-17.63,-17.63 -46.53,-17.63 -64.16,0 -8.82,8.98 -13.22,20.57 -13.39,32.16v37.22h90.77v-37.22c0,-11.75 -4.41,-23.35 -13.22,-32.16Z"
    ).toNodes()
}
