package no.mellalin.app

import android.content.Context
import io.objectbox.BoxStore
import no.mellalin.app.main.MyObjectBox

/**
 * Holds the app's one BoxStore. init must run (MyCallApplication.onCreate) before boxStore is read.
 */
object ObjectBox {
    lateinit var boxStore: BoxStore

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
