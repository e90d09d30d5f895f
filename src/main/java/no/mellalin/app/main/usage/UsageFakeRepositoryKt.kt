/*
 * Holds fixed sample products and components under a set JVM class name, so the flow in the fake
 * repository can emit them. Each of the three products carries exactly one component. The three
 * components repeat in mockedComponents, so code that takes products and code that takes bare
 * components see the same values.
 */
@file:JvmName("UsageFakeRepositoryKt")

package no.mellalin.app.main.usage

import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents

/**
 * Each product reuses its id for its one component, so product 1 pairs with component 1, and so
 * on.
 */
private val productId1: Long = 1L
private val productId2: Long = 2L
private val productId3: Long = 3L

/**
 * Every product has status UNKNOWN and string-typed flags and prices. Their start dates and end
 * dates differ, and so do their units (GB, MB, Minutes). The second product is the only one with a
 * null country and an unlimited component.
 */
val mockedData = listOf(
	UserProduct(
		id = productId1,
		productType = "TypeA",
		productCategory = "CategoryA",
		productDesc = "Sample product 1",
		startDate = "2023-07-31",
		expiryDate = "2023-12-31",
		productPrice = "100",
		paidFor = "1",
		canDelete = "0",
		mainProduct = "1",
		productStatus = ProductStatus.UNKNOWN.toLong(),
		productId = "456,789",
		productComponents = listOf(
			UserProductComponents(
				id                      = productId1,
				type                    = "ComponentTypeA",
				country                 = "CountryA",
				amount                  = 100,
				unit                    = "GB",
				isUnlimited             = false
			)
		)
	),
	UserProduct(
		id = productId2,
		productType = "TypeB",
		productCategory = "CategoryB",
		productDesc = "Sample product 2",
		startDate = "2023-08-01",
		expiryDate = "2024-01-01",
		productPrice = "150",
		paidFor = "0",
		canDelete = "1",
		mainProduct = "0",
		productStatus = ProductStatus.UNKNOWN.toLong(),
		productId = "987,654",
		productComponents = listOf(
			UserProductComponents(
				id                      = productId2,
				type                    = "ComponentTypeB",
				country                 = null,
				amount                  = 500,
				unit                    = "MB",
				isUnlimited             = true
			)
		)
	),
	UserProduct(
		id = productId3,
		productType = "TypeC",
		productCategory = "CategoryC",
		productDesc = "Sample product 3",
		startDate = "2023-08-02",
		expiryDate = "2024-02-01",
		productPrice = "200",
		paidFor = "1",
		canDelete = "1",
		mainProduct = "1",
		productStatus = ProductStatus.UNKNOWN.toLong(),
		productId = "135,791",
		productComponents = listOf(
			UserProductComponents(
				id                      = productId3,
				type                    = "ComponentTypeC",
				country                 = "CountryC",
				amount                  = 10,
				unit                    = "Minutes",
				isUnlimited             = false
			)
		)
	)
)

/**
 * Holds the same three components in the same order as inside mockedData, but as a separate list.
 */
val mockedComponents: List<UserProductComponents> =
	listOf(
		UserProductComponents(
			id                      = productId1,
			type                    = "ComponentTypeA",
			country                 = "CountryA",
			amount                  = 100,
			unit                    = "GB",
			isUnlimited             = false
		),
		UserProductComponents(
			id                      = productId2,
			type                    = "ComponentTypeB",
			country                 = null,
			amount                  = 500,
			unit                    = "MB",
			isUnlimited             = true
		),
		UserProductComponents(
			id                      = productId3,
			type                    = "ComponentTypeC",
			country                 = "CountryC",
			amount                  = 10,
			unit                    = "Minutes",
			isUnlimited             = false
		)
	)
