/*
 * Holds one notification action button: its icon, title, intent and flags. The constructor always
 * fills in fixed defaults: no remote inputs, allowGeneratedReplies true, semanticAction 0 and not
 * contextual.
 */
package app.notify;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public PendingIntent actionIntent;
    public boolean allowGeneratedReplies;
    public boolean authenticationRequired;
    public final boolean contextual;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public final Bundle extras;
    @Deprecated
    public int iconResId;
    public IconCompat icon;
    public CharSequence title;
    public final RemoteInput[] remoteInputs;
    public boolean showsUserInterface;
    public final int semanticAction;

    public final IconCompat getIcon() {
        // The icon is built lazily from iconResId on first request and cached, so a zero id with
        // no icon stays null.
        if (this.icon == null && this.iconResId != 0) {
            this.icon = IconCompat.createWithResource(null, "", this.iconResId);
        }
        return this.icon;
    }

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        IconCompat createWithResource;
        // An icon id of 0 means no icon. iconResId is stored only when the created icon reports
        // type 2.
        if (icon == 0) {
            createWithResource = null;
        } else {
            createWithResource = IconCompat.createWithResource(null, "", icon);
        }
        Bundle bundle = new Bundle();
        this.showsUserInterface = true;
        this.icon = createWithResource;
        if (createWithResource != null) {
            int type = createWithResource.getType();
            if (type == 2) {
                this.iconResId = createWithResource.getResId();
            }
        }
        // The title is cut to at most 5120 characters.
        this.title = NotificationBuilder.limitText(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.remoteInputs = null;
        this.dataOnlyRemoteInputs = null;
        this.allowGeneratedReplies = true;
        this.semanticAction = 0;
        this.showsUserInterface = true;
        this.contextual = false;
        this.authenticationRequired = false;
    }
}
