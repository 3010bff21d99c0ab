/*
 * Starts a purchase of one item with its price plan and up-sell ids.
 */
package callbacks;

/**
 * Purchase of a course with its price plan and up-sells.
 */
public interface PurchaseCallback {
    void startPurchase(int itemId, int itemType, String title, String price, int pricePlanId, int upsellId);
}
