/*
 * Shows the confirmation screen after a voucher is redeemed. It reports RESULT_OK to the caller as
 * soon as it is created, fills two text views from intent extras, plays the first half of a check
 * animation and closes on tap. The lazily inflated binding is handed to setContentView in
 * setLayout.
 */
package no.mellalin.app.main.voucher

import android.content.Intent
import android.os.Bundle
import no.mellalin.app.BaseActivity
import no.mellalin.app.databinding.ActivityVoucherSuccessBinding
import no.mellalin.app.utils.applyFullscreenNavigation

class VoucherSuccessActivity : BaseActivity() {

    val binding : ActivityVoucherSuccessBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVoucherSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set before anything else, so the caller receives RESULT_OK however this
        // screen is closed.
        setResult(RESULT_OK, Intent())
        configureUI()
        binding.close.setOnClickListener {
            finish()
        }
        // Limits playback to progress 0 through 0.5, so only the first half of the animation runs.
        binding.checkAnimationView.setMinAndMaxProgress(0f, 0.5f)
        binding.checkAnimationView.playAnimation()
        window.decorView.applyFullscreenNavigation()
    }

    private fun configureUI() {
        // If either extra is missing, the method returns early and both text views keep their
        // layout defaults.
        val receiptTitle = intent?.extras?.getString("receiptTitle") ?: return
        val productSubtitle = intent?.extras?.getString("productSubtitle") ?: return
        binding.paymentCompletedTextView.text = receiptTitle
        binding.paymentReminderTextView.text = productSubtitle
    }

    override fun setLayout() {
        setContentView(binding.root)
    }

}
