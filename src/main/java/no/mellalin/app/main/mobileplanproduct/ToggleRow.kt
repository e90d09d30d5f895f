/*
 * Hosts an inflated toggle layout inside a ConstraintLayout, fills its title and switch from a
 * render model, and forwards switch changes to a callback together with the view's tag.
 */
package no.mellalin.app.main.mobileplanproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import no.mellalin.app.databinding.PaymentToggleViewBinding

class ToggleRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    val binding = PaymentToggleViewBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }

    fun setOnTap(onTap: (tag: Int, isChecked: Boolean) -> Unit) {
        // Also fires when configure changes isChecked; nothing is reported unless the tag holds an
        // Int.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            (tag as? Int)?.let {
                onTap(it, isChecked)
            }
        }
    }

    fun configure(renderModel: PaymentCardView.ToggleRenderModel) {
        binding.titleTextView.text = renderModel.title
        binding.switchButton.isChecked = renderModel.isChecked
    }
}
