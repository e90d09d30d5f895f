/*
 * Fetches prices for all countries in the device's language, replaces the stored PricesForCountry
 * entries in ObjectBox and posts an UpdatedList event.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.config.Config
import no.mellalin.app.models.api.PricesForCountry
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.Locale

internal suspend fun fetchPriceForAllCountries() {
    // Locale.getDefault().language gives a language code such as "en", which Config.getLanguageId
    // turns into the request's argument.
    val languageCode = Locale.getDefault().language
    val list = StorageSyncV2.service.getPricesForAllCountries(Config.getLanguageId(languageCode)).bodyOrThrow().getAll()

    // Replace all stored prices with the fetched list
    val box: Box<PricesForCountry> = ObjectBox.boxStore.boxFor(PricesForCountry::class.java)
    box.removeAll()
    box.put(list)
    Timber.d("Saving list of %d objects of type %s", list.size, "PricesForCountry")
    EventBus.getDefault().post(StorageEvent.UpdatedList<PricesForCountry>())
}
