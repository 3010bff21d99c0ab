/*
 * Both outcomes are required: the new user's model on success, a message on failure.
 */
package d3;

import com.tornevo.core.model.SignUpModel;

/**
 * Result of signing up (AuthenticationViewModel).
 */
public interface SignUpListener extends CommonListener {
    void onSignUpSuccess(SignUpModel user);

    void onSignUpFailure(String message);
}
