/*
 * Describes a topup product that callers read through getter methods; after construction only the
 * country code can change, through setCountryCode.
 */
package no.mellalin.app.models

class TopupProduct(
    private val amount: Double,
    private val originalAmount: Double?,
    private val unit: CounterUnit?,
    private val durations: List<ProductDuration>,
    private val isUnlimited: Boolean,
    private val isOriginalUnlimited: Boolean?,
    private val dataType: DataType,
    private var countryCode: String? = null
) {
    
    fun getAmount(): Double = amount

    fun getOriginalAmount(): Double? = originalAmount

    fun getUnit(): CounterUnit? = unit

    fun getDurations(): List<ProductDuration> = durations

    /**
     * The original amount and original unlimited flag are nullable, unlike the current values, so
     * callers must handle their absence.
     */
    fun isUnlimited(): Boolean = isUnlimited
    
    fun isOriginalUnlimited(): Boolean? = isOriginalUnlimited
    
    fun getDataType(): DataType = dataType

    fun getCountryCode(): String? = countryCode

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }
}
