/*
 * Declares paired subscribe and unSubscribe hooks that a presenter implements.
 */
package server;

public interface BasePresenter {
    void subscribe();
    void unSubscribe();
}
