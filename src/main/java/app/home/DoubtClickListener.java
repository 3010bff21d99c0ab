/*
 * Handles two clicks on the doubt detail screen, chosen by an action code: opening the doubt's
 * image full screen, or removing the image the user picked.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.DoubtListDataModel;

import app.ui.binding.DoubtDetailBinding;

// Action 0 opens the doubt's image full screen; any other action removes the picked image
public final class DoubtClickListener implements View.OnClickListener {

    /**
     * 0 opens the image; every other value clears the picked image.
     */
    public final int action;
    public final DoubtDetailFragment owner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DoubtDetailFragment fragment = owner;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Intent intent = new Intent(fragment.requireContext(), FullImageViewActivity.class);
                DoubtListDataModel doubt = fragment.doubt;
                // The doubt's image value travels under the extra key "image".
                intent.putExtra("image", doubt.getImage());
                fragment.startActivity(intent);
                return;
            }
            default: {
                DoubtDetailFragment fragment = owner;
                DoubtDetailBinding binding = fragment.binding;
                // Hiding the preview and nulling selectedImage together keep the screen and the
                // fragment's state in step, so no hidden image is still held.
                binding.imagePreviewLayout.setVisibility(View.GONE);
                fragment.selectedImage = null;
                return;
            }
        }
    }

    public DoubtClickListener(DoubtDetailFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
