/*
 * Holds every view of the live player screen, made either by inflating its layout with no parent
 * or by binding an existing root. bind looks the views up one by one in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. The toolbar, quiz, quiz
 * result and chat are included layouts, each wrapped in its own nested binding. Several fields are
 * second names for the same object, so state set through one shows through its alias.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.LiveQuizResultBinding;
import app.ui.binding.ToolbarBinding;
import com.tornevo.dream_classes.R;

/**
 * Binding of the live player screen of LivePlayer2Activity (live_player.xml): the toolbar, the
 * player with its controls, the live quiz and its result, and the chat.
 */
public final class LivePlayerBinding {
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbar;
    public final TextView titleTv;
    public final RelativeLayout playerLayout;
    public final LinearLayout controller;
    public final ImageView play;
    public final ImageView pause;
    public final ImageView seekBack;
    public final ImageView seekFwd;
    public final TextView elapsed;
    public final SeekBar seekBar;
    public final TextView duration;
    public final ImageView fullscreen;
    public final ImageView exitFullscreen;
    public final ImageView report;
    public final LinearLayout timeLeftLayout;
    public final TextView timeLeft;
    /**
     * liveQuiz, liveQuizResult and chat are nested bindings of included layouts; their inner views
     * are reached through them.
     */
    public final LivePlayerQuizBinding liveQuiz;
    public final LiveQuizResultBinding liveQuizResult;
    public final LivePlayerChatBinding chat;
    /**
     * Aliases, set in the constructor to objects already held above.
     */
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final LiveQuizResultBinding noticeView;
    public final LivePlayerChatBinding chatLayout;
    public final LivePlayerChatBinding controls;

    /**
     * Takes only the twenty found views and derives the five alias fields from them, with no null
     * checks.
     */
    public LivePlayerBinding(LinearLayout rootLayout, ToolbarBinding toolbar, TextView titleTv, RelativeLayout playerLayout, LinearLayout controller, ImageView play, ImageView pause, ImageView seekBack, ImageView seekFwd, TextView elapsed, SeekBar seekBar, TextView duration, ImageView fullscreen, ImageView exitFullscreen, ImageView report, LinearLayout timeLeftLayout, TextView timeLeft, LivePlayerQuizBinding liveQuiz, LiveQuizResultBinding liveQuizResult, LivePlayerChatBinding chat) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleTv = titleTv;
        this.playerLayout = playerLayout;
        this.controller = controller;
        this.play = play;
        this.pause = pause;
        this.seekBack = seekBack;
        this.seekFwd = seekFwd;
        this.elapsed = elapsed;
        this.seekBar = seekBar;
        this.duration = duration;
        this.fullscreen = fullscreen;
        this.exitFullscreen = exitFullscreen;
        this.report = report;
        this.timeLeftLayout = timeLeftLayout;
        this.timeLeft = timeLeft;
        this.liveQuiz = liveQuiz;
        this.liveQuizResult = liveQuizResult;
        this.chat = chat;
        // Since the aliases share objects with play, pause, liveQuizResult and chat, a listener or
        // visibility set through either name applies to the same view.
        this.playButton = play;
        this.pauseButton = pause;
        this.noticeView = liveQuizResult;
        this.chatLayout = chat;
        this.controls = chat;
    }

    /**
     * Returns the root layout given to the constructor, the same view bind received.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LivePlayerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root
        // goes.
        return bind(inflater.inflate(R.layout.live_player, null, false));
    }

    public static LivePlayerBinding bind(View rootView) {
        int id;
        // Every lookup sets id first; a break then leaves id on the view that was absent, and the
        // code after the block names it in the exception.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout: its root is found here and handed to
            // ToolbarBinding.bind for its inner views.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.player_layout;
            RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            id = R.id.controller;
            LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
            if (controller == null) {
                break missingId;
            }
            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }
            id = R.id.pause;
            ImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }
            id = R.id.seek_back;
            ImageView seekBack = ViewBindings.findChildViewById(rootView, id);
            if (seekBack == null) {
                break missingId;
            }
            id = R.id.seek_fwd;
            ImageView seekFwd = ViewBindings.findChildViewById(rootView, id);
            if (seekFwd == null) {
                break missingId;
            }
            id = R.id.elapsed;
            TextView elapsed = ViewBindings.findChildViewById(rootView, id);
            if (elapsed == null) {
                break missingId;
            }
            // Example: if seek_bar is absent while every earlier view exists, the block breaks
            // here with id at R.id.seek_bar and the later lookups never run.
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }
            id = R.id.exit_fullscreen;
            ImageView exitFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (exitFullscreen == null) {
                break missingId;
            }
            id = R.id.report;
            ImageView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }
            id = R.id.time_left_layout;
            LinearLayout timeLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftLayout == null) {
                break missingId;
            }
            id = R.id.time_left;
            TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
            if (timeLeft == null) {
                break missingId;
            }
            id = R.id.live_quiz;
            View liveQuizView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizView == null) {
                break missingId;
            }
            // Same pattern as the toolbar: the included quiz root is found, then
            // LivePlayerQuizBinding binds its inner views.
            LivePlayerQuizBinding liveQuiz = LivePlayerQuizBinding.bind(liveQuizView);
            id = R.id.live_quiz_result;
            View liveQuizResultView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizResultView == null) {
                break missingId;
            }
            LiveQuizResultBinding liveQuizResult = LiveQuizResultBinding.bind(liveQuizResultView);
            id = R.id.chat;
            View chatView = ViewBindings.findChildViewById(rootView, id);
            if (chatView == null) {
                break missingId;
            }
            // The chat binding is the last step; once it is made, every required view is present.
            LivePlayerChatBinding chat = LivePlayerChatBinding.bind(chatView);
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new LivePlayerBinding((LinearLayout) rootView, toolbar, titleTv, playerLayout, controller, play, pause, seekBack, seekFwd, elapsed, seekBar, duration, fullscreen, exitFullscreen, report, timeLeftLayout, timeLeft, liveQuiz, liveQuizResult, chat);
        }
        // Reached only through a break; getResourceName turns the numeric id into its package,
        // type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
