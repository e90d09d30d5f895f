/*
 * Extensions on TextInputEditText and EditText that show or hide the soft keyboard through the
 * system InputMethodManager, with the same bodies for both types. Showing focuses the field first,
 * because the input method only shows for the focused view. Hiding drops focus, then hides by the
 * field's window token.
 */
package no.mellalin.app.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.showKeyboard() {
    val imm: InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    requestFocus()
    imm!!.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextInputEditText.hideKeyboard() {
    clearFocus()
    // Keeps the field focusable by touch so that a later tap can focus it again and bring the
    // keyboard back.
    isFocusableInTouchMode = true
    val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    val imm: InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    requestFocus()
    imm!!.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    clearFocus()
    isFocusableInTouchMode = true
    val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
