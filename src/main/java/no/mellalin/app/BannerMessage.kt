/*
 * Kept from shrinking so that Gson can fill its fields by name from JSON.
 */
package no.mellalin.app

import androidx.annotation.Keep

@Keep
class BannerMessage(
    val message: String,
    val lang: String,
    val link: Link?
)
