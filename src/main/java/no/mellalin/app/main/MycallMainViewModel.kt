/*
 * Holds the main screen's toolbar and navigation state as flows and reads the stored CustomerType
 * records off the main thread. shouldLogOut is true when no record exists; sync sets isPrePaid
 * from the first record.
 */
package no.mellalin.app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import no.mellalin.app.ObjectBox
import no.mellalin.app.config.Config
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.models.CustomerType

class MycallMainViewModel(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO): ViewModel() {

    val toolbarTitle = MutableStateFlow("")
    val toolbarVisibility = MutableStateFlow(false)
    val toolbarNavigationEnabled = MutableStateFlow(true)
    val toolbarIndicatorStyle = MutableStateFlow(McIcon.LEFT)
    val navigationVisible = MutableStateFlow(true)
    /**
     * Starts true and changes only after sync finds a record.
     */
    val isPrePaid = MutableStateFlow(true)

    suspend fun shouldLogOut(): Boolean = withContext(ioDispatcher) {
        ObjectBox.boxStore.boxFor(CustomerType::class.java).all.isEmpty()
    }

    fun sync(): Job = viewModelScope.launch {
        val customerTypes = withContext(ioDispatcher) {
            ObjectBox.boxStore.boxFor(CustomerType::class.java).all?.getOrNull(0)
        }
        // With no stored record, isPrePaid keeps its previous value.
        customerTypes?.let {  isPrePaid.value = it.customerType == Config.customerTypePrepaid }
    }

}
