/*
 * Offers usage two ways: a cold flow that emits the fixed mockedData list once per collector, and
 * a direct pass-through of the injected data source's per-product stream.
 */
package no.mellalin.app.main.usage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.mellalin.app.models.api.userproduct.UserProduct

class UsageFakeRepository(private val usageDataSource: UsageDataSource) {

	fun getUsage(): Flow<List<UserProduct>> = flow {
		emit(mockedData)
	}

	fun getUsageFromDataSource(): Flow<UserProduct> =
		usageDataSource.userProducts()
}
