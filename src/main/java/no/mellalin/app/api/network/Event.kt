/*
 * Holds Logout as a nested marker class with no state.
 */
package no.mellalin.app.api.network

class Event {
    class Logout
}
