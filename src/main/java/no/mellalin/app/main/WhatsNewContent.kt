/*
 * Builds the view for a what's-new dialog from a remote-config render model. It inflates a
 * binding, fills the title, bold-formatted subtitle and button labels, and wires up the two
 * buttons. The caller owns the dialog itself and passes closeDialog, which the OK button calls.
 */
package no.mellalin.app.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import no.mellalin.app.MarkdownHelper
import no.mellalin.app.databinding.ModalWhatsNewBinding
import no.mellalin.app.utils.UrlOpenerFactory
import no.mellalin.app.utils.remoteconfig.WhatsNewService

object WhatsNewContent {
    /**
     * Every call to create overwrites this, so it only refers to the most recently built view.
     */
    private lateinit var binding: ModalWhatsNewBinding

    fun create(
        activity: Activity,
        renderModel: WhatsNewService.WhatsNewRenderModel,
        closeDialog: () -> Unit
    ): View {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        // Inflating against the content root without attaching it gives the view proper layout
        // params but leaves placing it to the caller.
        binding = ModalWhatsNewBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
        val model = renderModel.model

        // bind components
        binding.titleTextView.text = model.title
        binding.subtitleTextView.text = MarkdownHelper.generateBold(model.subtitle)
        binding.okButton.text = model.button
        binding.linkButton.text = model.link?.title
        // The link button is hidden when there is no title. A link with a title but a null url
        // stays visible, and tapping it does nothing.
        binding.linkButton.visibility = if (model.link?.title == null) View.GONE else View.VISIBLE

        // set click listeners
        binding.linkButton.setOnClickListener {
            model.link?.let {
                val url = it.url
                if (url != null) {
                    UrlOpenerFactory.getOpener().openUrl(url, activity)
                }
            }
        }
        binding.okButton.setOnClickListener {
            closeDialog()
        }

        return binding.root
    }
}
