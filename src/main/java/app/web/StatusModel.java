package app.web;

/**
 * Actions of the in-app browser's menu popup (view_internal_web_menu_window), bound as the popup's
 * model variable and implemented by InternalWebActivity.
 */
public interface StatusModel {
    void goBack();

    void goForward();

    void reload();

    void copyUrl();

    void openInBrowser();
}
