/*
 * Maps verification failure codes, given as strings, to the string resources shown to the user.
 * fromString finds the constant whose code text matches the input exactly, and getMessageForUser
 * picks that constant's message. Several constants share one message.
 */
package no.mellalin.app.authentication.ixsafen

import androidx.annotation.StringRes
import no.mellalin.app.R

/**
 * error holds the exact code text that fromString compares against; the match is case-sensitive,
 * so "ageValidation" would not match AGE_VALIDATION.
 */
enum class IxsafenError(val error: String) {
    VISUAL_AUTHENTICITY_ORIGINAL_DOCUMENT_PRESENT("VisualAuthenticityOriginalDocumentPresent"),
    VISUAL_AUTHENTICITY_OTHER("VisualAuthenticityOther"),
    IMAGE_INTEGRITY_CONCLUSIVE_DOCUMENT_QUALITY("ImageIntegrityConclusiveDocumentQuality"),
    AGE_VALIDATION("AgeValidation"),
    IMAGE_INTEGRITY_IMAGE_QUALITY("ImageIntegrityImageQuality"),
    VISUAL_AUTHENTICITY_TEMPLATE("VisualAuthenticityTemplate"),
    IMAGE_INTEGRITY_SUPPORTED_DOCUMENT("ImageIntegritySupportedDocument"),
    DATA_VALIDATION_DOCUMENT_EXPIRATION("DataValidationDocumentExpiration"),
    DATA_VALIDATION_DOCUMENT_NUMBERS("DataValidationDocumentNumbers"),
    VISUAL_AUTHENTICITY_PICTURE_FACE_INTEGRITY("VisualAuthenticityPictureFaceIntegrity"),
    VISUAL_AUTHENTICITY_FONTS("VisualAuthenticityFonts"),
    VISUAL_AUTHENTICITY_SECURITY_FEATURES("VisualAuthenticitySecurityFeatures"),
    FACE_COMPARISON("FaceComparison"),
    VISUAL_AUTHENTICITY("VisualAuthenticity"),
    DOCUMENT_TYPE_VALIDATION("DocumentTypeValidation"),
    IMAGE_INTEGRITY_FACE_DETECTED("ImageIntegrityFaceDetected"),
    VISUAL_AUTHENTICITY_DIGITAL_TAMPERING("VisualAuthenticityDigitalTampering");

    /**
     * The when is an exhaustive expression over the enum, so a newly added constant fails to
     * compile until it is given a message.
     */
    @StringRes
    fun getMessageForUser(): Int = when(this) {
        // Both of these visual-authenticity variants share the general visual-authenticity
        // message.
        VISUAL_AUTHENTICITY_ORIGINAL_DOCUMENT_PRESENT,
        VISUAL_AUTHENTICITY_OTHER -> R.string.ixsafen_authentication_error_visual_authenticity
        IMAGE_INTEGRITY_CONCLUSIVE_DOCUMENT_QUALITY -> R.string.ixsafen_authentication_error_image_integrity
        AGE_VALIDATION -> R.string.ixsafen_authentication_error_age_validation
        IMAGE_INTEGRITY_IMAGE_QUALITY -> R.string.ixsafen_authentication_error_image_quality
        VISUAL_AUTHENTICITY_TEMPLATE -> R.string.ixsafen_authentication_error_authenticity_template
        IMAGE_INTEGRITY_SUPPORTED_DOCUMENT -> R.string.ixsafen_authentication_error_supported_document
        DATA_VALIDATION_DOCUMENT_EXPIRATION -> R.string.ixsafen_authentication_error_document_expiration
        DATA_VALIDATION_DOCUMENT_NUMBERS -> R.string.ixsafen_authentication_error_validation_document_numbers
        // Face integrity, font and security-feature failures are all reported to the user as an
        // invalid document.
        VISUAL_AUTHENTICITY_PICTURE_FACE_INTEGRITY,
        VISUAL_AUTHENTICITY_FONTS,
        VISUAL_AUTHENTICITY_SECURITY_FEATURES -> R.string.ixsafen_authentication_error_invalid_document
        FACE_COMPARISON -> R.string.ixsafen_authentication_error_face_comparison
        VISUAL_AUTHENTICITY -> R.string.ixsafen_authentication_error_selfie_not_valid
        DOCUMENT_TYPE_VALIDATION -> R.string.ixsafen_authentication_error_document_type_validation
        IMAGE_INTEGRITY_FACE_DETECTED -> R.string.ixsafen_authentication_error_integrity_face_detected
        VISUAL_AUTHENTICITY_DIGITAL_TAMPERING -> R.string.ixsafen_authentication_error_digital_tampering
    }

    companion object {
        /**
         * Returns null for any code not listed, so callers need their own fallback message; every
         * code text is distinct, so at most one constant can match.
         */
        fun fromString(error: String): IxsafenError? = entries.firstOrNull { it.error == error }
    }
}
