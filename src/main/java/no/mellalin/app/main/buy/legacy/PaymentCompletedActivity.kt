/*
 * Hosts a PaymentCompletedFragment built from the isPurchase extra, which defaults to true, and
 * hands it all intent extras as arguments. The fragment is added only when there is no saved
 * state, because after recreation the fragment manager restores it. The window is drawn
 * fullscreen, and the container's top and bottom system insets are passed to updateInsets. close,
 * which Back also triggers, always returns RESULT_OK with an empty intent and finishes.
 */
package no.mellalin.app.main.buy.legacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import kotlin.LazyThreadSafetyMode

import no.mellalin.app.BaseActivity
import no.mellalin.app.R
import no.mellalin.app.databinding.ActivityPaymentCompletedBinding
import no.mellalin.app.ext.updateInsets
import no.mellalin.app.utils.applyFullscreenWithLightNavigationBar

class PaymentCompletedActivity : BaseActivity(), CloseableActivity {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPaymentCompletedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isPurchase = intent.getBooleanExtra("isPurchase", true)
        val fragment = PaymentCompletedFragment.newInstance(isPurchase)
        fragment.arguments = intent.extras

        val fragmentManager = this.supportFragmentManager
        if (savedInstanceState == null) fragmentManager.beginTransaction().run {
            add(R.id.fragment_container, fragment)
            commit()
        }

        window.decorView.applyFullscreenWithLightNavigationBar()

        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
            updateInsets(
                insets.systemWindowInsetTop,
                insets.systemWindowInsetBottom
            )
            // Returning the insets unchanged passes them on to child views as well.
            insets
        }
    }

    override fun setLayout() {
        setContentView(binding.root)
    }

    override fun close() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        close()
    }
}
