/*
 * A fragment that shows a country list in Compose and, when a country is picked, opens a purchase
 * screen chosen by the list type. onCreate reads the list type and group attribute from the
 * arguments and gets the view model. onViewCreated turns loading on and copies each countryList
 * emission into a state flow. onResume asks the view model to load lists for the type, and the
 * Compose content redraws from that state flow. Selection goes through mapToProductType.
 */
package no.mellalin.app.main.mobileregionpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.BuyListFragment
import no.mellalin.app.main.mobileplans.product.BuyProductScreen
import no.mellalin.app.main.mobileplans.topup.BuyTopUpScreen
import no.mellalin.app.main.support.Resource
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

class CountryListScreen : MainFragment() {
    private var groupAttribute: GroupAttribute? = null

    private lateinit var viewModel: CountryListViewModel
    /**
     * Stays MOBILE_PLAN when there are no arguments or they have no LIST_TYPE entry.
     */
    private var type: ListType = ListType.MOBILE_PLAN
    private var groupName: String = ""

    private val _uiState = MutableStateFlow(CountryListScreenUIState())
    /**
     * The same flow as _uiState; onCreateView collects it, so every copy written here redraws the
     * Compose content.
     */
    var uiState: MutableStateFlow<CountryListScreenUIState> = _uiState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null entry falls back to MOBILE_PLAN, but a stored value of another
            // type fails the cast and throws.
            type = it[LIST_TYPE] as ListType? ?: ListType.MOBILE_PLAN
            groupName = it.getString(GROUP_NAME) ?: ""
            // Forwarded only in the MOBILE_PLAN branch of mapToProductType.
            groupAttribute = it.getParcelable(GROUP_ATTRIBUTE)
        }

        viewModel = ViewModelProviders.of(this).get(CountryListViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // load the country lists
        initiateCountryList()

        setToolbarVisibility(true)
        setToolbarTitle(R.string.country_select_title)
        setNavigationVisibility(View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is shown until the countryList observer below delivers a value. A failed load
        // clears it in initiateCountryList.
        _uiState.value = _uiState.value.copy(isLoading = true)

        viewModel.countryList.observe(viewLifecycleOwner) {
            // A null list becomes an empty one, and any emission, empty or not, ends loading.
            _uiState.value = _uiState.value.copy(countryList = it.orEmpty(), isLoading = false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val countryListUIState = uiState.collectAsState()

            MycallAppAndroidTheme {
                CountryListScreenContent(
                    isLoading = countryListUIState.value.isLoading,
                    onCountrySelected = { mapToProductType(it) },
                    countries = countryListUIState.value.countryList,
                )
            }
        }
    }

    /**
     * Each branch opens the next screen on the back stack, so Back returns to this list. If
     * activity is null, the two transactions below are skipped without error.
     */
    fun mapToProductType(countryCode: String) {
        when (type) {
            ListType.EXTRA_MINUTES_PRE_PAID -> {
                val fragment = BuyTopUpScreen.newInstance(false, true, countryCode)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, fragment)
                    ?.addToBackStack(fragment.tag)
                    ?.commit()
            }
            ListType.MOBILE_PLAN -> {
                val buyProductScreen = BuyProductScreen().apply {
                    arguments = Bundle().apply {
                        putString(GROUP_NAME, "MyCall Global")
                        putString("countryCode", countryCode)
                        putParcelable(GROUP_ATTRIBUTE, groupAttribute)
                    }
                }
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, buyProductScreen)
                    ?.addToBackStack(buyProductScreen.tag)
                    ?.commit()

            }
            ListType.EXTRA_MINUTES_POST_PAID -> {
                //create list fragment
                val countryListFragment = BuyListFragment()
                val bundle = Bundle().apply {
                    putString("countryCode", countryCode)
                }
                countryListFragment.arguments = bundle

                startFragmentAddtoBackStack(countryListFragment)
            }
        }
    }

    private fun initiateCountryList() {
        // This runs from onResume, after onViewCreated, so viewLifecycleOwner exists. Each resume
        // starts a new load. The coroutine waits until the view is at least STARTED and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A Failure result only clears the loading flag; the list keeps whatever it already had.
            when (val result = viewModel.initiateLists(type)) {
                is Resource.Success -> {
                    // The result reaches the UI through the countryList observer set in
                    // onViewCreated, not through a return value.
                    viewModel.getCountryList(result.data)
                }
                is Resource.Failure -> {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }
        }
    }

    companion object {
        /**
         * These are the argument keys read in onCreate. The MOBILE_PLAN branch reuses GROUP_NAME
         * and GROUP_ATTRIBUTE as keys for BuyProductScreen's arguments.
         */
        const val LIST_TYPE = "listType"
        const val GROUP_NAME = "groupName"
        const val GROUP_ATTRIBUTE = "groupAttribute"
    }
}
