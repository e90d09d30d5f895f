/*
 * Gives fragments a declarative toolbar setup: the constructors store visibility, title and
 * up-navigation choices, and onCreate pushes them to the host activity through the listener
 * captured in onAttach. Because onAttach runs before onCreate, the listener is present at that
 * point. After onDetach it is null, and every helper quietly does nothing.
 */
package no.mellalin.app

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment {

    private var showToolbar: Boolean = false
    private var toolbarNavigationEnabled: Boolean = false
    /**
     * Takes precedence over toolBarTitle whenever it is nonzero, so the default constructor shows
     * app_name.
     */
    private var toolBarTitleResId = R.string.app_name
    private var toolBarTitle = ""
    /**
     * Subclasses change this before onCreate to show the bottom navigation; it is hidden by
     * default.
     */
    protected var bottomNavigationViewVisibility: Int = View.GONE

    protected var fragmentListener: MyCallBaseFragmentInteractionListener? = null

    constructor() {
        showToolbar = false
        toolBarTitle = ""
        toolbarNavigationEnabled = true
    }

    protected constructor(showToolbar: Boolean, toolBarTitleResId: Int) {
        this.showToolbar = showToolbar
        this.toolBarTitleResId = toolBarTitleResId
        toolbarNavigationEnabled = true
    }

    protected constructor(showToolbar: Boolean, toolBarTitle: String) {
        this.showToolbar = showToolbar
        // Set to zero so that onCreate falls back to the string title.
        toolBarTitleResId = 0
        this.toolBarTitle = toolBarTitle
        toolbarNavigationEnabled = true
    }

    /**
     * Only this constructor lets a subclass turn off up navigation; all the others enable it.
     */
    protected constructor(showToolbar: Boolean, toolBarTitleResId: Int, toolbarNavigationEnabled: Boolean) {
        this.showToolbar = showToolbar
        this.toolBarTitleResId = toolBarTitleResId
        this.toolbarNavigationEnabled = toolbarNavigationEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisibility(showToolbar)
        if (toolBarTitleResId != 0) setToolbarTitle(toolBarTitleResId)
        else setToolbarTitle(toolBarTitle)
        setToolbarNavigationEnabled(toolbarNavigationEnabled)
        // Each fragment starts with the plain up indicator; a subclass turns the close icon on
        // afterwards through enableCloseIndicator.
        fragmentListener?.enableCloseIndicator(false)
        setNavigationVisibility(bottomNavigationViewVisibility)
    }

    protected fun enableCloseIndicator(isEnabled: Boolean) {
        fragmentListener?.enableCloseIndicator(isEnabled)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here with a RuntimeException.
        if (context is MyCallBaseFragmentInteractionListener) fragmentListener =
            context
        else throw RuntimeException("$context must implement BaseFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    protected fun startFragment(fragment: Fragment) {
        fragmentListener?.startFragment(fragment)
    }

    protected fun startFragmentAddtoBackStack(fragment: Fragment) {
        fragmentListener?.startFragmentAddtoBackStack(fragment)
    }

    protected fun setToolbarVisibility(visible: Boolean) {
        fragmentListener?.setToolbarVisibility(visible)
    }

    protected fun setToolbarNavigationEnabled(enabled: Boolean) {
        fragmentListener?.setToolbarNavigationEnabled(enabled)
    }

    protected fun setToolbarTitle(stringResId: Int) {
        fragmentListener?.setToolbarTitle(stringResId)
    }

    fun setToolbarTitle(title: String?) {
        // A null title is ignored and the current title stays.
        title?.let { fragmentListener?.setToolbarTitle(it) }
    }

    protected open fun startSignInActivity() {
        fragmentListener?.startSignInActivity()
    }

    protected fun setNavigationVisibility(visibility: Int) {
        fragmentListener?.setNavigationVisibility(visibility)
    }

    protected fun setSelectedNavigationItem(id: Int) {
        fragmentListener?.setSelectedItem(id)
    }

}
