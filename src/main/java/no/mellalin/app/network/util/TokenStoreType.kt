/*
 * Where a login keeps its token; Auth login methods default to DISK.
 */
package no.mellalin.app.network.util

enum class TokenStoreType {
	MEMORY, DISK
}
