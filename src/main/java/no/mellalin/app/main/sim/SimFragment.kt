/*
 * Shows a stored SIM record's SIM, PIN and PUK values and offers a dialog that opens the phone
 * dialer. onCreateView inflates the layout and caches the three text views and the button.
 * onViewCreated then reads the local ObjectBox store before starting the network fetch, so saved
 * data can appear while the request runs. Both paths end in renderUI, which writes into the cached
 * views.
 */
package no.mellalin.app.main.sim

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.mellalin.app.ObjectBox
import no.mellalin.app.R
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.databinding.FragmentSimBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.mobileplanproduct.StatusTexts
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.SimInfo
import no.mellalin.app.utils.viewBinding

class SimFragment : MainFragment(
    showToolbar = true,
    toolBarTitleResId = R.string.sim_title,
    bottomNavigationViewVisibility = 0,
    toolbarNavigationEnabled = true
) {

    /**
     * Used only for the progress bar, the content group and the snackbar anchor; the SIM texts are
     * written through the cached view fields below instead.
     */
    val binding by viewBinding { FragmentSimBinding.bind(it) }

    /**
     * These fields are set in onCreateView, and renderUI uses safe calls on them, so a write made
     * while they are null is skipped.
     */
    private var blockSimButton: Button? = null
    private var simTextView: TextView? = null
    private var pinTextView: TextView? = null
    private var pukTextView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sim, container, false)
        blockSimButton = view.findViewById<View>(R.id.button_block_sim) as Button
        blockSimButton!!.setOnClickListener {
            showBlockSIMAlert()
        }

        simTextView = view.findViewById(R.id.textview_sim)
        pinTextView = view.findViewById(R.id.textview_pin)
        pukTextView = view.findViewById(R.id.textview_puk)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchSIMLocally()
        fetchSIM()
    }

    private fun fetchSIMLocally() {
        // Only the first stored SimInfo is used; with an empty box getOrNull(0) gives null, and
        // the progress bar stays visible until the remote fetch answers.
        val sim = ObjectBox.boxStore.boxFor(SimInfo::class.java).all?.getOrNull(0)
        sim?.let {
            binding.contentGroup.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            renderUI(it)
        }
    }

    private fun fetchSIM() {
        // Load on the IO dispatcher, then update the UI on the main dispatcher
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val results = StorageSyncV2.fetchSim()
            launch(Dispatchers.Main) {
                when (results) {
                    is Resource.Success -> {
                        binding.progressBar.visibility = View.GONE
                        binding.contentGroup.visibility = View.VISIBLE
                        // A success with null data still reveals the content, leaving whatever the
                        // local read rendered, or empty views.
                        results.data?.let { simInfo ->
                            renderUI(simInfo)
                        }
                    }
                    is Resource.Failure ->
                        Snackbar.make(
                            binding.viewContainer,
                            StatusTexts.textFor(results.error),
                            Snackbar.LENGTH_INDEFINITE
                        )
                            .setAction(R.string.snackbar_close) { }
                            .show()
                }
            }
        }
    }

    fun renderUI(sim: SimInfo) {
        simTextView?.text = sim.sim
        pinTextView?.text = sim.pin
        pukTextView?.text = sim.puk
    }

    private fun showBlockSIMAlert() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // negative button just closes the dialog.
        val blockSIMAlert = AlertDialog.Builder(context, R.style.AlertDialogStyle)
        blockSIMAlert.setTitle(context!!.getString(R.string.alert_block_sim_title))
            .setMessage(context!!.getString(R.string.block_sim_message) + " " + "+47 12345678")
            .setPositiveButton(context!!.getString(R.string.block_sim_ok)) { _, _ ->
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:+4712345678")
                startActivity(dialIntent)
            }
            .setNegativeButton(android.R.string.no, null)
            .show()
    }

    companion object {
        fun newInstance() = SimFragment()
    }
}
