package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.main.mobileregionpicker.CountryListStructure
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

suspend fun fetchGlobalCountries() {
    // bodyOrThrow throws on an error status, before removeAll, so stored data stays; single
    // throws unless exactly one entry has this product group.
    val countries = StorageSyncV2.service.getCountries("APP", 7).bodyOrThrow()
    val globalCountry = countries.single { it.productGroup == "MyCall Global" }

    // Keep only the global country structure
    val box: Box<CountryListStructure> = ObjectBox.boxStore.boxFor(CountryListStructure::class.java)
    // Reached only when the lookup did not throw.
    box.removeAll()
    val id = box.put(globalCountry)
    Timber.d("Saving object of type %s with ID: %d", "CountryListStructure", id)
    EventBus.getDefault().post(StorageEvent.Updated<CountryListStructure>())
}
