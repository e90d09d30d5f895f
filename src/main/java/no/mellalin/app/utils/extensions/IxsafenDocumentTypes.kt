/*
 * Reads an IxsafenDocumentTypes settings object to build document-capture options: the selectable
 * document types and, if residence permits are allowed, their capture step.
 */
package no.mellalin.app.utils.extensions

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.utils.CountryCode
import no.mellalin.app.models.IxsafenDocumentTypes

fun IxsafenDocumentTypes.getSelectableTypes(): List<DocumentType> {
    // The first three flags count only when exactly true, but any non-null residencePermit enables
    // that type. This order is also the list order.
    val types: Array<DocumentType?> = arrayOf(
        if (this.passport == true) DocumentType.PASSPORT else null,
        if (this.drivingLicence == true) DocumentType.DRIVING_LICENCE else null,
        if (this.nationalIdentityCard == true) DocumentType.NATIONAL_IDENTITY_CARD else null,
        if (this.residencePermit != null) DocumentType.RESIDENCE_PERMIT else null
    )
    return types.filterNotNull()
}

fun IxsafenDocumentTypes.getResidencePermitDocumentType(): FlowStep? {
    if (this.residencePermit == null) {
        return null
    }
    // Country is always Norway.
    return DocumentCaptureStepBuilder.forResidencePermit()
        .withCountry(CountryCode.NO)
        .build()
}
