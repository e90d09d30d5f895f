/*
 * Converts user products between the stored UserProductDb form and the UserProduct model, as a
 * stateless singleton implementing DatabaseMapper. Each direction copies the scalar fields one by
 * one and rebuilds the nested component list and the optional additional-info object as new
 * instances of the other side's types. The two directions are not exact inverses: the model's
 * first field is never filled from storage, and a missing component list is stored as empty.
 */
package no.mellalin.app.models.mappers

import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.UserProductDb
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfo
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb

object UserProductMapper: DatabaseMapper<UserProductDb, UserProduct> {
    override fun mapFromDatabase(entity: UserProductDb): UserProduct {

        // Arguments are positional, so their order must match the UserProduct constructor;
        // swapping two same-typed parameters there would still compile and silently misassign
        // values. The first argument is always null, so that field is never restored from storage.
        return UserProduct(
            null,
            entity.productId,
            entity.productOptionId,
            entity.productType,
            entity.productCategory,
            entity.productDesc,
            entity.startDate,
            entity.expiryDate,
            entity.productPrice,
            entity.paidFor,
            entity.canDelete,
            entity.mainProduct,
            entity.productStatus,
            entity.additionalProductsRaw,
            entity.userProductComponents.map {
                // The stored component list is mapped directly without a null check, so the model
                // always receives a list, which is empty when no components were stored.
                UserProductComponents(
                    type = it.type,
                    country = it.country,
                    amount = it.amount,
                    unit = it.unit,
                    isUnlimited = it.isUnlimited
                )
            },
            entity.productAddnInfo?.let { userProductAddnInfoDb ->
                UserProductAddnInfo(
                    group = userProductAddnInfoDb.group,
                    rlah = userProductAddnInfoDb.rlah,
                    rollover_min = userProductAddnInfoDb.rollover_min,
                    incl = userProductAddnInfoDb.incl,
                    incl_main = userProductAddnInfoDb.incl_main,
                    land = userProductAddnInfoDb.land
                )
            }
        )
    }

    override fun mapToDatabase(product: UserProduct): UserProductDb {
        // A null productComponents is written as an empty list, so a product saved with null
        // components reads back with an empty list rather than null; productAddnInfo, by contrast,
        // stays null in both directions.
        return UserProductDb(
            productId = product.productId,
            productOptionId = product.productOptionId,
            productType = product.productType,
            productCategory = product.productCategory,
            productDesc = product.productDesc,
            startDate = product.startDate,
            expiryDate = product.expiryDate,
            productPrice = product.productPrice,
            paidFor = product.paidFor,
            canDelete = product.canDelete,
            mainProduct = product.mainProduct,
            productStatus = product.productStatus,
            additionalProductsRaw = product.additionalProductsRaw,
            userProductComponents = product.productComponents?.map { components ->
                UserProductComponentsDb(
                    type = components.type,
                    country = components.country,
                    amount = components.amount,
                    unit = components.unit,
                    isUnlimited = components.isUnlimited
                )
            } ?: emptyList(),
            productAddnInfo = product.productAddnInfo?.let { userProductAddnInfo ->
                UserProductAddnInfoDb(
                    group = userProductAddnInfo.group,
                    rlah = userProductAddnInfo.rlah,
                    rollover_min = userProductAddnInfo.rollover_min,
                    incl = userProductAddnInfo.incl,
                    incl_main = userProductAddnInfo.incl_main,
                    land = userProductAddnInfo.land
                )
            }
        )
    }
}
