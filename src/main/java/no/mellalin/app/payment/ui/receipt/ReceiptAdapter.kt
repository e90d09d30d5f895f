/*
 * Shows each product of a fixed list as one RecyclerView row with its title, its price formatted
 * to two decimals and an optional subtitle. onCreateViewHolder inflates a row binding without
 * attaching it to the parent. onBindViewHolder passes the product at the given position to the
 * holder, which writes every field of the row.
 */
package no.mellalin.app.payment.ui.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import no.mellalin.app.databinding.ReceiptLineRowBinding
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.util.NumberFormatter

class ReceiptAdapter(private val dataset: List<PaymentProduct>) :
    RecyclerView.Adapter<ReceiptAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ReceiptLineRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun configure(product: PaymentProduct) {
            binding.productNameTextView.text = product.title
            binding.productPriceTextView.text =
                NumberFormatter.formatWithTwoDecimals(product.price)
            binding.productSubtitleTextView.text = product.subtitle
            // Visibility is set in both branches on every bind because holders are reused, so a
            // row that once showed a subtitle must hide it when bound to a product without one.
            binding.productSubtitleTextView.visibility = if (product.subtitle == null) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReceiptLineRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.configure(dataset[position])
    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
