/*
 * Shows an overuse amount passed in through the fragment's arguments, plus a fixed price list for
 * minutes, SMS, MMS and data. newInstance stores the subtitle under the OVERUSE key. onViewCreated
 * reads it back and writes it into the text view that onCreateView looks up. Each price row is
 * filled by a PriceInfoView wrapping that row's binding. A button opens the configured my-pages
 * URL through the URL opener.
 */
package no.mellalin.app.main.overuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import no.mellalin.app.R
import no.mellalin.app.config.Config
import no.mellalin.app.databinding.FragmentOveruseBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.utils.UrlOpenerFactory
import no.mellalin.app.utils.viewBinding

class OveruseFragment: MainFragment(showToolbar = true, toolBarTitleResId = R.string.overuse_title, bottomNavigationViewVisibility = View.GONE, toolbarNavigationEnabled = true) {

    private val binding by viewBinding(FragmentOveruseBinding::bind)
    /**
     * Assigned in onCreateView, so it is only non-null after that runs; onViewCreated reads it
     * with a safe call.
     */
    var overuseTextView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_overuse, container, false)
        overuseTextView = view.findViewById(R.id.textview_overusage)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment was created without arguments, or without this key, the screen shows
        // "0,-" instead.
        val subTitle = arguments?.getString(OVERUSE) ?: "0,-"
        overuseTextView?.text = subTitle

        binding.detailedFeesButton.setOnClickListener {
            // If the fragment is no longer attached when the button is tapped, context is null and
            // the tap is ignored.
            context?.also {
                UrlOpenerFactory.getOpener().openUrl(Config.myPagesUrl, it)
            }
        }

        // Each wrapper is used for a single configure call, so one variable is reused for all four
        // rows.
        var priceInfoView = PriceInfoView(binding.minConstraintLayout, context)
        priceInfoView.configure("0,59", getString(R.string.each_min), R.drawable.min_large)
        priceInfoView = PriceInfoView(binding.smsConstraintLayout, context)
        priceInfoView.configure("0,59", getString(R.string.each_sms), R.drawable.sms_large)
        priceInfoView = PriceInfoView(binding.mmsConstraintLayout, context)
        priceInfoView.configure("0,99", getString(R.string.each_mms), R.drawable.mms_large)
        priceInfoView = PriceInfoView(binding.dataConstraintLayout, context)
        priceInfoView.configure("0,99", getString(R.string.each_data), R.drawable.data_large)
    }

    companion object {

        fun newInstance(subTitle: String): OveruseFragment {
            val fragment = OveruseFragment()

            val args = Bundle()
            args.putString(OVERUSE, subTitle)
            fragment.arguments = args

            return fragment
        }

        /**
         * The same key is written by newInstance and read back in onViewCreated.
         */
        private const val OVERUSE = "overuse"
    }

}
