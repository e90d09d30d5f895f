/*
 * Declares an empty generic interface, so implementing it requires no methods.
 */
package no.mellalin.app;

public interface BaseView<T> {

}
