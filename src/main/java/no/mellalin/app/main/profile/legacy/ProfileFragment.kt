/*
 * Shows the user info held in Storage and links out to an external page for changing it. onCreate
 * builds the view model, onCreateView inflates the layout, keeps the text views and wires the
 * button, and onViewCreated reads the stored UserInfo and, if there is one, fills the views
 * through populateView. The lateinit view fields are set only in onCreateView, so populateView
 * must not run before it.
 */
package no.mellalin.app.main.profile.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import no.mellalin.app.R
import no.mellalin.app.config.Config
import no.mellalin.app.main.MainFragment
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.UrlOpenerFactory
import no.mellalin.app.utils.capitalizeFirstLetterInAllWords

class ProfileFragment : MainFragment(
        showToolbar = true,
        toolBarTitleResId = R.string.your_profile_title,
        bottomNavigationViewVisibility = View.VISIBLE,
        toolbarNavigationEnabled = true
) {
    private lateinit var viewModel: ProfileViewModel

    private lateinit var changeProfileButton: Button

    private lateinit var nameTextView: TextView

    private lateinit var phoneTextView: TextView

    private lateinit var emailTextView: TextView

    private lateinit var addressTextView: TextView

    private lateinit var zipTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ProfileViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // lookups stay in this also block so the lateinit fields are set before onViewCreated
        // reads them.
        return inflater.inflate(
            R.layout.fragment_profile,
            container,
            false
        ).also {
            changeProfileButton = it.findViewById(R.id.button_change_profile)
            changeProfileButton.setOnClickListener(changeProfileOnclickListener)
            nameTextView = it.findViewById(R.id.textview_name)
            phoneTextView = it.findViewById(R.id.textview_phone)
            emailTextView = it.findViewById(R.id.textview_email)
            addressTextView = it.findViewById(R.id.textview_address)
            zipTextView = it.findViewById(R.id.textview_zip)
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this listener already exists
     * when onCreateView attaches it. While the fragment is detached, context is null and a click
     * does nothing.
     */
    private val changeProfileOnclickListener = View.OnClickListener {
        context?.let {
            UrlOpenerFactory.getOpener().openUrl(Config.myPagesUrl, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored user info, the views keep the text the layout gives them.
        val userInfo = viewModel.loadUserInfo()
        if (userInfo != null) {
            populateView(userInfo)
        }
    }

    fun populateView(userInfo: UserInfo) {
        // Each name part is lowercased before capitalizeFirstLetterInAllWords, and the two parts
        // are joined by one space.
        val name = "${userInfo.firstName.lowercase().capitalizeFirstLetterInAllWords()} ${userInfo.lastName.lowercase().capitalizeFirstLetterInAllWords()}"
        val email = userInfo.email ?: getString(R.string.no_email_txt)
        val address = userInfo.address ?: getString(R.string.no_address)
        nameTextView.text = name
        phoneTextView.text = StringUtil.formatPhoneNumber(userInfo.userId())
        emailTextView.text = email
        zipTextView.text =
            cityDisplayString(userInfo.city, userInfo.zipCode)
        addressTextView.text = address
    }

    private fun cityDisplayString(city: String?, zip: String?): String {
        // no_city is used only when both values are null. Otherwise zip comes first, e.g. "0150"
        // and "Oslo" give "0150 Oslo".
        return if (city == null && zip == null) {
            getString(R.string.no_city)
        } else {
            String.format("%s %s", zip, city)
        }
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

}
