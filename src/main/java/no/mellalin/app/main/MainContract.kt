/*
 * Pairs the main view, which also shows version notices, with its abstract presenter.
 */
package no.mellalin.app.main

import no.mellalin.app.BaseRealmPresenter
import no.mellalin.app.BaseView

interface MainContract {

    interface View : BaseView<Presenter>, AppVersionPresentable

    abstract class Presenter(view: MainContract.View) : BaseRealmPresenter<View>(view) {
    }
}
