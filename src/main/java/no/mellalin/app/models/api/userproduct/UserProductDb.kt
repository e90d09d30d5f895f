/*
 * Defines the ObjectBox entity for one stored user product. Plain fields become columns, while the
 * component list and the additional info are each written as a JSON string through their @Convert
 * converters and rebuilt on read.
 */
package no.mellalin.app.models.api.userproduct

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An id of 0 marks
 * an object not yet put, and ObjectBox assigns the id when it is stored.
 */
@Entity
data class UserProductDb(
    @Id var id: Long = 0,
    val productId: String = "",
    val productOptionId: String? = null,
    val productType: String = "",
    val productCategory: String = "",
    val productDesc: String = "",
    val startDate: String? = null,
    val expiryDate: String? = null,
    val productPrice: String? = "",
    val paidFor: String? = "",
    val canDelete: String = "",
    val mainProduct: String = "",
    val productStatus: Long = ProductStatus.UNKNOWN.toLong(),
    val additionalProductsRaw: String? = "",

    @Convert(converter = UserProductComponentsConverter::class,
        dbType = String::class)
    var userProductComponents: List<UserProductComponentsDb> = emptyList(),

    @Convert(converter = UserProductAddnInfoConverterEntity::class,
        dbType = String::class)
    var productAddnInfo: UserProductAddnInfoDb? = null
)
