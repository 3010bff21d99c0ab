/*
 * A fragment holding the VimeoVideoViewModel it uses to fetch Vimeo video links.
 */
package app.home;

import com.tornevo.core.viewmodel.VimeoVideoViewModel;

/** Screen of live videos whose Vimeo links are fetched through {@link #viewModel}. */
public class HomeScreen extends BaseFragment implements listeners.ActionClickListener {

    public VimeoVideoViewModel viewModel;
}
