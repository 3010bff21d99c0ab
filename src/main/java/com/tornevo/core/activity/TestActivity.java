/*
 * Runs a timed test or quiz screen. On creation it reads the view model's test mode and takes one
 * of three paths: open the result report (mode 3), resume a saved attempt (mode 2), or show the
 * terms dialog or instructions before a new start. Once sections load, setupTest picks a timer
 * from the paper's time string, builds the section and part tabs and starts the overall countdown.
 * Each question the view model delivers comes through displayQuestion, which restarts a
 * per-question seconds counter, and showQuestion, which draws the text, images and options. The
 * countdown (startTimer) and the per-question counter share remainingMillis, timerRunning and
 * timeConsumed. Every move between questions first writes timeConsumed back to the view model, and
 * when the countdown ends the test is either submitted or moved to its next section.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DataSetObservable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestNavAdapter;
import app.adapter.TestOptionAdapter;

import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;

import app.config.AppConfig;

import app.home.QuestionAnswerListener;
import app.home.TestInstructionsFragment;

import app.helpers.AppHelper;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listeners.CoursePurchaseDialog;
import listeners.TestListener;
import listeners.TestQuestionListener;

import app.logging.Logger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.resources.ResourceLoader;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import ui.MathLongClickListener;
import app.listeners.TestTabListener;
import app.listeners.TestTabSelectionListener;
import ui.WebLongClickListener;

import app.util.ViewFinder;

public class TestActivity extends BaseActivity implements CoursePurchaseDialog, TestQuestionListener, TestListener {
    /**
     * Value of navTabIndex for the grid layout of the question navigator; the list layout uses 1
     * instead.
     */
    public static final int NAV_GRID_VIEW = 0;
    public AdvancedWebView questionWebView;
    public ImageView markedReviewIcon, image1View, image2View, image3View, reportView;
    public TextView markedForReviewText, questionNumberView, positiveMarksView, negativeMarksView, questionTimerView, titleView, timerView;
    public MathView questionMathView;
    public CircularProgressBar progressBar;
    public RelativeLayout progressLayout, noConnectionLayout, navLayout, activityLayout;
    public FrameLayout fragmentContainer;
    public RecyclerView optionList;
    /**
     * Sections in tab order, so an index into this list is a tab position; displayQuestion writes
     * each section's current question number into its entry, and the navigator builds one progress
     * value per entry.
     */
    public List<TestSectionServerModel> sections;
    /**
     * Copy of TestViewModel.getTestSections(), refilled in setupTest and each time the navigator
     * opens; moveToNextSection and moveToPreviousSection read section ids from it by selected tab
     * position.
     */
    public List<TestSectionModel> sectionModels;
    public ProgressDialog progressDialog, loadingDialog;
    public Button saveAndNextButton, submitButton, submitSectionButton, retryButton, centerSubmitSectionButton, centerSubmitTestButton;
    public EditText answerEditText;
    public TabLayout testTabs, partTabs;
    /**
     * Minutes of the countdown in force, for the whole test or the current section; startTimer's
     * onTick converts it to milliseconds to draw elapsed time on the progress ring.
     */
    public long timerLengthMinutes;
    public Dialog termsDialog;
    public ImageView navImage, pauseImage, nextView, previousView, translateView;
    /**
     * Question on screen; displayQuestion sets it first, and every button that saves time, state
     * or an answer reads it.
     */
    public TestQuestionModel currentQuestion;
    /**
     * Milliseconds left on the countdown. startTimer starts from this value and each tick
     * overwrites it, so a cancelled and restarted countdown carries on from the last tick instead
     * of the full length.
     */
    public long remainingMillis = 0;
    public CountDownTimer countDownTimer, questionTimer;
    public TestActivity activity;
    /**
     * timerRunning turns true on the first countdown tick and false when the countdown finishes;
     * buttons that find it false restart the countdown. isTranslated picks the translated copy of
     * the question for drawing.
     */
    public boolean timerRunning, isQuiz, isDeepLink, showTranslated = true, isTranslated = false, partTabsEnabled = true;
    public LinearLayout readMoreLayout, shadeLayout;
    public TextView markAndNextView, clearResponseView;
    public TestResultViewModel testResultViewModel;
    public TestOptionAdapter optionAdapter;
    public TestViewModel testViewModel;
    /**
     * timeConsumed is the seconds spent on the current question, seeded from the model in
     * displayQuestion and increased by the per-question counter; navTabIndex is 0 for grid and 1
     * for list in the navigator.
     */
    public int timeConsumed = 0, navTabIndex = 0;
    /**
     * Text of the last choice tapped in the report dialog, sent with the report.
     */
    public String reportReason = "";
    public TextWatcher answerWatcher;
    public TestPaperModel testPaper;
    /**
     * Maps each part title to the tab index of the first section that carries it; emptied when a
     * section without a part title turns part tabs off.
     */
    public HashMap<String, Integer> partIndexMap = new HashMap<>();
    /**
     * Part titles in first-seen order, one part tab each.
     */
    public ArrayList<String> partTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created up front so generateReport can show it on any path, including the result path
        // taken straight from onCreate.
        loadingDialog = new ProgressDialog(this);

        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes and hold the attempt state across them.
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testResultViewModel = new ViewModelProvider(this).get(TestResultViewModel.class);

        // The mode clause holds for every mode, so FLAG_SECURE, which blocks screenshots and
        // screen recording, is set exactly when AppConfig.isSecureScreen is true and cleared
        // otherwise.
        if (AppConfig.isSecureScreen && ((testViewModel.getTestMode() != 3) || testViewModel.getTestMode() == 3))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // The layout must be in place before any findViewById call below.
        setContentView(R.layout.activity_test);

        activity = this;

        timerView = findViewById(R.id.test_timer);
        testTabs = findViewById(R.id.test_tabs);
        partTabs = findViewById(R.id.part_tabs);
        activityLayout = findViewById(R.id.test_activity_layout);
        // The question area stays hidden until setupTest has built the tabs or the resume path
        // shows it.
        activityLayout.setVisibility(View.GONE);
        shadeLayout = findViewById(R.id.test_shade);
        shadeLayout.setVisibility(View.GONE);
        noConnectionLayout = findViewById(R.id.test_no_connection_layout);
        progressLayout = findViewById(R.id.test_progress_layout);
        noConnectionLayout.setVisibility(View.GONE);
        retryButton = findViewById(R.id.testNoInternetRetry);
        clearResponseView = findViewById(R.id.clearResponse);
        centerSubmitSectionButton = findViewById(R.id.center_submit_section);
        centerSubmitTestButton = findViewById(R.id.center_submit_test);
        markAndNextView = findViewById(R.id.markAndNext);
        translateView = findViewById(R.id.translate);
        nextView = findViewById(R.id.next);
        previousView = findViewById(R.id.previous);
        navImage = findViewById(R.id.test_nav_image);
        navLayout = findViewById(R.id.test_activity_nav);
        fragmentContainer = findViewById(R.id.test_fragment_container);
        navLayout.setVisibility(View.GONE);
        optionList = findViewById(R.id.test_option_list);
        titleView = findViewById(R.id.test_title);
        progressBar = findViewById(R.id.test_progress);
        submitButton = findViewById(R.id.test_submit_btn);
        submitSectionButton = findViewById(R.id.test_submit_section);
        pauseImage = findViewById(R.id.test_pause_image);
        pauseImage.setImageResource(R.drawable.ic_pause);
        saveAndNextButton = findViewById(R.id.saveAndNext);
        markedForReviewText = findViewById(R.id.marked_for_review);
        markedReviewIcon = findViewById(R.id.marked_for_review_icon);
        answerEditText = findViewById(R.id.et_answer);
        readMoreLayout = findViewById(R.id.show_question);


        try {
            // Decides in onBackPressed whether back restarts the app at SplashActivity or just
            // leaves this screen.
            isDeepLink = (boolean) getIntent().getBooleanExtra("isdeeplink", false);
        } catch (Exception e) {
            isDeepLink = false;
        }

        // The pause and progress area shows only when the selected title's showPause is "1".
        if ("1".equals(testViewModel.getSelectedTestTitle().getShowPause()))
            progressLayout.setVisibility(View.VISIBLE);
        else
            progressLayout.setVisibility(View.GONE);

        isQuiz = getIntent().getBooleanExtra("isQuizTestSeries", false);

        progressBar.setOnClickListener(new ClickHandler(this, 18));

        // Retry repeats the startup dispatch once a connection is back: mode 3 opens the result
        // report, mode 2 reloads the saved attempt, any other mode starts a new one through the
        // terms dialog or instructions. Without a connection the tap does nothing.
        retryButton.setOnClickListener(view -> {
            if (AppHelper.hasInternet(activity)) {
                if (testViewModel.getTestMode() == 3) {
                    Logger.log("RESULT");
                    generateReport();
                } else if (testViewModel.getTestMode() == 2) {
                    Logger.log("RESUME");
                    // A fresh dialog for each retry; setupTest dismisses progressDialog once the
                    // resumed sections are in.
                    progressDialog = new ProgressDialog(activity);
                    if (isQuiz) {
                        progressDialog.setMessage("Loading Quiz...");
                    } else {
                        progressDialog.setMessage("Loading Test...");
                    }
                    progressDialog.setTitle("Please wait");
                    progressDialog.show();
                    activityLayout.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.GONE);

                    testViewModel.fetchTestSectionResume(activity);
                } else {
                    Logger.log("START");
                    showTermsDialog();
                }
            }
        });

        if (isQuiz) {
            submitButton.setText(getResources().getString(R.string.submit_quiz));
        } else {
            submitButton.setText(getResources().getString(R.string.submit_test));
        }
        // Submitting asks first; only Yes reaches submitTest, which stops the countdown and ends
        // the attempt, while No just closes the dialog.
        submitButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (isQuiz)
                builder.setMessage("Are you sure you want to submit the Quiz?");
            else
                builder.setMessage("Are you sure you want to submit the Test?");
            builder.setPositiveButton("Yes", (dialog, which) -> submitTest(this));
            builder.setNegativeButton("No", new TestSubmitCancelListener());
            AlertDialog alert = builder.create();
            alert.show();
        });
        // The centred buttons forward to the bar buttons, so both paths show the same confirmation
        // dialog.
        centerSubmitSectionButton.setOnClickListener(view -> submitSectionButton.performClick());
        centerSubmitTestButton.setOnClickListener(view -> submitButton.performClick());
        submitSectionButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Are you sure you want to submit this section?");

            // Yes runs the same section advance that the countdown uses when a section's time runs
            // out.
            builder.setPositiveButton("Yes", (dialog, which) -> moveToNextSection());
            builder.setNegativeButton("No", new TestSectionCancelListener());
            AlertDialog alert = builder.create();
            alert.show();
        });
        // Acts only when the view model has a current question with a non-empty option list. A
        // question counts as attempted if any option is selected; when the title's
        // attemptMandatory is "1", an unattempted question shows a toast and stays on screen.
        saveAndNextButton.setOnClickListener(view -> {
            TestQuestionModel questionModel = testViewModel.getCurrentQuestion();
            if (questionModel != null && !AppHelper.isListEmpty(questionModel.getTestOptionModelArrayList())) {
                boolean flag = false;
                for (TestOptionModel modelTemp : questionModel.getTestOptionModelArrayList())
                    if (modelTemp.isSelected()) {
                        flag = true;
                    }

                if ("1".equals(testViewModel.getSelectedTestTitle().getAttemptMandatory()) && !flag) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_attempt_the_current_question), Toast.LENGTH_SHORT).show();
                } else {
                    // The per-question counter stops before its count is saved, so no tick lands
                    // after the save.
                    if (questionTimer != null)
                        questionTimer.cancel();
                    // A stopped countdown restarts from remainingMillis, which continues from its
                    // last tick; the pause icon is restored to match.
                    if (!timerRunning) {
                        if (isQuiz)
                            Toast.makeText(activity, "Quiz Resumed", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(activity, "Test Resumed", Toast.LENGTH_LONG).show();
                        startTimer();
                        pauseImage.setImageResource(R.drawable.ic_pause);
                    }
                    // Elapsed time must be saved before the next question loads, because
                    // displayQuestion reseeds timeConsumed from the new question.
                    if (currentQuestion != null)
                        testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);

                    testViewModel.getNextQuestion(activity);
                    // The attempt is sent to updateTestAttempt after each save-and-next move.
                    testViewModel.updateTestAttempt(activity);
                }
            }
        });
        // Saves the elapsed seconds, sets the question's state to 3 (the value updateReviewState
        // reports as marked for review) and loads the next question; with no current question it
        // only loads the next one. The toast shows in both cases.
        markAndNextView.setOnClickListener(view -> {
            if (!timerRunning) {
                if (isQuiz)
                    Toast.makeText(activity, "Quiz Resumed", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(activity, "Test Resumed", Toast.LENGTH_LONG).show();
                startTimer();
                pauseImage.setImageResource(R.drawable.ic_pause);
            }
            if (questionTimer != null)
                questionTimer.cancel();
            if (currentQuestion == null) {
                testViewModel.getNextQuestion(activity);
            } else {
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
                testViewModel.updateQuestionState(currentQuestion.getQuestionNumber(), 3);
                testViewModel.getNextQuestion(activity);
            }
            Toast.makeText(activity, "Marked for Review", Toast.LENGTH_LONG).show();
        });
        // Same countdown restart and time save as the other buttons, then asks the view model for
        // the previous question; with no current question the save is skipped but the move still
        // happens.
        previousView.setOnClickListener(view -> {
            if (!timerRunning) {
                if (isQuiz)
                    Toast.makeText(activity, "Quiz Resumed", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(activity, "Test Resumed", Toast.LENGTH_LONG).show();
                startTimer();
                pauseImage.setImageResource(R.drawable.ic_pause);
            }

            if (questionTimer != null)
                questionTimer.cancel();

            if (currentQuestion != null)
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);

            Logger.log("Millis Left : " + remainingMillis);

            testViewModel.getPreviousQuestion(activity);
        });
        // Unlike previous, the save sits inside the try with the move, so without a current
        // question the exception is caught, its trace printed, and getNextQuestion is not reached.
        nextView.setOnClickListener(view -> {
            if (!timerRunning) {
                if (isQuiz)
                    Toast.makeText(activity, "Quiz Resumed", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(activity, "Test Resumed", Toast.LENGTH_LONG).show();
                startTimer();
                pauseImage.setImageResource(R.drawable.ic_pause);
            }
            if (questionTimer != null)
                questionTimer.cancel();
            try {
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
                Logger.log("Millis Left : " + remainingMillis);
                testViewModel.getNextQuestion(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Clears the stored answer for the current question after saving its time; the
        // per-question counter is left running, unlike the navigation buttons.
        clearResponseView.setOnClickListener(view -> {
            if (!timerRunning) {
                if (isQuiz)
                    Toast.makeText(activity, "Quiz Resumed", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(activity, "Test Resumed", Toast.LENGTH_LONG).show();
                startTimer();
                pauseImage.setImageResource(R.drawable.ic_pause);
            }
            if (currentQuestion != null) {
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
                testViewModel.clearQuestionResponse(currentQuestion.getQuestionNumber(), activity);
            }
        });

        // Opening the navigator shows the panel over a shade, gathers each section's progress
        // (cast to int) in tab order, and fills the recycler with a TestNavAdapter in grid layout.
        // The grid and list labels swap size and colour and rebuild the adapter with navTabIndex 0
        // or 1.
        navImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navLayout.setVisibility(View.VISIBLE);
                shadeLayout.setVisibility(View.VISIBLE);

                TextView gridView = findViewById(R.id.test_nav_grid_view);
                TextView listView = findViewById(R.id.test_nav_list_view);

                RecyclerView navRecycler = findViewById(R.id.test_nav_recyclerView);
                navRecycler.setLayoutManager(new LinearLayoutManager(activity));
                navRecycler.setHasFixedSize(true);
                ArrayList<Integer> navList = new ArrayList<>();

                // One entry per element of sections, so setupTest must already have run before the
                // navigator can open.
                for (int i = 0; i < sections.size(); i++) {
                    navList.add((int) testViewModel.getSectionProgress(sections.get(i).getSectionId()));
                }

                // Refreshed on every opening so the adapter sees the view model's latest section
                // data.
                sectionModels = new ArrayList<>();
                if (testViewModel.getTestSections() != null) {
                    sectionModels.addAll(testViewModel.getTestSections());
                }

                //Grid Recyclerview
                navTabIndex = NAV_GRID_VIEW;
                gridView.setTextSize(16);
                gridView.setTextColor(Color.parseColor("#000000"));
                listView.setTextSize(14);
                listView.setTextColor(Color.parseColor("#818080"));

                TestNavAdapter adapter = new TestNavAdapter(sectionModels, activity, navTabIndex, navList);
                navRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Grid
                gridView.setOnClickListener(view1 -> {
                    navTabIndex = NAV_GRID_VIEW;
                    gridView.setTextSize(16);
                    gridView.setTextColor(Color.parseColor("#000000"));
                    listView.setTextSize(14);
                    listView.setTextColor(Color.parseColor("#818080"));

                    TestNavAdapter adapter1 = new TestNavAdapter(sectionModels, activity, navTabIndex, navList);
                    navRecycler.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                });

                // List
                listView.setOnClickListener(view1 -> {
                    navTabIndex = 1;
                    listView.setTextSize(16);
                    listView.setTextColor(Color.parseColor("#000000"));
                    gridView.setTextSize(14);
                    gridView.setTextColor(Color.parseColor("#818080"));

                    TestNavAdapter listAdapter = new TestNavAdapter(sectionModels, activity, navTabIndex, navList);
                    navRecycler.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                });

                //Default Grid Recyclerview
                gridView.setTextSize(16);
                gridView.setTextColor(Color.parseColor("#000000"));
                listView.setTextSize(14);
                listView.setTextColor(Color.parseColor("#818080"));
                TestNavAdapter adapter1 = new TestNavAdapter(sectionModels, activity, navTabIndex, navList);
                navRecycler.setAdapter(adapter1);
                adapter1.notifyDataSetChanged();
            }
        });

        // Tapping the shade closes an open navigator; otherwise the tap is ignored.
        shadeLayout.setOnClickListener(view -> {
            if (navLayout.getVisibility() == View.VISIBLE) {
                navLayout.setVisibility(View.GONE);
                shadeLayout.setVisibility(View.GONE);
            }
        });

        // Each tap flips between the view model's translated and original copies and redraws
        // through showQuestion; displayQuestion reads the same flag for every later question.
        translateView.setOnClickListener(view -> {
            isTranslated = !isTranslated;
            if (isTranslated) {
                showQuestion(testViewModel.getTranslatedQuestions());
            } else {
                showQuestion(testViewModel.getOriginalQuestions());
            }
        });

        markedReviewIcon.setVisibility(View.GONE);
        readMoreLayout.setOnClickListener(new ActionClickListener(this, 1));
        // The star toggles the question between state 3 and state 1 through updateReviewState and
        // swaps the icon to match; a question must already be shown, since currentQuestion is read
        // without a null check.
        markedReviewIcon.setOnClickListener(v -> {
            boolean marked = currentQuestion.getState() == 3;
            updateReviewState(marked ? 1 : 3);
            markedReviewIcon.setImageDrawable(getResources().getDrawable(marked ? R.drawable.ic_star_outline : R.drawable.ic_star_filled));
        });
        // Startup dispatch by test mode, identical to the retry button; without a connection only
        // the no-connection layout stays visible.
        if (AppHelper.hasInternet(activity)) {
            noConnectionLayout.setVisibility(View.GONE);
            if (testViewModel.getTestMode() == 3) {
                Logger.log("RESULT");
                generateReport();
            } else if (testViewModel.getTestMode() == 2) {
                Logger.log("RESUME");
                progressDialog = new ProgressDialog(this);
                if (isQuiz) {
                    progressDialog.setMessage("Loading Quiz...");
                } else {
                    progressDialog.setMessage("Loading Test...");
                }
                progressDialog.setTitle("Please wait");
                progressDialog.show();
                activityLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);

                testViewModel.fetchTestSectionResume(activity);
            } else {
                Logger.log("START");
                showTermsDialog();
            }
        } else {
            noConnectionLayout.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            shadeLayout.setVisibility(View.GONE);
            navLayout.setVisibility(View.GONE);
            activityLayout.setVisibility(View.GONE);
        }

        // Star icon drawn before the "marked for review" legend text.
        Drawable drawable = ResourceLoader.getDrawable(this, R.drawable.ic_star);
        markedForReviewText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        // Free-text answers are saved on every change, and erasing the field clears the stored
        // answer.
        answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // fires right as the text is being changed (even supplies the range of text)
                testViewModel.updateOptionState(currentQuestion.getQuestionNumber(), charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    /**
     * Static so it can be called with any TestActivity reference. Closes an open navigator,
     * cancels the overall countdown so its onFinish cannot run afterwards, and passes the attempt
     * to endTestAttempt.
     */
    public static void submitTest(TestActivity testActivity) {
        Logger.log("submitTest");
        if (testActivity.navLayout.getVisibility() == View.VISIBLE) {
            testActivity.navLayout.setVisibility(View.GONE);
            testActivity.shadeLayout.setVisibility(View.GONE);
        }
        if (testActivity.countDownTimer != null)
            testActivity.countDownTimer.cancel();

        testActivity.testViewModel.endTestAttempt(testActivity.activity);
    }

    /**
     * Shows or hides the translate button, which flips isTranslated.
     */
    public void setTranslateVisible(boolean bool) {
        if (bool)
            translateView.setVisibility(View.VISIBLE);
        else
            translateView.setVisibility(View.GONE);
    }

    /**
     * Draws a question from inside the onFinish of a 100 ms CountDownTimer, so rendering happens
     * on a later main-thread pass rather than in the caller; a null question draws nothing. The
     * caller passes the original or translated copy, but options always come from the view model's
     * original question, with translated options added only while isTranslated is set.
     */
    public void showQuestion(TestQuestionModel id) {
        CountDownTimer countDownTimer = new CountDownTimer(100, 1) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (id != null) {
                    ArrayList<TestOptionModel> list = new ArrayList<>();
                    ArrayList<TestOptionModel> listTemp = new ArrayList<>();

                    // An image slot shows only when its link is neither empty nor "0"; Glide's
                    // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on
                    // disk.
                    if (!id.getImageLink1().isEmpty() && !id.getImageLink1().equals("0")) {
                        Glide.with(activity).load(id.getImageLink1()).diskCacheStrategy(DiskCacheStrategy.ALL).into(image1View);
                        image1View.setVisibility(View.VISIBLE);
                    } else {
                        image1View.setVisibility(View.GONE);
                    }

                    if (!id.getImageLink2().isEmpty() && !id.getImageLink2().equals("0")) {
                        Glide.with(activity).load(id.getImageLink2()).diskCacheStrategy(DiskCacheStrategy.ALL).into(image2View);
                        image2View.setVisibility(View.VISIBLE);
                    } else {
                        image2View.setVisibility(View.GONE);
                    }

                    if (!id.getImageLink3().isEmpty() && !id.getImageLink3().equals("0")) {
                        Glide.with(activity).load(id.getImageLink3()).diskCacheStrategy(DiskCacheStrategy.ALL).into(image3View);
                        image3View.setVisibility(View.VISIBLE);
                    } else {
                        image3View.setVisibility(View.GONE);
                    }

                    questionNumberView.setText(String.valueOf(id.getQuestionNumber()));
                    // Marks strings are parsed as floats and shown with two decimals, e.g. "1"
                    // gives "+1.00" and "0.25" gives "-0.25"; a non-numeric value throws
                    // NumberFormatException here.
                    positiveMarksView.setText(String.format("+%.2f", (Float.parseFloat(id.getPositiveMarks()))));
                    negativeMarksView.setText(String.format("-%.2f", (Float.parseFloat(id.getNegativeMarks()))));

                    // Sizing of the question view is fixed before its content is loaded.
                    setReadMoredQuestion(id);

                    // Heading, directive and question are joined with <br/>, skipping empty parts;
                    // e.g. heading "H", no directive and question "Q" give "H<br/>Q".
                    String questionStatement = "";
                    if (!AppHelper.isNullOrEmpty(id.getQuestionHeading()))
                        questionStatement = id.getQuestionHeading();
                    if (!AppHelper.isNullOrEmpty(id.getDirective())) {
                        if (!AppHelper.isNullOrEmpty(questionStatement))
                            questionStatement = questionStatement + "<br/>";
                        questionStatement = questionStatement + id.getDirective();
                    }
                    if (!AppHelper.isNullOrEmpty(id.getQuestion())) {
                        if (!AppHelper.isNullOrEmpty(questionStatement))
                            questionStatement = questionStatement + "<br/>";
                        questionStatement = questionStatement + id.getQuestion();
                    }

                    if (questionStatement != null) {
                        // The math view is chosen only when the question text itself contains a
                        // closing </math> tag, even though the heading and directive are drawn
                        // with it; otherwise the joined HTML goes to the web view. Each view gets
                        // its own long-click listener.
                        if (id.getQuestion().contains("</math>")) {
                            questionMathView.setVisibility(View.VISIBLE);
                            questionWebView.setVisibility(View.GONE);
                            questionMathView.setText(questionStatement);
                            questionMathView.setOnLongClickListener(MathLongClickListener.INSTANCE);
                        } else {
                            questionMathView.setVisibility(View.GONE);
                            questionWebView.setVisibility(View.VISIBLE);
                            questionWebView.loadHtml(questionStatement);
                            questionWebView.setOnLongClickListener(WebLongClickListener.INSTANCE);
                        }
                    }

                    // Options from the original copy; translated options go in a second list only
                    // when translation is on.
                    list.addAll(testViewModel.getOriginalQuestions().getTestOptionModelArrayList());
                    if (isTranslated) {
                        listTemp.addAll(testViewModel.getTranslatedQuestions().getTestOptionModelArrayList());
                    }
                    answerEditText.setText("");
                    answerEditText.removeTextChangedListener(answerWatcher);
                    // A single option means a typed answer: the edit box replaces the option list,
                    // the watcher is attached, and any saved value is restored with the cursor
                    // placed after it. Two or more options go to a new TestOptionAdapter in the
                    // recycler.
                    if (list.size() == 1) {
                        answerEditText.setVisibility(View.VISIBLE);
                        optionList.setVisibility(View.GONE);
                        answerEditText.addTextChangedListener(answerWatcher);
                        if (!AppHelper.isNullOrEmpty(id.getTestOptionModelArrayList().get(0).getOptionVal())) {
                            answerEditText.setText(id.getTestOptionModelArrayList().get(0).getOptionVal());
                            answerEditText.setSelection(answerEditText.getText().length());

                        }
                    } else {
                        answerEditText.setVisibility(View.GONE);
                        optionList.setVisibility(View.VISIBLE);
                        optionList.setLayoutManager(new LinearLayoutManager(activity));
                        optionAdapter = new TestOptionAdapter(list, isTranslated ? listTemp : null, isTranslated, activity, id);
                        optionList.setAdapter(optionAdapter);
                        optionAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * With the remote read-more flag at "1", a question of 650 characters or more gets a web view
     * of fixed test_question_height and a visible read-more bar; shorter or empty questions, or
     * the flag off, get wrap_content height and no bar. E.g. a 700-character question is cut to
     * the fixed height; one of 649 is not. The length counts the raw string, markup included.
     */
    public void setReadMoredQuestion(TestQuestionModel testQuestionModel){
        if (ViewFinder.hasRemoteConfig() && Intrinsics.areEqual("1", ViewFinder.getRemoteConfig().getTest().getTEST_READ_MORE_QUESTION())) {
            if(AppHelper.isNullOrEmpty(testQuestionModel.getQuestion()) || testQuestionModel.getQuestion().length() < 650 ){

                // Every branch uses RelativeLayout params with a 5dp margin on each side; only the
                // height differs.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp5));

                questionWebView.setLayoutParams(params);
                questionWebView.requestLayout();
                readMoreLayout.setVisibility(View.GONE);

            } else {

                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.test_question_height)
                );
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp5));
                questionWebView.setLayoutParams(params);
                questionWebView.requestLayout();

                readMoreLayout.setVisibility(View.VISIBLE);
            }

        } else {

            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5));
            questionWebView.setLayoutParams(params);
            questionWebView.requestLayout();
            readMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for each question the view model loads. It records the question as current,
     * updates the review star and navigation buttons, writes the position into sections and the
     * view model, restarts the per-question counter from the question's stored seconds and draws
     * through showQuestion. In section-wise unrestricted papers it also restarts the countdown
     * with that section's remaining time.
     */
    public void displayQuestion(TestQuestionModel id) {
        Logger.log("setView");
        currentQuestion = id;
        // The old counter must stop before timeConsumed is reseeded below, or its ticks would add
        // to the new question's count.
        if (questionTimer != null)
            questionTimer.cancel();
        Logger.log(currentQuestion.toString());

        if (currentQuestion != null) {
            if (currentQuestion.getState() == 3)
                markedReviewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_filled));
            else
                markedReviewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_outline));
        }

        // Previous hides on question 1 of the first tab, and in section-wise papers on question 1
        // of any section.
        if (testTabs.getSelectedTabPosition() == 0 && currentQuestion.getQuestionNumber() == 1)
            previousView.setVisibility(View.GONE);
        else
            previousView.setVisibility(View.VISIBLE);

        if (testViewModel.isSectionWisePaper() && currentQuestion.getQuestionNumber() == 1) {
            previousView.setVisibility(View.GONE);
        }
        // sections is indexed by the selected tab, so a tab must be selected before a question is
        // shown here.
        sections.get(testTabs.getSelectedTabPosition()).setCurrentQuestion(currentQuestion.getQuestionNumber());

        testViewModel.setCurrentTestSectionId(sections.get(testTabs.getSelectedTabPosition()).getSectionId());
        testViewModel.setCurrentQuestionNumber(sections.get(testTabs.getSelectedTabPosition()).getSectionId(), sections.get(testTabs.getSelectedTabPosition()).getCurrentQuestion());

        // These views are looked up again on every call and kept in fields for showQuestion and
        // the counters.
        questionNumberView = findViewById(R.id.test_question_no);
        positiveMarksView = findViewById(R.id.test_positive_marks);
        negativeMarksView = findViewById(R.id.test_negative_marks);

        questionWebView = findViewById(R.id.test_question);
        questionMathView = findViewById(R.id.test_question_maths);

        questionTimerView = findViewById(R.id.test_question_timer);
        image1View = findViewById(R.id.test_image1);
        image2View = findViewById(R.id.test_image2);
        image3View = findViewById(R.id.test_image3);
        reportView = findViewById(R.id.test_report);

        Drawable warningIcon = ResourceLoader.getDrawable(this, R.drawable.ic_warning);
        // The report dialog keeps one choice at a time: each tap highlights its row, whitens the
        // others, copies the row's text into reportReason and sets selected[0], a one-element
        // array so the inner listeners can change it. Submit sends the reason for the current
        // question only after a choice.
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog reportDialog = new Dialog(activity);
                reportDialog.setCancelable(true);
                reportDialog.setContentView(R.layout.report_dialog);

                final Button submitBtn = reportDialog.findViewById(R.id.test_report_submit_btn);
                final TextView wrongQuesView = reportDialog.findViewById(R.id.test_report_wrong_ques);
                final TextView formatView = reportDialog.findViewById(R.id.test_report_format);
                final TextView otherView = reportDialog.findViewById(R.id.test_report_other);

                wrongQuesView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                formatView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                otherView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);

                final Boolean[] selected = {false};

                wrongQuesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wrongQuesView.setBackgroundResource(R.drawable.option_selected_drawable);
                        formatView.setBackgroundColor(Color.WHITE);
                        otherView.setBackgroundColor(Color.WHITE);
                        reportReason = wrongQuesView.getText().toString();
                        selected[0] = true;
                    }
                });
                formatView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wrongQuesView.setBackgroundColor(Color.WHITE);
                        formatView.setBackgroundResource(R.drawable.option_selected_drawable);
                        otherView.setBackgroundColor(Color.WHITE);
                        reportReason = formatView.getText().toString();
                        selected[0] = true;
                    }
                });
                otherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wrongQuesView.setBackgroundColor(Color.WHITE);
                        formatView.setBackgroundColor(Color.WHITE);
                        otherView.setBackgroundResource(R.drawable.option_selected_drawable);
                        reportReason = otherView.getText().toString();
                        selected[0] = true;
                    }
                });

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selected[0]) {
                            testViewModel.reportQuestion(currentQuestion.getQuestionId(), reportReason);
                            Toast.makeText(activity, "Report Submitted Successfully", Toast.LENGTH_LONG).show();
                            reportDialog.dismiss();
                        } else {
                            Toast.makeText(activity, "Select an issue", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                reportDialog.show();
            }
        });

        final int[] minutes = new int[1];
        final int[] seconds = new int[1];

        // The counter display starts from the stored seconds, e.g. 125 gives minutes 2 and seconds
        // 5, shown as "02:05".
        timeConsumed = currentQuestion.getTimeConsumed();
        minutes[0] = timeConsumed / 60;
        seconds[0] = timeConsumed % 60;
        questionTimerView.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes[0], seconds[0]));
        // Runs at most an hour in one-second ticks and counts only while the main countdown is
        // running. On finish it hides itself and saves the count; startTimer's onFinish also calls
        // this onFinish directly.
        questionTimer = new CountDownTimer(3600000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (timerRunning) {
                    questionTimerView.setVisibility(View.VISIBLE);
                    timeConsumed = timeConsumed + 1;
                    minutes[0] = timeConsumed / 60;
                    seconds[0] = timeConsumed % 60;
                    questionTimerView.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes[0], seconds[0]));
                }
            }

            public void onFinish() {
                questionTimerView.setVisibility(View.GONE);
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
            }
        };
        questionTimer.start();

        // isTranslated decides whether the view model's translated copy or the current question is
        // drawn.
        TestQuestionModel t = testViewModel.getTranslatedQuestions();
        if (isTranslated) {
            showQuestion(t);
        } else {
            showQuestion(currentQuestion);
        }
        // Centred submit buttons are hidden on every new question; navigateToQuestion can show the
        // section one again.
        setSubmitSectionVisible(false);
        centerSubmitTestButton.setVisibility(View.GONE);

        // Unrestricted section papers restart the countdown on every question. The section's
        // minutes become seconds, the section's used seconds are subtracted, and the rest is
        // turned into milliseconds: e.g. 20 minutes with 300 seconds used gives (1200 - 300) ×
        // 1000 = 900000.
        if (testViewModel.isSectionWisePaper() && testViewModel.isSectionWiseUnrestrictedPaper()) {
            if (countDownTimer != null)
                countDownTimer.cancel();

            // The view model's section position is first synced to the current section id, since
            // the timer value is looked up by position.
            testViewModel.setCurrentSectionPositionById(testViewModel.getCurrentTestSectionId());
            timerLengthMinutes = Integer.valueOf(testViewModel.getUnrestrictedTimerValue(testViewModel.getCurrentSectionPosition(), testViewModel.getTestPaper().getTime())).intValue();

            // the consumed section time is in seconds
            remainingMillis = (timerLengthMinutes * 60 - testViewModel.getSectionConsumedTime()) * 1000;
            progressBar.setProgressMax(remainingMillis);

            // No submit-section button on the last section; the test submit button ends it.
            if (testViewModel.isLastSection()) {
                submitSectionButton.setVisibility(View.GONE);
            }
            startTimer();
        }

        // With attempts mandatory, previous, next and mark-and-next are hidden, so moving on goes
        // through save and next, which checks for a selected option.
        if ("1".equals(testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
            previousView.setVisibility(View.GONE);
            nextView.setVisibility(View.GONE);
            markAndNextView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to result mode: a non-cancellable loading dialog is shown, test controls and tabs
     * are hidden, the fragment container is shown, and TestResultViewModel fetches the attempt.
     * dismissLoadingDialog closes the dialog.
     */
    public void generateReport() {
        loadingDialog.show();
        loadingDialog.setMessage("Generating Report - Please Wait");
        loadingDialog.setCancelable(false);

        activityLayout.setVisibility(View.GONE);
        navImage.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        testTabs.setVisibility(View.GONE);
        partTabs.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);

        testResultViewModel.fetchTestAttemptWithUrl(activity);
    }

    public void showResultFragment(TestPaperModel testPaper, List<TestQuestionSolutionModel> questions, List<TestQuestionSolutionModel> section2) {
        // A null second list is replaced with an empty one before the fragment is built.
        ViewFinder.replaceFragment(activity, R.id.test_fragment_container, new QuestionAnswerListener(testPaper, questions, section2 == null ? new ArrayList<>() : section2),  "ResultFragment");
    }

    /**
     * Dismisses only a dialog that is showing; the lifecycle callbacks below call it so the dialog
     * does not outlive the activity's window.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Drops the instructions fragment that showTermsDialog put in the test container once the
     * sections are loaded; setupTest hides the container right after posting this.
     */
    public void removeInstructionsFragment() {
        androidx.fragment.app.Fragment instructions = getSupportFragmentManager().findFragmentById(R.id.test_fragment_container);
        if (instructions != null) {
            getSupportFragmentManager().beginTransaction().remove(instructions).commitAllowingStateLoss();
        }
    }

    /**
     * Runs once sections are loaded. It removes the instructions except on resume (mode 2, which
     * never shows them), hides the container and dismisses progressDialog, which loadSections or
     * the resume path must have created. It then sets the timer, builds the tabs and loads the
     * first question.
     */
    public void setupTest() {
        if (testViewModel.getTestMode() != 2)
            if (getSupportFragmentManager() != null) {
                // Posting defers the removal until the current main-thread message is done.
                Handler handler = new Handler();
                handler.post(this::removeInstructionsFragment);
            }

        fragmentContainer.setVisibility(View.GONE);
        progressDialog.dismiss();

        testPaper = testViewModel.getTestPaper();
        if (testPaper != null) {
            titleView.setText(testPaper.getTitle());
            // The paper's time string picks the timer: "+" gives section-wise timing with
            // unrestricted off, "," gives section-wise unrestricted timing, anything else one
            // limit in minutes. The first two take section 0's minutes from the view model and
            // show the submit-section button.
            if (testPaper.getTime().contains("+")) {
                testViewModel.setSectionWiseTimer(true);
                testViewModel.setSectionWiseUnrestrictedTimer(false);
                timerLengthMinutes = Integer.valueOf(testViewModel.getTimerValue(0, testPaper.getTime())).intValue();
                submitSectionButton.setVisibility(View.VISIBLE);
            } else if (testPaper.getTime().contains(",")) {
                testViewModel.setSectionWiseTimer(true);
                testViewModel.setSectionWiseUnrestrictedTimer(true);
                timerLengthMinutes = Integer.valueOf(testViewModel.getUnrestrictedTimerValue(0, testPaper.getTime())).intValue();
                submitSectionButton.setVisibility(View.VISIBLE);
            } else {
                testViewModel.setSectionWiseTimer(false);
                testViewModel.setSectionWiseUnrestrictedTimer(false);
                // One limit is capped by the whole minutes left before the title's end time: limit
                // 60 with 45 minutes left gives 45. If 0 or fewer whole minutes remain, e.g. 30
                // seconds, which truncates to 0, the full limit is used.
                long timeRemaining = AppHelper.parseDateToMillis(testViewModel.getSelectedTestTitle().getEndDateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")) - System.currentTimeMillis();
                long remainingTime = TimeUnit.MILLISECONDS.toMinutes(timeRemaining);
                long timeLimit = Long.parseLong(testPaper.getTime());
                if (remainingTime > 0) {
                    if (timeLimit > remainingTime)
                        timerLengthMinutes = remainingTime;
                    else
                        timerLengthMinutes = Integer.valueOf(testPaper.getTime()).intValue();
                } else {
                    timerLengthMinutes = Integer.valueOf(testPaper.getTime()).intValue();
                }
                Logger.log("Remaining Time in Min - %s || Test Time - %s || Timer Length - %s", remainingTime, timeLimit, timerLengthMinutes);
                submitSectionButton.setVisibility(View.GONE);
            }

            // Minutes to milliseconds, e.g. 45 gives 2700000; the progress ring's maximum is set
            // to match.
            remainingMillis = (timerLengthMinutes * 60) * 1000;
            progressBar.setProgressMax(remainingMillis);
            startTimer();
        }

        activityLayout.setVisibility(View.VISIBLE);
        sections = new ArrayList<>();

        sections = testViewModel.getSections();
        Logger.log("setSections");
        // One test tab per section, in order. Part tabs stay on only while every section so far
        // has a part title: parts A, A, B give partIndexMap {A:0, B:2} and partTitles [A, B]. One
        // section without a part turns part tabs off for the rest of the loop and empties the map.
        for (int j = 0; j < sections.size(); j++) {
            TabLayout.Tab gtn = testTabs.newTab();
            gtn.setText(sections.get(j).getSectionTitle());
            testTabs.addTab(gtn);
            if(partTabsEnabled){
                if(AppHelper.isNullOrEmpty(sections.get(j).getPartTitle())){
                    partTabsEnabled = false;
                    partIndexMap.clear();
                } else {
                    if(!partIndexMap.containsKey(sections.get(j).getPartTitle()))
                        partIndexMap.put(sections.get(j).getPartTitle(), j);
                    if(!partTitles.contains(sections.get(j).getPartTitle()))
                        partTitles.add(sections.get(j).getPartTitle());
                }
            }
        }

        if (partTabsEnabled){
            this.partTabs.setVisibility(View.VISIBLE);

            for (String part : partTitles) {
                TabLayout.Tab gtn = this.partTabs.newTab();
                gtn.setText(part);
                this.partTabs.addTab(gtn);
            }

            this.partTabs.addOnTabSelectedListener(new TestTabListener(this));
        } else {
            this.partTabs.setVisibility(View.GONE);
        }


        getSupportFragmentManager();
        testTabs.getTabCount();
        new DataSetObservable();
        new ArrayList<>();
        new ArrayList<>();
        // Three or fewer section tabs share the width; more make the strip scrollable.
        if (testTabs.getTabCount() <= 3)
            testTabs.setTabMode(TabLayout.MODE_FIXED);
        else
            testTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        testTabs.addOnTabSelectedListener(new TestTabSelectionListener(this));
        // In section-wise papers without unrestricted movement, each tab's view gets a
        // TestSectionAlert1Listener touch listener, and the tab for the view model's current
        // section is selected, which on resume can be a later one.
        if (testViewModel.isSectionWisePaper() && !testViewModel.isSectionWiseUnrestrictedPaper()) {
            Logger.log("disableTabClicks");
            // Child 0 of the TabLayout is treated as the strip holding one view per tab.
            ViewGroup tabStrip = (LinearLayout) testTabs.getChildAt(0);
            for (int k = 0; k < tabStrip.getChildCount(); k++) {
                tabStrip.getChildAt(k).setOnTouchListener(new TestSectionAlert1Listener(this));
            }
            testTabs.getTabAt(testViewModel.getCurrentSectionPosition()).select();
            if (testViewModel.isLastSection()) {
                submitSectionButton.setVisibility(View.GONE);
            }
        } else if (testViewModel.isSectionWisePaper() && testViewModel.isSectionWiseUnrestrictedPaper()) {
            testTabs.getTabAt(testViewModel.getCurrentSectionPosition()).select();
            if (testViewModel.isLastSection()) {
                submitSectionButton.setVisibility(View.GONE);
            }
        }
        // Starts at question 1 of the first section, unless a later section's tab was selected
        // above, which already loaded that section's current question.
        if (sections.size() > 0 && testTabs.getSelectedTabPosition() <= 0) {
            testViewModel.getQuestion(sections.get(0).getSectionId(), 1, this);
            testViewModel.setCurrentTestSectionId(sections.get(0).getSectionId());
        }
        // Refilled after the tabs are built so section moves can look up ids by tab position.
        sectionModels = new ArrayList<>();
        if (testViewModel.getTestSections() != null) {
            sectionModels.addAll(testViewModel.getTestSections());
        }
    }

    /**
     * Shows a non-cancellable end dialog unless the activity is finishing. With showResult "1" its
     * button opens the report; otherwise it shows a toast and closes the screen.
     */
    public void showEndTestDialog() {
        if (!isFinishing()) {
            hideKeyboard();

            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.end_test_dialog);

            final TextView endTestTextView = dialog.findViewById(R.id.endTestText);
            if (isQuiz) {
                endTestTextView.setText(getResources().getString(R.string.quiz_end_text));
            } else {
                endTestTextView.setText(getResources().getString(R.string.test_end_text));
            }

            final Button viewResultBtn = (Button) dialog.findViewById(R.id.test_view_result_btn);

            if ("1".equals(testViewModel.getSelectedTestTitle().getShowResult())) {
                viewResultBtn.setText(getResources().getString(R.string.view_result));
            } else {
                viewResultBtn.setText(getResources().getString(R.string.dismiss));
            }

            viewResultBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if ("1".equals(testViewModel.getSelectedTestTitle().getShowResult())) {
                        generateReport();
                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.result_would_be_declared_soon), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * With the remote terms flag at "1" a terms dialog is built from its layout and the method
     * returns; otherwise the instructions fragment fills the test container.
     */
    public void showTermsDialog() {
        if (ViewFinder.hasRemoteConfig() && Intrinsics.areEqual("1", ViewFinder.getRemoteConfig().getTest().getTEST_TERMS_DIALOG())) {
            termsDialog = new Dialog(this);
            View inflate = getLayoutInflater().inflate(R.layout.test_terms_dialog, null, false);
            // i follows the id being looked up, so if any required view is missing the exception
            // below names the first one not found.
            int i = R.id.maximum_marks;
            TextView textView = (TextView) ViewFinder.findOptionalView(inflate, R.id.maximum_marks);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                i = com.razorpay.R.id.start;
                Button button = (Button) ViewFinder.findOptionalView(inflate, com.razorpay.R.id.start);
                if (button != null) {
                    i = R.id.test_title;
                    TextView textView2 = (TextView) ViewFinder.findOptionalView(inflate, R.id.test_title);
                    if (textView2 != null) {
                        i = R.id.total_questions;
                        TextView textView3 = (TextView) ViewFinder.findOptionalView(inflate, R.id.total_questions);
                        if (textView3 != null) {
                            i = R.id.total_time;
                            TextView textView4 = (TextView) ViewFinder.findOptionalView(inflate, R.id.total_time);
                            if (textView4 != null) {
                                termsDialog.setContentView((View) linearLayout);
                                termsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                termsDialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.terms_dialog_width), LinearLayout.LayoutParams.WRAP_CONTENT);
                                termsDialog.setCanceledOnTouchOutside(false);
                                TestTitleModel titleModel = testViewModel.getSelectedTestTitle();
                                textView2.setText(titleModel.getTitle());
                                textView3.setText(titleModel.getQuestions());
                                textView.setText(titleModel.getMarks());
                                // The time shown is the sum of the parts: "30+20" and "30,20" both
                                // give "50 mins", and a plain value is shown as is. A non-numeric
                                // part throws NumberFormatException.
                                if (titleModel.getTime().contains("+")) {
                                    int min = 0;
                                    for (String mins : titleModel.getTime().split("\\+"))
                                        min += Integer.parseInt(mins);
                                    textView4.setText(min + " " + getResources().getString(R.string.mins));
                                } else if (titleModel.getTime().contains(",")) {
                                    int sec = 0;
                                    for (String secs : titleModel.getTime().split(","))
                                        sec += Integer.parseInt(secs);
                                    textView4.setText(sec + " " + getResources().getString(R.string.mins));
                                } else
                                    textView4.setText(titleModel.getTime() + " " + getResources().getString(R.string.mins));
                                button.setOnClickListener(new ActionClickListener2(this, 0));
                                if (!termsDialog.isShowing())
                                    termsDialog.show();
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        TestInstructionsFragment dialog = new TestInstructionsFragment();
        // The container is shown before the fragment is placed; commitAllowingStateLoss avoids an
        // exception if the activity state has already been saved.
        fragmentContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.test_fragment_container, dialog, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Replaces any running countdown with a new one of remainingMillis, ticking each second. Each
     * tick stores the time left, sets timerRunning, draws elapsed time on the ring and shows time
     * left as HH:MM:SS, e.g. 3725000 ms is 3725 s, giving "01:02:05".
     */
    public void startTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                timerRunning = true;
                long remainingHours = (millisUntilFinished / 1000) / 3600;
                long remainingMinutes = ((millisUntilFinished / 1000) / 60) % 60;
                long remainingSeconds = (millisUntilFinished / 1000) % 60;
                // Elapsed time is the full length minus time left, e.g. 60 minutes with 45 left
                // gives 3600000 - 2700000 = 900000.
                long timerLength = (timerLengthMinutes * 60) * 1000;
                progressBar.setProgressWithAnimation(timerLength - millisUntilFinished);
                timerView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", remainingHours, remainingMinutes, remainingSeconds));
            }

            @Override
            public void onFinish() {
                // The per-question counter is cancelled and its onFinish called directly, so the
                // seconds for the question on screen are saved before the test or section changes.
                timerRunning = false;
                progressBar.setProgressWithAnimation(100f, 1L);
                remainingMillis = 0;

                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (questionTimer != null) {
                    questionTimer.cancel();
                    questionTimer.onFinish();
                }
                // Section-wise papers on their last section, or whose time ends with "+", are
                // submitted. Unrestricted ones mark the section completed, give its tab a
                // TestSectionAlert3Listener and move on. Other section-wise papers move on, and
                // single-limit papers are submitted.
                if (testViewModel.isSectionWisePaper() && (testViewModel.isLastSection() || testViewModel.getTestPaper().getTime().endsWith("+"))) {
                    submitTest(TestActivity.this);
                } else if (testViewModel.isSectionWisePaper() && testViewModel.isSectionWiseUnrestrictedPaper()) {
                    testViewModel.setSectionCompletedStatus(testViewModel.getCurrentTestSectionId());
                    int sectionPosition = testViewModel.getCurrentSectionPosition();
                    Logger.log("Unrestricted  disableTabClicks position :" + sectionPosition);
                    ViewGroup tabStrip = (LinearLayout) testTabs.getChildAt(0);
                    tabStrip.getChildAt(sectionPosition).setOnTouchListener(new TestSectionAlert3Listener(TestActivity.this));
                    moveToNextSection();
                } else if (testViewModel.isSectionWisePaper()) {
                    moveToNextSection();
                } else {
                    submitTest(TestActivity.this);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Deep-link launches clear the task and restart at SplashActivity. Otherwise back first closes
     * an open navigator; otherwise a running countdown is cancelled and the attempt saved before a
     * fragment is popped or the screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (isDeepLink) {
            finishAffinity();
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            if (this.navLayout.getVisibility() == View.VISIBLE) {
                this.navLayout.setVisibility(View.GONE);
                this.shadeLayout.setVisibility(View.GONE);
            } else {
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.testViewModel.updateTestAttempt(this.activity);
                }
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Leaves only the no-connection layout visible, the same state onCreate sets when offline.
     */
    public void showNoConnection() {
        noConnectionLayout.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        shadeLayout.setVisibility(View.GONE);
        navLayout.setVisibility(View.GONE);
        activityLayout.setVisibility(View.GONE);
    }

    public void close() {
        Logger.log("close");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through the same back handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Whole seconds left on the countdown, truncated: 1999 ms gives 1.
     */
    public int getRemainingSeconds() {
        Logger.log("" + (int) (remainingMillis / 1000));
        return (int) (remainingMillis / 1000);
    }

    /**
     * Starts a fresh section fetch behind a progress dialog; setupTest dismisses progressDialog
     * once the sections are in.
     */
    public void loadSections() {
        progressDialog = new ProgressDialog(this);
        if (isQuiz) {
            progressDialog.setMessage("Loading Quiz...");
        } else {
            progressDialog.setMessage("Loading Test...");
        }
        progressDialog.setTitle("Please wait");

        progressDialog.show();
        testViewModel.fetchTestSection(this);
    }

    /**
     * Restarts a stopped countdown, stops the per-question counter, then saves time and the new
     * state; 3 shows "Marked for Review", any other value "Unmarked for Review". The counter is
     * not restarted here.
     */
    public void updateReviewState(int state) {
        if (!timerRunning) {
            if (isQuiz) {
                Toast.makeText(activity, "Quiz Resumed", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Test Resumed", Toast.LENGTH_LONG).show();
            }
            startTimer();
            pauseImage.setImageResource(R.drawable.ic_pause);
        }

        if (questionTimer != null)
            questionTimer.cancel();
        testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
        testViewModel.updateQuestionState(currentQuestion.getQuestionNumber(), state);

        String msg = (state == 3 ? "Marked for Review" : "Unmarked for Review");

        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Advances a section. Locked section-wise papers move the view model's position on and, unless
     * the time string ends with "+", restart the countdown with that section's minutes;
     * unrestricted ones only move the position. On the last section a toast shows instead, and the
     * tab check below still runs.
     */
    public void moveToNextSection() {
        Logger.log("moveToNextSection");
        if (navLayout.getVisibility() == View.VISIBLE) {
            navLayout.setVisibility(View.GONE);
            shadeLayout.setVisibility(View.GONE);
        }
        if (testViewModel.isSectionWisePaper() && testViewModel.isLastSection()) {
            Toast.makeText(activity, getResources().getString(R.string.last_question), Toast.LENGTH_LONG).show();
        } else if (testViewModel.isSectionWisePaper() && !testViewModel.isSectionWiseUnrestrictedPaper()) {
            Toast.makeText(activity, getResources().getString(R.string.section_alert_2), Toast.LENGTH_SHORT).show();
            // The position is moved first, because the timer value below is looked up for the new
            // position.
            testViewModel.setCurrentSectionPosition(testViewModel.getCurrentSectionPosition() + 1);

            if (!testViewModel.getTestPaper().getTime().endsWith("+")) {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                timerLengthMinutes = Integer.valueOf(testViewModel.getTimerValue(testViewModel.getCurrentSectionPosition(), testViewModel.getTestPaper().getTime())).intValue();
                Logger.log("timerLength :" + timerLengthMinutes);
                Logger.log("testViewModel.getTimerValue(testViewModel.getCurrentSectionPosition(), testViewModel.getTestPaper().getTime()) : " + testViewModel.getTimerValue(testViewModel.getCurrentSectionPosition(), testViewModel.getTestPaper().getTime()));
                remainingMillis = (timerLengthMinutes * 60) * 1000;
                progressBar.setProgressMax(remainingMillis);
                startTimer();
            }

            if (testViewModel.isLastSection()) {
                submitSectionButton.setVisibility(View.GONE);
            }
        } else if (testViewModel.isSectionWisePaper() && testViewModel.isSectionWiseUnrestrictedPaper()) {
            testViewModel.setCurrentSectionPosition(testViewModel.getCurrentSectionPosition() + 1);

            if (testViewModel.isLastSection()) {
                submitSectionButton.setVisibility(View.GONE);
            }
        }
        // A tab is chosen only while the selected one is not the last in sectionModels: the next
        // tab, or for unrestricted papers the next available one from the view model.
        if (testTabs.getSelectedTabPosition() < sectionModels.size() - 1) {
            if (testViewModel.isSectionWiseUnrestrictedPaper()) {
                testTabs.getTabAt(testViewModel.getNextAvailableSectionPosition(testTabs.getSelectedTabPosition())).select();
            } else {
                testTabs.getTabAt(testTabs.getSelectedTabPosition() + 1).select();
            }
            if (questionTimer != null)
                questionTimer.cancel();
            // Time is saved and the new section's current question loaded; any failure shows a
            // toast and closes the screen.
            try {
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
                testViewModel.setCurrentTestSectionId(sectionModels.get(testTabs.getSelectedTabPosition()).getSectionId());
                testViewModel.getCurrentQuestion(activity);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "There are no questions to attempt", Toast.LENGTH_LONG).show();
                finish();
            }

            testViewModel.updateTestAttempt(activity);
        } else {
            Toast.makeText(activity, getResources().getString(R.string.last_question), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counterpart of moveToNextSection for going back from the first question of a section: the
     * previous tab is selected and its current question loaded. On the first section nothing
     * changes.
     */
    public void moveToPreviousSection() {
        Logger.log("moveToPreviousSection");
        if (testTabs.getSelectedTabPosition() > 0) {
            testTabs.getTabAt(testTabs.getSelectedTabPosition() - 1).select();
            // The counter stops before its count is saved for the question being left.
            if (questionTimer != null)
                questionTimer.cancel();
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
            testViewModel.setCurrentTestSectionId(sectionModels.get(testTabs.getSelectedTabPosition()).getSectionId());
            testViewModel.getCurrentQuestion(activity);
            testViewModel.updateTestAttempt(activity);
        }
    }

    /**
     * Jump requested from the navigator. Locked section-wise papers refuse other sections with a
     * toast and show the centred submit-section button, and unrestricted ones refuse completed
     * sections. Otherwise the navigator closes, the matching tab is selected, time is saved, and
     * the question is loaded by id.
     */
    public void navigateToQuestion(String sectionId, String questionId, final int questionNumber) {
        if (testViewModel.isSectionWisePaper() && !testViewModel.isSectionWiseUnrestrictedPaper() && !testViewModel.isCurrentSectionPosition(sectionId)) {
            Toast.makeText(activity, getResources().getString(R.string.section_alert_1), Toast.LENGTH_SHORT).show();
            setSubmitSectionVisible(true);
        } else if (testViewModel.isSectionWisePaper() && testViewModel.isSectionWiseUnrestrictedPaper() && testViewModel.getCompletedStatusBySectionId(sectionId)) {
            Toast.makeText(activity, getResources().getString(R.string.section_alert_3), Toast.LENGTH_SHORT).show();
        } else {
            if (navLayout.getVisibility() == View.VISIBLE) {
                navLayout.setVisibility(View.GONE);
                shadeLayout.setVisibility(View.GONE);
            }
            for (int j = 0; j < sections.size(); j++) {
                if (sections.get(j).getSectionId().equals(sectionId)) {
                    testTabs.getTabAt(j).select();
                }
            }
            if (questionTimer != null)
                questionTimer.cancel();
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
            testViewModel.setCurrentTestSectionId(sectionId);
            testViewModel.setCurrentQuestionNumber(sectionId, questionNumber);
            testViewModel.getQuestionById(questionId, this);
        }
    }

    /**
     * questionTimer must already exist from displayQuestion; a restart runs a fresh hour, while
     * timeConsumed carries on from its field.
     */
    public void startQuestionTimer() {
        questionTimer.start();
    }

    /**
     * Controls only the centred submit-section button, not the bar one.
     */
    public void setSubmitSectionVisible(boolean show) {
        if (show)
            centerSubmitSectionButton.setVisibility(View.VISIBLE);
        else
            centerSubmitSectionButton.setVisibility(View.GONE);
    }

}
