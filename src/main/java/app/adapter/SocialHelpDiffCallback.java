package app.adapter;

import com.tornevo.core.model.SocialHelpModel;

/**
 * Items count as the same when their icons are equal, and as unchanged when the whole models are
 * equal.
 */
public final class SocialHelpDiffCallback extends androidx.recyclerview.widget.q.e {
    @Override
    public boolean b(Object obj, Object obj2) {
        SocialHelpModel socialHelpModel = (SocialHelpModel) obj;
        SocialHelpModel socialHelpModel2 = (SocialHelpModel) obj2;
        // == compares references if getIcon returns an object, and values only if it returns a
        // primitive.
        return socialHelpModel.getIcon() == socialHelpModel2.getIcon();
    }

    @Override
    public boolean a(Object obj, Object obj2) {
        SocialHelpModel socialHelpModel = (SocialHelpModel) obj;
        SocialHelpModel socialHelpModel2 = (SocialHelpModel) obj2;
        return g5.f_2.f(socialHelpModel, socialHelpModel2);
    }
}
