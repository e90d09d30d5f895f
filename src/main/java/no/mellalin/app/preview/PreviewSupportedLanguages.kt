/*
 * Declares an annotation with no parameters and no meta-annotations.
 */
package no.mellalin.app.preview

annotation class PreviewSupportedLanguages
