/*
 * Builds LoginViewModel instances for a ViewModelProvider, handing over the activity only through
 * a WeakReference.
 */
package no.mellalin.app.signin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference

/**
 * Factory for creating LoginViewModel with activity context
 */
class LoginViewModelFactory(private val activity: ComponentActivity) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class other than LoginViewModel is rejected, so the cast below always yields the
        // requested type.
        if (modelClass != LoginViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return LoginViewModel(WeakReference(activity)) as T
    }
}
