/*
 * Tells the Koin container how to build each screen's view model, taking every constructor
 * argument from definitions registered elsewhere in the same Koin application. Nothing is built
 * when the module loads. Each lambda runs only when its view model is requested, so a missing
 * dependency fails at that moment rather than at startup. The extension function at the end is how
 * callers attach the module.
 */
package org.koin.ksp.generated

import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.api.repository.authentication.AuthenticationRepository
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.api.repository.onboarding.OrderFlowRepository
import no.mellalin.app.authentication.bankid.BankIDAuthURL
import no.mellalin.app.authentication.bankid.BankIDViewModel
import no.mellalin.app.authentication.bottomsheet.IdentificationBottomSheetViewModel
import no.mellalin.app.authentication.ixsafen.IxsafenViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each get<T>() looks up a definition by type and throws if none is registered.
 * AuthenticationRepository, BankIDAuthURL.Type, SettingsRepository and the onboarding repositories
 * must therefore come from another module loaded alongside this one.
 */
val defaultModule : Module = module {
	viewModel { BankIDViewModel(get<AuthenticationRepository>(),get<BankIDAuthURL.Type>(),get<SettingsRepository>()) }
	viewModel { IdentificationBottomSheetViewModel(get<SettingsRepository>()) }
	viewModel { IxsafenViewModel(get<AuthenticationRepository>(),get<SettingsRepository>()) }
	// getAll collects every definition bound to Usage into a list. If none is registered, the list
	// is empty rather than an error.
	viewModel { UsageDetailViewModel(getAll<Usage>()) }
	viewModel { OnboardingStateHolder(get<OrderFlowRepository>(),get<SettingsRepository>()) }
	viewModel { ChoosePlanViewModel(get<OnboardingRepository>(),get<OnboardingStateHolder>()) }
	viewModel { ChooseProductViewModel(get<OnboardingStateHolder>()) }
	viewModel { ChooseSimViewModel(get<OnboardingRepository>(),get<OnboardingStateHolder>()) }
	viewModel { EmailViewModel(get<OnboardingRepository>(),get<OnboardingStateHolder>()) }
	viewModel { IdentificationViewModel(get<OnboardingStateHolder>(),get<SettingsRepository>()) }
	viewModel { MobileNumberViewModel(get<OnboardingRepository>(),get<OnboardingStateHolder>()) }
	viewModel { PersonalAddressViewModel(get<OnboardingRepository>(),get<OnboardingStateHolder>()) }
	viewModel { SummaryViewModel(get<OnboardingRepository>(),get<AuthenticationRepository>(),get<OnboardingStateHolder>()) }
	viewModel { TransferDateViewModel(get<SettingsRepository>(),get<OnboardingStateHolder>()) }
}

/**
 * Call this inside the Koin application setup, before any of these view models is requested.
 */
public fun KoinApplication.defaultModule() = modules(defaultModule)
