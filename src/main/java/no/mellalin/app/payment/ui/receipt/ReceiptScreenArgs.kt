/*
 * Holds the receipt screen's two navigation arguments, a title and a Receipt, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "title" and "receipt". Writing stores the
 * Receipt as Parcelable if its class implements it, else as Serializable, else throws
 * UnsupportedOperationException. Reading needs both keys present with non-null values and throws
 * IllegalArgumentException otherwise. ReceiptScreen builds its arguments with fromBundle and uses
 * only the receipt.
 */
package no.mellalin.app.payment.ui.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mellalin.app.payment.models.Receipt

data class ReceiptScreenArgs(
    val title: String,
    val receipt: Receipt
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // The check runs on the declared class, not the instance, so Parcelable wins when Receipt
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.putParcelable("receipt", this.receipt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.putSerializable("receipt", this.receipt as Serializable)
        } else {
            throw UnsupportedOperationException(Receipt::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and type rules as toBundle, so fromSavedStateHandle can read what this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.set("receipt", this.receipt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.set("receipt", this.receipt as Serializable)
        } else {
            throw UnsupportedOperationException(Receipt::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptScreenArgs {
            // The bundle needs this class loader to rebuild the parcelled Receipt from the app's
            // classes.
            bundle.classLoader = ReceiptScreenArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __receipt : Receipt?
            if (bundle.containsKey("receipt")) {
                if (Parcelable::class.java.isAssignableFrom(Receipt::class.java) ||
                        Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
                    // The cast to Receipt? fails with ClassCastException if the key holds an
                    // object of another type.
                    __receipt = bundle.get("receipt") as Receipt?
                    if (__receipt == null) {
                        throw IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Receipt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
            }
            return ReceiptScreenArgs(__title, __receipt)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptScreenArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __receipt : Receipt?
            if (savedStateHandle.contains("receipt")) {
                if (Parcelable::class.java.isAssignableFrom(Receipt::class.java) ||
                        Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
                    __receipt = savedStateHandle["receipt"]
                    if (__receipt == null) {
                        throw IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Receipt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
            }
            // Both values were checked for null above, so they are passed on as non-null.
            return ReceiptScreenArgs(__title, __receipt)
        }
    }
}
