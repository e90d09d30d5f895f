package no.mellalin.app.storage

/**
 * T is erased at runtime, so events for different types share one class.
 */
class StorageEvent {
	/**
	 * Storage object of type [T] updated for the object store with the name [T]
	 */
	class Updated<T>

	/**
	 * Storage list of objects with type [T] updated for the object store with the name [T]
	 */
	class UpdatedList<T>
}
