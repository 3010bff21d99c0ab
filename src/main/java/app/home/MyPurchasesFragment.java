package app.home;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The user's purchases in MyPurchaseActivity; the purchase rows act through it. */
public class MyPurchasesFragment extends BaseFragment {

    public CourseViewModel courseViewModel;

    /** Offers to extend the validity of the purchase. */
    public void onValidityExtendsClicked(MyPurchaseModel purchase) {
    }
}
