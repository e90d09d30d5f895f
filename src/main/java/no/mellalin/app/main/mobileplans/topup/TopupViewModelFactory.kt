package no.mellalin.app.main.mobileplans.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import no.mellalin.app.models.DataType

/**
 * Factory for creating TopupViewModel with the data type given by its raw value
 */
class TopupViewModelFactory(private val dataTypeRawValue: String) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Only TopupViewModel is supported; any other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != TopupViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        @Suppress("UNCHECKED_CAST")
        return TopupViewModel(DataType.raw(dataTypeRawValue)) as T
    }
}
