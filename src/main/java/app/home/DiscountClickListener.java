/*
 * Submits the coupon typed in a DiscountFragment. An empty field shows a short toast; otherwise
 * the fragment's discount view model is given the code and the selected item's id, with the
 * fragment's discount listener as the receiver.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.dream_classes.R;

public final class DiscountClickListener implements android.view.View.OnClickListener {
   public final DiscountFragment fragment;

   @Override
   public final void onClick(View it) {
      // The check is made on the untrimmed text, so a field holding only spaces is not empty and
      // is sent to the view model as typed.
      if (this.fragment.couponInput.getText().toString().isEmpty()) {
         Toast.makeText(
                 this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT
         ).show();
      } else {
         this.fragment
                 .discountViewModel
                 .discount(
                         this.fragment.discountListener,
                         new DiscountRequestModel(
                                 this.fragment.couponInput.getText().toString(), "", "6", this.fragment.selectedModel.getId()
                         )
                 );
      }
   }

   public DiscountClickListener(DiscountFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
