/*
 * Shows the what's-new dialog built from a render model and records its version as seen once the
 * dialog is dismissed.
 */
package no.mellalin.app.main

import android.app.AlertDialog
import android.app.Activity
import no.mellalin.app.main.common.Dialogs
import no.mellalin.app.utils.remoteconfig.WhatsNewService

object MyCallModalBuilder {

    fun showWhatsNewModal(activity: Activity, renderModel: WhatsNewService.WhatsNewRenderModel) {
        // Declared before the content so its close callback can reach the dialog assigned below.
        var dialog: AlertDialog? = null
        val view = WhatsNewContent.create(activity, renderModel) {
            dialog?.dismiss()
        }

        dialog = Dialogs.centeredDialogOvershoot(activity, view).apply {
            setOnDismissListener {
                WhatsNewService.registerVersionSeen(renderModel.version, activity)
            }
            show()
        }
    }
}
