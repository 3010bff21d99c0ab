/*
 * Declares a single callback, process, and a mutable holder whose presenter field stays null until
 * assigned.
 */
package app.presenter;

/**
 * Continues a payment with its payment link and the referral credits to use.
 */
public interface PaymentPresenter {

    void process(Object paymentLink, long storedCredits);

    /** Holds the presenter a deferred action hands the payment to. */
    final class PaymentPresenterHolder {
        public PaymentPresenter presenter;
    }
}
