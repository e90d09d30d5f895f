/*
 * Error subtypes, and therefore Throwables, that the workers wrap in Resource.Failure.
 */
package no.mellalin.app.main.userproduct

sealed class SubscriptionError : Error() {
    class SubscriptionStop : SubscriptionError()
    class Undefined : SubscriptionError()
}
