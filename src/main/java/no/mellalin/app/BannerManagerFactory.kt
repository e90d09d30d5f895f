/*
 * Returns a new BannerManagerImpl on each call; the closed flag is shared.
 */
package no.mellalin.app

object BannerManagerFactory {
    fun getManager(): BannerManager {
        return BannerManagerImpl()
    }
}
