/*
 * Opens the clicked social help entry's text as a link in whichever app handles ACTION_VIEW.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.SocialHelpAdapter;
import app.ui.binding.QrMatrixReader;

import com.tornevo.core.model.SocialHelpModel;

/**
 * Click on a social help card (SocialHelpAdapter, kind 8): opens the entry's link with
 * ACTION_VIEW, from the card's context.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final SocialHelpModel item;
    public final QrMatrixReader binding;
    public final SocialHelpAdapter adapter;
    public final int kind;

    public IndexedClickListener(SocialHelpModel item, QrMatrixReader binding, SocialHelpAdapter adapter, int kind) {
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // binding.primary must be the card's View; its context starts the activity.
        View card = (View) binding.primary;
        // Uri.parse does not check the text, so text that no app can open makes startActivity
        // throw ActivityNotFoundException.
        card.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getText())));
    }
}
