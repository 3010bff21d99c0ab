/*
 * Runs one of three support actions on click, chosen by the type given at construction. Type 0
 * opens support contact through AppHelper with an empty second argument. Type 1 opens the support
 * page. Any other value opens the phone dialer with an empty tel: number.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final SupportFragment fragment;
    public final int type;

    public ActionClickListener(SupportFragment supportFragment,int type) {
        this.type = type;
        this.fragment = supportFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (type) {
            case 0:
                SupportFragment supportFragment = this.fragment;
                AppHelper.openSupportContact(supportFragment.hostContext, "");
                return;
            case 1:
                SupportFragment supportFragment2 = this.fragment;
                AppHelper.openSupportPage(supportFragment2.hostContext);
                return;
            default:
                SupportFragment supportFragment3 = this.fragment;
                // DIAL only opens the dialer with a number filled in and places no call. Any
                // exception from startActivity, for example when no app can handle the intent, is
                // caught and shown as a short toast.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                try {
                    supportFragment3.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(supportFragment3.getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
