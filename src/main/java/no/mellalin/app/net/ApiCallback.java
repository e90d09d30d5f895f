/*
 * Delivers one of two outcomes: a failure with a message, or success carrying a T.
 */
package no.mellalin.app.net;

public interface ApiCallback<T> {
    void onFailure(final String errorMessage);
    void onSuccess(final T result);
}
