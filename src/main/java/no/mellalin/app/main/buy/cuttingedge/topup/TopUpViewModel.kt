/*
 * Runs the balance top-up screen by keeping one immutable TopUpUiState in a StateFlow and
 * replacing it through copy on every change. syncProductAndPrices fetches balance products, drops
 * Flexicard ones and wraps the rest as TopUpProduct, or stores a FetchTopUpError. Picking an
 * amount marks it selected and fills the shared ShoppingCart, which the pay button reads to send
 * StartPayment through viewEffects. A stored retry effect lets the retry button resend it instead
 * of fetching again.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.repository.TopUpRepository2
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.main.mobileplanproduct.StatusTexts
import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.Product
import no.mellalin.app.models.Usage

class TopUpViewModel(val topUpRepo: TopUpRepository2) : ViewModel() {

  private val _uiState = MutableStateFlow(TopUpUiState())
  val uiState: StateFlow<TopUpUiState> = _uiState

  val viewEffects = ViewEffects<TopUpViewEffect>()

  fun updateCurrentBalance() {
    // Reads all Usage rows from the local ObjectBox store, so the balance is whatever was last
    // saved and no fetch happens here.
    val data = ObjectBox.boxStore.boxFor(Usage::class.java).all
    val totalBalance = Usage.getBalanceUsage(data)
    _uiState.value = _uiState.value.copy(
      balance = totalBalance.amountRemaining
    )
  }

  fun syncProductAndPrices(): Job = viewModelScope.launch {

    // Loading is switched on before the suspending call, and both result branches switch it off
    // again.
    setLoading(true)
    when (val resource = topUpRepo.getTopUpProducts(TopUpRepository2.Filter.BALANCE, null)) {
      is Resource.Failure -> {
        completeWithError(resource.error)
      }
      is Resource.Success -> {
        _uiState.value = _uiState.value.copy(isLoading = false, error = null)
        // Flexicard products are not offered as balance top-ups
        val data = resource.data.filter {
          // Lowercasing makes the match case-insensitive, so a description such as "FlexiCard 100"
          // is also dropped.
          !it.productDescription.lowercase().contains("flexicard")
        }
        setData(data)
      }
    }
  }

  private fun setLoading(isLoading: Boolean) {
    _uiState.value = _uiState.value.copy(isLoading = isLoading)
  }

  private fun setData(products: List<LutherTopupProduct>) {
    _uiState.value = _uiState.value.copy(
      items = products.map { TopUpProduct(it) }
    )
  }

  fun setRetryActionAndRun(effect: TopUpViewEffect) {
    // The effect is saved before it is sent, so a later RetryButtonClicked can resend the same
    // one.
    _uiState.value = _uiState.value.copy(retryViewEffect = effect)
    viewEffects.send(this@TopUpViewModel, effect)
  }

  private fun completeWithError(throwable: Throwable) {
    val error = FetchTopUpError(StatusTexts.textFor(throwable))
    _uiState.value = _uiState.value.copy(isLoading = false, error = error)
  }

  fun handleClickEvent(event: TopUpClickEvent) {
    when (event) {

      is AmountSelected -> {
        setSelected(event.product)
        if (event.product is TopUpProduct) {
          val prod = Product.fromTopupProduct(event.product.item)
          // The whole cart is replaced by this single product; other TopUpItem kinds are still
          // marked selected but leave the cart untouched.
          ShoppingCart.getInstance().products = listOf(prod)
        }
      }

      PayButtonClicked -> {
        val products = ShoppingCart.getInstance().products
        // With an empty cart the tap does nothing.
        if (products.isNotEmpty()) {
          viewEffects.send(this@TopUpViewModel, StartPayment(products))
        }
      }

      RetryButtonClicked -> {
        // With no saved effect, the failed product fetch runs again.
        if (_uiState.value.retryViewEffect == null) syncProductAndPrices() else retryWithSavedViewEffect()
      }

    }

  }

  fun setSelected(product: TopUpItem) {
    _uiState.value = _uiState.value.copy(selectedItem = product)
  }

  private fun retryWithSavedViewEffect() {
    val savedViewEffect = _uiState.value.retryViewEffect ?: return
    viewEffects.send(this@TopUpViewModel, savedViewEffect)
  }

}
