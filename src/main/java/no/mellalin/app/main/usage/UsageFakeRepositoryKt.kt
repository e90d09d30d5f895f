@file:JvmName("UsageFakeRepositoryKt")

package no.mellalin.app.main.usage

import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents

/**
 * Each product's id is reused by its single component, so mockedComponents lines up with
 * mockedData by id.
 */
private val productId1: Long = 1L
private val productId2: Long = 2L
private val productId3: Long = 3L

/**
 * Three fixed products, all with status UNKNOWN. Their components cover GB, MB and Minutes units,
 * and product 2 has a null area so the no-area case is exercised. productId holds comma-separated
 * values in one string.
 */
val mockedData = listOf(
	UserProduct(
		id = productId1,
		userId = "12345",
		productType = "TypeA",
		category = "CategoryA",
		name = "Sample product 1",
		lastChanged = "2023-07-31",
		expiryDate = "2023-12-31",
		period = "100",
		activated = "1",
		partner = "0",
		send = "1",
		status = ProductStatus.UNKNOWN,
		productId = "456,789",
		userProductComponent = listOf(
			UserProductComponents(
				id                      = productId1,
				componentType           = "ComponentTypeA",
				area                    = "CountryA",
				capacity                = 100,
				unit                    = "GB",
				vatRemoved              = false
			)
		)
	),
	UserProduct(
		id = productId2,
		userId = "67890",
		productType = "TypeB",
		category = "CategoryB",
		name = "Sample product 2",
		lastChanged = "2023-08-01",
		expiryDate = "2024-01-01",
		period = "150",
		activated = "0",
		partner = "1",
		send = "0",
		status = ProductStatus.UNKNOWN,
		productId = "987,654",
		userProductComponent = listOf(
			UserProductComponents(
				id                      = productId2,
				componentType           = "ComponentTypeB",
				area                    = null,
				capacity                = 500,
				unit                    = "MB",
				vatRemoved              = true
			)
		)
	),
	UserProduct(
		id = productId3,
		userId = "24680",
		productType = "TypeC",
		category = "CategoryC",
		name = "Sample product 3",
		lastChanged = "2023-08-02",
		expiryDate = "2024-02-01",
		period = "200",
		activated = "1",
		partner = "1",
		send = "1",
		status = ProductStatus.UNKNOWN,
		productId = "135,791",
		userProductComponent = listOf(
			UserProductComponents(
				id                      = productId3,
				componentType           = "ComponentTypeC",
				area                    = "CountryC",
				capacity                = 10,
				unit                    = "Minutes",
				vatRemoved              = false
			)
		)
	)
)

/**
 * These are the same three components nested in mockedData, flattened into one list. Change both
 * together so the ids and values keep matching.
 */
val mockedComponents: List<UserProductComponents> =
	listOf(
		UserProductComponents(
			id                      = productId1,
			componentType           = "ComponentTypeA",
			area                    = "CountryA",
			capacity                = 100,
			unit                    = "GB",
			vatRemoved              = false
		),
		UserProductComponents(
			id                      = productId2,
			componentType           = "ComponentTypeB",
			area                    = null,
			capacity                = 500,
			unit                    = "MB",
			vatRemoved              = true
		),
		UserProductComponents(
			id                      = productId3,
			componentType           = "ComponentTypeC",
			area                    = "CountryC",
			capacity                = 10,
			unit                    = "Minutes",
			vatRemoved              = false
		)
	)
