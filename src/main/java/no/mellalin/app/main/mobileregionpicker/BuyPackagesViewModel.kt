/*
 * Loads subscription groups once at creation and publishes them as screen state. fetchGroups marks
 * loading, asks a new GroupRepository for the groups, then turns each into a GroupProductModel
 * whose title, description and button text three helpers pick by the type mapSubscriptionIdToType
 * derives from the group name. Each update copies the previous state, so fields an update does not
 * name keep their values.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.main.support.Resource

import unnamed.GroupEnum
import unnamed.mapSubscriptionIdToType

class BuyPackagesViewModel : ViewModel() {

    /**
     * Both names refer to one MutableStateFlow.
     */
    private var _uiState = MutableStateFlow(BuyPackageScreenUIState())
    var uiState: MutableStateFlow<BuyPackageScreenUIState> = _uiState

    /**
     * viewModelScope cancels the fetch when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            fetchGroups()
        }
    }

    private suspend fun fetchGroups() {
        //Loading state
        _uiState.value = uiState.value.copy(isLoading = true)

        val groupRepository = GroupRepository()
        // On Failure the earlier list stays and error takes the exception's localizedMessage,
        // which may be null.
        when (val result = groupRepository.fetchSubscriptionGroups()) {
            is Resource.Success -> {
                //Success state
                _uiState.value = _uiState.value.copy(
                    subscriptionsGroupList = result.data?.map {
                        GroupProductModel(group = it, productTitle = setProductTitle(it), description = setDescription(it), buttonText = setButtonText(it))
                    }?.sortedBy { it.group.groupRank() } ?: emptyList(), isLoading = false)
            }
            is Resource.Failure -> {
                //Error state
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    error = result.error.localizedMessage)
            }
        }
    }

    /**
     * A null group name gives an empty title; UKRAINE shows the raw name, and NORWAY_UNLIMITED and
     * MYCALL_REFUGEE share one string.
     */
    private fun setProductTitle(group: Group) : String = group.groupName()?.let { groupId ->
        when (mapSubscriptionIdToType(groupId)) {
            GroupEnum.UKRAINE -> groupId
            GroupEnum.EU_PLUS -> MyCallApplication.applicationContext().getString(R.string.product_group_euplus_subtitle)
            GroupEnum.GLOBAL -> MyCallApplication.applicationContext().getString(R.string.product_group_global_subtitle)
            GroupEnum.NORWAY_UNLIMITED -> MyCallApplication.applicationContext().getString(R.string.norway_unlimited_card_title)
            GroupEnum.MYCALL_REFUGEE -> MyCallApplication.applicationContext().getString(R.string.norway_unlimited_card_title)
            else -> ""
        }
    } ?: ""

    /**
     * Only NORWAY_UNLIMITED gets the data-not-included text; unlisted types or a null name give an
     * empty string.
     */
    private fun setDescription(group: Group) : String = group.groupName()?.let { groupId ->
        when (mapSubscriptionIdToType(groupId)) {
            GroupEnum.UKRAINE -> MyCallApplication.applicationContext().getString(R.string.data_included_text)
            GroupEnum.EU_PLUS -> MyCallApplication.applicationContext().getString(R.string.data_included_text)
            GroupEnum.GLOBAL -> MyCallApplication.applicationContext().getString(R.string.data_included_text)
            GroupEnum.NORWAY_UNLIMITED -> MyCallApplication.applicationContext().getString(R.string.data_not_included_text)
            GroupEnum.MYCALL_REFUGEE -> MyCallApplication.applicationContext().getString(R.string.data_included_text)
            else -> ""
        }
    } ?: ""

    /**
     * Unlisted types, MYCALL_REFUGEE among them, and a null name get empty button text.
     */
    private fun setButtonText(group: Group) : String = group.groupName()?.let { groupId ->
        when (mapSubscriptionIdToType(groupId)) {
            GroupEnum.UKRAINE -> MyCallApplication.applicationContext().getString(R.string.plan_title)
            GroupEnum.EU_PLUS -> MyCallApplication.applicationContext().getString(R.string.plan_title)
            GroupEnum.GLOBAL -> MyCallApplication.applicationContext().getString(R.string.country_select_title)
            GroupEnum.NORWAY_UNLIMITED -> MyCallApplication.applicationContext().getString(R.string.order_txt_normal_case)
            else -> ""
        }
    } ?: ""

}
