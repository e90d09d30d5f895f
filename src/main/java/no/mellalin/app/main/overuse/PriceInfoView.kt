/*
 * Fills one price row binding with a price title, a label and an icon; the text is set even
 * without a context.
 */
package no.mellalin.app.main.overuse

import android.content.Context

import androidx.core.content.ContextCompat

import no.mellalin.app.databinding.PriceInfoRowBinding

class PriceInfoView(internal val binding: PriceInfoRowBinding, internal val context: Context?) {
    fun configure(title: String, subtitle: String, iconPath: Int) {
        binding.titleTextView.text = title
        binding.iconTextView.text = subtitle
        // Only loading the icon drawable needs a context, so a null context skips just the icon.
        context ?: return
        binding.iconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context, iconPath
            )
        )
    }
}
