/*
 * Fills one postpaid buy row from a ServiceProduct: current price and name, optional
 * struck-through original price and name, and a check icon on the row whose position equals
 * selectedPosition. A tap passes the row position to the caller's TapListener.
 */
package no.mellalin.app.main.buy.legacy

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import no.mellalin.app.R
import no.mellalin.app.databinding.PostpaidBuyRowBinding
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.utils.RecyclerUtil
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.TapListener
import no.mellalin.app.utils.color
import no.mellalin.app.utils.strike
import no.mellalin.app.utils.toSpannable
import timber.log.Timber

object BuyAdapterViewHolderRenderer : RecyclerUtil.SelectionRenderer<ServiceProduct> {

  override fun render(
    binding: ViewBinding,
    rm: ServiceProduct,
    pos: Int,
    selectedPosition: Int,
    tapListener: TapListener?
  ) {
    val ctx = binding.root.context

    // Smart cast that throws ClassCastException if the adapter hands over any other binding type.
    binding as PostpaidBuyRowBinding

    binding.productPriceTextView.text = StringUtil.formatMoney(rm.amountPrice)

    // Strike through
    val str = StringUtil.formatMoney(rm.getOriginalAmountPrice())
    // The struck text is always built; the next line hides the view when there is no original
    // price.
    binding.originalProductPriceTextView.text = str.toSpannable()
      .strike(str).color(R.color.transparentWhite, ctx, str)

    binding.originalProductPriceTextView.visibility = if (rm.getOriginalAmountPrice() != null) View.VISIBLE else View.GONE
    binding.productNameTextView.text = rm.getNewDescription()

    // When there is no original name the old text stays, but the view is hidden below, so recycled
    // rows show nothing stale.
    rm.getOriginalDescription()?.let {
      binding.productNameOriginalTextView.text = it.toSpannable()
        .strike(it).color(R.color.transparentWhite, ctx, it)
    }
    binding.productNameOriginalTextView.visibility = if (rm.getOriginalDescription() != null) View.VISIBLE else View.GONE

    val drawableId = if (pos == selectedPosition) R.drawable.white_check else R.drawable.ic_unchecked
    binding.checkImageView.setImageDrawable(ContextCompat.getDrawable(ctx, drawableId))

    // The listener is set again on each bind so the captured pos matches this row.
    binding.root.setOnClickListener {
      Timber.d("Tapped!")
      tapListener?.onTap(pos)
    }
  }

}
