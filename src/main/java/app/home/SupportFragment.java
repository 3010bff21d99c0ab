/*
 * Support screen fragment that keeps only a Context reference, hostContext.
 */
package app.home;

import android.content.Context;

/** Support page; its buttons open the support contacts. */
public class SupportFragment extends BaseFragment {

    public Context hostContext;
}
