/*
 * Holds the buy list's products. syncProducts fetches postpaid services, and the fragment passes a
 * successful result to loadUserInfo. loadUserInfo keeps only visible items and publishes them:
 * DATAT items without a country code, or else MORO, MOROT or MOROEUT items for that country.
 */
package no.mellalin.app.main.buy.legacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.ServiceProduct

class BuyListViewModel : ViewModel() {
    val serviceProductLiveData = MutableLiveData<List<ServiceProduct>>()

    fun loadUserInfo(countryCode: String?, productList: List<ServiceProduct>) {
        if (countryCode == null) {
            val itemsOutPut: List<ServiceProduct> = productList.filter {
                it.serviceIsVisible == 1
            }
            // Assigning value directly requires the main thread, which holds because the fragment
            // calls this from a Dispatchers.Main coroutine.
            serviceProductLiveData.value = itemsOutPut.filter {
                it.serviceCategory == "DATAT"
            }
        } else {
            val itemsOutPut: List<ServiceProduct> = productList.filter {
                it.serviceIsVisible == 1 && (it.serviceCategory == "MORO" || it.serviceCategory == "MOROT" || it.serviceCategory == "MOROEUT")
            }
            serviceProductLiveData.value = itemsOutPut.filter {
                it.countryCode == countryCode
            }
        }
    }

    suspend fun syncProducts(): Resource<out List<ServiceProduct>> {
        return StorageSyncV2.fetchPostpaidServices()
    }
}
