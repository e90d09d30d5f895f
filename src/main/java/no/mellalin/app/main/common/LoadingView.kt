/*
 * Full-size overlay that shows a spinner with optional loading text, or an error with a try-again
 * button, colored by an ErrorViewStyle. startLoading makes it visible and resets it to the
 * progress state. completeWithError swaps the spinner for error texts, and complete hides the
 * overlay. Every start and finish bumps loadingToken, so a spinner delayed by an older start
 * cannot reappear afterwards.
 */
package no.mellalin.app.main.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import no.mellalin.app.R
import no.mellalin.app.databinding.LoadingViewBinding
import no.mellalin.app.utils.Delayer

class LoadingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Handler, style and text from the latest start, kept so the try-again button can restart with
     * the same settings.
     */
    private var tryAgainHandler: (() -> Unit)? = null
    private var style: ErrorViewStyle = ErrorViewStyle.BLUE
    val binding: LoadingViewBinding =
        LoadingViewBinding.inflate(LayoutInflater.from(context))
    private val useAppCompat: Boolean
    private var loadingText: String? = null
    /**
     * A delayed spinner callback shows the bar only if the token it captured is still the current
     * one.
     */
    private var loadingToken = 0


    init {
        addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )

        // Hidden until startLoading is called.
        visibility = GONE

        binding.tryAgainButton.setOnClickListener {
            // Without stored text, the text-less overload runs and hides the progress text. The
            // handler invoked below is the one from the previous start, which the restart simply
            // stores again.
            loadingText?.let {
                startLoading(
                    loadingText = it, style = style, tryAgainHandler = tryAgainHandler
                )
            } ?: run {
                startLoading(style = style, tryAgainHandler = tryAgainHandler)
            }
            this.tryAgainHandler?.invoke()
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        // Index 0 of the LoadingView styleable, false when unset. It picks how setColors colors
        // the try-again button.
        useAppCompat = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    fun startLoading(
        loadingText: String,
        style: ErrorViewStyle,
        tryAgainHandler: (() -> Unit)? = null
    ) {
        // Text-less starts never clear this field, so a later try-again brings back the last text
        // given.
        this.loadingText = loadingText
        // This call hides the progress text, which is why the text view is shown only after it.
        startLoading(style, tryAgainHandler)
        binding.progressTextView.apply {
            visibility = VISIBLE
            text = loadingText
        }
    }

    fun startLoading(
        style: ErrorViewStyle,
        tryAgainHandler: (() -> Unit)? = null,
        delay: Double? = null
    ) {

        binding.progressTextView.visibility = GONE
        this.style = style
        this.tryAgainHandler = tryAgainHandler
        visibility = VISIBLE
        // Example: a delayed start takes token 1, then complete() raises it to 2; when the delay
        // ends, 1 != 2 and the bar stays hidden.
        val token = ++loadingToken
        // With a delay the bar stays hidden until Delayer fires; with none it shows at once.
        delay?.let {
            binding.progressBar.visibility = GONE
            Delayer.delay(it) {
                if (token == loadingToken) binding.progressBar.visibility = VISIBLE
            }
        } ?: run {
            binding.progressBar.visibility = VISIBLE
        }

        // Hides any error views left from an earlier completeWithError.
        binding.tryAgainButton.visibility = GONE
        binding.errorTextView.visibility = GONE
        binding.subErrorTextView.visibility = GONE
        setColors(style)
    }

    private fun setColors(style: ErrorViewStyle) {
        val primClr = color(style.primaryColor)
        val onPrimClr = color(style.onPrimaryColor)

        binding.progressTextView.setTextColor(onPrimClr)
        binding.progressBar.indeterminateTintList = colorStateList(style.onPrimaryColor)

        setBackgroundColor(primClr)
        binding.rootLayout.setBackgroundColor(primClr)
        binding.errorTextView.setTextColor(onPrimClr)

        with(binding.tryAgainButton) {
            // With useAppCompat, the background tint comes from the color resource's state list;
            // otherwise a flat background color replaces the background.
            if (useAppCompat) {
                ViewCompat.setBackgroundTintList(
                    this,
                    ContextCompat.getColorStateList(context, style.onPrimaryColor)
                )
            } else {
                setBackgroundColor(onPrimClr)
            }
            setTextColor(primClr)
        }
    }

    private fun colorStateList(res: Int): ColorStateList {
        return ColorStateList.valueOf(color(res))
    }

    private fun color(res: Int): Int {
        return ContextCompat.getColor(context, res)
    }

    fun completeWithError(
        error: String,
        tryAgainText: Int = R.string.try_again
    ) {
        // Both short overloads pass an empty sub-error and always show the try-again button.
        completeWithError(error, "", true, tryAgainText)
    }

    fun completeWithError(
        error: Int,
        tryAgainText: Int = R.string.try_again
    ) {
        completeWithError(
            context.getString(error), "", true, tryAgainText
        )
    }

    fun completeWithError(
        error: String,
        subError: String,
        showTryAgain: Boolean = true,
        tryAgainText: Int = R.string.try_again
    ) {

        // Invalidates any pending delayed spinner so it can't appear over the error.
        loadingToken++
        binding.progressBar.visibility = GONE
        binding.errorTextView.visibility = VISIBLE
        binding.errorTextView.text = error
        binding.subErrorTextView.text = subError
        binding.tryAgainButton.visibility = if (showTryAgain) VISIBLE else GONE
        // The button text is set even when the button is hidden.
        binding.tryAgainButton.text = context.getString(tryAgainText)
        // Shown even when the sub-error is empty.
        binding.subErrorTextView.visibility = VISIBLE
        binding.progressTextView.visibility = GONE
    }

    fun complete() {
        // Same token bump as completeWithError, so a pending delayed spinner cannot show after the
        // view is hidden.
        loadingToken++
        this.visibility = GONE
    }
}
