/*
 * Stand-in for in.aabhasjindal.otptextview.OtpTextView (OtpTextView; not served by any registry
 * reachable here): one text field holding the typed code.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Entry of a one-time code. */
public class OtpTextView extends FrameLayout {

    private final EditText field;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One unlimited field, unlike the library's row of per-digit boxes of configured length.
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field);
    }

    /** The code typed so far. */
    public String getOTP() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }
}
