package listeners;

/** Implemented by TestActivity; nothing in this slice calls through it. */
public interface CoursePurchaseDialog {
}
