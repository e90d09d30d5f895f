/*
 * Holds profile screen state in two flows, one for the user and one for the prepaid flag, plus a
 * separate menu holder. Both flows stay null until getUserInfo copies values from Storage and
 * ObjectBox. The menu is built only when generateMenu is called with a prepaid flag.
 */
package no.mellalin.app.main.profile.cuttingedge

import android.content.Context

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import no.mellalin.app.ObjectBox
import no.mellalin.app.main.profile.cuttingedge.profilemenu.ProfileMenuItems
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.storage.Storage

class ProfileViewModel : ViewModel() {

    private var _user = MutableStateFlow<UserInfo?>(null)
    val user: MutableStateFlow<UserInfo?>
        get() = _user

    private var _isPrepaid = MutableStateFlow<Boolean?>(null)
    val isPrepaid: MutableStateFlow<Boolean?>
        get() = _isPrepaid

    fun getUserInfo() {
        _user.value = Storage.userInfo
        // Only the first stored CustomerType is read. If the box has no records, getOrNull(0)
        // gives null, so isPrepaid is set to null.
        val customerType = ObjectBox.boxStore
            .boxFor(CustomerType::class.java).all?.getOrNull(0)
        _isPrepaid.value = customerType?.isPrepaid
    }

    /**
     * Unlike user and isPrepaid, this is a plain property and not a flow. Readers see a new value
     * only if they read it again after generateMenu runs.
     */
    var menuItems: ProfileMenuItems? = null

    fun generateMenu(context: Context, isPrepaid: Boolean) {
        menuItems = ProfileMenuItems(context, isPrepaid)
    }

    companion object {
        /**
         * Builds a fixed sample UserInfo with id 123 and every field shown below filled in.
         */
        fun userInfoMock() = UserInfo(123L).apply {
            subscriberId = "1337"
            firstName = "Kari"
            lastName = "Testesen"
            email = "kari@mail.example"
            cellPhone = "12345678"
            address = "Testveien 1"
            city = "Oslo"
            zipCode = "1111"
            paymentMethod = "Doing the dishes"
            birthday = "04/07/1823"
        }
    }
}
