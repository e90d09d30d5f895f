/*
 * Shows a detail screen for a list of usage entries and sends the user on to purchase, top-up or
 * voucher screens. newInstance packs a title resource, the usage list and a prepaid flag into the
 * fragment arguments. onCreateView unpacks them before it first touches the view model, which is
 * built from that list, asks it to sync, and hosts Compose content that redraws from uiState. A
 * tapped button comes back through navigate, which swaps the chosen fragment into the activity's
 * container.
 */
package no.mellalin.app.main.usage.usagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.usage.components.openBuyDataPostPaid
import no.mellalin.app.main.usage.components.openBuyDataPrePaid
import no.mellalin.app.main.usage.components.openBuyExtraMinutes
import no.mellalin.app.main.usage.components.openMobilePlans
import no.mellalin.app.main.usage.components.openTopUpBalance
import no.mellalin.app.main.usage.components.openVoucher
import no.mellalin.app.models.Usage
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UsageDetailScreen : MainFragment(
    true, R.string.usage_detail_title, 4, true
) {

    /**
     * Fallback title for onResume when the fragment has no arguments.
     */
    private var titleResId = R.string.unknown_usage_title

    var usageList: List<Usage> = emptyList()
    private var isPrepaid = false

    /**
     * Created lazily on first access, so usageList must already hold the unpacked list by then;
     * onCreateView assigns it before syncData, otherwise the view model would get the empty
     * default.
     */
    private val viewModel: UsageDetailViewModel by viewModel {
        parametersOf(usageList)
    }

    override fun onResume() {
        super.onResume()
        setToolbarVisibility(true)
        setToolbarTitle(getString(titleResId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val extras = arguments
        extras?.let { bundle ->
            titleResId = bundle.getInt(EXTRA_TITLE_RES_ID)

            // newInstance stores the list as an array of Usage, so each cast holds for bundles
            // built there; a missing array gives an empty list.
            val usageArray = bundle.getParcelableArray(EXTRA_USAGE_LIST)
            usageList = usageArray?.map { it as Usage } ?: emptyList()

            isPrepaid = bundle.getBoolean(EXTRA_IS_PREPAID)
        }

        viewModel.syncData()

        return ComposeView(requireContext()).apply {
            setContent {
                // Collecting as state recomposes the content on each new UsageDetailUIState, while
                // the usage list itself comes from the arguments.
                val uiState = viewModel.uiState.collectAsState()
                MycallAppAndroidTheme {
                    UsageDetailScreenContent(
                        uiState.value.loading,
                        usageList,
                        uiState.value.auxOpsItemsList,
                        { navigate(it) })
                }
            }
        }
    }

    private fun navigate(item: UsageScreenButton) {
        val fragment: Fragment =
            when (item) {

                UsageScreenButton.BUY_INTERNATIONAL_MINUTES -> {
                    openBuyExtraMinutes(viewModel.uiState.value.isPrepaid)
                }
                // The prepaid choice comes from the view model's current state, not from the
                // isPrepaid field read from the arguments.
                UsageScreenButton.BUY_DATA -> {
                    if (viewModel.uiState.value.isPrepaid) openBuyDataPrePaid() else openBuyDataPostPaid()
                }
                UsageScreenButton.FILL_BALANCE -> {
                    openTopUpBalance()
                }
                UsageScreenButton.ACTIVATE_VOUCHER -> {
                    openVoucher()
                }
                UsageScreenButton.BUY_PRODUCTS -> {
                    openMobilePlans()
                }
            }
        launchFragment(fragment = fragment)
    }

    /**
     * Each step is a safe call, so nothing happens when the host is not an AppCompatActivity; the
     * back-stack entry lets Back return here.
     */
    private fun launchFragment(fragment: Fragment) {
        (activity as? AppCompatActivity)
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fragment_container, fragment)
            ?.addToBackStack(fragment.tag)
            ?.commit()
    }

    companion object {

        fun newInstance(
            @StringRes titleResId: Int,
            usageList: List<Usage>, isPrepaid: Boolean
        ) = UsageDetailScreen().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_TITLE_RES_ID, titleResId)
                putParcelableArray(EXTRA_USAGE_LIST, usageList.toTypedArray())
                putBoolean(EXTRA_IS_PREPAID, isPrepaid)
            }
        }
    }
}

/**
 * newInstance writes and onCreateView reads the arguments under these same keys.
 */
private const val EXTRA_TITLE_RES_ID = "extra_title_res_id"
private const val EXTRA_USAGE_LIST = "extra_usage_list"
private const val EXTRA_IS_PREPAID = "extra_is_prepaid"
