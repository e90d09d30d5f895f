/*
 * Hosts a Compose profile menu inside a fragment, driven by ProfileViewModel. The composition asks
 * the view model for user info and a menu built for prepaid or not. It then routes each menu tap.
 * Sign-out opens a confirmation dialog that leads to logout. A fragment destination replaces the
 * main container and joins the back stack. Activity or browser intents are started or opened.
 * onResume sets the shared toolbar and bottom navigation again each time the screen resumes.
 */
package no.mellalin.app.main.profile.cuttingedge

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import no.mellalin.app.MyCallLogoutHandler
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.profile.cuttingedge.profilemenu.ProfileMenuIntent
import no.mellalin.app.main.profile.legacy.ProfileFragment
import no.mellalin.app.utils.UrlOpenerFactory

class ProfileScreen : MainFragment() {

    /**
     * Created in onCreate, which runs before onCreateView reads it; reading it earlier throws
     * because it is uninitialized.
     */
    lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        setToolbarTitle(R.string.subscription_prepaid_title)
        setToolbarVisibility(true)
        setToolbarNavigationEnabled(false)

        setNavigationVisibility(View.VISIBLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                val context = LocalContext.current
                // This call, like generateMenu below, sits directly in the composable body, so it
                // runs on every recomposition of this content.
                viewModel.getUserInfo()
                val userFlow = viewModel.user.collectAsState()
                val isPrepaidFlow = viewModel.isPrepaid.collectAsState()
                // A null prepaid state counts as not prepaid, because only an exact true selects
                // the prepaid menu.
                viewModel.generateMenu(
                    context = context,
                    isPrepaid = isPrepaidFlow.value == true
                )
                // Taps are checked in order: sign-out first, then a fragment destination, then the
                // intent type. So an item with both a destination and an intent opens the
                // fragment.
                ProfileScreenContent(
                    user = userFlow.value,
                    menuItems = viewModel.menuItems,
                    onProfileClick = {
                        navigateToProfileOld()
                    },
                    onNavigateToDestination = {
                        if (it.isSignOut) {
                            showSignOutAlert(context)
                        } else if (it.destination != null) {
                            // The back stack entry is named with the destination fragment's tag.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, it.destination!!)
                                .addToBackStack(it.destination!!.tag)
                                .commit()
                        } else if (it.destinationIntent is ProfileMenuIntent.ActivityClass) {
                            // Start a new activity
                            requireActivity().startActivity((it.destinationIntent as ProfileMenuIntent.ActivityClass).intent)
                        } else if (it.destinationIntent is ProfileMenuIntent.ExternalBrowser) {
                            UrlOpenerFactory.getOpener().openUrl(
                                (it.destinationIntent as ProfileMenuIntent.ExternalBrowser).url,
                                this@ProfileScreen.requireActivity()
                            )
                        } else if (it.destinationIntent != null) {
                            // Any other non-null intent type throws. An item with no destination
                            // and a null intent does nothing.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                )
            }
        }
    }

    private fun navigateToProfileOld() {
        // Opens the older profile fragment in the main container. The call does nothing when the
        // fragment has no activity.
        val transition = ProfileFragment.newInstance()

        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fragment_container, transition)
            ?.addToBackStack(transition.tag)
            ?.commit()
    }
    /**
     * Only the positive button logs out; cancel just dismisses the dialog.
     */
    private fun showSignOutAlert(context: Context) {
        AlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setTitle(context.getString(R.string.alert_logout_title))
            .setMessage(context.getString(R.string.alert_logout_message))
            .setPositiveButton(context.getString(R.string.alert_logout_ok)) { _, _ ->
                startSignInActivity()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
    /**
     * Overrides the MainFragment hook to log out through the activity. It does nothing if the
     * fragment is not attached.
     */
    override fun startSignInActivity() {
        activity?.also {
            MyCallLogoutHandler.logout(it)
        }
    }

}
