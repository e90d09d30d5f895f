package no.mellalin.app.main.common

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator

object Dialogs {

    /**
     * The view is shown centred on a clear window, so only its own background shows, and grows in
     * with an overshoot when the dialog is shown. The caller shows the returned dialog.
     */
    fun centeredDialogOvershoot(activity: Activity, view: View): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setOnShowListener {
            view.scaleX = 0.8f
            view.scaleY = 0.8f
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
        return dialog
    }
}
