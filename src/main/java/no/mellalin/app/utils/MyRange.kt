package no.mellalin.app.utils

/**
 * A span of text positions, from first (inclusive) to last (exclusive), as setSpan takes them.
 */
class MyRange(val first: Int, val last: Int)
