/*
 * Builds its navigation graph in code in onCreate: a list destination and a content destination,
 * with one action from list to content and the list as start. Destinations are made by the
 * fragment navigator, and the graph by the graph navigator, both taken from the controller's
 * provider. Setting the graph last shows the start destination, and anything that navigates by
 * that action id relies on this graph.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.tornevo.core.fragment.DeveloperAccessContentFragment;
import com.tornevo.core.fragment.DeveloperAccessFragment;
import com.tornevo.dream_classes.R;

/**
 * The navigation host of developer access: DeveloperAccessFragment, whose card navigates by
 * R.id.action_list_fragment_to_content_fragment (ActionClickListener kind 19) to
 * DeveloperAccessContentFragment. The graph is built here in code, the build making no
 * res/navigation.
 */
public class DeveloperAccessHostFragment extends NavHostFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass call comes first; it creates the controller that is read on the next
        // line.
        super.onCreate(savedInstanceState);
        NavController navController = getNavController();
        NavigatorProvider provider = navController.getNavigatorProvider();
        FragmentNavigator fragments = provider.getNavigator(FragmentNavigator.class);

        FragmentNavigator.Destination list = fragments.createDestination();
        list.setId(R.id.developer_access_list_fragment);
        list.setClassName(DeveloperAccessFragment.class.getName());
        // Maps the action id to the content destination, so navigating by it from the list opens
        // the content fragment.
        list.putAction(R.id.action_list_fragment_to_content_fragment, R.id.developer_access_content_fragment);

        FragmentNavigator.Destination content = fragments.createDestination();
        content.setId(R.id.developer_access_content_fragment);
        content.setClassName(DeveloperAccessContentFragment.class.getName());

        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        graph.addDestination(list);
        graph.addDestination(content);
        // The start destination has to be set before setGraph, which displays it.
        graph.setStartDestination(R.id.developer_access_list_fragment);
        navController.setGraph(graph);
    }
}
