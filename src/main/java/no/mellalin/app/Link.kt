package no.mellalin.app

import androidx.annotation.Keep

/**
 * A link in a remote message: the address to open and the text shown for it. Either may be
 * missing in the remote JSON.
 */
@Keep
class Link(
    val url: String?,
    val title: String?
)
