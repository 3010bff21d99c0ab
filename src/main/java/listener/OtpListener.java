/*
 * All three steps are abstract: sending the OTP, success with the sign-in response, and failure
 * must each be handled.
 */
package listener;

import com.tornevo.core.model.OTPSignInResponse;
import d3.CommonListener;

public interface OtpListener extends CommonListener {
    void onOtpSent();

    void onOtpVerified(OTPSignInResponse response);

    void onOtpVerificationFailed();
}
