package no.mellalin.app.main.mobileplans

import android.content.Context

import no.mellalin.app.MyCallApplication

open class Translateable {

    private val context: Context?
        get() = MyCallApplication.getContext()

    /**
     * Fetches string with given id from Application Context
     */
    protected fun translated(key: Int): String {
        // A null application context gives "N/A" instead of an exception.
        return context?.getString(key) ?: "N/A"
    }
}
