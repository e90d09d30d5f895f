/*
 * Hand-fed UsageDataSource whose emit pushes UserProduct values to userProducts collectors; with
 * no replay, values emitted before collection are lost.
 */
package no.mellalin.app.main.usage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import no.mellalin.app.models.api.userproduct.UserProduct

class FakeUsageDataSource : UsageDataSource {
    private val flow = MutableSharedFlow<UserProduct>()
    suspend fun emit(value: UserProduct) {
        flow.emit(value)
    }
    override fun userProducts(): Flow<UserProduct> = flow
}
