/*
 * Holds the view and reads the user info and token from Storage on every access without caching
 * them; unbind does nothing.
 */
package no.mellalin.app

import no.mellalin.app.models.Token
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.storage.Storage

abstract class BaseRealmPresenter<T> protected constructor(protected var view: T) : BasePresenter<T> {



    protected val storedUserInfo: UserInfo
        get() = Storage.userInfo

    protected val storedToken: Token?
        get() = Storage.getStoredToken()

    override fun unbind() {
    }

}
