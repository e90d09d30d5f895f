/*
 * Makes text between paired ** markers bold, then removes the markers.
 */
package no.mellalin.app

import no.mellalin.app.utils.MyRange
import no.mellalin.app.utils.allIndexesOf
import no.mellalin.app.utils.boldRange
import no.mellalin.app.utils.toSpannable

object MarkdownHelper {


    fun generateBold(input: String): CharSequence {
        val token = "**"
        val posBeginning = input.allIndexesOf(token).toSet().toMutableList().sorted()
        val output = mutableListOf<MyRange>()
        // Sorted positions pair up in order, so markers at 2 and 7 become one range; an odd final
        // marker stays unpaired.
        for (i in 0 until posBeginning.size / 2) {
            val start: Int = posBeginning[i * 2]
            val end: Int = posBeginning[i * 2 + 1]
            output.add(MyRange(first = start, last = end))
        }

        val sb = input.toSpannable().boldRange(output)

        // strip the markers once the bold spans are applied
        while (sb.contains(token)) {
            val start: Int = sb.indexOf(token)
            sb.replace(start, start + 2, "")
        }
        return sb
    }
}
