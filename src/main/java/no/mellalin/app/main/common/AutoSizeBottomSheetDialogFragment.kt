/*
 * Base bottom sheet fragment whose sheet opens at its full measured height instead of a partly
 * collapsed peek. When the dialog shows, it reads the sheet's height, uses it as the peek height,
 * and asks for a new layout. dismissWithoutCompletion clears a completion flag and then dismisses.
 */
package no.mellalin.app.main.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import no.mellalin.app.R

abstract class AutoSizeBottomSheetDialogFragment(
    private val dismissCallback: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var completeWithSheet = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated, before the dialog is shown, so the listener fires on that
        // first show.
        dialog?.setOnShowListener { dialogInterface ->

            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val sheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            // Let the sheet open at its full measured height
            sheet?.let { bottomSheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // The height is read here because the sheet has been measured by show time. The
                // layout request on the grandparent makes the new peek height take effect.
                bottomSheetBehavior.peekHeight = bottomSheet.height
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    fun dismissWithoutCompletion() {
        // Cleared before dismiss(), so the flag is already false when onDismiss runs.
        completeWithSheet = false
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
