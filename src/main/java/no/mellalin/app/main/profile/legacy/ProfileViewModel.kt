/*
 * Hands the fragment whatever UserInfo Storage currently holds, or null.
 */
package no.mellalin.app.main.profile.legacy

import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.storage.Storage

class ProfileViewModel {

    fun loadUserInfo(): UserInfo? {
        return Storage.userInfo
    }
}
