/*
 * Registers the app's Koin definitions: repositories, the onboarding state holder, and view models
 * for onboarding, identification, usage and payment screens. Repositories are built on demand and
 * injected into view models through get(). Onboarding screens instead receive an
 * OnboardingStateHolder as a parameter, so they can all work on the same holder. Scoped entries
 * live only as long as a scope opened with the matching name.
 */
package no.mellalin.app.main.di

import androidx.lifecycle.SavedStateHandle
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.api.repository.TopUpRepository2
import no.mellalin.app.api.repository.authentication.AuthenticationRepository
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.api.repository.onboarding.OrderFlowRepository
import no.mellalin.app.authentication.bankid.BankIDAuthURL
import no.mellalin.app.authentication.bankid.BankIDViewModel
import no.mellalin.app.authentication.bottomsheet.IdentificationBottomSheetViewModel
import no.mellalin.app.authentication.ixsafen.IxsafenViewModel
import no.mellalin.app.main.buy.cuttingedge.topup.TopUpViewModel
import no.mellalin.app.main.usage.usagedetail.UsageDetailViewModel
import no.mellalin.app.models.Usage
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.chooseplan.ChoosePlanViewModel
import no.mellalin.app.onboarding.chooseproduct.ChooseProductViewModel
import no.mellalin.app.onboarding.choosesim.ChooseSimViewModel
import no.mellalin.app.onboarding.email.EmailViewModel
import no.mellalin.app.onboarding.identification.IdentificationViewModel
import no.mellalin.app.onboarding.mobilenumber.MobileNumberViewModel
import no.mellalin.app.onboarding.personaladdress.PersonalAddressViewModel
import no.mellalin.app.onboarding.summary.SummaryViewModel
import no.mellalin.app.onboarding.transferdate.TransferDateViewModel
import no.mellalin.app.payment.ui.cardpayment.CardPaymentViewModel
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewModel
import no.mellalin.app.payment.ui.prereceipt.PreReceiptViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
  // factory builds a fresh repository on every get(), so consumers never share repository state;
  // SettingsRepository below is the one single shared instance.
  factory { OnboardingRepository() }
  factory { AuthenticationRepository() }
  factory { OrderFlowRepository() }
  factory { TopUpRepository2() }
  single { SettingsRepository() }

  scope(qualifier = named("onboarding")) {
    // Both constructor arguments are resolved by type from this module, and the holder lives until
    // the "onboarding" scope is closed.
    scoped { OnboardingStateHolder(get(), get()) }
  }

  scope(qualifier = named("identification")) {
    // Scoped, so the holder parameter is used only when the first instance in an "identification"
    // scope is created; later lookups in that scope return the cached view model.
    scoped { (holder: OnboardingStateHolder) -> IdentificationViewModel(holder, get()) }
  }

  scope(qualifier = named("identification_bottom_sheet")) {
    scoped { IdentificationBottomSheetViewModel(get()) }
  }

  // Each onboarding view model needs the holder supplied through parametersOf at injection;
  // resolution fails without it.
  viewModel { (holder: OnboardingStateHolder) -> MobileNumberViewModel(get(), holder) }
  viewModel { (holder: OnboardingStateHolder) -> ChooseProductViewModel(holder) }
  viewModel { (holder: OnboardingStateHolder) -> ChoosePlanViewModel(get(), holder) }
  viewModel { (holder: OnboardingStateHolder) -> EmailViewModel(get(), holder) }
  viewModel { (holder: OnboardingStateHolder) -> ChooseSimViewModel(get(), holder) }
  viewModel { (holder: OnboardingStateHolder) -> PersonalAddressViewModel(get(), holder) }
  viewModel { (holder: OnboardingStateHolder) -> TransferDateViewModel(get(), holder) }
  viewModel { (holder: OnboardingStateHolder) -> SummaryViewModel(get(), get(), holder) }
  // authId must likewise be passed as a parameter.
  viewModel { (authId: BankIDAuthURL.Type) -> BankIDViewModel(get(), authId, get()) }
  viewModel { IxsafenViewModel(get(), get()) }

  // The usage list comes from the caller as a parameter rather than from the container.
  viewModel { (callSessionId: List<Usage>) ->
    UsageDetailViewModel(callSessionId)
  }

  viewModel { InitialPaymentViewModel(get<SavedStateHandle>()) }
  // TopUpRepository2 is a factory, so each TopUpViewModel gets its own repository.
  viewModel { TopUpViewModel(get<TopUpRepository2>()) }
  viewModel { PreReceiptViewModel() }
  viewModel { CardPaymentViewModel() }
}
