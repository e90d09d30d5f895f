/*
 * Carries the card payment screen's two required arguments, a title and card data, and converts
 * them to and from the Bundle and SavedStateHandle forms that navigation uses. The writers store
 * both values under the keys "title" and "cardData", and the readers read those same keys back to
 * rebuild the object. Storing or reading cardData checks at runtime whether CardData is Parcelable
 * or Serializable, and throws UnsupportedOperationException if it is neither. Both readers throw
 * IllegalArgumentException when a key is missing or holds null.
 */
package no.mellalin.app.payment.ui.cardpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mellalin.app.payment.models.CardData

data class CardPaymentScreenArgs(
  val title: String,
  val cardData: CardData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // The check runs on the class, not the instance, and Parcelable is tried first, so a type that
    // implements both interfaces is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CardData::class.java)) {
      result.putParcelable("cardData", this.cardData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardData::class.java)) {
      result.putSerializable("cardData", this.cardData as Serializable)
    } else {
      // Java enums are Serializable and take the branch above, so this throw is reached only when
      // CardData implements neither interface.
      throw UnsupportedOperationException(CardData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(CardData::class.java)) {
      result.set("cardData", this.cardData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardData::class.java)) {
      result.set("cardData", this.cardData as Serializable)
    } else {
      throw UnsupportedOperationException(CardData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardPaymentScreenArgs {
      // The class loader is set before any read so that the bundle can unparcel CardData with the
      // app's classes.
      bundle.classLoader = CardPaymentScreenArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __cardData : CardData?
      if (bundle.containsKey("cardData")) {
        if (Parcelable::class.java.isAssignableFrom(CardData::class.java) ||
            Serializable::class.java.isAssignableFrom(CardData::class.java)) {
          // Reads with the deprecated untyped get, which is why DEPRECATION is suppressed; a
          // stored value of another type fails the cast with ClassCastException.
          __cardData = bundle.get("cardData") as CardData?
        } else {
          throw UnsupportedOperationException(CardData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cardData == null) {
          throw IllegalArgumentException("Argument \"cardData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardData\" is missing and does not have an android:defaultValue")
      }
      return CardPaymentScreenArgs(__title, __cardData)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardPaymentScreenArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __cardData : CardData?
      if (savedStateHandle.contains("cardData")) {
        if (Parcelable::class.java.isAssignableFrom(CardData::class.java) ||
            Serializable::class.java.isAssignableFrom(CardData::class.java)) {
          __cardData = savedStateHandle["cardData"]
        } else {
          throw UnsupportedOperationException(CardData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cardData == null) {
          throw IllegalArgumentException("Argument \"cardData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardData\" is missing and does not have an android:defaultValue")
      }
      // Both values smart-cast to non-null here, because every path that could leave either one
      // null has already thrown.
      return CardPaymentScreenArgs(__title, __cardData)
    }
  }
}
