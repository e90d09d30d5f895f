/*
 * Presenter contract for view type T; unbind is its only member.
 */
package no.mellalin.app

interface BasePresenter<T> {
    fun unbind()
}
