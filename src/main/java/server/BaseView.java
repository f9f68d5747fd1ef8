/*
 * Declares callbacks a view implements to show errors and loading state.
 */
package server;

public interface BaseView {
    void showError(String msg);
    void showLoading(String title);
    void stopLoading();
}
