/*
 * Draws the choose-SIM content with a default view state, a fresh OnboardingSteps and callbacks
 * that do nothing. lambda_1 wraps lambda1Content in a composable lambda once, when the class
 * loads, and the getter hands out that same static object. On each run, lambda1Content either
 * skips or builds the state and then fetches or stores each of six callbacks in its own replace
 * group. It then calls ChooseSimContent. The groups open and close in a fixed order, so each
 * remembered slot lines up with the same callback on every composition.
 */
package no.mellalin.app.onboarding.choosesim;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import no.mellalin.app.models.api.Address;
import no.mellalin.app.onboarding.OnboardingSteps;
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType;

/**
 * INSTANCE is the single shared object; the lambda itself is held in a static field rather than on
 * the instance.
 */
public final class ComposableSingletons$ChooseSimScreenKt {
    public static final ComposableSingletons$ChooseSimScreenKt INSTANCE = new ComposableSingletons$ChooseSimScreenKt();

    // Renders ChooseSimContent with a default state and no-op callbacks; each callback is remembered once.
    static Unit lambda1Content(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer allows it, e.g.
        // changed 2 gives 2&3 = 2 and may skip, while changed 3 gives 3 and always runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start here is paired with the trace end after the content call, both
            // guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1546102958, changed, -1,
                        "no.mellalin.app.onboarding.choosesim.ComposableSingletons$ChooseSimScreenKt.lambda-1.<anonymous> (ChooseSimScreen.kt:148)");
            }
            // A new default state and steps object are built on every run that is not skipped.
            ChooseSimViewState state = new ChooseSimViewState();
            OnboardingSteps steps = new OnboardingSteps();
            composer.startReplaceGroup(-2131216809);
            // On first composition rememberedValue returns Empty, so the lambda is created and
            // stored; later runs get the stored one back, keeping the callback identity stable.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function0 onFirst = (Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2131215523);
            Object rememberedType = composer.rememberedValue();
            if (rememberedType == Composer.Companion.getEmpty()) {
                rememberedType = (Function1<ChooseSimTextCheckBoxType, Unit>) type -> {
                    // The argument is unused, but a null one still throws here before returning
                    // Unit.
                    Intrinsics.checkNotNullParameter(type, "<unused var>");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedType);
            }
            Function1 onAddressOption = (Function1) rememberedType;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2131214275);
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == Composer.Companion.getEmpty()) {
                rememberedText = (Function1<String, Unit>) text -> {
                    Intrinsics.checkNotNullParameter(text, "<unused var>");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedText);
            }
            Function1 onAddressText = (Function1) rememberedText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2131212995);
            Object rememberedAddress = composer.rememberedValue();
            if (rememberedAddress == Composer.Companion.getEmpty()) {
                rememberedAddress = (Function1<Address, Unit>) address -> {
                    Intrinsics.checkNotNullParameter(address, "<unused var>");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAddress);
            }
            Function1 onAddressSelected = (Function1) rememberedAddress;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2131211465);
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == Composer.Companion.getEmpty()) {
                rememberedSecond = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedSecond);
            }
            Function0 onSecond = (Function0) rememberedSecond;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2131210473);
            Object rememberedThird = composer.rememberedValue();
            if (rememberedThird == Composer.Companion.getEmpty()) {
                rememberedThird = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedThird);
            }
            Function0 onThird = (Function0) rememberedThird;
            composer.endReplaceGroup();
            // Argument order matters: onFirst, state, null, steps, then the option, text and
            // address callbacks, then the two remaining no-ops, the composer and two trailing
            // ints.
            ChooseSimScreenKt.ChooseSimContent(onFirst, state, null, steps, onAddressOption, onAddressText,
                    onAddressSelected, onSecond, onThird, composer, 115040262, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both the skipped and the rendered branch return Unit.
        return Unit.INSTANCE;
    }

    /**
     * Returns the static field, so every caller gets the same lambda object.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$no_mellalin_app_v3_0_2_30020__prodRelease() {
        return lambda_1;
    }

    /**
     * The key passed here matches the one used when the trace starts in lambda1Content.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1546102958,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> lambda1Content(composer, changed));
}
