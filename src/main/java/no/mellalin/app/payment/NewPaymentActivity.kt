/*
 * Hosts the payment navigation graph in an edge-to-edge window and sets the toolbar title from the
 * configuration stored in NewPaymentConfigurator.shared. onCreate inflates the graph and adds a
 * "title" argument to it. It also wires the action bar to the nav controller, pads the root view
 * by the status-bar height, and hides the toolbar on the receipt screens. updateTitle is public
 * and reads the shared configuration through getInitialWindowTitle, which picks an add-card,
 * payment-method or per-product title. With no configuration set, the title falls back to "N/A".
 */
package no.mellalin.app.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import no.mellalin.app.R
import no.mellalin.app.databinding.ActivityNewPaymentBinding
import no.mellalin.app.payment.models.PaymentProductType

class NewPaymentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewPaymentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)

        (supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment).apply {
            val navController = findNavController()
            val navGraph =
                navController.navInflater.inflate(R.navigation.nav_graph_payment).apply {
                    // A graph-level argument, so destinations can read a "title" value; when none
                    // is passed it defaults to an empty string.
                    addArgument("title",
                        NavArgument
                            .Builder()
                            .setDefaultValue("")
                            .build())
                }

            // The graph is assigned only after the argument is added, so the argument is part of
            // the graph the controller uses.
            navController.graph = navGraph
            NavigationUI.setupActionBarWithNavController(this@NewPaymentActivity, navController)
        }

        // Once the window draws behind the system bars, they no longer reserve space. The inset
        // listener below adds the status-bar height as top padding to keep content below the bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Only the top padding changes, and the other sides keep their current values. The
            // insets are returned unchanged.
            view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)

            return@setOnApplyWindowInsetsListener insets
        }

        binding.toolbar.setNavigationOnClickListener {
            println("Back pressed")
            onBackPressed()
        }

        (supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment).apply {
            val navController = this.findNavController()
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    // Both receipt screens hide the toolbar; other destinations leave its
                    // visibility as it is.
                    R.id.preReceiptScreen -> binding.toolbar.visibility = View.GONE
                    R.id.receiptScreen -> binding.toolbar.visibility = View.GONE
                }
            }
        }

        // Shows the up arrow, whose clicks the toolbar listener above routes to onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun updateTitle() {
        binding.toolbar.title = getInitialWindowTitle() ?: "N/A"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Returns null when no configuration is set. Example: products typed PACKAGE and PACKAGE give
     * the first product's title, while PACKAGE and DATA give the payment-method title.
     */
    private fun getInitialWindowTitle(): String? {
        val config = NewPaymentConfigurator.shared.configuration ?: return null
        return if (config.isAddCard) {
            getString(R.string.add_new_card_title)
        } else {
            val productTypes = config.products?.map { it.type }
            val singleProductType = productTypes?.firstOrNull()
            // all is true on an empty list, so an empty product list reaches the null branch. A
            // null product list makes the expression null, which is not true, so it picks the
            // payment-method title.
            if (productTypes?.all { it == singleProductType } != true) {
                getString(R.string.payment_method_title)
            } else if (singleProductType == null) {
                // No products at all: no title
                null
            } else {
                getTitleForProductType(
                    singleProductType,
                    config.products?.firstOrNull()?.title
                )
            }
        }
    }

    private fun getTitleForProductType(
        productType: PaymentProductType,
        productName: String?
    ): String {
        // This when has no else branch, so it covers every PaymentProductType case, and adding a
        // case requires a branch here.
        return when (productType) {
            PaymentProductType.BALANCE -> {
                getString(R.string.refill_balance_title)
            }

            PaymentProductType.DATA -> {
                getString(R.string.extra_data_title)
            }

            // Only the package types and TOPUPIDD use the product's own title, each falling back
            // to a fixed text when that title is null.
            PaymentProductType.PACKAGE -> {
                productName ?: getString(R.string.one_time_package_title)
            }

            PaymentProductType.PACKAGE_RECURRING -> {
                productName ?: getString(R.string.monthly_package_title)
            }

            PaymentProductType.MIXIT -> {
                getString(R.string.payment_method_title)
            }

            PaymentProductType.NEW_NUMBER -> {
                getString(R.string.new_number_title)
            }

            PaymentProductType.TOPUPIDD -> {
                productName ?: "N/A"
            }
        }
    }
}
