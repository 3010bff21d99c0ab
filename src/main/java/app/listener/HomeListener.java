/*
 * Every callback has an empty default body, so a screen overrides only those it handles and the
 * rest are ignored. showFeaturedCourses, onOrderPlaced and onHomeEventC carry data; the others
 * carry none.
 */
package app.listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import java.util.List;

/**
 * Actions of the home screen.
 */
public interface HomeListener {
    default void showFeaturedCourses(List<CourseModel> courses) {
    }

    default void onOrderPlaced(CustomOrderModel orderModel) {
    }

    default void onPaymentStateChanged() {
    }

    default void onHomeEventA() {
    }

    default void onHomeEventB() {
    }

    default void onHomeEventC(String url) {
    }

    default void onHomeEventD() {
    }

    default void onRefreshRequested() {
    }

    default void onMenuClicked() {
    }
}
