/*
 * Turns a list type into country codes, then into rows with pictures for observers. Callers await
 * initiateLists for the codes, then pass them to getCountryList, which posts the built rows to
 * countryList.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.main.support.Resource

class CountryListViewModel : ViewModel() {

    /**
     * Null means no codes were given; postValue lets the suspend methods publish from any thread.
     */
    var countryList: MutableLiveData<List<CountryStructure>?> = MutableLiveData()

    suspend fun getCountryList(countryList: List<String>?) {
        if (countryList == null) {
            this.countryList.postValue(null)
            return
        }

        // Codes are looked up one after another in list order, so the rows keep the input order.
        val temp2 = countryList.map {
            val img = fetchCountryResource(it)
            CountryStructure(countryCode = it, picture = img)
        }
        this.countryList.postValue(temp2)
    }

    suspend fun initiateLists(typeOfList: ListType): Resource<List<String>?> {
        val countries = when (typeOfList) {
            ListType.MOBILE_PLAN -> StorageSyncV2.fetchGlobalCountries()
            ListType.EXTRA_MINUTES_POST_PAID -> StorageSyncV2.fetchServicesCountries()
            ListType.EXTRA_MINUTES_PRE_PAID -> StorageSyncV2.fetchTopUpCountries()
        }

        return when (countries) {
            is Resource.Success -> Resource.Success(countries.data)
            is Resource.Failure -> Resource.Failure(countries.error)
        }
    }

    private suspend fun fetchCountryResource(countryCode: String): String {
        val data = StorageSyncV2.fetchCountryResources()

        return when (data) {
            is Resource.Success -> {
                val c = data.data
                // The first matching code wins; no match, a null picture or a failed fetch yields
                // a fixed message string in place of a URL.
                val picture = c.firstOrNull {
                    it.countryCode == countryCode
                }?.picture
                picture
                    ?: "no img url found for selected country"
            }

            is Resource.Failure -> "call failed"
        }
    }
}
