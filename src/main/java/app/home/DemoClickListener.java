/*
 * One click handler serves two controls of a DemoRequestFragment, and the action given to the
 * constructor selects which behaviour runs.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.tornevo.dream_classes.R;

public final class DemoClickListener implements android.view.View.OnClickListener {
   // 0 shows the hidden view, any other value validates the phone number and requests a demo
   public final int action;
   public final DemoRequestFragment dialog;

   @Override
   public void onClick(View view) {
      switch(action) {
         case 0:
            this.dialog.demoFormView.setVisibility(View.VISIBLE);
            break;
         default:
            DemoRequestFragment dialog = this.dialog;
            // An empty field only shows a toast. Otherwise the trimmed text must be exactly 10
            // characters long. For example, "98765" gets the 10-digit toast, while ten digits
            // dismiss the dialog and send the demo request for the selected course.
            if (dialog.phoneInput.getText().toString().isEmpty()) {
               Toast.makeText(
                       dialog.hostActivity, dialog.hostActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG
               ).show();
            } else if (dialog.phoneInput.getText().toString().trim().length() == 10) {
               dialog.demoDialog.dismiss();
               dialog.demoViewModel.requestDemo(dialog.demoListener, dialog.selectedCourse.getId(), dialog.phoneInput.getText().toString());
            } else {
               Toast.makeText(
                       dialog.hostActivity, dialog.hostActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG
               ).show();
            }
      }
   }

   public DemoClickListener(DemoRequestFragment dialog, int action) {
      super();
      this.action = action;
      this.dialog = dialog;
   }
}
