/*
 * Every method has an empty default body, so a listener silently drops any callback it does not
 * override; the other listener interfaces extend this one and add their own results.
 */
package d3;

/**
 * Callbacks every view-model listener shares: the error handling of CustomViewModel (session expiry,
 * error message), alerts, the please-wait dialog and the common payment hand-offs. All are optional:
 * screens get the session, alert, error and dialog methods from their base class (BaseActivity,
 * BaseFragment) and override what they handle.
 */
public interface CommonListener {
    default void onSessionExpired() {
    }

    default void showErrorMessage(String message) {
    }

    default void showAlertDialog(String title, String message, int type) {
    }

    default void showPleaseWaitDialog() {
    }

    default void dismissPleaseWaitDialog() {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onLogout() {
    }

    default void onFreePurchaseSuccess() {
    }

    /**
     * The amount arrives as a String and the two selection flags as ints, so an override parses or
     * compares them itself.
     */
    default void startPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected) {
    }
}
