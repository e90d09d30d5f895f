/*
 * Base for main-tab fragments: each constructor forwards its toolbar options to BaseFragment and
 * then, except the two-argument one, sets bottomNavigationViewVisibility.
 */
package no.mellalin.app.main

import android.view.View
import no.mellalin.app.BaseFragment

/**
 * Convenience fragment for default rules/keys for use in the main tabs.
 * */
open class MainFragment : BaseFragment {

    /**
     * The public no-argument constructor always shows the bottom navigation.
     */
    constructor() : super() {
        bottomNavigationViewVisibility = View.VISIBLE
    }

    /**
     * Leaves bottomNavigationViewVisibility at whatever value BaseFragment gives it.
     */
    protected constructor(showToolbar: Boolean, toolBarTitleResId: Int) : super(showToolbar, toolBarTitleResId)

    protected constructor(showToolbar: Boolean, toolBarTitleResId: Int, bottomNavigationViewVisibility: Int) : super(showToolbar, toolBarTitleResId) {
        this.bottomNavigationViewVisibility = bottomNavigationViewVisibility
    }

    /**
     * Same as the resource-id variant but takes the toolbar title as ready text.
     */
    protected constructor(showToolbar: Boolean, toolBarTitle: String, bottomNavigationViewVisibility: Int) : super(showToolbar, toolBarTitle) {
        this.bottomNavigationViewVisibility = bottomNavigationViewVisibility
    }

    protected constructor(showToolbar: Boolean, toolBarTitleResId: Int, bottomNavigationViewVisibility: Int, toolbarNavigationEnabled: Boolean) : super(showToolbar, toolBarTitleResId, toolbarNavigationEnabled) {
        this.bottomNavigationViewVisibility = bottomNavigationViewVisibility
    }
}
