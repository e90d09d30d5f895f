/*
 * Sets View system UI flags so the layout is stable and extends under the navigation and status
 * bars; the dark and light variants reset the flags first.
 */
package no.mellalin.app.utils

import android.view.View

fun View.applyFullscreenNavigation() {
    systemUiVisibility = systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun View.applyFullscreenWithDarkNavigationBar() {
    // Clearing to 0 drops any light navigation bar flag before the fullscreen flags are ORed in.
    systemUiVisibility = 0
    applyFullscreenNavigation()
}

fun View.applyFullscreenWithLightNavigationBar() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    applyFullscreenNavigation()
}
