/*
 * Supplies receipt rows to a RecyclerView by pairing product names with prices by index, taken
 * from the given bundle. Missing lists become empty, and each row shows a name and its formatted
 * price.
 */
package no.mellalin.app.main.buy.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import no.mellalin.app.databinding.PaymentReceiptLineRowBinding
import no.mellalin.app.utils.StringUtil

class PaymentReceiptAdapter(val bundle: Bundle) :
    RecyclerView.Adapter<PaymentReceiptAdapter.ViewHolder>() {
    val productNames = bundle.getStringArrayList("productNames") ?: listOf()
    val productPrices = bundle.getIntegerArrayList("productPrices") ?: listOf()
    /**
     * zip stops at the shorter list: names [A, B, C] with prices [10, 20] give two rows, and C is
     * dropped.
     */
    val dataset = productNames.zip(productPrices).map {
        PaymentReceiptGrouped(it.first, it.second)
    }

    inner class ViewHolder(val binding: PaymentReceiptLineRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun configure(product: PaymentReceiptGrouped) {
            binding.productNameTextView.text = product.productName
            // Prices are whole Ints, converted to Double only for formatMoney.
            binding.productPriceTextView.text = StringUtil.formatMoney(product.productPrice.toDouble())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PaymentReceiptLineRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int) {
            // Positions stay below getItemCount, so the index is within dataset.
            val item = dataset[position]
            holder.configure(item)
        }

    override fun getItemCount() = dataset.size
}
