package app.home;

import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;

import listeners.LiveClassListener;

/** Live classes of the navigation screen; a refresh reloads them through {@link #viewModel}. */
public class NavigationLiveFragment extends BaseFragment {

    public NavigationLiveClassViewModel viewModel;

    /** Receives the live classes. */
    public LiveClassListener listener;

    /** Set while a refresh is running. */
    public boolean isRefreshing;
}
