// Stands in for ObjectBox's Kotlin extensions (objectbox-kotlin) on Arm machines, where no native
// library exists: the in-memory store of stubs/objectbox (see io.objectbox.BoxStore).
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * Shortcut for `boxFor(T::class.java)`.
 */
inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)
