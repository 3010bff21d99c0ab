/*
 * Tests elements against a stored string: mode 0 compares a CoursePricingPlansModel's id with it,
 * and any other mode calls equals on the string, so a null element tests false.
 */
package app.listeners;

import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.function.Predicate;

public final class ModelIdPredicate implements Predicate {
    public final int mode;
    public final String value;

    public ModelIdPredicate(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public boolean test(Object obj) {
        return mode == 0
                ? ((CoursePricingPlansModel) obj).getId().equals(value)
                : value.equals((String) obj);
    }
}
