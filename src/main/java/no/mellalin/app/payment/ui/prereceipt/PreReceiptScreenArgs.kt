/*
 * Moves the pre-receipt screen's two arguments, a title and a PreReceipt, into and out of a Bundle
 * or a SavedStateHandle under the keys "title" and "receipt". Writers and readers must agree on
 * those keys, so toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle.
 * How the receipt is stored depends on a run-time check of whether PreReceipt implements
 * Parcelable or Serializable, and if it implements neither, storing or reading it throws
 * UnsupportedOperationException. Both arguments are required, and the readers reject a missing key
 * or a null value with IllegalArgumentException.
 */
package no.mellalin.app.payment.ui.prereceipt

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import no.mellalin.app.payment.models.PreReceipt

public data class PreReceiptScreenArgs(
  public val title: String,
  public val receipt: PreReceipt,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // Parcelable is tested first, so a PreReceipt that implements both is stored as Parcelable,
    // and the cast matches the check that just passed.
    if (Parcelable::class.java.isAssignableFrom(PreReceipt::class.java)) {
      result.putParcelable("receipt", this.receipt as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PreReceipt::class.java)) {
      result.putSerializable("receipt", this.receipt as Serializable)
    } else {
      throw UnsupportedOperationException(PreReceipt::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(PreReceipt::class.java)) {
      result.set("receipt", this.receipt as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PreReceipt::class.java)) {
      result.set("receipt", this.receipt as Serializable)
    } else {
      throw UnsupportedOperationException(PreReceipt::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreReceiptScreenArgs {
      // Set before any read, so the Bundle can find the PreReceipt class when it rebuilds the
      // stored receipt.
      bundle.setClassLoader(PreReceiptScreenArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null is rejected here, and a missing key is rejected
        // below, since neither argument has a default.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __receipt : PreReceipt?
      if (bundle.containsKey("receipt")) {
        if (Parcelable::class.java.isAssignableFrom(PreReceipt::class.java) ||
            Serializable::class.java.isAssignableFrom(PreReceipt::class.java)) {
          // Cast back to PreReceipt whichever way it was stored, so a non-null value of another
          // type under this key fails with ClassCastException.
          __receipt = bundle.get("receipt") as PreReceipt?
        } else {
          throw UnsupportedOperationException(PreReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__receipt == null) {
          throw IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
      }
      return PreReceiptScreenArgs(__title, __receipt)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreReceiptScreenArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __receipt : PreReceipt?
      if (savedStateHandle.contains("receipt")) {
        if (Parcelable::class.java.isAssignableFrom(PreReceipt::class.java) ||
            Serializable::class.java.isAssignableFrom(PreReceipt::class.java)) {
          __receipt = savedStateHandle["receipt"]
        } else {
          throw UnsupportedOperationException(PreReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__receipt == null) {
          throw IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
      }
      return PreReceiptScreenArgs(__title, __receipt)
    }
  }
}
