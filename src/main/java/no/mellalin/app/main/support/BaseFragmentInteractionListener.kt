/*
 * Declares what a host must provide so fragments can change its toolbar, navigation and selected
 * item, and swap in other fragments.
 */
package no.mellalin.app.main.support

import androidx.fragment.app.Fragment

interface BaseFragmentInteractionListener {
    fun setToolbarVisibility(visible: Boolean)
    fun setToolbarTitle(stringResId: Int)
    fun setToolbarTitle(title: String)
    fun setToolbarNavigationEnabled(enabled: Boolean)
    fun enableCloseIndicator(isEnabled: Boolean)
    fun startFragment(fragment: Fragment)
    fun startFragmentAddtoBackStack(fragment: Fragment)
    /**
     * Takes an Int rather than a Boolean, unlike the toolbar setters.
     */
    fun setNavigationVisibility(visibility: Int)
    fun setSelectedItem(id: Int)
}
