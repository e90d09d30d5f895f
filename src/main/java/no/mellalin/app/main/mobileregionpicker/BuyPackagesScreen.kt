/*
 * Shows the subscription groups from BuyPackagesViewModel in a scrolling list, inside a loading
 * container driven by uiState. A tap builds the next fragment's arguments from that group. For the
 * global group these are the group name and first attribute. For every other group they also
 * include the offer flag and the offer text. The fragment is then pushed onto the back stack.
 */
package no.mellalin.app.main.mobileregionpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.mobileplans.product.BuyProductScreen
import no.mellalin.app.ui.components.MycallLoadingContainer
import no.mellalin.app.ui.theme.Margin
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme
import unnamed.GroupEnum
import unnamed.mapSubscriptionIdToType

/**
 * Lists the subscription groups. The global group goes on to the country picker, every other
 * group straight to its plans.
 */
class BuyPackagesScreen : MainFragment() {

    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView reads it.
     */
    private lateinit var viewModel: BuyPackagesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the default ViewModelProvider factory and scoped to this fragment, not
        // through Koin.
        viewModel = ViewModelProvider(this)[BuyPackagesViewModel::class.java]
    }

    /**
     * Applied on each resume, because a screen opened from here may change the shared toolbar and
     * navigation.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.buy_packages_title)
        setToolbarVisibility(true)
        setNavigationVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            MycallAppAndroidTheme {
                // Loading and error display come from uiState's flags; the list is only the
                // container's content.
                MycallLoadingContainer(isLoading = uiState.isLoading, onError = uiState.error) {
                    // The top padding uses Margin.toolbarToContent, keeping the first item at the
                    // standard distance from the toolbar; the other sides use a fixed 16dp.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            top = Margin.toolbarToContent,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // A group whose groupName() is null shows an empty title.
                        items(uiState.subscriptionsGroupList) { model ->
                            PackageListItem(
                                packageTitle = model.group.groupName() ?: "",
                                packageDesc = model.productTitle,
                                packageExtra = model.description,
                                hasOffer = model.group.hasOffer(),
                                offerText = model.group.offerShortText(),
                                onClick = { openGroup(model.group) }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openGroup(group: Group) {
        // A null name becomes "", and that empty string is what mapSubscriptionIdToType and the
        // next screen receive.
        val groupName = group.groupName() ?: ""
        // Only the first attribute is passed on. It is null when groupAttributes is null or empty.
        val groupAttribute = group.groupAttributes?.firstOrNull()
        // Only GLOBAL opens the country picker; every other result, including whatever "" maps to,
        // opens the plan screen.
        val fragment = when (mapSubscriptionIdToType(groupName)) {
            GroupEnum.GLOBAL -> CountryListScreen().apply {
                arguments = Bundle().apply {
                    // Tells CountryListScreen that the list it shows is for choosing a mobile
                    // plan.
                    putSerializable(CountryListScreen.LIST_TYPE, ListType.MOBILE_PLAN)
                    putString(CountryListScreen.GROUP_NAME, groupName)
                    // A null attribute is still put into the bundle, so a group without attributes
                    // opens too.
                    putParcelable(CountryListScreen.GROUP_ATTRIBUTE, groupAttribute)
                }
            }

            else -> BuyProductScreen().apply {
                arguments = Bundle().apply {
                    putString(BuyProductScreen.GROUP_NAME, groupName)
                    putParcelable(BuyProductScreen.GROUP_ATTRIBUTE, groupAttribute)
                    putBoolean(BuyProductScreen.HAS_OFFER, group.hasOffer())
                    // Passed as the raw offerLongText; the key marks it as HTML for
                    // BuyProductScreen.
                    putString(BuyProductScreen.OFFER_TEXT_HTML, group.offerLongText)
                }
            }
        }
        // Added to the back stack, so Back returns to this list.
        startFragmentAddtoBackStack(fragment)
    }
}
