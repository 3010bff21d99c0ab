/*
 * Holds the purchase being confirmed and the listener that receives the confirmed value.
 */
package app.adapter;

/** Asks the user to confirm a purchase; DialogConfirmListener passes the confirmed value on. */
public class CoursePurchaseDialog {

    /** Receives the confirmed purchase. */
    public interface PurchaseListener {
        void onPurchaseConfirmed(String value);
    }

    /** What is being bought. */
    public static class CoursePurchaseInfo {

        /**
         * Set once in the constructor and final after that.
         */
        public final String value;

        public CoursePurchaseInfo(String value) {
            this.value = value;
        }
    }

    /**
     * Stays null until assigned, so code that confirms a purchase needs it set first.
     */
    public PurchaseListener listener;
}
