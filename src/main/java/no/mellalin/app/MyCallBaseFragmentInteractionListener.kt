package no.mellalin.app

import androidx.fragment.app.Fragment

/**
 * What a BaseFragment asks of its host activity: fragment swaps, toolbar, bottom navigation and
 * sign-in.
 */
interface MyCallBaseFragmentInteractionListener {
    fun startFragment(fragment: Fragment)
    fun startFragmentAddtoBackStack(fragment: Fragment)
    fun setToolbarVisibility(visible: Boolean)
    fun setToolbarNavigationEnabled(enabled: Boolean)
    fun setToolbarTitle(stringResId: Int)
    fun setToolbarTitle(title: String)
    fun enableCloseIndicator(isEnabled: Boolean)
    fun startSignInActivity()
    fun setNavigationVisibility(visibility: Int)
    fun setSelectedItem(id: Int)
}
