/*
 * Converts service products between the API model and a storage form that adds a numeric id and
 * holds component rows. getServiceProduct builds a ServiceProduct from this row, and toDbEntity in
 * the companion builds a row from a ServiceProduct. Each direction copies the same thirteen scalar
 * fields one to one and rebuilds the component list. Ids are not carried across: they are dropped
 * going out and left at their defaults coming in.
 */
package no.mellalin.app.models.api

data class ServiceProductDb (
    var id: Long = 0,
    var productId: String? = null,
    var productDesc: String? = null,
    var productCategory: String? = null,
    var serviceId: String? = null,
    var serviceCategory: String? = null,
    var serviceCategoryDesc: String? = null,
    var categoryDisplayOrder: Int = 0,
    var svcDefaultDisplayed: Int = 0,
    var amount: String? = null,
    var serviceIsVisible: Int = 0,
    var allowMultiple: Int = 0,
    var serviceExists: Int = 0,
    var countryCode: String? = null,
    var productComponents: List<ServiceProductComponentDb> = listOf()
) {

    /**
     * Each component keeps only its four counter fields, so a stored component's id and
     * dbServiceProductId do not reach the result.
     */
    fun getServiceProduct(): ServiceProduct {
        val pcs = productComponents.map {
            ServiceProductComponent(
                counterType = it.counterType,
                counterAmount = it.counterAmount,
                unitName = it.unitName,
                isUnlimited = it.isUnlimited
            )
        }
        // The row's id is not passed, so the returned object carries no storage identity.
        return ServiceProduct(
            productId = productId,
            productDesc = productDesc,
            productCategory = productCategory,
            serviceId = serviceId,
            serviceCategory = serviceCategory,
            serviceCategoryDesc = serviceCategoryDesc,
            categoryDisplayOrder = categoryDisplayOrder,
            svcDefaultDisplayed = svcDefaultDisplayed,
            amount = amount,
            serviceIsVisible = serviceIsVisible,
            allowMultiple = allowMultiple,
            serviceExists = serviceExists,
            countryCode = countryCode,
            productComponents = pcs
        )
    }

    companion object {
        /**
         * A product whose productComponents is null yields an empty list, so a round trip through
         * this and getServiceProduct turns null into an empty list.
         */
        fun toDbEntity(product: ServiceProduct): ServiceProductDb {
            val spcdb =
                product.productComponents?.map {
                    ServiceProductComponentDb(
                        counterType = it.counterType,
                        counterAmount = it.counterAmount,
                        unitName = it.unitName,
                        isUnlimited = it.isUnlimited
                    )
                }
            // id is left at 0 and each component's dbServiceProductId at -1, since neither is set
            // here.
            return ServiceProductDb(
                    productId = product.productId,
                    productDesc = product.productDesc,
                    productCategory = product.productCategory,
                    serviceId = product.serviceId,
                    serviceCategory = product.serviceCategory,
                    serviceCategoryDesc = product.serviceCategoryDesc,
                    categoryDisplayOrder = product.categoryDisplayOrder,
                    svcDefaultDisplayed = product.svcDefaultDisplayed,
                    amount = product.amount,
                    serviceIsVisible = product.serviceIsVisible,
                    allowMultiple = product.allowMultiple,
                    serviceExists = product.serviceExists,
                    countryCode = product.countryCode,
                    productComponents = spcdb ?: listOf()
                )
        }

    }

}
