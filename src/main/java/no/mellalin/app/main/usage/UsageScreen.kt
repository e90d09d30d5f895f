/*
 * Shows the usage screen as a fragment whose Compose UI renders the state flow of a
 * fragment-scoped UsageViewModel. The data is read again when a "topup_result" fragment result
 * reports success, or when the host activity's sync calls dataSynced. Taps on the screen's cards
 * arrive as UsageClickEvent values in handleCardClicked. The buy event switches the bottom
 * navigation tab. Every other event builds a fragment that replaces the activity's fragment
 * container and is added to the back stack.
 */
package no.mellalin.app.main.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import no.mellalin.app.main.DataSyncListener
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.support.Resource
import no.mellalin.app.main.overuse.OveruseFragment
import no.mellalin.app.main.subscription.SubscriptionScreen
import no.mellalin.app.main.usage.components.openTopUpBalance
import no.mellalin.app.main.usage.model.BuyProduct
import no.mellalin.app.main.usage.model.ShowExtraUsage
import no.mellalin.app.main.usage.model.ShowMobilePlan
import no.mellalin.app.main.usage.model.ShowTopUpScreen
import no.mellalin.app.main.usage.model.ShowUsageDetails
import no.mellalin.app.main.usage.model.UsageClickEvent
import no.mellalin.app.main.usage.usagedetail.UsageDetailScreen
import no.mellalin.app.ui.theme.mycallColor
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

class UsageScreen : MainFragment(), DataSyncListener {

    lateinit var viewModel: UsageViewModel

    companion object {
        fun newInstance() = UsageScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes. It must be assigned here, before onCreateView reads the lateinit
        // field.
        viewModel = ViewModelProvider(this).get(UsageViewModel::class.java)

        // Passing this as lifecycle owner delivers results only while the fragment is at least
        // started. A bundle without "success" reads as false and triggers no sync.
        parentFragmentManager.setFragmentResultListener(
            "topup_result",
            this
        ) { _, bundle ->
            val success = bundle.getBoolean("success")
            if (success) {
                viewModel.syncData()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        setToolbarVisibility(false)
        setNavigationVisibility(View.VISIBLE)
        // The cart is emptied every time this screen returns to the foreground, including on back
        // navigation from the buy flow.
        ShoppingCart.clearCart()
    }

    /**
     * Only the finished sync matters here, so the start callback is left empty.
     */
    override fun dataSyncStarted() {}

    /**
     * The activity's sync has stored new data, so the screen reads it again.
     */
    override fun dataSynced(resource: Resource<Unit>, error: Throwable?) {
        viewModel.syncData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {

            setContent {
                // collectAsStateWithLifecycle stops collecting when the lifecycle drops below
                // STARTED. Each new state emitted by the view model recomposes UsageComponent.
                val uuiState = viewModel.uiState.collectAsStateWithLifecycle().value

                UsageComponent(uuiState)

            }
        }
    }


    @Composable
    fun UsageComponent(usageUIState: UsageUIState) {
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        MycallAppAndroidTheme {
            Surface(color = mycallColor().lavender) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    snackbarHost = { SnackbarHost(snackbarHostState) },
                    backgroundColor = Color.Transparent
                ) { innerPadding ->

                    if (usageUIState.error != null) {
                        // The effect is keyed on the remembered host state, so it launches when
                        // the error branch enters composition. It does not launch again on
                        // recompositions while that branch stays present.
                        LaunchedEffect(snackbarHostState) {
                            scope.launch {
                                snackbarHostState.showSnackbar(usageUIState.error)
                            }
                        }
                    }
                    val modifier = Modifier
                        .padding(innerPadding)
                    UsageContent(
                        modifier = modifier,
                        usageUIState = usageUIState,
                        onEvent = { usageClickEvent ->
                            handleCardClicked(usageClickEvent)
                        })
                }
            }
        }
    }

    /**
     * The provider supplies UsageUIStateEnum values. Each one becomes a mocked UsageUIState, so
     * every case gets its own preview.
     */
    @Preview(showBackground = true, apiLevel = 34)
    @Composable
    fun UsageComponentPreview(
        @PreviewParameter(UsageUiStateParameterProvider::class) uuise: UsageUIStateEnum
    ) {
        UsageComponent(
            UsageUIState().mock(uuise)
        )
    }

    internal fun handleCardClicked(usageClickEvent: UsageClickEvent) {
        // The when is an expression yielding the fragment to open. The BuyProduct branch leaves
        // the method early instead, so navigate is skipped.
        val nextFragment = when (usageClickEvent) {

            BuyProduct -> {
                // Switching tabs is left to the navigation owner rather than pushing a fragment
                // here.
                setSelectedNavigationItem(no.mellalin.app.R.id.navigation_buy)
                return
            }

            ShowMobilePlan -> {
                SubscriptionScreen()
            }

            ShowTopUpScreen -> {
                openTopUpBalance()
            }

            is ShowUsageDetails -> {
                // The detail title resource is derived from the group's category. The list and
                // prepaid flag are passed through unchanged.
                UsageDetailScreen.newInstance(
                    titleResId = UsageTitle.titleResId(category = usageClickEvent.usageGrouped.category),
                    usageList = usageClickEvent.usageGrouped.usageList,
                    isPrepaid = usageClickEvent.isPrepaid
                )
            }

            is ShowExtraUsage -> {
                OveruseFragment.newInstance(usageClickEvent.subTitle)
            }
        }
        navigate(nextFragment)
    }


    private fun navigate(nextFragment: Fragment) {
        // If the fragment is detached, activity is null and the safe-call chain does nothing. A
        // freshly constructed fragment has a null tag, so the back stack entry is unnamed.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(no.mellalin.app.R.id.fragment_container, nextFragment)
            ?.addToBackStack(nextFragment.tag)
            ?.commit()
    }
}
