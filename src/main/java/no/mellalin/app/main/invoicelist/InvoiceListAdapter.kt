/*
 * Shows a mixed list of header, year-section and invoice rows in a RecyclerView. getItemViewType
 * maps each item's class to a view-type constant, and onCreateViewHolder inflates the matching
 * binding and holder for that constant. onBindViewHolder then passes the item to that holder's
 * configure, which returns without changes when the item has the wrong class. Clicks on the
 * header's invoice-method group and on a whole invoice row are forwarded to the mutable callback.
 * The callback is read when the click happens, so replacing it also affects holders that already
 * exist.
 */
package no.mellalin.app.main.invoicelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import no.mellalin.app.R
import no.mellalin.app.databinding.InvoiceHeaderRowBinding
import no.mellalin.app.databinding.InvoiceListRowBinding
import no.mellalin.app.databinding.InvoiceListSectionBinding

class InvoiceListAdapter(
    private val dataset: List<RowPresentable>,
    private val context: Context,
    var callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type values must stay distinct, because onCreateViewHolder picks the holder class
     * by matching on them.
     */
    companion object {
        val HEADER = 0
        val SECTION = 1
        val ROW = 2
    }

    interface Callback {
        fun onClickInvoiceMethod()
        fun onClickInvoice(view: View)
    }

    /**
     * Any item that is not one of the three known view models falls back to ROW. Its holder's
     * configure then returns early and leaves the row's views as they were inflated or last bound.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.dataset[position]
        return when(item) {
            is InvoiceHeaderViewModel -> HEADER
            is InvoiceSectionViewModel -> SECTION
            is InvoiceRowViewModel -> ROW
            else -> ROW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            HEADER -> {
                val binding = InvoiceHeaderRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The lambda becomes the View.OnClickListener and ignores the clicked view.
                HeaderViewHolder(binding, context) {
                    callback.onClickInvoiceMethod()
                }
            }
            SECTION -> {
                // Unlike the header, the section and row layouts are inflated from the adapter's
                // own context rather than the parent's.
                val binding = InvoiceListSectionBinding.inflate(LayoutInflater.from(this.context), parent, false)
                SectionViewHolder(binding)
            }
            ROW -> {
                val binding = InvoiceListRowBinding.inflate(LayoutInflater.from(this.context), parent, false)
                // The clicked row view itself is passed to onClickInvoice. The `!!` throws if the
                // listener is ever invoked with a null view.
                ViewHolder(binding, this.context) { view -> this.callback.onClickInvoice(view!!) }
            }
            else -> {
                // Unknown view types get the same row holder as ROW, so this method always returns
                // a holder.
                val binding = InvoiceListRowBinding.inflate(LayoutInflater.from(this.context), parent, false)
                ViewHolder(binding, this.context) { view -> this.callback.onClickInvoice(view!!) }
            }

        }
    }

    override fun getItemCount(): Int = dataset.size

    /**
     * The holder's class, fixed by the view type at creation, decides which configure runs. Each
     * configure still rechecks the item's class on its own.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: RowPresentable = this.dataset[position]

        if(holder is HeaderViewHolder) {
            holder.configure(item)
        } else if(holder is ViewHolder) {
            holder.configure(item)
        } else if(holder is SectionViewHolder) {
            holder.configure(item)
        }
    }

    class HeaderViewHolder(
        internal val binding: InvoiceHeaderRowBinding,
        var context: Context,
        val onClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Only the invoice-method group reacts to clicks, not the rest of the header.
            binding.invoiceMethodViewGroup.setOnClickListener(onClickListener)
        }

        fun configure(viewModel: RowPresentable) {
            if (viewModel !is InvoiceHeaderViewModel) {
                return
            } else {
                binding.outstandingTextView.text = viewModel.outstandingDisplayString
                binding.dueDateTextView.text = viewModel.nextDueDateDisplayString
                binding.dueDateInfoTextView.text = viewModel.nextDueDateMetaDisplayString
                binding.invoiceMethodTextView.text = viewModel.invoiceMethodDisplayString
            }
        }
    }

    class ViewHolder(
        internal val binding: InvoiceListRowBinding,
        val context: Context,
        val onClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is clickable, and the row view is what the adapter's callback
            // receives.
            itemView.setOnClickListener(onClickListener)
        }

        fun configure(viewModel: RowPresentable) {
            if (viewModel !is InvoiceRowViewModel) {
                return
            } else {
                binding.monthTextView.text = viewModel.monthDisplayString
                binding.priceTextView.text = viewModel.priceDisplayString

                // Both date views get the same title. The status branch below decides which of the
                // two is visible.
                binding.dateTextView.text = viewModel.invoiceTitleDisplayString(context)
                binding.dateNormalTextView.text = viewModel.invoiceTitleDisplayString(context)

                // Every branch sets the same six properties: both date visibilities, the price
                // colour, the status background, and the date background and colour. This way a
                // recycled holder never keeps the styling of the invoice it showed before.
                when (viewModel.paymentStatus) {
                    // A paid invoice shows the plain date view and hides the styled one.
                    Invoice.PaymentStatus.paid -> {
                        binding.dateNormalTextView.visibility = View.VISIBLE
                        binding.dateTextView.visibility = View.GONE

                        binding.priceTextView.setTextColor(
                                ContextCompat.getColor(context, R.color.defaultBackground))

                        binding.statusView.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_button_alt5)

                        binding.dateTextView.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_button_alt2)

                        binding.dateTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.actionGreenTextColor)
                        )
                    }
                    // The notPaid and dueDateInFuture branches both show the styled date view.
                    // They differ only in the price colour and the date background drawable.
                    Invoice.PaymentStatus.notPaid -> {
                        binding.dateNormalTextView.visibility = View.GONE
                        binding.dateTextView.visibility = View.VISIBLE

                        binding.priceTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.rubine)
                        )

                        binding.statusView.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_button_alt6)

                        binding.dateTextView.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_button_alt6)

                        binding.dateTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.textDefault)
                        )
                    }
                    Invoice.PaymentStatus.dueDateInFuture -> {
                        binding.dateNormalTextView.visibility = View.GONE
                        binding.dateTextView.visibility = View.VISIBLE

                        binding.priceTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.defaultBackground)
                        )

                        binding.statusView.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_button_alt6)

                        binding.dateTextView.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_button_alt3)

                        binding.dateTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.textDefault)
                        )
                    }
                }
            }
        }
    }

    /**
     * Section rows have no click listener and display only the year string.
     */
    class SectionViewHolder(
        internal val binding: InvoiceListSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun configure(viewModel: RowPresentable) {
            if (viewModel !is InvoiceSectionViewModel) {
                return
            } else {
                binding.invoiceYearTextView.text = viewModel.yearDisplayString
            }
        }
    }
}
