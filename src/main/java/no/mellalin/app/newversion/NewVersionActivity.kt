/*
 * Shows a blocking screen whose subtitle reads as either a maintenance notice or a new-version
 * notice, chosen from the launching intent, and sends the task to the background on back instead
 * of closing.
 */
package no.mellalin.app.newversion

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.mellalin.app.R
import no.mellalin.app.databinding.ActivityNewVersionBinding
import no.mellalin.app.utils.applyFullscreenNavigation

class NewVersionActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewVersionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        window.decorView.applyFullscreenNavigation()
    }

    override fun onResume() {
        super.onResume()

        // A missing "isMaintenance" extra defaults to true, so the maintenance message is shown.
        if (intent.getBooleanExtra("isMaintenance", true)) {
            binding.subTitleTextView.text = getString(R.string.maintenance_message)
        } else {
            binding.subTitleTextView.text = getString(R.string.new_version_message)
        }
    }

    override fun onBackPressed() {
        // Back never returns to the previous screen.
        moveTaskToBack(true)
    }
}
