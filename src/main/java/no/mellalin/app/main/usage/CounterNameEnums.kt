/*
 * Maps each counter-name constant to a display label. prettyName is a when expression with no else
 * branch, so every constant needs its own branch. Some branches return fixed literal text, and
 * others read localized strings from the given Context. prettyShortName gives a separate compact
 * label for one constant and otherwise delegates to prettyName. Several constants share one label,
 * so a label alone does not identify the constant behind it.
 */
package no.mellalin.app.main.usage

import android.content.Context
import no.mellalin.app.R

/**
 * Pretty names for counter names
 */
enum class CounterNameEnums {
    /**
     * Adding a constant here without a matching branch in prettyName fails compilation, because
     * that when is used as an expression and must cover every value.
     */
    MOROGL,
    MOROBF_BTL,
    MOROW1_BTL,
    MOROWEU,
    SALDO,
    MO,
    SMSMO,
    SMSMMS,
    MMSMO,
    MORO,
    MOROBFV2,
    MOROBF,
    MOROBLUE,
    MOROEC,
    MOROEU,
    MOROMP,
    MOROPINK,
    GPRS,
    GPRS_DTP,
    GPRS_MPK,
    GPRSRO_BFB,
    GPRSRO_BFF,
    GPRSRO_GLB,
    GPRSRO_GLK,
    GPRSRO_BFK,
    GPRSRO_MPB,
    GPRSRO_DATA,
    GPRSRO_DATAT,
    GPRSRO_DTP,

    OVERUSE,
    PRODUCTEXPIRY,
    PRODUCTRENEWAL,

    MOROW2_BTL,

    GPRSRO_MPF,
    GPRSRO_MPK,
    GPRSRO_MPP,

    VENNER,
    ABOEXPIRY,
    GPRSRO_MZ,
    ABO,
    MOROV,
    GPRSRO_VAB,
    OTHER,

    MOROEP,
    MORORP,

    GPRSRO_EPK,
    GPRSRO_EPB,

    GPRSRO_MNB,
    GPRSRO_MNK;

    /**
     * Only MOROEU gets a distinct short form, from the eu_txt resource. Every other constant falls
     * through to prettyName, so MOROBLUE, for example, yields the same text from both methods.
     */
    fun prettyShortName(context: Context) =
        when (this) {
            MOROEU -> {
                context.getString(R.string.eu_txt)
            }
            else -> {
                prettyName(context)
            }
        }

    /**
     * Branches that use context.getString follow the app's current locale. Literal branches return
     * the same text in every locale.
     */
    fun prettyName(context: Context) =
        when (this) {

            MOROGL -> {
                "Mycall Global"
            }

            MOROBF_BTL -> {
                "BeFree"
            }

            MOROW1_BTL -> {
                "World"
            }

            MOROWEU -> {
                "World EU"
            }

            SALDO -> {
                "Balance"
            }

            // MO, SMSMO and MMSMO read localized strings, while the combined SMSMMS entry below
            // them is a fixed literal.
            MO -> {
                context.getString(R.string.minutes_total)
            }
            SMSMO -> {
                context.getString(R.string.sms_counter_name_enums)
            }

            SMSMMS -> {
                "SMS & MMS"
            }

            MMSMO -> {
                context.getString(R.string.mms_counter_name_enums)
            }

            MORO -> {
                "MyPack"
            }

            MOROBFV2 -> {
                "BeFree"
            }

            MOROBLUE -> {
                "MultiZone Blue"
            }

            MOROEU -> {
                "MultiZone EU"
            }

            MOROMP -> {
                "MyPack Plus"
            }

            MOROPINK -> {
                "MultiZone PINK"
            }

            // GPRS, GPRS_DTP, GPRSRO_DTP, GPRSRO_GLK, GPRSRO_GLB and GPRSRO_DATAT all resolve to
            // data_package, so they display identical labels.
            GPRS -> {
                context.getString(R.string.data_package)
            }
            GPRS_DTP -> {
                context.getString(R.string.data_package)
            }

            GPRSRO_DTP -> {
                context.getString(R.string.data_package)
            }

            GPRS_MPK -> {
                "MyPack"
            }

            GPRSRO_GLK -> {
                context.getString(R.string.data_package)
            }

            GPRSRO_GLB -> {
                context.getString(R.string.data_package)
            }

            // These four constants share this branch, and MOROBF_BTL and MOROBFV2 return the same
            // literal from their own branches above.
            GPRSRO_BFB, GPRSRO_BFK, MOROBF, GPRSRO_BFF -> {
                "BeFree"
            }

            GPRSRO_MPB -> {
                "MyPack"
            }

            // GPRSRO_DATA is the only constant that uses the monthly_data resource.
            GPRSRO_DATA -> {
                context.getString(R.string.monthly_data)
            }
            GPRSRO_DATAT -> {
                context.getString(R.string.data_package)
            }

            OVERUSE -> {
                "Overuse"
            }

            PRODUCTRENEWAL -> {
                "Product renewal"
            }

            MOROW2_BTL -> {
                "World"
            }

            MOROEC -> {
                "Extra Countries"
            }

            GPRSRO_MPP -> {
                "MyPack Plus"
            }


            // This label is a fixed literal, so it is not translated with the app's resources.
            VENNER -> {
                "Mycall til Mycall minutter (Oppstart 0,99)"
            }

            GPRSRO_MPF -> {
                "MyPack"
            }

            GPRSRO_MPK -> {
                "MyPack Plus"
            }

            ABOEXPIRY -> {
                "Expiry"
            }

            // This branch returns the constant's own name as its label.
            PRODUCTEXPIRY -> {
                "PRODUCTEXPIRY"
            }
            GPRSRO_MZ -> {
                "MultiZone"
            }

            // OTHER and ABO use localized resources, unlike most of the neighbouring literal
            // branches.
            OTHER -> {
                context.getString(R.string.counter_name_other)
            }
            ABO -> {
                context.getString(R.string.counter_name_subscription)
            }

            // Two constants share this label, as do GPRSRO_MNK and GPRSRO_MNB at the end.
            GPRSRO_VAB, MOROV -> {
                "Value"
            }
            GPRSRO_EPK -> {
                "Mycall EU+"
            }
            MOROEP -> {
                "Mycall EU+"
            }
            GPRSRO_EPB -> {
                "Mycall EU+"
            }
            MORORP -> {
                "Mycall Care EU"
            }
            GPRSRO_MNK, GPRSRO_MNB -> {
                "Mycall Norge"
            }
        }
}
