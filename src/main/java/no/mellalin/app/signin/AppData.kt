/*
 * Saves one phone number in the activity's private preferences under "CELLPHONE" and reads it
 * back, or returns empty text if none was saved.
 */
package no.mellalin.app.signin

import android.app.Activity
import android.content.Context

class AppData(val activity: Activity) {

    fun cellPhone(): String {
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE) ?: return ""
        return sharedPref.getString("CELLPHONE", "") ?: ""; // Returns "" if it can't find CELLPHONE (it wasn't previously saved)
    }

    fun updateCellPhone(cellPhone: String) {
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE) ?: return
        with(sharedPref.edit()) {
            putString("CELLPHONE", cellPhone)
            // commit writes synchronously, so a later cellPhone call sees the new value.
            commit()
        }
    }
}
