package no.mellalin.app.utils

/**
 * Each call returns a new ChromeUrlOpener as the UrlOpener.
 */
object UrlOpenerFactory {

    fun getOpener(): UrlOpener {
        return ChromeUrlOpener()
    }
}
