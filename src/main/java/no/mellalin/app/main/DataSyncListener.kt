package no.mellalin.app.main

import no.mellalin.app.main.support.Resource

/**
 * The error is passed separately from the resource and is null when the sync had none.
 */
interface DataSyncListener {

    /**
     * Notifies the listener that a data sync has started.
     * */
    fun dataSyncStarted()

    /**
     * Notifies the listener that a data sync has completed.
     *
     * @param resource The [Resource] of the sync
     * @param error The [Throwable] that occurred during the sync, if any
     * */
    fun dataSynced(resource: Resource<Unit>, error: Throwable?)
}
