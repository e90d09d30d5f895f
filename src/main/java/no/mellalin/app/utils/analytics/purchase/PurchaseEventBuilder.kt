/*
 * Holds a purchase event's values in read-only properties, filled from a mutable Builder. Callers
 * chain the Builder's setters, each of which returns the same Builder, and then call build(),
 * which reads every field once into a new event. ProductParameter holds one item line for the
 * event's product list.
 */
package no.mellalin.app.utils.analytics.purchase

class PurchaseEventBuilder private constructor(builder: Builder) {

	/**
	 * All properties are read from the builder during construction, so setter calls made after
	 * build() do not change an event already built.
	 */
	val transactionId = builder.transactionId
	val coupon = builder.coupon
	/**
	 * Exposed as paymentMethod, but filled from the builder's paymentType field.
	 */
	val paymentMethod = builder.paymentType
	val newPaymentMethod = builder.newPaymentMethod
	val affiliation = builder.affiliation
	val currency = builder.currency
	val duration = builder.duration
	val products = builder.productParameters
	val price = builder.price

	data class ProductParameter(
		val id: Int,
		val category1: String?,
		val category2: String?,
		val category3: String?,
		val category4: String?,
		val category5: String?,
		val productName: String?,
		val variant: String?,
		val brand: String?,
		val price: Double?,
		val quantity: Int?,
		val duration: String?
	)

	/**
	 * Every field starts as null and the product list starts empty, so build() succeeds even when
	 * no setter was called.
	 */
	open class Builder(
		var transactionId: Int? = null,
		var coupon: String? = null,
		var paymentType: String? = null,
		var newPaymentMethod: String? = null,
		var affiliation: String? = null,
		var currency: String? = null,
		var duration: String? = null,
		var price: Double? = null,
		var productParameters: List<ProductParameter> = emptyList()
	) {
		fun transactionId(purchaseOrderId: Int?): Builder {
			this.transactionId = purchaseOrderId
			return this
		}

		fun coupon(coupon: String?): Builder {
			this.coupon = coupon
			return this
		}

		fun paymentType(paymentType: String?): Builder {
			this.paymentType = paymentType
			return this
		}

		fun newPaymentMethod(newPaymentMethod: String?): Builder {
			this.newPaymentMethod = newPaymentMethod
			return this
		}

		fun affiliation(affiliation: String): Builder {
			this.affiliation = affiliation
			return this
		}

		fun currency(currency: String): Builder {
			this.currency = currency
			return this
		}

		fun duration(duration: String?): Builder {
			this.duration = duration
			return this
		}

		fun products(productParameters: List<ProductParameter>): Builder {
			this.productParameters = productParameters
			return this
		}

		fun price(price: Double?): Builder {
			this.price = price
			return this
		}

		/**
		 * Each call returns a new event holding the builder's current values.
		 */
		fun build(): PurchaseEventBuilder {
			return PurchaseEventBuilder(this)
		}
	}

}
