/*
 * Collects a 13-digit voucher code, enables activation only for valid input, and redeems it on a
 * coroutine tied to the view lifecycle. A success opens VoucherSuccessActivity for result, and its
 * RESULT_OK pops this fragment; an InvalidCode error pushes VoucherFailedFragment; any other
 * outcome shows a generic alert. A global layout listener detects the soft keyboard and toggles
 * margins and helper texts. It is added in onViewCreated and removed in onDestroyView or before
 * navigating to a result screen. It shares the nullable _binding and the isKeyboardShowing flag
 * with the rest of the class.
 */
package no.mellalin.app.main.voucher

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentVoucherBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.support.Resource
import no.mellalin.app.utils.UIUtil

class VoucherFragment : MainFragment(showToolbar = true, toolBarTitleResId = R.string.activate_voucher, bottomNavigationViewVisibility = View.GONE, toolbarNavigationEnabled = true) {

    companion object {
        fun newInstance(): VoucherFragment {
            return VoucherFragment()
        }
    }

    private var _binding: FragmentVoucherBinding? = null
    /**
     * The last known keyboard state, so the listener changes the layout only on transitions and
     * not on every layout pass.
     */
    private var isKeyboardShowing: Boolean = false
    var viewModel: VoucherViewModel? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!

    /**
     * Hides the busy overlay and detaches the keyboard listener, then pushes the failure screen
     * using the argument keys VoucherFailedFragment reads.
     */
    private fun voucherShowInvalidInput(description: Int) {
        removeKeyboardListener()

        val args = bundleOf(
            "receiptTitle" to getString(R.string.voucher_error_title),
            "productSubtitle" to getString(description)
        )

        val fragment = VoucherFailedFragment()
        fragment.arguments = args
        startFragmentAddtoBackStack(fragment)
    }

    /**
     * Passes the same title and subtitle keys as extras; request code 7 is matched in
     * onActivityResult.
     */
    private fun voucherShowSuccess(description: Int) {
        removeKeyboardListener()

        val args = bundleOf(
            "receiptTitle" to getString(R.string.voucher_activated),
            "productSubtitle" to getString(description)
        )
        val intent = Intent(activity, VoucherSuccessActivity::class.java)
        intent.putExtras(args)
        startActivityForResult(intent, 7)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves the voucher screen in place.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Besides detaching the listener, this clears the overlay and spinner so the screen is not
     * left blocked.
     */
    fun removeKeyboardListener() {
        binding.overlay.visibility = View.GONE
        binding.progress.visibility = View.GONE

        binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Makes the activate button visible again so the user can retry after dismissing the alert.
     */
    fun voucherShowError(error: String) {
        binding.overlay.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.activateButton.visibility = View.VISIBLE
        AlertDialog.Builder(context, R.style.AlertDialogStyle).setTitle(getString(R.string.alert_title))
            .setMessage(R.string.error_generic)
            .setPositiveButton("Ok") { dialog, which ->
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new view model is created each time onCreate runs.
        viewModel = VoucherViewModel()
    }

    override fun onResume() {
        super.onResume()
        setToolbarVisibility(true)
        setNavigationVisibility(View.GONE)
        enableCloseIndicator(true)
        setToolbarTitle(R.string.activate_voucher)
        // The click handler hides the button while a request runs, so it is shown again on resume.
        binding.activateButton.visibility = View.VISIBLE        
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared; the listener also ignores passes
        // where _binding is null.
        _binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)

        // The editing hint starts hidden and is shown only by the keyboard listener.
        binding.editingTextView.visibility = View.GONE
        binding.voucherEditText.addTextChangedListener(textChangedListener())
        isVoucherValid()

        binding.activateButton.setOnClickListener {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.voucherEditText.windowToken, 0)

            // The overlay and spinner go up and the button is hidden, so no second request can
            // start while one is pending.
            binding.overlay.visibility = View.VISIBLE
            binding.progress.visibility = View.VISIBLE
            binding.activateButton.visibility = View.GONE

            redeemVoucher()
        }

        // Sets the initial enabled state, since the TextWatcher fires only on later edits.
        this.enableDisableActivation()

        // Enter submits only for a valid code while the button is visible, meaning no request is
        // in flight. Returning false lets the key event continue to default handling.
        binding.voucherEditText.setOnKeyListener { _, i, event ->
            if (this.pressedEnter(i, event)) {
                if (this.isVoucherValid() && binding.activateButton.visibility == View.VISIBLE) {
                    binding.activateButton.performClick()
                }
            }
            false
        }
    }

    private fun redeemVoucher() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The text is read when the coroutine runs. A null viewModel gives null, which falls
            // to the else branch and shows the generic error.
            when (val result = viewModel?.redeemVoucher(binding.voucherEditText.text.toString())) {
                is Resource.Success -> {
                    this@VoucherFragment.voucherShowSuccess(result.data)
                }

                is Resource.Failure -> {
                    // Only InvalidCode leads to the failure screen, with its own description;
                    // every other error becomes the alert.
                    when (result.error) {

                        is VoucherError.InvalidCode -> {
                            this@VoucherFragment.voucherShowInvalidInput(result.error.descriptionId)
                        }

                        else -> {
                            this@VoucherFragment.voucherShowError(result.error.localizedMessage ?: "")
                        }
                    }
                }

                else -> this@VoucherFragment.voucherShowError("")
            }
        }
    }

    /**
     * True only on key-down of Enter or D-pad center, so the matching key-up does not submit a
     * second time.
     */
    private fun pressedEnter(i: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            return if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER) {
                true
            } else false
        }
        return false
    }

    private fun textChangedListener(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                this@VoucherFragment.enableDisableActivation()
            }
        }
    }

    private fun isVoucherValid(): Boolean {
        // The whole text must be exactly 13 ASCII digits: "1234567890123" passes, while 12 digits,
        // 14 digits or embedded spaces fail.
        return binding.voucherEditText.text.matches("^[0-9]{13}$".toRegex())
    }

    private fun enableDisableActivation() {
        binding.activateButton.isEnabled = isVoucherValid()
    }

    /**
     * When the keyboard appears, the icon margin drops from 50 to 20 and the spacer margin from 20
     * to 17, the editing hint shows and both info texts hide. Hiding the keyboard reverses each
     * step. The listener does nothing once the view is destroyed.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (_binding == null) {
        } else if (isKeyboardVisible(activity)) {
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                updateMargin(binding.iconImageView, 20f)
                updateMargin(binding.spacer, 17f)
                binding.editingTextView.visibility = View.VISIBLE
                binding.extendedInfoTextView.visibility = View.GONE
                binding.extendedInfo2TextView.visibility = View.GONE
            }
        } else {
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                updateMargin(binding.iconImageView, 50f)
                updateMargin(binding.spacer, 20f)
                binding.editingTextView.visibility = View.GONE
                binding.extendedInfoTextView.visibility = View.VISIBLE
                binding.extendedInfo2TextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams or the cast throws;
     * reassigning them makes the view lay out again. requireContext throws if the fragment is
     * detached.
     */
    fun updateMargin(view: View, margin: Float) {
        val topMargin = UIUtil.dpToPx(requireContext(), margin)
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topMargin
        view.layoutParams = params
    }

    /**
     * The keyboard counts as visible when the root height minus the visible frame height exceeds
     * UIUtil.dpToPx(100). With a 300 px threshold, a 2000 px root and a 1200 px frame give 800, so
     * it is visible; a 1950 px frame gives 50, so it is not. With no context or activity the
     * result is false.
     */
    private fun isKeyboardVisible(activity: Activity?): Boolean {
        val context = this.context ?: return false
        if (activity == null) {
            return false
        } else {
            val r = Rect()
            val activityRoot = getActivityRoot(activity)
            val heightDiff = UIUtil.dpToPx(context, 100f)
            activityRoot.getWindowVisibleDisplayFrame(r)
            return activityRoot.rootView.height - r.height() > heightDiff
        }
    }

    internal fun getActivityRoot(activity: Activity): View {
        // Returns the first child of the activity's content container, the root whose visible
        // frame is measured.
        return (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }
}
