/*
 * Returns fixed Norwegian banners without reading remote config. The local call gives a version
 * without a link at once, and the async call gives one with a link after a delay, so callers see
 * the link appear.
 */
package no.mellalin.app

import android.app.Activity
import no.mellalin.app.utils.Delayer

class BannerManagerMock : BannerManager{

    companion object {
        /**
         * This flag is separate from BannerManagerImpl's, so closing one kind of manager does not
         * hide the other.
         */
        private var bannerIsClosed = false
    }

    override fun markBannerAsClosed() {
        bannerIsClosed = true
    }

    override fun clearBannerClosed() {
        bannerIsClosed = false
    }

    private fun getBannerNoLink() = BannerMessage(
        message = "Stay safe, Stay home ❤ Vi har nå redusert prisene på våre datapakker med opp til 50% frem til xx.xx.2020. Vi har også doblet data og minutter i alle BeFree og MultiZone pakker frem til 30. april. Mer informasjon",
        lang = "nb",
        link = null
    )

    private fun getBannerWithLink() = BannerMessage(
        message = "Stay safe, Stay home ❤ Vi har nå redusert prisene på våre datapakker med opp til 50% frem til xx.xx.2020. Vi har også doblet data og minutter i alle BeFree og MultiZone pakker frem til 30. april. Mer informasjon",
        lang = "nb",
        link = Link("https://telecom.example/", "Mer informasjon")
    )

    override fun getLocalBannerMessage(): BannerMessage? {
        if (bannerIsClosed) {
            return null
        }
        return getBannerNoLink()
    }

    override fun getBannerMessageAsync(activity: Activity, then: (BannerMessage?) -> Unit) {
        if (bannerIsClosed) {
            then(null)
            return
        }
        // simulate delay
        Delayer.delay(6) {
            then(getBannerWithLink())
        }
    }
}
