/*
 * DiffUtil callback for social help items. Two items are the same entry when their icons compare
 * equal with ==, and unchanged when the whole models are equal.
 */
package app.adapter;

import com.tornevo.core.model.SocialHelpModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class SocialHelpDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        SocialHelpModel socialHelpModel = (SocialHelpModel) obj;
        SocialHelpModel socialHelpModel2 = (SocialHelpModel) obj2;
        // Because == is used, this is identity for object icons and value equality for primitive
        // ones.
        return socialHelpModel.getIcon() == socialHelpModel2.getIcon();
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        SocialHelpModel socialHelpModel = (SocialHelpModel) obj;
        SocialHelpModel socialHelpModel2 = (SocialHelpModel) obj2;
        return Intrinsics.areEqual(socialHelpModel, socialHelpModel2);
    }
}
