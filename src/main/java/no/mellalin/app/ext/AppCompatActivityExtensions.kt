/*
 * Pushes inset sizes to each fragment of the activity's support fragment manager that implements
 * the matching interface; other fragments are skipped.
 */
package no.mellalin.app.ext

import androidx.appcompat.app.AppCompatActivity
import no.mellalin.app.utils.BottomInsetUpdateable
import no.mellalin.app.utils.TopInsetUpdateable

fun AppCompatActivity.updateInsets(topInsetPx: Int, bottomInsetPx: Int) {
    for (fragment in this.supportFragmentManager.fragments) {
        (fragment as? TopInsetUpdateable)?.updateTopInset(topInsetPx = topInsetPx)
        (fragment as? BottomInsetUpdateable)?.updateBottomInset(bottomInsetPx = bottomInsetPx)
    }
}
