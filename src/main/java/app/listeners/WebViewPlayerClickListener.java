/*
 * Click handling for the web view player. Type 0 switches between a landscape lock and the
 * unspecified orientation and tracks the state in isFullscreen, while any other value forwards the
 * click to the binding's control button.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.WebViewPlayerActivity;

import app.ui.binding.WebViewPlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewPlayerClickListener implements View.OnClickListener {
    public final int actionType;
    public final WebViewPlayerActivity activity;

    public WebViewPlayerClickListener(WebViewPlayerActivity webViewPlayerActivity, int i) {
        this.actionType = i;
        this.activity = webViewPlayerActivity;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        WebViewPlayerActivity webViewPlayerActivity = this.activity;
        switch (i) {
            case 0:
                int i6 = WebViewPlayerActivity.INITIAL_VALUE;
                // Throws if the activity reference is null.
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE and -1 is
                // SCREEN_ORIENTATION_UNSPECIFIED: entering fullscreen locks to landscape either
                // way round, and leaving releases the lock. The flag is flipped only after the
                // call, so the orientation is chosen from the old state.
                webViewPlayerActivity.setRequestedOrientation(webViewPlayerActivity.isFullscreen ? -1 : 6);
                webViewPlayerActivity.isFullscreen = !webViewPlayerActivity.isFullscreen;
                return;
            default:
                int i7 = WebViewPlayerActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                WebViewPlayerBinding webViewPlayerBinding = webViewPlayerActivity.binding;
                // A binding that is not yet set throws UninitializedPropertyAccessException naming
                // "binding" instead of a NullPointerException.
                if (webViewPlayerBinding != null) {
                    webViewPlayerBinding.controlButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
