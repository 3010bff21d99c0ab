/*
 * Plays a live class in an embedded YouTube web player, next to a live chat, a bar for a pinned
 * message, a live poll and, when the intent asks for it, a live quiz. onCreate reads the intent
 * extras and reduces the "url" extra to a video id. It then either loads the embed at once or
 * waits for a video permission check, whose result arrives in handleVideoPermission. The video id
 * is the key for every Firebase listener and for the stored poll choice. The FirebaseViewModel and
 * LiveQuizViewModel report back through the listener methods here, which redraw the chat list,
 * pinned bar, poll panel and quiz panel. chatStatus ("2" for self chat, "1" for all chat) decides
 * whether the chat list shows the full live chat or only the messages kept in pinnedChats.
 * Presence is set in onStart and onResume and removed in onPause and onDestroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.LiveQuizQuestionModel;
import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import listeners.ChatSwitcherListener;
import listeners.LiveClassPollListener;
import listeners.LiveQuizListener;
import listeners.MessagesListener;
import listeners.VideoPermissionListener;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;
import app.helpers.StorageChecker;

import app.listeners.BaseActivity;
import app.listeners.DismissListener;
import app.listeners.ListItemClickListener;
import app.listeners.LiveChatClickListener;
import app.listeners.LiveChatSendClickListener;

import app.adapter.LiveChatAdapter;
import app.adapter.LivePollAdapter;

import app.ui.binding.FragmentCourseTestSeriesBinding;
import app.ui.binding.PlayerLayoutBinding2;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.AppConfig;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public class LivePlayer1Activity extends BaseActivity
        implements MessagesListener, VideoPermissionListener, ChatSwitcherListener, LiveClassPollListener, LiveQuizListener {
    /**
     * Read from the "ytFlag" extra and passed unchanged to getVideoPermission and postWatchVideo.
     */
    public int ytFlag;
    public String courseId;
    public String liveCourseId;
    private static final int DEFAULT_INT = 0;
    /**
     * The list the chat adapter starts with. displayComments later swaps the adapter's list for
     * whatever list it is given, so this one is shown only until the first update.
     */
    public ArrayList<LiveChatModel> chatMessages;
    /**
     * In self chat mode this holds the messages with user id "-1" and pin status "0", rebuilt on
     * every pinned-message update.
     */
    public ArrayList<LiveChatModel> pinnedChats;
    public boolean commentAllowed = true;

    public LiveChatAdapter chatAdapter;
    public String videoId;
    public LoginManager loginManager;
    public VideoRecordViewModel videoRecordViewModel;
    /**
     * Reference to this activity, set in onCreate, for calls that need the activity object, such
     * as StorageChecker.shouldBlock and toasts.
     */
    public LivePlayer1Activity activity;
    public Dialog fullscreenDialog;
    public d0_2 fullscreenBinding;
    public PlayerLayoutBinding2 binding;
    public FragmentCourseTestSeriesBinding courseTestSeriesBinding;
    /**
     * Becomes "2" (self chat) or "1" (all chat) after onCreate. loadChatMessages and
     * onAdminPinnedMessages branch on it.
     */
    public String chatStatus = "";
    public FirebaseViewModel firebaseViewModel;
    public LivePollAdapter pollAdapter;
    /**
     * From the "live_quiz_id" extra, defaulting to 0. Only whether it is above zero is used, and
     * that turns on quiz mode.
     */
    public int liveQuizId;
    public LiveQuizViewModel liveQuizViewModel;
    /**
     * The next three lists are parallel: index i in each holds the widget for option i + 1 of the
     * current quiz question.
     */
    public ArrayList<TextView> optionTexts = new ArrayList<>();
    public ArrayList<LinearLayout> optionButtons = new ArrayList<>();
    public ArrayList<ImageView> optionImages = new ArrayList<>();
    /**
     * Compared by reference in onQuizResponse to decide whether an option button's background
     * needs resetting.
     */
    public Drawable defaultOptionBackground;
    /**
     * Set from every quiz response that is not an end-of-quiz response. onAnswerSelected reads its
     * id and answer.
     */
    public LiveQuizQuestionModel currentQuestion;
    /**
     * Cleared when a new question is drawn and set once an answer has been marked, so a question
     * is marked only once.
     */
    public boolean answerLocked;
    /**
     * Scratch values used while onQuizResponse fills the options one at a time.
     */
    public String currentOptionText = "";
    public String currentOptionImage = "";
    /**
     * Created with the thread that builds the activity. Used to schedule the next quiz fetch one
     * second after a correct answer.
     */
    public Handler handler = new Handler();


    @Override
    public final void onPollOptionSelected(long currentVotes, String optionKey, int position) {
        // The key includes the video id, so each live class keeps its own choice. onPollUpdate
        // reads it back with -1 meaning no vote.
        sharedPreferences.edit().putInt("POLL_SELECTED_OPTION_" + videoId, position).apply();

        // The current count goes to the view model together with the option key, which applies the
        // vote in Firebase. The adapter is then told which row is chosen.
        firebaseViewModel.updateVotes(currentVotes, optionKey, videoId);
        pollAdapter.setSelectedOption(position);
    }

    @Override
    public final void onPollUpdate(HashMap<String, Object> poll) {
        // A null poll means there is no active poll. The else branch clears the stored choice back
        // to -1 and hides the panel.
        if (poll != null) {
            int selectedOption = sharedPreferences.getInt("POLL_SELECTED_OPTION_" + videoId, -1);

            binding.questionBinding.livePollView.getRoot().setVisibility(View.VISIBLE);

            // A user who has not voted sees the poll collapsed with the arrow reset. After a vote
            // the list keeps whatever visibility it had.
            if (selectedOption == -1) {
                ((RecyclerView) binding.questionBinding.livePollView.pollList).setVisibility(View.GONE);
                ((ImageView)binding.questionBinding.livePollView.arrowIcon).setRotation(0f);
            }

            ((ImageView)binding.questionBinding.livePollView.arrowIcon).setOnClickListener(v -> {
                ((ImageView)binding.questionBinding.livePollView.arrowIcon).animate().rotation(((RecyclerView) binding.questionBinding.livePollView.pollList).getVisibility() == View.GONE ? 180f : 0f).start();
                ((RecyclerView) binding.questionBinding.livePollView.pollList).setVisibility(((RecyclerView) binding.questionBinding.livePollView.pollList).getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            });

            ((TextView)binding.questionBinding.livePollView.pollQuestion).setOnClickListener(new LiveChatSendClickListener(this, 1));

            ((TextView)binding.questionBinding.livePollView.pollQuestion).setText(poll.get("question").toString());
            // Question texts come as a list. Each vote count sits under its own key "option_i",
            // matched to options by index.
            List<String> options = (List<String>) poll.get("options");

            ArrayList<LivePollOptionModel> options1 = new ArrayList<>();

            // Example: three options with option_0 = 2, option_1 = 5 and option_2 = 3 give
            // totalVotes 10, which the adapter receives with each count.
            long totalVotes = 0;

            for (int i = 0; i < options.size(); i++) {
                // Each count must be stored as a Long, because the cast unboxes the map value.
                totalVotes += (long) poll.get("option_" + i);
            }

            for (int i = 0; i < options.size(); i++) {
                options1.add(new LivePollOptionModel(options.get(i), (long) poll.get("option_" + i)));
            }

            // While polling is open ("1"), the stored choice, or -1, goes to the adapter as is.
            if (poll.get("start_polling").toString().equalsIgnoreCase("1")) {
                pollAdapter = new LivePollAdapter(this, options1, totalVotes, selectedOption);
            } else {
                // When polling is not open, -2 is passed instead of -1. The adapter therefore gets
                // -2 only for a closed poll the user never voted in.
                if (selectedOption == -1) {
                    pollAdapter = new LivePollAdapter(this, options1, totalVotes, -2);
                } else {
                    pollAdapter = new LivePollAdapter(this, options1, totalVotes, selectedOption);
                }
            }

            ((RecyclerView) binding.questionBinding.livePollView.pollList).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.questionBinding.livePollView.pollList).setAdapter(pollAdapter);
        } else {
            // Resetting here means a later poll on the same video starts unvoted.
            sharedPreferences.edit().putInt("POLL_SELECTED_OPTION_" + videoId, -1).apply();

            binding.questionBinding.livePollView.getRoot().setVisibility(View.GONE);
        }

    }

    @Override
    public final void handleVideoPermission(boolean allowed, String error) {
        // Called back by getVideoPermission. When allowed, the embed URL is built from the
        // extracted video id.
        if (allowed) {
            binding.playerView.loadUrl("https://www.youtube.com/embed/" + videoId);
            // A non-empty string in the allowed case is shown after "Time Left : " and brings up
            // the thumbnail. An empty one hides the thumbnail.
            if (!AppHelper.isNullOrEmpty(error)) {
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.titleText.setText("Time Left : " + error);
            } else {
                binding.thumbnail.setVisibility(View.GONE);
            }
        } else {
            // Refusal closes the screen straight after the toast.
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onAdminPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
        // Collects the messages that also go into the chat list when in self chat mode.
        ArrayList<LiveChatModel> newChats = new ArrayList<>();
        if (!AppHelper.isListEmpty(pinnedMessages)) {
            // Walks the messages in order. A message whose pin status is not "1" hides the bar,
            // and the first one with "1" fills the bar and ends the loop. Example: statuses "0",
            // "1", "1" show the second message. Statuses "0", "0" leave the bar hidden.
            for (LiveAdminPinnedModel message : pinnedMessages) {
                if(!message.getPinstatus().equals("1")) {
                    binding.questionBinding.pinnedLayout.getRoot().setVisibility(View.GONE);
                }
                else {
                    binding.questionBinding.pinnedLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.questionBinding.pinnedLayout.userNameText.setText(message.getUserName());
                    binding.questionBinding.pinnedLayout.commentText.setText(message.getUserComment());
                    ((TextView)binding.questionBinding.pinnedLayout.timeText).setText(ImageLoader.formatPostedTime(String.valueOf(message.getPostedAt())));
                    // Messages with user id "-1" get the highlight background; all others get
                    // white.
                    if(message.getUserId().equals("-1")) {
                        ((RelativeLayout)binding.questionBinding.pinnedLayout.container).setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
                    }
                    else {
                        ((RelativeLayout)binding.questionBinding.pinnedLayout.container).setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    binding.questionBinding.pinnedLayout.commentText.setTextColor(getResources().getColor(R.color.black));
                    ((TextView)binding.questionBinding.pinnedLayout.timeText).setTextColor(getResources().getColor(R.color.black));
                    binding.questionBinding.pinnedLayout.userNameText.setTextColor(getResources().getColor(R.color.green_900));
                    break;
                }
            }

            // Second pass over the full list: messages with user id "-1" and pin status "0" become
            // chat entries.
            for (LiveAdminPinnedModel message : pinnedMessages) {
                if(message.getUserId().equals("-1") && message.getPinstatus().equals("0")) {
                    newChats.add(new LiveChatModel(message.getUserId(), message.getUserName(), message.getUserComment(), message.getPostedAt()));
                }
            }
        }
        else {
            binding.questionBinding.pinnedLayout.getRoot().setVisibility(View.GONE);
        }
        // Objects.equals tolerates a null chatStatus. In all chat mode the collected messages are
        // dropped, because the live chat listener fills the list instead.
        if (Objects.equals("2", chatStatus)) {
            // pinnedChats is cleared and refilled rather than replaced, because the adapter holds
            // this same list after displayComments.
            pinnedChats.clear();
            pinnedChats.addAll(newChats);
            displayComments(pinnedChats);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Loading an empty URL replaces the embed page, so the video stops after the screen
        // closes.
        binding.playerView.loadUrl("");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is set if either
        // config option is on.
        if(AppConfig.disableScreenshot || AppConfig.disableScreenRecord) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        activity = LivePlayer1Activity.this;
        liveQuizViewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);
        loginManager = new LoginManager(this);
        // Keeps the display awake for the whole time this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = PlayerLayoutBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new WebViewPlayerView(LivePlayer1Activity.this).setInstanseOfActivity(this);
        setSupportActionBar((Toolbar) binding.pageBinding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // This indicator is replaced later in onCreate by ic_back_arrow_light.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        chatMessages = new ArrayList<>();
        pinnedChats = new ArrayList<>();
        // A dialog built once here and reused. It closes on a touch outside it, and its
        // transparent window background leaves only the content visible. Its dismiss listener is
        // set further down.
        fullscreenDialog = new Dialog(this);
        fullscreenBinding = d0_2.q(getLayoutInflater());
        fullscreenDialog.setContentView((CardView) fullscreenBinding.x);
        fullscreenDialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(fullscreenDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        Intent intent = getIntent();

        // The "url" extra holds a full YouTube URL. It is logged, then overwritten with the id
        // extracted from it.
        videoId = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String classID = intent.getStringExtra("classid");
        chatStatus = intent.getStringExtra("chat_status");

        courseId = intent.getStringExtra("courseID");
        liveCourseId = intent.getStringExtra("liveCourseID");

        // requireNonNull throws if the intent carries no extras at all. A missing "ytFlag" key
        // alone just yields 0.
        ytFlag = Objects.requireNonNull(intent.getExtras()).getInt("ytFlag");

        // Without a "live_quiz_id" extra this is 0, so quiz mode stays off.
        liveQuizId = intent.getIntExtra("live_quiz_id", DEFAULT_INT);

        Logger.log("Youtube Url - %s", videoId);
        videoId = AppHelper.extractYoutubeId(videoId);
        Logger.log("Video ID - %s", videoId);

        binding.durationText.setText(title);

        binding.questionBinding.commentBox.setFilters(AppHelper.getChatInputFilters());
        ((EditText) fullscreenBinding.y).setFilters(AppHelper.getChatInputFilters());

        // With video limits enabled, the player loads only once handleVideoPermission allows it.
        // Otherwise it loads here directly.
        if (AppHelper.isVideoLimitsEnabled(dashboardViewModel.getConfigurationModel()))
            videoRecordViewModel.getVideoPermission(courseId, liveCourseId, ytFlag, this);
        else
            binding.playerView.loadUrl("https://www.youtube.com/embed/" + videoId);

        // Any incoming status other than "2" offers both modes, with self chat preselected and
        // chatStatus forced to "2" to match. An incoming "2" hides the spinner and keeps self
        // chat.
        if (!chatStatus.equals("2")) {
            ArrayList<String> options = new ArrayList<>();
            options.add("Self Chat");
            options.add("All Chat");

            binding.questionBinding.chatModeSpinner.setItems(options);
            binding.questionBinding.chatModeSpinner.setSelectedIndex(0);
            chatStatus = "2";
            binding.questionBinding.chatModeSpinner.setOnItemSelectedListener((spinner, position, id, item) -> {
                // Index 0 ("Self Chat") maps to "2" and anything else to "1". The chat is reloaded
                // each time the choice changes.
                chatStatus = options.get(position).equals("Self Chat") ? "2" : "1";
                loadChatMessages();
            });
        } else {
            binding.questionBinding.chatModeSpinner.setVisibility(View.GONE);
        }

        LinearLayoutManager llChatManager = new LinearLayoutManager(this);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        binding.questionBinding.chatList.addItemDecoration(decoration);
        binding.questionBinding.chatList.setLayoutManager(llChatManager);
        // The adapter starts with the empty chatMessages list. loadChatMessages just below
        // triggers the first real data.
        chatAdapter = new LiveChatAdapter(this, chatMessages);
        binding.questionBinding.chatList.setAdapter(chatAdapter);
        binding.questionBinding.chatList.addItemDecoration(new DividerItemDecoration(Appx.instance, DividerItemDecoration.VERTICAL));
        loadChatMessages();

        binding.questionBinding.sendButton.setOnClickListener(new LiveChatClickListener(this, 0));

        fullscreenDialog.setOnDismissListener(new DismissListener(this, 1));

        binding.questionBinding.expandButton.setOnClickListener(new LiveChatSendClickListener(this, 0));

        binding.footerContainer.setBackgroundColor(getResources().getColor(R.color.white));
        ((Toolbar)binding.pageBinding.toolbar).setBackgroundColor(getResources().getColor(R.color.white));

        binding.durationText.setTextColor(getResources().getColor(R.color.black));
        binding.questionBinding.headerText.setTextColor(getResources().getColor(R.color.black));
        binding.questionBinding.topDivider.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        binding.questionBinding.rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_light);
        binding.playerView.setBackgroundColor(getResources().getColor(R.color.dim_white));
        binding.playerContainer.setBackgroundColor(getResources().getColor(R.color.white));

        binding.questionBinding.commentBox.setBackground(getResources().getDrawable(R.drawable.edittext_background));
        binding.questionBinding.commentBox.setTextColor(getResources().getColor(R.color.black));
        binding.questionBinding.commentBox.setHintTextColor(getResources().getColor(R.color.hint_grey));

        // Quiz mode replaces the chat panel with the options panel and asks for the current
        // question right away.
        if(liveQuizId > 0) {
            binding.questionBinding.chatLayout.setVisibility(View.GONE);
            binding.optionsBinding.scrollView.setVisibility(View.VISIBLE);
            liveQuizViewModel.fetchLiveQuiz(this, videoId);
            // Kept so onQuizResponse can tell a button still on its default background from one
            // marked green or red.
            defaultOptionBackground = ContextCompat.getDrawable(Appx.instance, R.drawable.options_button_selector);
            // Filled in order 1 to 5, so list index i matches answer i + 1 and the option i + 1
            // getters.
            optionTexts.add(binding.optionsBinding.option1);
            optionTexts.add(binding.optionsBinding.option2);
            optionTexts.add(binding.optionsBinding.option3);
            optionTexts.add(binding.optionsBinding.option4);
            optionTexts.add(binding.optionsBinding.option5);

            optionButtons.add(binding.optionsBinding.optionButton1);
            optionButtons.add(binding.optionsBinding.optionButton2);
            optionButtons.add(binding.optionsBinding.optionButton3);
            optionButtons.add(binding.optionsBinding.optionButton4);
            optionButtons.add(binding.optionsBinding.optionButton5);

            optionImages.add(binding.optionsBinding.optionImage1);
            optionImages.add(binding.optionsBinding.optionImage2);
            optionImages.add(binding.optionsBinding.optionImage3);
            optionImages.add(binding.optionsBinding.optionImage4);
            optionImages.add(binding.optionsBinding.optionImage5);

            // The button, image and text of each option all report the same 1-based answer number.
            // Buttons do it through ListItemClickListener, images and texts through
            // onAnswerSelected.
            for (int i = 0; i < optionButtons.size(); i++) {
                int answer = i + 1;
                optionButtons.get(i).setOnClickListener(new ListItemClickListener(this, answer, 1));
            }

            for (int i = 0; i < optionImages.size(); i++) {
                int answer = i + 1;
                optionImages.get(i).setOnClickListener(v -> onAnswerSelected(answer));
            }

            for (int i = 0; i < optionTexts.size(); i++) {
                int answer = i + 1;
                optionTexts.get(i).setOnClickListener(v -> onAnswerSelected(answer));
            }

        }

        binding.reportIcon.setOnClickListener(v -> showReportDialog());

        binding.questionBinding.hideText.setOnClickListener(new LiveChatClickListener(this, 1));


        // Both listeners are keyed by the video id and removed again in onDestroy.
        firebaseViewModel.getLiveClassPoll(this, videoId);
        firebaseViewModel.listenToChatSwitcher(this, videoId);

        // finish only schedules the close, so the call below still runs after it.
        if (StorageChecker.shouldBlock(activity)) {
            finish();
        }

        videoRecordViewModel.postWatchVideo(courseId, liveCourseId, ytFlag, this);
    }

    @Override
    public final void onDestroy() {
        // Detaches every Firebase listener registered for this video and removes the user's
        // presence entry.
        super.onDestroy();
        firebaseViewModel.removeLiveChatListener(videoId);
        firebaseViewModel.removeAdminOrPinnedListener(videoId);
        firebaseViewModel.removeLiveUser(videoId, loginManager.getUserId());
        firebaseViewModel.removePollListener(videoId);
        firebaseViewModel.removeChatSwitcher(videoId);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up button blanks the player and finishes, the same as the back path. It still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            binding.playerView.loadUrl("");
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Presence is removed before super.onPause, so the entry goes away as soon as the screen
        // leaves the foreground.
        firebaseViewModel.removeLiveUser(videoId, loginManager.getUserId());
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set in both onStart and onResume, so the user is marked present again whenever the
        // screen returns.
        firebaseViewModel.setLiveUser(videoId, loginManager.getUserId());
    }

    @Override
    public final void onStart() {
        super.onStart();
        firebaseViewModel.setLiveUser(videoId, loginManager.getUserId());
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // The quiz status listener on this video is dropped once the screen is no longer visible.
        liveQuizViewModel.removeVideoStatusListener(videoId);
    }

    @Override
    public final void onChatSwitch(boolean isEnabled) {
        // Disabling the chat hides the input bar and shows the disabled notice instead. Enabling
        // reverses both.
        if (!isEnabled) {
            binding.questionBinding.bottomLayout.setVisibility(View.GONE);
            binding.questionBinding.disabledText.setVisibility(View.VISIBLE);
        } else {
            binding.questionBinding.bottomLayout.setVisibility(View.VISIBLE);
            binding.questionBinding.disabledText.setVisibility(View.GONE);
        }
    }

    public final void displayComments(List<LiveChatModel> comments) {
        Logger.log("Comments Size : %s", comments.size());

        // The given list object becomes the adapter's data directly. Later changes to that list,
        // such as pinnedChats being refilled, show up on the next notify.
        AppHelper.sortChatList(comments);
        chatAdapter.messages = comments;
        // The guard avoids scrolling to -1 on an empty list. Example: 5 comments scroll to index
        // 4.
        if (comments.size() > 0)
            binding.questionBinding.chatList.smoothScrollToPosition(comments.size() - 1);

        chatAdapter.notifyDataSetChanged();
        binding.questionBinding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * oTag is the 1-based option number. Only the first answer for a question id goes through,
     * because the id is recorded before anything else.
     */
    public final void onAnswerSelected(int oTag) {
        if(!liveQuizViewModel.getLiveQuizLastQuestionId().equals(currentQuestion.getId())) {
            // Question id and chosen answer are stored in the view model so onQuizResponse can
            // redraw the marking if the same question arrives again.
            liveQuizViewModel.setLiveQuizLastQuestionId(currentQuestion.getId());
            liveQuizViewModel.setLiveQuizLastSelectedAnswer(oTag);
            binding.optionsBinding.message.setVisibility(View.VISIBLE);
            if(answerLocked) {
                return;
            }

            answerLocked = true;

            // The answer string must hold a 1-based option number. Example: answer "3" with a tap
            // on option 2 turns button index 2 green and button index 1 red.
            int correctAnswer = Integer.parseInt(currentQuestion.getAnswer());

            optionButtons.get(correctAnswer - 1).setBackgroundResource(R.drawable.green_button_normal);

            if (oTag != correctAnswer) {
                highlightWrongAnswer(oTag - 1);
            } else {
                // Only a correct answer counts toward the score and triggers a refetch one second
                // later. A wrong answer waits for the next response.
                liveQuizViewModel.setRightAnswerCount(liveQuizViewModel.getRightAnswerCount() + 1);
                handler.postDelayed(
                        this::fetchLiveQuiz,
                        1000
                );
            }
        }
    }

    @Override
    public final void onLiveChatMessages(@NonNull List<? extends LiveChatModel> messages) {
        Logger.log("Live Chat Count - %s", messages.size());
        // The unchecked cast hands the same list object on to displayComments and the adapter.
        displayComments((List<LiveChatModel>) messages);
    }

    /**
     * Report dialog of the live class, as LivePlayer2Activity's report button builds it: two
     * issue options with a warning icon, and submit refused until one of them is picked.
     */
    public final void showReportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        Drawable warningIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_warning);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        courseTestSeriesBinding = FragmentCourseTestSeriesBinding.inflate(getLayoutInflater());
        dialog.setContentView(courseTestSeriesBinding.getRoot());
        courseTestSeriesBinding.firstOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
        courseTestSeriesBinding.secondOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
        // A one-element array lets the click lambdas change the flag. Tapping either option sets
        // it to true, and nothing sets it back.
        final Boolean[] selected = {false};
        courseTestSeriesBinding.firstOption.setOnClickListener(v -> {
            // Each option clears the other's highlight, so only one looks selected at a time.
            courseTestSeriesBinding.secondOption.setBackgroundColor(Color.WHITE);
            courseTestSeriesBinding.firstOption.setBackgroundResource(R.drawable.option_selected_drawable);
            selected[0] = true;
        });
        courseTestSeriesBinding.secondOption.setOnClickListener(v -> {
            courseTestSeriesBinding.firstOption.setBackgroundColor(Color.WHITE);
            courseTestSeriesBinding.secondOption.setBackgroundResource(R.drawable.option_selected_drawable);
            selected[0] = true;
        });
        // Submit with nothing picked keeps the dialog open and shows a prompt. With a pick it
        // shows the success toast and closes the dialog.
        courseTestSeriesBinding.submitButton.setOnClickListener(v -> {
            if (selected[0]) {
                Toast.makeText(this, getResources().getString(R.string.report_submitted_successfully), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } else {
                Toast.makeText(this, "Select an issue", Toast.LENGTH_LONG).show();
            }
        });
        dialog.show();
    }

    public final void highlightWrongAnswer(int index) {
        // index is 0-based, which is why callers pass the answer number minus one.
        optionButtons.get(index).setBackgroundResource(R.drawable.red_button_normal);
        optionTexts.get(index).setTextColor(Color.WHITE);
    }

    public final void loadChatMessages() {
        // All chat ("1") subscribes to the live chat of this video, passing 20. Self chat detaches
        // that listener and empties the adapter.
        if (!chatStatus.equals("2")) {
            firebaseViewModel.getAllLiveChat(this, videoId, 20);
        } else {
            firebaseViewModel.removeLiveChatListener(videoId);
            chatAdapter.clearMessages();
        }

        // Requested in both modes. In self chat mode its callback is what fills the chat list.
        firebaseViewModel.getAdminPinnedMessages(this, videoId);
    }

    public final void setQuizVisibility(boolean visibility) {
        // Only the question widgets and option texts are toggled. Option buttons and images keep
        // their visibility.
        int v = visibility ? View.VISIBLE : View.GONE;

        binding.optionsBinding.chooseOption.setVisibility(v);
        binding.optionsBinding.questionImage.setVisibility(v);

        for (TextView textView : optionTexts) {
            textView.setVisibility(v);
        }

        binding.optionsBinding.questionText.setVisibility(v);
    }

    /**
     * A method, rather than a direct call, so it can be passed to handler.postDelayed as a method
     * reference.
     */
    private void fetchLiveQuiz() {
        liveQuizViewModel.fetchLiveQuiz(this, videoId);
    }

    @Override
    public final void onQuizResponse(@NonNull LiveQuizResponseModel response) {
        // The right-answer count restarts when no quiz was stored ("-1") or when the response is
        // for a different quiz than the stored one.
        if(liveQuizViewModel.getCurrentLiveQuizID().equals("-1") || !liveQuizViewModel.getCurrentLiveQuizID().equals(response.getQuiz_id())) {
            liveQuizViewModel.setRightAnswerCount(0);
        }

        liveQuizViewModel.setCurrentLiveQuizID(response.getQuiz_id());

        // Status 2 ends the quiz: both the chat and the options panels are hidden and the result
        // panel is shown.
        if(response.getStatus() == 2L) {
            binding.questionBinding.chatLayout.setVisibility(View.GONE);
            binding.optionsBinding.scrollView.setVisibility(View.GONE);
            ((RelativeLayout)binding.headerBinding.resultLayout).setVisibility(View.VISIBLE);

            // Integer division sets the pass line. Example: 5 questions give 2, so 3 right shows
            // the good result and 2 right the bad one. 4 questions also give 2.
            int score = (int) (response.getTotal_question() / 2L);

            if (liveQuizViewModel.getRightAnswerCount() <= score) {
                ((ImageView)binding.headerBinding.resultIcon).setImageResource(R.drawable.ic_quiz_complete_icon);
                ((TextView)binding.headerBinding.scoreText).setTextColor(ContextCompat.getColor(Appx.instance, R.color.red_500));
                ((TextView)binding.headerBinding.scoreMessage).setText(Appx.instance.getResources().getString(R.string.bad_score_overview));
            }
            else {
                ((ImageView)binding.headerBinding.resultIcon).setImageResource(R.drawable.good_score);
                ((TextView)binding.headerBinding.scoreText).setTextColor(ContextCompat.getColor(Appx.instance, R.color.green_400));
                ((TextView)binding.headerBinding.scoreMessage).setText(Appx.instance.getResources().getString(R.string.good_score_overview));
            }

            ((TextView)binding.headerBinding.scoreText).setText(liveQuizViewModel.getRightAnswerCount() + "/" + response.getTotal_question());

            binding.headerBinding.doneButton.setOnClickListener(new LiveChatClickListener(this, 2));

            Toast.makeText(activity, getResources().getString(R.string.live_quiz_ended), Toast.LENGTH_SHORT).show();
        }
        else {
            // Any other status shows the current question, or a loading message when the response
            // carries none.
            currentQuestion = response.getLivequestion();
            Logger.log(response.toString());

            LiveQuizQuestionModel questionModel = response.getLivequestion();

            if (!(null==questionModel)) {
                binding.optionsBinding.scrollView.setVisibility(View.VISIBLE);

                setQuizVisibility(true);

                Logger.log(questionModel.toString());

                // Unlocks answering for the question about to be drawn.
                answerLocked = false;

                binding.optionsBinding.questionText.setText(questionModel.getQuestion());
                for (int i = 0; i < optionTexts.size(); i++) {
                    optionTexts.get(i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    optionTexts.get(i).setClickable(true);

                    // Buttons whose background is not the stored default drawable object are reset
                    // to the selector, and their text goes back to dark blue.
                    if (optionButtons.get(i).getBackground() != defaultOptionBackground) {
                        optionButtons.get(i).setBackgroundResource(R.drawable.options_button_selector);

                        optionTexts.get(i).setTextColor(ContextCompat.getColor(activity, R.color.dark_blue));
                    }

                    // Maps list index 0 to 4 onto the option 1 to 5 getters of the question.
                    switch (i) {
                        case 0:
                            currentOptionText = questionModel.getOption_1();
                            currentOptionImage = questionModel.getOption_image_1();
                            break;
                        case 1:
                            currentOptionText = questionModel.getOption_2();
                            currentOptionImage = questionModel.getOption_image_2();
                            break;
                        case 2:
                            currentOptionText = questionModel.getOption_3();
                            currentOptionImage = questionModel.getOption_image_3();
                            break;
                        case 3:
                            currentOptionText = questionModel.getOption_4();
                            currentOptionImage = questionModel.getOption_image_4();
                            break;
                        case 4:
                            currentOptionText = questionModel.getOption_5();
                            currentOptionImage = questionModel.getOption_image_5();
                            break;
                    }

                    optionTexts.get(i).setText(currentOptionText);
                    Glide.with(getApplicationContext())
                            .load(currentOptionImage)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(optionImages.get(i));

                    // A null or empty image URL hides that option's image view.
                    if (null == currentOptionImage || currentOptionImage.isEmpty()) {
                        optionImages.get(i).setVisibility(View.GONE);
                    } else {
                        optionImages.get(i).setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext())
                                .load(currentOptionImage)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(optionImages.get(i));
                    }

                    // A null or empty option text hides the whole button, so a question with three
                    // options shows three buttons.
                    if (null == currentOptionText || currentOptionText.isEmpty()) {
                        optionButtons.get(i).setVisibility(View.GONE);
                    } else {
                        optionButtons.get(i).setVisibility(View.VISIBLE);
                    }
                }

                if (null == questionModel.getQuestion_image() || questionModel.getQuestion_image().isEmpty()) {
                    binding.optionsBinding.questionImage.setVisibility(View.GONE);
                } else {
                    binding.optionsBinding.questionImage.setVisibility(View.VISIBLE);

                    Glide.with(getApplicationContext())
                            .load(questionModel.getQuestion_image())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.optionsBinding.questionImage);
                }

                binding.optionsBinding.message.setText(getResources().getString(R.string.thanks_for_your_response_please_wait_for_the_next_question));

                // If this question was already answered, the message stays visible and the stored
                // answer is marked again. This keeps the marking when the same question arrives in
                // a later response.
                if(liveQuizViewModel.getLiveQuizLastQuestionId().equals(questionModel.getId())) {
                    binding.optionsBinding.message.setVisibility(View.VISIBLE);

                    // A stored answer of 0 or below means none was recorded, so nothing is
                    // highlighted.
                    if(liveQuizViewModel.getLiveQuizLastSelectedAnswer() > 0) {
                        int correctAnswer = Integer.parseInt(questionModel.getAnswer());

                        optionButtons.get(correctAnswer - 1).setBackgroundResource(R.drawable.green_button_normal);

                        if (correctAnswer != liveQuizViewModel.getLiveQuizLastSelectedAnswer()) {
                            highlightWrongAnswer(liveQuizViewModel.getLiveQuizLastSelectedAnswer() - 1);
                        }
                    }
                }
                else {
                    // A fresh question hides the waiting message until the user answers.
                    binding.optionsBinding.message.setVisibility(View.GONE);
                }

                binding.optionsBinding.optionsContainer.setVisibility(View.VISIBLE);
            } else {
                // A response without a question keeps the quiz panel open, showing only the
                // loading message.
                binding.optionsBinding.optionsContainer.setVisibility(View.GONE);
                binding.optionsBinding.message.setVisibility(View.VISIBLE);

                setQuizVisibility(false);

                binding.optionsBinding.message.setText(getResources().getString(R.string.live_quiz_loading));
            }
        }
    }

    @Override
    public final void onNoQuiz() {
        // Hides the question widgets and option texts when the view model reports no quiz for this
        // video.
        setQuizVisibility(false);
    }
}
