/*
 * Shows the payment summary card: price lines, optional info texts, a row of toggle switches built
 * from a RenderModel, and a buy button. update() fills the views and builds the toggle rows on its
 * first call, then reuses them, and taps on toggles and the buy button go to the Listener.
 * showAnimated() slides the card up from below the parent's bottom edge once. Tapping buy slides
 * it back down and resets the flag, so the next showAnimated() call animates again.
 */
package no.mellalin.app.main.mobileplanproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import no.mellalin.app.R
import no.mellalin.app.databinding.CardViewPaymentFullscreenAdvancedBinding
import no.mellalin.app.utils.BottomInsetUpdateable
import no.mellalin.app.utils.UIUtil
import no.mellalin.app.utils.strike
import no.mellalin.app.utils.toSpannable

class PaymentCardView(context: Context, attrb: AttributeSet) : ConstraintLayout(context, attrb), BottomInsetUpdateable {

    interface Listener {
        fun paymentCardViewDidTapBuy()
        fun paymentCardViewDidToggleSwitch(position: Int, isChecked: Boolean)
    }

    /**
     * Set by showAnimated(); while it is null the buy button leaves the layout alone.
     */
    var parentLayout: ConstraintLayout? = null
    var listener: Listener? = null

    private val binding = CardViewPaymentFullscreenAdvancedBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addView(binding.root)

        // The flag is cleared and the card hidden before the listener runs, so a later
        // showAnimated() call animates the card in again.
        binding.buyButton.setOnClickListener {
            hasRunnedTransition = false
            parentLayout?.let { hideDurationPicker(it) }
            listener?.paymentCardViewDidTapBuy()
        }
    }

    class ToggleRenderModel(val title: String, val isChecked: Boolean)

    class RenderModel(
            val totalPriceInfo: String,
            val totalUserPrice: String,
            val totalCurrentPrice: String,
            val hasReducedPrice: Boolean,
            val firstInfo: String?,
            val secondInfo: String?,
            val toggleModels: List<ToggleRenderModel>
        )

    fun update(renderModel: RenderModel) {
        binding.firstInfoTextView.visibility = renderModel.firstInfo?.let { View.VISIBLE } ?: View.GONE
        binding.firstInfoTextView.text = renderModel.firstInfo

        binding.secondInfoTextView.visibility = renderModel.secondInfo?.let { View.VISIBLE } ?: View.GONE
        binding.secondInfoTextView.text = renderModel.secondInfo

        /**
         * INVISIBLE rather than GONE keeps the separator's space when both info texts are absent.
         */
        binding.separatorView.visibility = if (renderModel.firstInfo == null && renderModel.secondInfo == null) View.INVISIBLE else View.VISIBLE

        binding.totalInfoTextView.text = renderModel.totalPriceInfo
        binding.totalSumTextView.text = renderModel.totalUserPrice

        val originalPrice = renderModel.totalCurrentPrice
        /**
         * The struck-through text is always set, but it is only shown when the price is reduced.
         */
        binding.originalPriceTextView.text = originalPrice.toSpannable().strike(originalPrice)

        binding.originalPriceTextView.visibility = if (renderModel.hasReducedPrice) View.VISIBLE else View.GONE

        /**
         * Rows are created only on the first render that has toggles. Later renders reconfigure
         * the existing rows by index, so models beyond the row count are ignored and rows without
         * a model keep their old state.
         */
        if (toggleViews.isEmpty()) layoutViews(renderModel.toggleModels) else  configureViews(renderModel.toggleModels)
    }

    private val toggleViews = mutableListOf<ToggleRow>()

    private fun layoutViews(toggles: List<ToggleRenderModel>) {
        this.context?.let { c ->
            binding.toggleWrapper.removeAllViews()
            toggles.forEachIndexed() { index, model ->
                val toggleRow = ToggleRow(c)
                toggleViews.add(toggleRow)

                // Each row is tagged with its index in the toggle list, and the position from its
                // tap callback goes unchanged to the listener.
                toggleRow.tag = index
                toggleRow.setOnTap { position, isChecked -> listener?.paymentCardViewDidToggleSwitch(position, isChecked) }

                toggleRow.configure(model)

                binding.toggleWrapper.addView(toggleRow)
            }
        }
    }

    private fun configureViews(toggles: List<ToggleRenderModel>) {
        toggleViews.forEachIndexed() { index, toggleRow ->
            toggles.getOrNull(index)?.let { toggleRow.configure(it) }
        }
    }

    /**
     * True once showAnimated() has shown the card; it blocks repeat show transitions until the buy
     * button clears it.
     */
    var hasRunnedTransition = false

    fun showAnimated(parentLayout: ConstraintLayout) {
        this.parentLayout = parentLayout

        if (hasRunnedTransition) return

        hasRunnedTransition = true

        showDurationPicker(parentLayout)
    }

    /**
     * Frees the card's top and pins its bottom to the parent's bottom, so it rests against the
     * bottom edge, animated over 200 ms. The parent must contain a child with id paymentCardView.
     */
    private fun showDurationPicker(parentLayout: ConstraintLayout) {
        val set = ConstraintSet()
        set.clone(parentLayout)
        set.clear(R.id.paymentCardView, ConstraintSet.TOP)
        set.connect(R.id.paymentCardView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

        val transition: Transition = AutoTransition()
        transition.duration = 200

        TransitionManager.beginDelayedTransition(parentLayout, transition)
        set.applyTo(parentLayout)
    }

    /**
     * Mirror of showDurationPicker(): pinning the card's top to the parent's bottom puts the whole
     * card just below the visible area.
     */
    private fun hideDurationPicker(parentLayout: ConstraintLayout) {
        val set = ConstraintSet()
        set.clone(parentLayout)
        set.clear(R.id.paymentCardView, ConstraintSet.BOTTOM)
        set.connect(R.id.paymentCardView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

        val transition: Transition = AutoTransition()
        transition.duration = 200

        TransitionManager.beginDelayedTransition(parentLayout, transition)
        set.applyTo(parentLayout)
    }

    /**
     * Places the bottom guideline 20 dp plus the inset from the bottom. For example, if 20 dp
     * converts to 40 px and the inset is 48 px, the guideline end is 88 px.
     */
    override fun updateBottomInset(bottomInsetPx: Int) {
        val spacerHeight = this.context?.let { UIUtil.dpToPx(it, 20f) } ?: 0
        binding.bottomGuideline.setGuidelineEnd(spacerHeight + bottomInsetPx)
    }
}
