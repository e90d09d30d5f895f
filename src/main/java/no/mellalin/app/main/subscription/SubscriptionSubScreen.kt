/*
 * Shows the details of one subscription product in a Compose view hosted inside a fragment, with
 * SubscriptionViewModel as its data source. onCreate obtains the view model, and onCreateView
 * starts the detail, pending-subscription and renewal loads before rendering from the view model's
 * uiState. A loading container covers the content while isLoading is true. The top-up callbacks
 * navigate either to the package purchase screen or to the overuse screen, and onResume reapplies
 * toolbar and navigation settings.
 */
package no.mellalin.app.main.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.mobileregionpicker.BuyPackagesScreen
import no.mellalin.app.main.overuse.OveruseFragment
import no.mellalin.app.main.subscription.components.content.SubscriptionDetails
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.ui.components.MycallLoadingContainer
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.utils.StringUtil

/**
 * These are constructor parameters, not Bundle arguments. When the fragment manager recreates the
 * fragment it uses the no-argument constructor, so all three fall back to their defaults.
 */
class SubscriptionSubScreen(
    val title: String = "",
    val userProduct: UserProduct? = null,
    val isTopUp: Boolean = false,
) : MainFragment() {

    /**
     * Assigned in onCreate and read in onCreateView. The fragment lifecycle always runs onCreate
     * first, so the property is set before it is used.
     */
    lateinit var viewModel: SubscriptionViewModel


    /**
     * Runs every time the fragment returns to the foreground, including when a screen pushed on
     * top of it is popped. The title and visibility are restored then.
     */
    override fun onResume() {
        super.onResume()
        setToolbarVisibility(true)
        setToolbarTitle(title)
        setNavigationVisibility(View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes and keeps
        // its loaded state.
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext())

        // Product details load only when a product was supplied. The two calls below run
        // unconditionally, and onCreateView runs again whenever the view is recreated from the
        // back stack, so those loads repeat.
        userProduct?.let {
            viewModel.fetchProductDetails(
                isTopUp = isTopUp, userProduct = userProduct
            )
        }
        viewModel.getPendingSubscription()
        viewModel.getOpenRenewals()




        composeView.apply {
            setContent {
                val openAlertDialog = remember { mutableStateOf(false) }
                // Collection pauses while the lifecycle is below STARTED, and each new state value
                // triggers recomposition.
                val subscriptionState by viewModel.uiState.collectAsStateWithLifecycle()
                MycallLoadingContainer(subscriptionState.isLoading) {
                    when {
                        else -> Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = mycallColor().lavender
                        ) {

                            val scrollState = rememberScrollState()
                            Column(
                                modifier = Modifier
                                    .padding(start = 18.dp, end = 18.dp, top = 18.dp)
                                    .verticalScroll(scrollState),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // When userProduct is null the column stays empty and nothing else
                                // is rendered.
                                userProduct?.let { product ->

                                    SubscriptionDetails(
                                        products = listOf(userProduct),
                                        isProductSubscriptionAlsoPaused = subscriptionState.isPrepaid ?: false,
                                        productDisplayName = userProduct.productDesc,
                                        usages = subscriptionState.included,
                                        null,
                                        null,
                                        false,
                                        goListTopUpPackages = { openMobilePlans() },
                                        goShowCustomTopUpScreen = { usage ->
                                            openOveruseFragment(usage)
                                        }
                                    )

                                }

                            }
                        }
                    }
                }

            }
        }
        return composeView
    }

    private fun openMobilePlans() {
        startFragmentAddtoBackStack(BuyPackagesScreen())
    }

    /**
     * The raw amount is formatted before being handed to the overuse screen. The replace call
     * swaps this fragment out of fragment_container, and the back stack entry lets Back bring it
     * back.
     */
    private fun openOveruseFragment(overUsage: Double) {

        val formattedBalance = StringUtil.formatBalance(overUsage)
        val reportFrag = OveruseFragment.newInstance(formattedBalance)

        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, reportFrag)
            .addToBackStack(reportFrag.tag)
            .commit()
    }
}
