package app.home;

import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import listeners.RecordActionListener;

/** Live class list whose Vimeo links are fetched through {@link #viewModel}. */
public class LiveClassFragment extends BaseFragment implements RecordActionListener {

    public VimeoVideoViewModel viewModel;
}
