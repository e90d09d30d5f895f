/*
 * Declares a source that streams a user's products one at a time as a Flow.
 */
package no.mellalin.app.main.usage

import kotlinx.coroutines.flow.Flow
import no.mellalin.app.models.api.userproduct.UserProduct

interface UsageDataSource {
	fun userProducts(): Flow<UserProduct>
}
