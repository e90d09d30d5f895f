/*
 * Shows the user's subscription page as a Compose view driven by SubscriptionViewModel's uiState,
 * and sends each tap to another screen. onCreate gets the view model and registers a back-stack
 * listener, which onDestroy removes again. onCreateView starts four view model loads, then renders
 * SubscriptionScreenContent with callbacks into this fragment. Sub-screens and the overuse screen
 * go through showFragment, which replaces the fragment container and pushes onto the back stack,
 * so Back returns here.
 */
package no.mellalin.app.main.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.mobileregionpicker.BuyPackagesScreen
import no.mellalin.app.main.overuse.OveruseFragment
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.utils.StringUtil

class SubscriptionScreen : MainFragment(true, R.string.subscription_page_title, 0) {

    /**
     * Set in onCreate; onCreateView reads it, which works because the fragment lifecycle runs
     * onCreate first.
     */
    lateinit var viewModel: SubscriptionViewModel

    /**
     * Kept so onDestroy can remove the same listener instance that onCreate added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]

        // Restore the toolbar when this screen becomes visible again after a back navigation
        val listener = FragmentManager.OnBackStackChangedListener {
            // The listener fires on every back-stack change in the activity, so it looks at the
            // fragment in the container and acts only when this screen is on top again.
            val currentFragment = activity
                ?.supportFragmentManager
                ?.findFragmentById(R.id.fragment_container)

            if (currentFragment is SubscriptionScreen) {
                setToolbarVisibility(true)
                setToolbarTitle(getString(R.string.subscription_screen_my_subscription))
                setNavigationVisibility(0)
            }
        }
        backStackListener = listener
        activity?.supportFragmentManager?.addOnBackStackChangedListener(listener)
    }

    override fun onDestroy() {
        // The activity's fragment manager can outlive this fragment, and the listener calls into
        // this fragment, so it is unregistered here.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    /**
     * Same toolbar setup as the back-stack listener, applied on every resume as well.
     */
    override fun onResume() {
        super.onResume()
        setToolbarVisibility(true)
        setToolbarTitle(getString(R.string.subscription_screen_my_subscription))
        setNavigationVisibility(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // These loads run each time the view is created, including when returning from the back
        // stack, so the data is fetched again.
        viewModel.getCurrentSubscription()
        viewModel.getPendingSubscription()
        viewModel.fetchOverUsage()
        viewModel.getOpenRenewals()

        return ComposeView(requireContext()).apply {
            setContent {
                // Read on every recomposition of this content.
                val extraProducts = viewModel.getExtraProducts()
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                SubscriptionScreenContent(
                    list = extraProducts,
                    uiState = state,
                    onOpenMobilePlans = { openMobilePlans() },
                    onOpenBuyTab = { openBuyTab() },
                    onConfirmStopRenewal = { viewModel.stopRenewal(it) },
                    onPendingSubscriptionClicked = { type, plan -> onPendingSubscriptionClicked(type,plan) },
                    onClickPackageProduct = { product -> onClickPackageProduct(product) },
                    onClickOverUsage = { fee -> onClickOverUsage(fee) })
            }
        }
    }


    private fun openMobilePlans() {
        startFragmentAddtoBackStack(BuyPackagesScreen())
    }

    private fun openBuyTab() {
        setSelectedNavigationItem(R.id.navigation_buy)
    }

    /**
     * The flag passed to the sub-screen is true only when the category is exactly "PACKAGE".
     */
    private fun onClickPackageProduct(product : UserProduct){
        (activity as? AppCompatActivity)?.apply {
            val subTitle = getString(R.string.plan_onetime_title)
            showFragment(
                activity = this,
                fragment = SubscriptionSubScreen(
                    subTitle, product,
                    product.productCategory == "PACKAGE"
                )
            )
        }
    }

    /**
     * Unlike onClickPackageProduct, the subtitle here comes from the content callback rather than
     * a fixed string.
     */
    private fun onPendingSubscriptionClicked(subTitle: String, userProduct: UserProduct) {

        (activity as? AppCompatActivity)?.apply {
            showFragment(
                activity = this,
                fragment = SubscriptionSubScreen(
                    subTitle, userProduct,
                    userProduct.productCategory == "PACKAGE"
                )
            )
        }

    }

    private fun onClickOverUsage(overUsageFee: Double) {
        (activity as? AppCompatActivity)?.apply {
            // The raw fee is turned into a display string before it reaches the overuse screen.
            val overUseFee = StringUtil.formatBalance(overUsageFee)
            showFragment(
                activity = this,
                fragment = OveruseFragment.newInstance(overUseFee)
            )
        }
    }

    /**
     * A newly created fragment has no tag yet, so the back-stack entry is normally unnamed.
     */
    private fun showFragment(activity: AppCompatActivity, fragment: Fragment) {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(fragment.tag)
            .commit()
    }
}
