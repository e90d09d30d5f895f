/*
 * Shows a voucher failure screen built from its arguments, a title, a subtitle and optional button
 * text, with the close button popping the back stack.
 */
package no.mellalin.app.main.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentVoucherFailedBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.utils.viewBinding

class VoucherFailedFragment: MainFragment(true, R.string.empty_string) {

    val binding by viewBinding(FragmentVoucherFailedBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voucher_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close listener is set before the arguments are read, so closing still works when
        // they are missing.
        binding.close.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        // Both "receiptTitle" and "productSubtitle" are required; if either is absent the layout
        // keeps its default texts and the optional "buttonString" label is skipped too.
        val title  = arguments?.getString("receiptTitle") ?: return
        val subtitle  = arguments?.getString("productSubtitle") ?: return
        binding.paymentCompleted.text = title
        binding.paymentReminder.text = subtitle

        arguments?.getString("buttonString")?.let {
            binding.close.text = it
        }

    }

}
