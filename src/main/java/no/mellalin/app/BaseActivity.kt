/*
 * Hosts fragments in one container and serves the toolbar, up-navigation and bottom-navigation
 * requests that fragments send through the listener interface. onCreate sets the layout first,
 * then finds the toolbar and installs it as the action bar, so every later toolbar call acts on
 * that view.
 */
package no.mellalin.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.databinding.ActivityBaseBinding
import no.mellalin.app.signin.SignInActivity

open class BaseActivity: AppCompatActivity(), MyCallBaseFragmentInteractionListener {
    protected var toolbar: Toolbar? = null
    /**
     * Never assigned here, so the navigation calls do nothing unless a subclass sets it.
     */
    protected var navigation: BottomNavigationView? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBaseBinding.inflate(layoutInflater) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout()
        // Must come after setLayout, because the toolbar is looked up in the content view that
        // setLayout sets.
        toolbar= findViewById<Toolbar>(R.id.toolbar)
         // toolbar should be inside of base activity
        setSupportActionBar(toolbar)
        // this will set toolbar navigation key to up
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Overrides must call super so the binding root becomes the content view before the toolbar
     * lookup.
     */
    @CallSuper @UiThread
    protected open fun setLayout() {
        setContentView(binding.root)
    }

    override fun startFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Unlike startFragment, this records the replacement, so a back press, or up through
     * onSupportNavigateUp, returns to the previous fragment.
     */
    override fun startFragmentAddtoBackStack(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment).addToBackStack(null)
            .commit()
    }

    override fun setToolbarVisibility(visible: Boolean) {
        if (visible) toolbar?.visibility = View.VISIBLE
        else toolbar?.visibility = View.GONE
    }

    override fun setToolbarNavigationEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    override fun setToolbarTitle(stringResId: Int) {
        toolbar?.setTitle(stringResId)
    }

    override fun setToolbarTitle(title: String) {
        toolbar?.title = title
    }

    // up navigation
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun enableCloseIndicator(isEnabled: Boolean) {
        // Zero restores the theme's default up indicator.
        supportActionBar?.setHomeAsUpIndicator(if (isEnabled) R.drawable.close else 0)
    }

    override fun startSignInActivity() {
        startActivity(Intent(this, SignInActivity::class.java))
        // Finishing keeps back from returning to this screen once sign-in opens.
        finish()
    }

    override fun setNavigationVisibility(visibility: Int) {
        navigation?.visibility = visibility
    }

    override fun setSelectedItem(id: Int) {
        navigation?.selectedItemId = id
    }

}
