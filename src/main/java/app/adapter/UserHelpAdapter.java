/*
 * Shows help requests as cards with the user's name, posting time, issue, query, response and an
 * optional photo. onCreateViewHolder inflates a row, resolves six child views into a
 * CardLayoutBinding, and also keeps the newest binding in the adapter's own field.
 * onBindViewHolder converts the stored UTC timestamp to India time for display and fills the
 * labelled texts. It shows the photo only when the photo value is non-empty.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.ui.binding.CardLayoutBinding;

import com.tornevo.core.model.UserHelpDataModel;
import com.tornevo.dream_classes.R;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.List;

import app.util.LayoutInflaterUtils;
import app.util.ViewFinder;

public final class UserHelpAdapter extends RecyclerView.Adapter {
    public List<UserHelpDataModel> items;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the most recently created
     * row; binding uses the holder's own copy instead.
     */
    public CardLayoutBinding binding;

    public final class UserHelpViewHolder extends RecyclerView.ViewHolder {
        public CardLayoutBinding binding;

        public UserHelpViewHolder(CardLayoutBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;

        }
    }

    public UserHelpAdapter(List<UserHelpDataModel> list) {


        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflaterUtils.inflate(parent, R.layout.my_help_item, parent, false);

        // i follows the id being looked up, so the exception below names the first child view that
        // was not found.
        int i = R.id.user_help_issue;
        TextView textView = (TextView) ViewFinder.find(inflate, R.id.user_help_issue);
        if (textView != null) {

            i = R.id.user_help_name;
            TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.user_help_name);
            if (textView2 != null) {

                i = R.id.user_help_photo;
                ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.user_help_photo);
                if (imageView != null) {

                    i = R.id.user_help_posted_on;
                    TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.user_help_posted_on);
                    if (textView3 != null) {

                        i = R.id.user_help_reason;
                        TextView textView4 = (TextView) ViewFinder.find(inflate, R.id.user_help_reason);
                        if (textView4 != null) {

                            i = R.id.user_help_response;
                            TextView textView5 = (TextView) ViewFinder.find(inflate, R.id.user_help_response);
                            if (textView5 != null) {


                                // The inflated root must be a CardView for this cast to succeed.
                                this.binding = new CardLayoutBinding((CardView) inflate, textView, textView2, imageView, textView3, textView4, textView5, 2);


                                return new UserHelpViewHolder(this.binding);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UserHelpViewHolder helpViewHolder = (UserHelpViewHolder) holder;
        UserHelpDataModel userHelpDataModel = this.items.get(position);
        String format = String.format("Name : %s", userHelpDataModel.getUserName());
        ((TextView) helpViewHolder.binding.actionView).setText(format);
        TextView textView = helpViewHolder.binding.subtitleView;
        String dateTime = userHelpDataModel.getDateTime();
        // The stored time is read as UTC. "HH" is the 24-hour field, so an hour
        // such as 13 is parsed as written.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A new pair of formatters is created on every bind; the parser uses the UTC zone set
        // here.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Output is shown in Asia/Kolkata time, UTC+5:30, on a 12-hour clock with an AM/PM marker:
        // a stored 08:00:00 displays as 01:30 PM after the day and month.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM hh:mm aa");
        simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String format2 = "";
        // A null dateTime, or one not matching the input pattern, throws inside the try, and the
        // posted-on text is then set to an empty string.
        try {
            format2 = simpleDateFormat2.format(simpleDateFormat.parse(dateTime));

        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(format2);
        // With a null or empty response, the footer below reads just "Response : ".
        helpViewHolder.binding.titleView.setText(String.format("Issue : %s", userHelpDataModel.getIssue()));
        ((TextView) helpViewHolder.binding.contentView).setText(String.format("Query : %s", userHelpDataModel.getReasonSelect()));
        ((TextView) helpViewHolder.binding.footerView).setText(String.format("Response : %s", !AppHelper.isNullOrEmpty(userHelpDataModel.getResponse()) ? userHelpDataModel.getResponse() : ""));
        // Both branches set visibility, so a recycled row never keeps the photo visibility of the
        // item it showed before.
        if (AppHelper.isNullOrEmpty(userHelpDataModel.getPhoto())) {
            helpViewHolder.binding.iconView.setVisibility(View.GONE);
            return;
        }
        helpViewHolder.binding.iconView.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithView(helpViewHolder.binding.getRoot(), helpViewHolder.binding.iconView, userHelpDataModel.getPhoto());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
