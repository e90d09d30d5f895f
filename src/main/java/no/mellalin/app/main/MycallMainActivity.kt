/*
 * Hosts the main screen: a bottom navigation bar swaps usage, buy and profile fragments in one
 * container under a Compose toolbar. The toolbar's title, visibility, indicator and navigation
 * flag are held in MycallMainViewModel and set by fragments through the listener overrides.
 * onCreate starts a sync job and shows usage, and deep links (a sign-in extra or the intent's
 * query parameter names) wait for that job before navigating. Every resume rechecks the app
 * version and runs a storage sync, notifying DataSyncListener fragments before and after. EventBus
 * logout events are received only between onStart and onStop.
 */
package no.mellalin.app.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.mellalin.app.MyCallBaseFragmentInteractionListener
import no.mellalin.app.MyCallLogoutHandler
import no.mellalin.app.R
import no.mellalin.app.api.CachePolicy
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.api.network.Event
import no.mellalin.app.databinding.ActivityMycallMainBinding
import no.mellalin.app.main.buy.cuttingedge.BuyScreen
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.profile.cuttingedge.ProfileScreen
import no.mellalin.app.main.support.Resource
import no.mellalin.app.main.usage.UsageScreen
import no.mellalin.app.network.util.ResponseException
import no.mellalin.app.newversion.NewVersionActivity
import no.mellalin.app.signin.SignInActivity
import no.mellalin.app.storage.version.AppVersionCode
import no.mellalin.app.storage.version.VersionCheckerViewModel
import no.mellalin.app.utils.remoteconfig.WhatsNewService
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MycallMainActivity : AppCompatActivity(), MyCallBaseFragmentInteractionListener {

    private val viewModel: MycallMainViewModel by viewModels()

    private val versionCheckViewModel: VersionCheckerViewModel by viewModels()

    /**
     * Inflated on first access in onCreate; the unsynchronized lazy is enough because it is only
     * touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMycallMainBinding.inflate(layoutInflater)
    }
    /**
     * Null until onCreate looks it up, and every use goes through a safe call, so calls made
     * before then do nothing.
     */
    private var navigation: BottomNavigationView? = null
    /**
     * Set only once a What's New modal has actually been shown, so a null fetch result lets later
     * focus gains try again.
     */
    private var shownLookAround = false
    private var presenter: MainContract.Presenter? = null
    /**
     * Reads the stored customer type; some deep link targets differ for prepaid and postpaid, so
     * they wait for it.
     */
    private var syncJob: Job? = null

    /**
     * Returning true lets the bar mark the item as selected, and false leaves the selection as it
     * was. Each accepted selection builds a fresh fragment and replaces the container without
     * adding a back-stack entry.
     */
    private fun navigateToTopLevelDestination(item: MenuItem): Boolean {
        // Reselecting the current tab does nothing.
        if (navigation != null && navigation!!.selectedItemId == item.itemId) {
            return false
        }

        Timber.d("onNavigationItemSelectedListener, itemId: %d", item.itemId)

        val fragment = when (item.itemId) {
            R.id.navigation_buy -> BuyScreen()
            R.id.navigation_profile -> ProfileScreen()
            R.id.navigation_usage -> UsageScreen.newInstance()
            else -> return false
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()

        return true
    }

    /**
     * The whole back stack is popped before the tab check, so even reselecting the current tab
     * discards screens pushed by startFragmentAddtoBackStack.
     */
    private val onNavItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        navigateToTopLevelDestination(item)
    }

    /**
     * EventBus delivers this on the main thread, and only while the activity is registered, which
     * is from onStart to onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: Event.Logout) {
        Timber.i("logout")
        MyCallLogoutHandler.logout(this@MycallMainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before any content is
        // attached.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        binding.apply {
            // Disposes the toolbar composition when the view tree's lifecycle is destroyed, not
            // when the view is detached.
            toolbarLayout.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            toolbarLayout.setContent {
                // Each collected state recomposes the toolbar when the matching view-model value
                // changes; the setter overrides at the bottom of the class write these values.
                val toolbarTitle = viewModel.toolbarTitle.collectAsState()
                val toolbarVisibility = viewModel.toolbarVisibility.collectAsState()
                val toolbarNavigationEnabled = viewModel.toolbarNavigationEnabled.collectAsState()
                val toolbarIndicatorStyle = viewModel.toolbarIndicatorStyle.collectAsState()
                MycallAppAndroidTheme {
                    MycallMainContent(
                        titleState = toolbarTitle,
                        visibilityState = toolbarVisibility,
                        indicatorStyleState = toolbarIndicatorStyle,
                        navigationEnabledState = toolbarNavigationEnabled,
                    )
                }
            }
            setContentView(root)

            // This check runs in a coroutine, so the rest of onCreate finishes first and logout,
            // if needed, happens afterwards.
            lifecycleScope.launch {
                if (viewModel.shouldLogOut()) {
                    MyCallLogoutHandler.logout(this@MycallMainActivity)
                }
            }

            if (supportActionBar != null) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

            this@MycallMainActivity.navigation = findViewById(R.id.navigation)
            this@MycallMainActivity.navigation?.setOnNavigationItemSelectedListener(onNavItemSelectedListener)
            this@MycallMainActivity.navigation?.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED)
            this@MycallMainActivity.navigation?.setItemHorizontalTranslationEnabled(false)
            val menu = this@MycallMainActivity.navigation?.menu
            // The returned job is kept so both deep-link paths can join it before reading
            // isPrePaid.
            syncJob = viewModel.sync()

            // Index 1 relies on the menu's item order; a reordered menu would retitle a different
            // tab.
            menu?.getItem(1)?.setTitle(R.string.buy_title)

            // Besides selecting the item, this commits a UsageScreen directly, so the container is
            // filled even when the bar's listener returns early because usage is already selected.
            selectUsage()

            // Sign-in passes the target view under the deep link names; an empty or unknown one
            // leaves the usage tab selected.
            intent.getStringExtra("TARGET_VIEW")?.let { target ->
                lifecycleScope.launch {
                    // join returns at once if the job has finished or syncJob is null.
                    syncJob?.join()
                    handleDeepLinkNavigation(setOf(target))
                }
            }
        }

        // SUGGESTION shows a dismissible dialog, FORCE and MAINTENANCE open NewVersionActivity
        // with the flag false or true, and any other code does nothing.
        versionCheckViewModel.appVersionCode.observe(this) { code ->
            when (code) {
                AppVersionCode.SUGGESTION -> {
                    showVersionSuggestion()
                }

                AppVersionCode.FORCE -> {
                    showVersionBlock(false)
                }

                AppVersionCode.MAINTENANCE -> {
                    showVersionBlock(true)
                }

                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a suggestion dialog can reappear each time the activity returns
        // to the foreground.
        versionCheckViewModel.checkVersion()
        lifecycleScope.launch {
            // Listeners hear about the start before the suspending sync call, so they can show
            // progress while it runs.
            supportFragmentManager.fragments.filterIsInstance<DataSyncListener>()
                .forEach { it.dataSyncStarted() }

            val syncResult = StorageSyncV2.syncData(CachePolicy.Strict)
            val error = when (syncResult) {
                is Resource.Success -> null
                is Resource.Failure -> {
                    // An unauthorized failure logs out and returns early, so listeners that got
                    // dataSyncStarted never receive dataSynced.
                    if (syncResult.error is ResponseException.Unauthorized) {
                        MyCallLogoutHandler.logout(this@MycallMainActivity)
                        return@launch
                    } else {
                        syncResult.error
                    }
                }
            }

            // Each fragment gets its own main-dispatcher coroutine, and the safe cast skips those
            // that are not listeners. On success the error passed along is null.
            supportFragmentManager.fragments
                // Deliver the sync result to each listener on the main dispatcher
                .forEach { launch(Dispatchers.Main) { (it as? DataSyncListener)?.dataSynced(syncResult, error) } }
        }
        // Only query parameter names are checked, never their values. The intent's data is
        // cleared once read, so its deep link is handled only once.
        val data = intent?.data
        intent?.data = null
        val params = data?.queryParameterNames
        if (!params.isNullOrEmpty()) {
            lifecycleScope.launch {
                syncJob?.join()
                handleDeepLinkNavigation(params)
            }
        }
    }


    /**
     * The first matching predicate wins, so order matters. For example, a set holding both the
     * home and buy names only selects usage. An empty or unmatched set changes nothing.
     */
    private fun handleDeepLinkNavigation(params: Set<String>) {
        when {
            params.shouldNavigateToHome() -> {
                // Going through setSelectedItemId runs onNavItemSelectedListener, which clears the
                // back stack before switching tabs.
                navigation?.setSelectedItemId(R.id.navigation_usage)
            }

            params.shouldNavigateToBuy() -> {
                navigation?.setSelectedItemId(R.id.navigation_buy)
            }

            params.shouldNavigateToExtraMinutes() -> {
                // isPrePaid is read at this moment, after the sync job has been joined by both
                // callers.
                supportFragmentManager.navigate(
                    Nav.EXTRA_MINUTES,
                    viewModel.isPrePaid.value
                )

            }

            params.shouldNavigateToProducts() -> {
                supportFragmentManager.navigate(
                    Nav.PRODUCTS,
                    viewModel.isPrePaid.value
                )
            }

            params.shouldNavigateToMobilePlan() -> {
                supportFragmentManager.navigate(
                    Nav.MOBILE_PLAN,
                    viewModel.isPrePaid.value
                )
            }
        }
    }

    /**
     * Selects the usage item and also commits a new UsageScreen, so the container shows usage
     * whether or not the bar's listener switched fragments.
     */
    private fun selectUsage() {
        navigation?.setSelectedItemId(R.id.navigation_usage)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                UsageScreen.newInstance()
            )
            .commit()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with the registration in onStart, so logout events are ignored
        // while the activity is stopped.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        if (presenter != null) {
            presenter!!.unbind()
        }
        super.onDestroy()
    }

    /**
     * The current activity is not finished, so it remains underneath NewVersionActivity; the
     * "isMaintenance" extra tells the two block kinds apart.
     */
    fun showVersionBlock(isMaintenance: Boolean) {
        val newVersionIntent = Intent(this, NewVersionActivity::class.java)
        newVersionIntent.putExtra("isMaintenance", isMaintenance)
        startActivity(newVersionIntent)
    }

    fun showVersionSuggestion() {
        // The OK button has no listener, so it only dismisses the dialog.
        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        builder
            .setTitle(getString(R.string.new_version_title_alert))
            .setMessage(getString(R.string.new_android_version_message_alert))
            .setPositiveButton("OK", null)
            .show()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A fetch is started on every focus gain until a model arrives and the modal is shown.
        if (hasFocus && !shownLookAround) {
            WhatsNewService.fetchWhatsNew(this) { model ->
                if (model != null) {
                    MyCallModalBuilder.showWhatsNewModal(this, model)
                    shownLookAround = true
                }
            }
        }
    }

    /**
     * The activity is finished after starting sign-in, so back does not return to the main screen.
     */
    override fun startSignInActivity() {
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * No back-stack entry is added, so back will not return to the replaced fragment.
     */
    override fun startFragment(fragment: Fragment) {
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Unlike startFragment, this adds the transaction to the back stack, so back restores the
     * previous fragment until a tab switch pops everything.
     */
    override fun startFragmentAddtoBackStack(fragment: Fragment) {
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun setToolbarVisibility(visible: Boolean) {
        viewModel.toolbarVisibility.value = visible
    }

    override fun setToolbarNavigationEnabled(enabled: Boolean) {
        viewModel.toolbarNavigationEnabled.value = enabled
    }

    override fun setToolbarTitle(stringResId: Int) {
        // The string is resolved once here, so the title does not update if the configuration
        // later changes.
        viewModel.toolbarTitle.value = resources.getString(stringResId)
    }

    override fun setToolbarTitle(title: String) {
        viewModel.toolbarTitle.value = title
    }

    override fun enableCloseIndicator(isEnabled: Boolean) {
        // The close icon replaces the left arrow when enabled; disabling restores the arrow.
        viewModel.toolbarIndicatorStyle.value = if (isEnabled) McIcon.CLOSE else McIcon.LEFT
    }

    override fun setNavigationVisibility(visibility: Int) {
        // Zero is View.VISIBLE, so INVISIBLE and GONE both record the navigation as hidden.
        viewModel.navigationVisible.value = (visibility == 0)
        navigation?.setVisibility(visibility)
    }

    override fun setSelectedItem(id: Int) {
        navigation?.setSelectedItemId(id)
    }
}
