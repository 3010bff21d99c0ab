/*
 * Runs one timed test on Android: it builds a paper from server sections and questions, tracks
 * navigation, answers, question states and time, then scores and submits the attempt. No paper is
 * kept in fields. Every method reads and rewrites Gson JSON in SharedPreferences, chiefly
 * TEST_PAPER (the paper in progress), TEST_PAPER_LIST (saved papers by id), TEST_SECTION_LIST
 * (each section's current and total question) and CURRENT_TEST_SECTION_ID. A new attempt runs
 * fetchTestSection, fetchTestQuestions, optionally fetchTranslatedTestQuestions, then
 * setTestPaper. A resumed one runs fetchTestSectionResume, then fetchTestAttempt. endTestAttempt
 * scores, uploads and submits the stored paper.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.home.QuizResultFragment;
import fragments.TeacherCourseFragment;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.NewTestPaperModel;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.StartTestAttemptRequestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.dream_classes.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listeners.TestOverviewListener;
import listeners.TestQuestionListener;
import listeners.TestTermsListener;
import listeners.TopScorersListener;

import app.network.ApiClient;
import app.network.ApiService;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listeners.BaseActivity;

/**
 * Each public method works on a freshly deserialized copy of the stored JSON. A change is seen by
 * later calls only once it has been written back through editor and committed. Listener arguments
 * are cast to TestActivity, BaseActivity, TeacherCourseFragment or QuizResultFragment, so any
 * other implementation of those listener interfaces fails with a ClassCastException at the cast.
 */
public class TestViewModel extends CustomViewModel {

    private static final String TAG = "TestViewModel";
    /**
     * Application-wide preferences from AppHelper. They are the single store for papers, section
     * lists, the selected test title and the flags this class reads.
     */
    private SharedPreferences sharedpreferences;
    /**
     * One editor shared by all methods. Each write is followed by commit(), which persists
     * synchronously before the method goes on to read the same keys again.
     */
    private SharedPreferences.Editor editor;
    /**
     * Supplies the user id sent with rank requests, question reports and the start-attempt request
     * model.
     */
    private LoginManager loginManager;
    /**
     * Scratch holder that each JSON-reading helper reassigns before it calls Gson. It carries no
     * state between calls, and after any call it simply holds the last type used.
     */
    public Type type;
    /** Score and per-section counts of the paper last scored by calculateScore. */
    public OverviewEntity overview = new OverviewEntity();
    /**
     * Default API client, used whenever baseUrl is empty.
     */
    private final ApiService api;
    /**
     * Read once from SELECTED_STACK at construction, so this instance never sees a later change to
     * that preference. When it is non-empty, section, rank and submit requests go to endpoints
     * built from it instead of the default api.
     */
    private final String baseUrl;

    /**
     * Everything the view model needs is taken from the Application here. No network call is made
     * until a fetch method runs.
     */
    public TestViewModel(@NonNull Application application) {
        super(application);
        api = ApiClient.getInstance().getApi();
        sharedpreferences = AppHelper.getAppPreferences(application);
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(application);
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Builds one option from a text and image pair, or returns null to drop it. A null in either
     * field drops the option, and so does both fields being empty; a pair with only one empty side
     * is kept. For example ("A", "") gives an option, while ("", "") and (null, "x") give null.
     * New options always start unselected.
     */
    private TestOptionModel getOptionValue(int i, String str, String imgUrl) {
        if (str == null || imgUrl == null || (str.equals("") && imgUrl.equals(""))) {
            return null;
        }
        return new TestOptionModel(i, str, imgUrl, false);
    }

    /**
     * Reads the section list that drives paper building and section switching. A missing key is
     * passed to Gson as a null string, which yields null, so the fallback below turns it into an
     * empty list.
     */
    private List<TestSectionServerModel> getSectionList() {
        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", null), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }

        return testSectionServerModelList;
    }

    /**
     * Collects up to ten options from the numbered fields of a question, in slot order, skipping
     * empty slots. Each kept option keeps its slot number. If slot 2 is blank, the list holds
     * options numbered 1, 3, 4 and so on, and list positions no longer equal those numbers.
     */
    private ArrayList<TestOptionModel> getTestOptionList(QuestionResponseModel questionResponseModel) {
        ArrayList<TestOptionModel> testOptionModelArrayList = new ArrayList<>();

        TestOptionModel tom1 = getOptionValue(1, questionResponseModel.getOption1(), questionResponseModel.getOptionImage1());
        if (tom1 != null) {
            testOptionModelArrayList.add(tom1);
        }

        TestOptionModel tom2 = getOptionValue(2, questionResponseModel.getOption2(), questionResponseModel.getOptionImage2());
        if (tom2 != null) {
            testOptionModelArrayList.add(tom2);
        }

        TestOptionModel tom3 = getOptionValue(3, questionResponseModel.getOption3(), questionResponseModel.getOptionImage3());
        if (tom3 != null) {
            testOptionModelArrayList.add(tom3);
        }

        TestOptionModel tom4 = getOptionValue(4, questionResponseModel.getOption4(), questionResponseModel.getOptionImage4());
        if (tom4 != null) {
            testOptionModelArrayList.add(tom4);
        }

        TestOptionModel tom5 = getOptionValue(5, questionResponseModel.getOption5(), questionResponseModel.getOptionImage5());
        if (tom5 != null) {
            testOptionModelArrayList.add(tom5);
        }

        TestOptionModel tom6 = getOptionValue(6, questionResponseModel.getOption6(), questionResponseModel.getOptionImage6());
        if (tom6 != null) {
            testOptionModelArrayList.add(tom6);
        }

        TestOptionModel tom7 = getOptionValue(7, questionResponseModel.getOption7(), questionResponseModel.getOptionImage7());
        if (tom7 != null) {
            testOptionModelArrayList.add(tom7);
        }

        TestOptionModel tom8 = getOptionValue(8, questionResponseModel.getOption8(), questionResponseModel.getOptionImage8());
        if (tom8 != null) {
            testOptionModelArrayList.add(tom8);
        }

        TestOptionModel tom9 = getOptionValue(9, questionResponseModel.getOption9(), questionResponseModel.getOptionImage9());
        if (tom9 != null) {
            testOptionModelArrayList.add(tom9);
        }

        TestOptionModel tom10 = getOptionValue(10, questionResponseModel.getOption10(), questionResponseModel.getOptionImage10());
        if (tom10 != null) {
            testOptionModelArrayList.add(tom10);
        }

        return testOptionModelArrayList;
    }

    /**
     * Shared failure handler for the storage upload in endTestAttempt. It logs the message and
     * closes the progress dialog that endTestAttempt opened, so the screen is not left blocked.
     */
    public static void reportUploadFailure(TestQuestionListener testQuestionListener, StorageException e) {
        app.logging.Logger.log("Upload failed" + e.getMessage());
        ((BaseActivity) testQuestionListener).hideProgressDialog();
    }

    /**
     * Orders questions by numeric id, so "9" sorts before "10", where a string compare would put
     * "10" first. Both ids must parse as long; anything else throws NumberFormatException and
     * aborts the sort in setTestPaper.
     */
    public static int compareQuestionsById(QuestionResponseModel q1, QuestionResponseModel q2) {
        return Long.compare(Long.parseLong(q1.getId()), Long.parseLong(q2.getId()));
    }

    /**
     * Logs at most the first 4000 characters. Anything beyond that is dropped rather than split
     * across several log calls: a 6000-character string logs only characters 0 to 3999.
     */
    public static void longLog(String str) {
        if (str.length() > 4000) {
            app.logging.Logger.log(str.substring(0, 4000));
        } else {
            app.logging.Logger.log(str);
        }
    }

    /**
     * Scores the stored TEST_PAPER. getTestPaper deserializes a new copy, so the option rewriting
     * that calculateScore does for typed answers stays on that copy and never reaches preferences.
     */
    public double calculateScore() {
        return calculateScore(getTestPaper());
    }

    /**
     * Walks every section and question, adding positive marks for correct answers and subtracting
     * negative marks for wrong ones. It also fills overview with one SectionOverviewEntity per
     * section. The answer key is a comma list of 1-based positions, matched against the positions
     * of selected options. The passed model is changed in place when typed answers are checked. An
     * empty section list gives 0 and an overview with no sections.
     */
    public double calculateScore(TestPaperModel testPaperModel) {
        double score = 0;
        // overview is replaced, not added to, so it describes only the most recent call.
        overview = new OverviewEntity();

        if (!AppHelper.isListEmpty(testPaperModel.getTestSectionModelArrayList())) {
            Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
            while (testSectionModelIteratorPaper.hasNext()) {
                TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
                SectionOverviewEntity soe = new SectionOverviewEntity();
                soe.sectionName = testSectionModel.getSectionTitle();
                // Every question adds its positive marks to the section total, whether it was
                // answered or not.
                for (int a = 0; a < testSectionModel.getTestQuestionModelArrayList().size(); a++) {
                    TestQuestionModel testQuestionModel = testSectionModel.getTestQuestionModelArrayList().get(a);
                    // For answer "1,3" this gives ["1","3"]. An empty answer gives a single empty
                    // element, which no selection count of 1 can match, because parseInt of it
                    // fails only if reached.
                    String[] answer = testQuestionModel.getAnswer().split(",");
                    // The section total is summed in whole marks. Positive marks of "2.5" add 2 to
                    // soe.total, while the score below uses the full 2.5.
                    soe.total += (int) Double.parseDouble(testQuestionModel.getPositiveMarks());
                    ArrayList<Integer> selectedOptions = new ArrayList<>();
                    boolean answered = false;
                    // Typed answer: a single option whose value differs from the stored answer text
                    if (testQuestionModel.getTestOptionModelArrayList().size() == 1 && !AppHelper.isNullOrEmpty(testQuestionModel.getTestOptionModelArrayList().get(0).getOptionVal())) {
                        // Only a typed value that differs from the option text is checked here.
                        // When the two are equal, the option keeps the selected flag that
                        // updateOptionState gave it and is scored as position 1.
                        if (!testQuestionModel.getTestOptionModelArrayList().get(0).getOptionVal().
                                trim().equals(testQuestionModel.getTestOptionModelArrayList().get(0).getOption())) {
                            // "[[a/b/c]]" lists the accepted answers
                            if (testQuestionModel.getTestOptionModelArrayList().get(0).getOption().startsWith("[[") && testQuestionModel.getTestOptionModelArrayList().
                                    get(0).getOption().endsWith("]]")) {
                                // Strips two characters at each end, so "[[cat/kitten]]" becomes
                                // "cat/kitten". The split below then yields the accepted forms
                                // "cat" and "kitten".
                                String option = testQuestionModel.getTestOptionModelArrayList().get(0).getOption().substring(2, testQuestionModel.getTestOptionModelArrayList().get(0).getOption().length() - 2);
                                String[] options = option.split("/");
                                boolean matched = false;
                                // The comparison trims both sides and is case-sensitive, so " cat
                                // " matches but "Cat" does not.
                                for (int i = 0; i < options.length; i++) {
                                    if (testQuestionModel.getTestOptionModelArrayList().get(0).getOptionVal().trim().equals(options[i].trim())) {
                                        matched = true;
                                    }
                                }
                                // The option text is rewritten to the bracket-free list, with a
                                // lead-in line when more than one form is accepted. Any later
                                // display of this model then shows readable text instead of the
                                // bracket syntax.
                                testQuestionModel.getTestOptionModelArrayList().get(0).setOption((options.length > 1 ? "Any of the following :\n\n"
                                        : "") + testQuestionModel.getTestOptionModelArrayList().get(0).getOption().substring(2, testQuestionModel.getTestOptionModelArrayList().get(0).getOption().length() - 2));
                                // A match leaves option 1 selected, so the answer key "1" scores
                                // it correct. A miss unselects option 1 and appends the typed text
                                // as a selected option at position 2. selectedOptions then becomes
                                // [2], and the key "1" no longer matches.
                                if (!matched) {
                                    TestOptionModel tom = new TestOptionModel(2, "<p>" + testQuestionModel.getTestOptionModelArrayList().get(0).getOptionVal().trim() + "</p>", "", true);
                                    testQuestionModel.getTestOptionModelArrayList().get(0).setSelected(false);
                                    testQuestionModel.getTestOptionModelArrayList().add(tom);
                                }

                            } else {
                                // Without bracket syntax, any typed value that differs from the
                                // option text is handled like a miss. The typed text becomes a
                                // selected second option and the stored one is unselected.
                                TestOptionModel tom = new TestOptionModel(2, "<p>" + testQuestionModel.getTestOptionModelArrayList().get(0).getOptionVal().trim() + "</p>", "", true);
                                testQuestionModel.getTestOptionModelArrayList().get(0).setSelected(false);
                                testQuestionModel.getTestOptionModelArrayList().add(tom);
                            }
                        }
                    }
                    // Selections are recorded by list position plus one, not by optionNumber; a
                    // selected third entry records 3. Any selection marks the question as
                    // answered, which later decides between incorrect and unattempted.
                    for (int i = 0; i < testQuestionModel.getTestOptionModelArrayList().size(); i++) {
                        if (testQuestionModel.getTestOptionModelArrayList().get(i).isSelected()) {
                            selectedOptions.add(i + 1);
                            answered = true;
                        }
                    }
                    boolean fullyCorrect = false;
                    // Without partial marking, a question is correct only when the selected set
                    // has exactly the key's size and contains every key entry. With key "1,3", the
                    // selection [3,1] is correct, but [1] and [1,2,3] are not.
                    if (selectedOptions.size() == answer.length) {
                        boolean isFullyCorrect = true;
                        for (int i = 0; i < answer.length; i++) {
                            if (!selectedOptions.contains(Integer.parseInt(answer[i]))) {
                                isFullyCorrect = false;
                            }
                        }
                        fullyCorrect = isFullyCorrect;
                    }
                    /*
                     *IF THE USER HAS PARTIALLY SELECTED A CORRECT OPTION THEN ADD MARKS TO THE SCORE FOR PARTICIAL MARKS
                     */
                    int partialScore = 0;
                    // With partial marking on, this block decides the outcome and overrides the
                    // exact-match result above. Any selected option outside the key makes the
                    // answer wrong; otherwise each selected key entry adds to partialScore. With
                    // key "1,3", the selection [1] gives partialScore 1 and no wrong pick, while
                    // [1,2] has a wrong pick and is scored as incorrect.
                    if ("1".equals(getSelectedTestTitle().getPartialMarking()) && selectedOptions.size() > 0) {
                        partialScore = 0;
                        boolean finalFullyCorrect = true;
                        for (int r = 0; r < selectedOptions.size(); r++) {
                            // noneMatch is true when the selection's number, as text, equals no
                            // key entry. So isPartialCorrect being true here means a wrong pick.
                            boolean isPartialCorrect = Arrays.stream(answer).noneMatch(String.valueOf(selectedOptions.get(r))::equals);
                            if (isPartialCorrect) {
                                finalFullyCorrect = false;
                            } else {
                                partialScore++;
                            }
                        }
                        fullyCorrect = finalFullyCorrect;
                    }

                    // A wrong answer costs negative marks only when at least one option is
                    // selected. No selection counts as unattempted, with no penalty. Either way,
                    // the time consumed goes into the matching time bucket.
                    if (!fullyCorrect) {
                        if (answered) {
                            score = score - Double.parseDouble(testQuestionModel.getNegativeMarks());
                            soe.incorrect += 1;
                            soe.wrongAnswerTimeConsumed += testQuestionModel.getTimeConsumed();
                        } else {
                            soe.unattempted += 1;
                            soe.unAttemptedAnswerTimeConsumed += testQuestionModel.getTimeConsumed();
                        }
                    } else {
                        /*
                        *IF THE USER HAS PARTIALLY SELECTED A CORRECT OPTION THEN ADD MARKS TO THE SCORE FOR PARTICIAL MARKS
                        */
                        if ("1".equals(getSelectedTestTitle().getPartialMarking())) {
                            // Marks are scaled by the share of the key that was chosen. Positive
                            // marks of 4 with key "1,3" and [1] selected give 4 × 1/2 = 2. The
                            // ratio is computed as a float before multiplying.
                            float perSelectedAns = (float)partialScore/answer.length;
                            score = score + (Double.parseDouble(testQuestionModel.getPositiveMarks()) * perSelectedAns);
                        } else {
                            score = score + Double.parseDouble(testQuestionModel.getPositiveMarks());
                        }
                        soe.correctAnswerTimeConsumed += testQuestionModel.getTimeConsumed();
                        soe.correct += 1;
                    }
                    // Rounding happens after every question, so the running total is rounded
                    // repeatedly rather than once at the end.
                    score = AppHelper.roundDownTwoDecimals(score);

                    soe.totalTimeConsumed += testQuestionModel.getTimeConsumed();
                }
                // Sections are added in paper order, so overview sections line up with the paper's
                // section list.
                overview.sectionOverviewEntityArrayList.add(soe);
            }
        }
        overview.score = score;
        return score;
    }

    /**
     * Returns true, after a toast, when answering questionNumber would take the current section
     * past its maxQuestion limit. The set starts with questionNumber and adds each question that
     * already has a selected option; a question already answered is counted once. With a max of 5
     * and five answered, a sixth question gives 6 and true, while reanswering one of the five
     * gives 5 and false. A maxQuestion of 0 or less means no limit.
     */
    public boolean checkMaxQuestionCount(int questionNumber) {

        final String selectedTestSectionId = getCurrentTestSectionId();
        final TestPaperModel testPaperModel = getTestPaper();
        int attemptedCount = 0;
        Set<Integer> integerSet;
        integerSet = new LinkedHashSet<>();
        integerSet.add(questionNumber);
        TestSectionModel temp = null;

        Iterator<TestSectionModel> testSectionModelIterator = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIterator.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIterator.next();
            if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                temp = testSectionModel;
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    Iterator<TestOptionModel> testOptionModelIterator = testQuestionModel.getTestOptionModelArrayList().iterator();
                    while (testOptionModelIterator.hasNext()) {
                        TestOptionModel testOptionModel = testOptionModelIterator.next();
                        if (testOptionModel.isSelected()) {
                            integerSet.add(testQuestionModel.getQuestionNumber());
                            break;
                        }
                    }
                }
            }
        }

        attemptedCount = integerSet.size();
        app.logging.Logger.log("Max Question : " + temp.getMaxQuestion() + " , Attempted : " + attemptedCount);
        if (temp.getMaxQuestion() > 0) {
            if (attemptedCount > temp.getMaxQuestion()) {
                Toast.makeText(getApplication(), "Please attempt only " + temp.getMaxQuestion() + " questions in this section.", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Unselects every option of the numbered question in the current section and moves it from
     * state 2 back to 1, leaving other states such as 3 untouched. It then shows the question
     * again and stores the paper. Only TEST_PAPER is written; the saved list catches up on the
     * next saveTestPaper.
     */
    public void clearQuestionResponse(final int questionNumber, TestQuestionListener testQuestionListener) {
        final String selectedTestSectionId = getCurrentTestSectionId();
        final TestPaperModel testPaperModel = getTestPaper();
        boolean optionFound = false;

        Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIteratorPaper.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
            if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    if (testQuestionModel.getQuestionNumber() == questionNumber) {
                        Iterator<TestOptionModel> testOptionModelIterator = testQuestionModel.getTestOptionModelArrayList().iterator();
                        while (testOptionModelIterator.hasNext()) {
                            TestOptionModel testOptionModel = testOptionModelIterator.next();
                            testOptionModel.setSelected(false);
                        }
                        if (testQuestionModel.getState() == 2) {
                            testQuestionModel.setState(1);
                        }
                        ((TestActivity) testQuestionListener).displayQuestion(testQuestionModel);
                        optionFound = true;
                    }
                    if (optionFound) {
                        break;
                    }

                }
            }
            if (optionFound) {
                break;
            }
        }

        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Finishes the attempt. It scores the stored paper, marks it completed, copies it into the
     * saved list, writes the paper JSON to a file and uploads it with Amplify Storage. Only once
     * the upload succeeds does it send the submit request naming that upload. The end-test dialog
     * appears only after a successful submit.
     */
    public void endTestAttempt(final TestQuestionListener testQuestionListener) {
        // Without a network connection nothing is scored or saved. The timer is restarted when
        // remainingMillis is above 0, so the test can go on.
        if (!AppHelper.isNetworkConnected(getApplication())) {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            if (((TestActivity) testQuestionListener).remainingMillis > 0) ((TestActivity) testQuestionListener).startTimer();
            return;
        }
        ((BaseActivity) testQuestionListener).showProgressDialog();
        editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", false);
        editor.commit();
        final TestTitleModel testTitleModel = getSelectedTestTitle();

        // The upload key is the test series id, then the test id, then a file name made from a
        // millisecond timestamp, so each submission of the same test becomes its own object. The
        // URL sent to the server is built from the same folder and file name, so it names exactly
        // the uploaded object.
        String folderPath = "learning_app_official/" + testTitleModel.getTestSeriesId() + "/" + testTitleModel.getId() + "/";
        String fileName = System.currentTimeMillis() + ".json";
        String url = "https://storage.example/public/" + folderPath + fileName;
        // The score is taken before setTestPaperCompleted and saveTestPaper, from a fresh copy of
        // TEST_PAPER. The scoring rewrite of typed options is therefore not what gets uploaded.
        double score = calculateScore();
        setTestPaperCompleted();
        // Remaining seconds are read from the activity now. The request carries the time left at
        // the moment of submission, not at the moment the upload completes.
        UpdateTestAttemptRequestModel updateTestAttemptRequestModel = new UpdateTestAttemptRequestModel(testTitleModel.getId(), url, String.valueOf(((TestActivity) testQuestionListener).getRemainingSeconds()), score);
        saveTestPaper(getTestPaper());
        if (AppHelper.isNetworkConnected(getApplication())) {
            // The file goes to the app's private files directory. It holds the raw TEST_PAPER
            // string, which at this point includes the completed flag set above.
            File file = new File(getApplication().getFilesDir(), fileName);
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
                bufferedWriter.append(sharedpreferences.getString("TEST_PAPER", ""));
                bufferedWriter.close();
            } catch (Exception e) {
                app.logging.Logger.log("Upload failed" + e.getMessage());
                ((BaseActivity) testQuestionListener).hideProgressDialog();
            }

            String bucketKey = folderPath + fileName;
            // uploadFile is asynchronous and both callbacks run later, so the log line at the end
            // of this method runs before the upload result is known.
            Amplify.Storage.uploadFile(
                    bucketKey,
                    file,
                    success -> {
                        app.logging.Logger.log("Successfully uploaded: " + success.getKey());
                        // The request and its handling are the same either way. Only the endpoint
                        // differs, chosen by whether SELECTED_STACK gave a base URL.
                        if (!AppHelper.isNullOrEmpty(baseUrl)) {
                            getStudyPassApi(baseUrl).submitTestAttempt(updateTestAttemptRequestModel).enqueue(new Callback<TestAttemptServerResponseModel>() {
                                @Override
                                public void onFailure(@NotNull Call<TestAttemptServerResponseModel> call, @NotNull Throwable t) {
                                    app.logging.Logger.log("endTestAttempt Failure : %s", t.toString());
                                    ((BaseActivity) testQuestionListener).hideProgressDialog();
                                }

                                @Override
                                public void onResponse(@NotNull Call<TestAttemptServerResponseModel> call, @NotNull Response<TestAttemptServerResponseModel> response) {
                                    // On a non-success status, the progress dialog is closed first
                                    // and the raw HTTP code is passed to handleErrorAuth. On
                                    // success, the progress dialog is not closed here.
                                    int responseCode = response.raw().code();
                                    if (response.isSuccessful()) {
                                        app.logging.Logger.log("End Test Attempt Updated Successfully ");
                                        ((TestActivity) testQuestionListener).showEndTestDialog();
                                    } else {
                                        ((BaseActivity) testQuestionListener).hideProgressDialog();
                                        handleErrorAuth(testQuestionListener, responseCode);
                                    }
                                }
                            });
                        } else {
                            api.submitTestAttempt(updateTestAttemptRequestModel).enqueue(new Callback<TestAttemptServerResponseModel>() {
                                @Override
                                public void onFailure(@NotNull Call<TestAttemptServerResponseModel> call, @NotNull Throwable t) {
                                    app.logging.Logger.log("endTestAttempt Failure : %s", t.toString());
                                    ((BaseActivity) testQuestionListener).hideProgressDialog();
                                }

                                @Override
                                public void onResponse(@NotNull Call<TestAttemptServerResponseModel> call, @NotNull Response<TestAttemptServerResponseModel> response) {
                                    int responseCode = response.raw().code();
                                    if (response.isSuccessful()) {
                                        app.logging.Logger.log("End Test Attempt Updated Successfully ");
                                        ((TestActivity) testQuestionListener).showEndTestDialog();
                                    } else {
                                        ((BaseActivity) testQuestionListener).hideProgressDialog();
                                        handleErrorAuth(testQuestionListener, responseCode);
                                    }
                                }
                            });
                        }
                    },
                    e -> reportUploadFailure(testQuestionListener, e)
            );
        }
        app.logging.Logger.log(updateTestAttemptRequestModel.toString());
    }

    /**
     * Resumes a stored attempt. It finds the saved paper for the selected title, makes it
     * TEST_PAPER again, refreshes the section counters and restarts the countdown from the paper's
     * stored timeRemaining. It needs TEST_SECTION_LIST to be current, as fetchTestSectionResume
     * makes it, unless the section selector rebuilds that list from the paper.
     */
    public void fetchTestAttempt(TestTermsListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        app.logging.Logger.log(testTitleModel.toString());
        if (AppHelper.isNetworkConnected(getApplication())) {
            // getCurrentTestPaper reads TEST_PAPER_LIST. That list holds the copy last saved by
            // saveTestPaper, not the working TEST_PAPER.
            TestPaperModel testPaperModel = getCurrentTestPaper();
            int translatedQuestionCount = 0;
            int originalQuestionCount = 0;
            for (TestSectionModel current : testPaperModel.getTestSectionModelArrayList()) {
                if (current.getTestQuestionModelArrayList() != null && current.getTranslationQuestionModelArrayList() != null) {
                    originalQuestionCount = originalQuestionCount + current.getTestQuestionModelArrayList().size();
                    translatedQuestionCount = translatedQuestionCount + current.getTranslationQuestionModelArrayList().size();
                }
            }
            app.logging.Logger.log("translatedQuestionCount : " + translatedQuestionCount + " -- originalQuestionCount : " + originalQuestionCount);
            // The translate control is shown only when original and translated counts are equal
            // over the sections that have both lists. A paper without translations has 0
            // translated questions and hides the control, unless it also has no questions.
            if (originalQuestionCount == translatedQuestionCount) {
                ((TestActivity) testTermsListener).setTranslateVisible(true);
            } else {
                ((TestActivity) testTermsListener).setTranslateVisible(false);
            }
            editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
            editor.commit();

            // With the section selector on, the section list is rebuilt from the paper's own
            // sections, replacing the one just fetched from the server.
            if ("1".equals(getSelectedTestTitle().getShowSectionSelector())) {
                setTestSectionServerFromTestPaper(testPaperModel);
            }
            type = new TypeToken<List<TestSectionServerModel>>(){}.getType();
            app.logging.Logger.log("Hi : " + sharedpreferences.getString("TEST_SECTION_LIST", ""));
            List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);

            if (testSectionServerModelList == null) {
                testSectionServerModelList = new ArrayList<>();
            }
            // Every section's total is reset from the paper and its current question is set to 1.
            // A resumed attempt therefore opens at each section's first question.
            for (TestSectionServerModel current : testSectionServerModelList) {
                for (TestSectionModel testSectionModel : testPaperModel.getTestSectionModelArrayList()) {
                    if (current.getSectionId().equals(testSectionModel.getSectionId())) {
                        current.setTotalQuestion(testSectionModel.getTestQuestionModelArrayList().size());
                        current.setCurrentQuestion(1);
                    }
                }
            }
            editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
            editor.commit();
            if (testTermsListener != null) {
                TestActivity activity = (TestActivity) testTermsListener;
                activity.setupTest();
                String timeValue = String.valueOf(testPaperModel.getTimeRemaining());
                app.logging.Logger.log("Time : " + timeValue);
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                }
                // timeRemaining is in seconds and the timer works in milliseconds, so 1800 becomes
                // 1,800,000. The earlier countdown is cancelled before the new one starts.
                activity.remainingMillis = Integer.parseInt(timeValue) * 1000;
                activity.progressBar.setProgressMax(activity.remainingMillis);
                activity.startTimer();
            }
        } else {
            app.logging.Logger.log("fetchTestQuestions No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).showNoConnection();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the question list from the title's question URL. When a second URL is present, the
     * translated list is fetched next and both lists go to setTestPaper together; otherwise
     * setTestPaper gets only the originals. Sections must already be in TEST_SECTION_LIST, because
     * setTestPaper places questions only into those sections.
     */
    public void fetchTestQuestions(final TestTermsListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        app.logging.Logger.log(testTitleModel.toString());
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.getTestQuestions(testTitleModel.getTestQuestionUrl()).enqueue(new Callback<List<QuestionResponseModel>>() {
                @Override
                public void onFailure(@NotNull Call<List<QuestionResponseModel>> call, @NotNull Throwable t) {
                    app.logging.Logger.log("fetchTestQuestions Failure : " + t.getMessage());
                    if (testTermsListener != null) {
                        ((TestActivity) testTermsListener).showNoConnection();
                    }
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(@NotNull Call<List<QuestionResponseModel>> call, @NotNull Response<List<QuestionResponseModel>> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            app.logging.Logger.log("Number of Questions :" + response.body().size());
                        }
                        if (!AppHelper.isNullOrEmpty(testTitleModel.getTestQuestionUrl2())) {
                            fetchTranslatedTestQuestions(testTermsListener, response.body());
                        } else {
                            if (testTermsListener != null) {
                                setTestPaper(response.body(), null, testTermsListener);
                            }
                        }
                    }
                }
            });
        } else {
            app.logging.Logger.log("fetchTestQuestions No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).showNoConnection();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the section list into TEST_SECTION_LIST, then loads questions. The order matters
     * because setTestPaper builds sections from the stored list. With the section selector on, the
     * user's list from SELECTED_TEST_SECTION_LIST is used and no section request is made;
     * otherwise the list is downloaded by test id.
     */
    public void fetchTestSection(final TestTermsListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        app.logging.Logger.log(testTitleModel.toString());
        if (AppHelper.isNetworkConnected(getApplication())) {
            if ("1".equals(getSelectedTestTitle().getShowSectionSelector())) {
                editor.putString("TEST_SECTION_LIST", new Gson().toJson(getTestSectionServerModelList()));
                editor.commit();
                fetchTestQuestions(testTermsListener);
            } else {
                if (!AppHelper.isNullOrEmpty(baseUrl)) {
                    // The test id must parse as an int; a non-numeric id throws before the request
                    // is made.
                    api.getTestSectionsFromUrl(baseUrl + "Test_Series/test_section", Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                        @Override
                        public void onFailure(@NotNull Call<TestSectionResponseModel> call, @NotNull Throwable t) {
                            app.logging.Logger.log("fetchTestSection Failure : %s", t.toString());
                            if (testTermsListener != null) {
                                ((TestActivity) testTermsListener).showNoConnection();
                            }
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(@NotNull Call<TestSectionResponseModel> call, @NotNull Response<TestSectionResponseModel> response) {
                            if (response.isSuccessful() && response.raw().code() < 300) {
                                if (response.body() != null) {
                                    app.logging.Logger.log("Number of Sections :" + response.body().getData().size());
                                }
                                List<TestSectionServerModel> testSectionServerModelList = response.body().getData();
                                for (TestSectionServerModel t : testSectionServerModelList) {
                                    app.logging.Logger.log(t.getSectionTitle());
                                }
                                for (TestSectionServerModel t : testSectionServerModelList) {
                                    app.logging.Logger.log(t.getSectionTitle());
                                }
                                // The raw server list is stored, overwriting any earlier test's
                                // list. Totals and current questions are filled in later by
                                // setTestPaper.
                                editor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
                                editor.commit();
                                fetchTestQuestions(testTermsListener);
                            }
                        }
                    });
                } else {
                    api.getTestSections(Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                        @Override
                        public void onFailure(@NotNull Call<TestSectionResponseModel> call, @NotNull Throwable t) {
                            app.logging.Logger.log("fetchTestSection Failure : %s", t.toString());
                            if (testTermsListener != null) {
                                ((TestActivity) testTermsListener).showNoConnection();
                            }
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(@NotNull Call<TestSectionResponseModel> call, @NotNull Response<TestSectionResponseModel> response) {
                            if (response.isSuccessful() && response.raw().code() < 300) {
                                if (response.body() != null) {
                                    app.logging.Logger.log("Number of Sections :" + response.body().getData().size());
                                }
                                List<TestSectionServerModel> testSectionServerModelList = response.body().getData();
                                for (TestSectionServerModel t : testSectionServerModelList) {
                                    app.logging.Logger.log(t.getSectionTitle());
                                }
                                for (TestSectionServerModel t : testSectionServerModelList) {
                                    app.logging.Logger.log(t.getSectionTitle());
                                }
                                editor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
                                editor.commit();
                                fetchTestQuestions(testTermsListener);
                            }
                        }
                    });
                }
            }
        } else {
            app.logging.Logger.log("fetchTestSection No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).showNoConnection();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same section download as fetchTestSection, but it continues into fetchTestAttempt to resume
     * the saved paper instead of fetching questions. Non-success codes go to handleErrorAuth.
     */
    public void fetchTestSectionResume(final TestTermsListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        app.logging.Logger.log(testTitleModel.toString());
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                api.getTestSectionsFromUrl(baseUrl + "Test_Series/test_section", Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    @Override
                    public void onFailure(@NotNull Call<TestSectionResponseModel> call, @NotNull Throwable t) {
                        app.logging.Logger.log("fetchTestSection Failure : " + t.getMessage());
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).showNoConnection();
                        }
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(@NotNull Call<TestSectionResponseModel> call, @NotNull Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.raw().code() < 300) {
                            if (response.body() != null) {
                                app.logging.Logger.log("Number of Sections :" + response.body().getData().size());
                            }
                            List<TestSectionServerModel> testSectionServerModelList = response.body().getData();
                            for (TestSectionServerModel t : testSectionServerModelList) {
                                app.logging.Logger.log(t.getSectionTitle());
                            }
                            for (TestSectionServerModel t : testSectionServerModelList) {
                                app.logging.Logger.log(t.getSectionTitle());
                            }
                            editor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
                            editor.commit();
                            fetchTestAttempt(testTermsListener);
                        } else {
                            handleErrorAuth(testTermsListener, response.raw().code());
                        }
                    }
                });
            } else {
                api.getTestSections(Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    @Override
                    public void onFailure(@NotNull Call<TestSectionResponseModel> call, @NotNull Throwable t) {
                        app.logging.Logger.log("fetchTestSection Failure : " + t.getMessage());
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).showNoConnection();
                        }
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(@NotNull Call<TestSectionResponseModel> call, @NotNull Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.raw().code() < 300) {
                            if (response.body() != null) {
                                app.logging.Logger.log("Number of Sections :" + response.body().getData().size());
                            }
                            List<TestSectionServerModel> testSectionServerModelList = response.body().getData();
                            for (TestSectionServerModel t : testSectionServerModelList) {
                                app.logging.Logger.log(t.getSectionTitle());
                            }
                            for (TestSectionServerModel t : testSectionServerModelList) {
                                app.logging.Logger.log(t.getSectionTitle());
                            }
                            editor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
                            editor.commit();
                            fetchTestAttempt(testTermsListener);
                        } else {
                            handleErrorAuth(testTermsListener, response.raw().code());
                        }
                    }
                });
            }
        } else {
            app.logging.Logger.log("fetchTestSection No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).showNoConnection();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the leaderboard for testId, caches it under TOP_SCORERS_LIST and hands it to the
     * fragment. A transport failure hides the list and shows the empty view. A non-success status
     * goes to handleErrorAuth. A success with no body does nothing, and offline only a toast is
     * shown.
     */
    public void fetchTopScorers(String testId, TopScorersListener listener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.getTopScorers(Integer.parseInt(testId)).enqueue(new Callback<TopScorersResponseModel>() {
                @Override
                public void onFailure(@NotNull Call<TopScorersResponseModel> call, @NotNull Throwable t) {
                    app.logging.Logger.log("fetchTopScorers Failure : " + t.getMessage());
                    if (listener != null) {
                        ((TeacherCourseFragment) listener).recyclerView.setVisibility(View.GONE);
                        ((TeacherCourseFragment) listener).emptyView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(@NotNull Call<TopScorersResponseModel> call, @NotNull Response<TopScorersResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            app.logging.Logger.log("Number of Top Scorers :" + response.body().getData().size());
                            editor.putString("TOP_SCORERS_LIST", new Gson().toJson(response.body().getData()));
                            editor.commit();
                            if (listener != null) {
                                ((TeacherCourseFragment) listener).updateList(response.body().getData());
                            }
                        }
                    } else {
                        handleErrorAuth(listener, response.raw().code());
                    }
                }
            });
        } else {
            app.logging.Logger.log("fetchMyTestSeries No Network");
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Second step of the bilingual path. It keeps the originals already fetched and downloads the
     * translated list from the second URL. Both go to setTestPaper together, so a failed
     * translated download means no paper is built at all.
     */
    public void fetchTranslatedTestQuestions(TestTermsListener testTermsListener, List<QuestionResponseModel> questionResponseModelList) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        app.logging.Logger.log(testTitleModel.toString());
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.getTestQuestions(testTitleModel.getTestQuestionUrl2()).enqueue(new Callback<List<QuestionResponseModel>>() {
                @Override
                public void onFailure(@NotNull Call<List<QuestionResponseModel>> call, @NotNull Throwable t) {
                    app.logging.Logger.log("fetchTranslatedTestQuestions Failure : " + t.getMessage());
                    if (testTermsListener != null) {
                        ((TestActivity) testTermsListener).showNoConnection();
                    }
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(@NotNull Call<List<QuestionResponseModel>> call, @NotNull Response<List<QuestionResponseModel>> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            app.logging.Logger.log("fetchTranslatedTestQuestions Number of Questions :" + response.body().size());
                        }
                        if (testTermsListener != null) {
                            setTestPaper(questionResponseModelList, response.body(), testTermsListener);
                        }
                    }
                }
            });
        } else {
            app.logging.Logger.log("fetchTranslatedTestQuestions No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).showNoConnection();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs every section, question and option of the given paper through toString, each followed
     * by a separator and a blank line. It reads and changes nothing.
     */
    public void generateLogs(TestPaperModel testPaperModel) {
        for (TestSectionModel testSectionModel : testPaperModel.getTestSectionModelArrayList()) {
            app.logging.Logger.log("--------------------------------------------");
            app.logging.Logger.log("Section - " + testSectionModel.toString());
            app.logging.Logger.log("");
            for (TestQuestionModel testQuestionModel : testSectionModel.getTestQuestionModelArrayList()) {
                app.logging.Logger.log("--------------------------------------------");
                app.logging.Logger.log("Question - " + testQuestionModel.toString());
                app.logging.Logger.log("");
                for (TestOptionModel testOptionModel : testQuestionModel.getTestOptionModelArrayList()) {
                    app.logging.Logger.log("--------------------------------------------");
                    app.logging.Logger.log("Option - " + testOptionModel.toString());
                    app.logging.Logger.log("");
                }
            }
        }
    }

    /**
     * Returns the completed flag of the first section with that id. When no section matches it
     * returns true, so an unknown id behaves like a completed section.
     */
    public boolean getCompletedStatusBySectionId(String sectionId) {
        final TestPaperModel testPaperModel = getTestPaper();

        for (int i = 0; i < testPaperModel.getTestSectionModelArrayList().size(); i++) {
            if (sectionId.equals(testPaperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                return testPaperModel.getTestSectionModelArrayList().get(i).isSectionCompleted();
            }
        }
        return true;
    }

    /**
     * Finds the question whose number equals the current number stored for the current section, or
     * returns null. Both lookups reread preferences on every loop step.
     */
    public TestQuestionModel getCurrentQuestion() {
        Iterator<TestQuestionModel> testQuestionModelIterator = getTestSection(getCurrentTestSectionId()).getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            if (testQuestionModel.getQuestionNumber() == getCurrentQuestionNumber(getCurrentTestSectionId())) {
                return testQuestionModel;
            }
        }
        return null;
    }

    /**
     * Reads the section's current question from TEST_SECTION_LIST; -1 means the section is not in
     * that list.
     */
    public int getCurrentQuestionNumber(String sectionId) {
        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();
        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }
        for (TestSectionServerModel current : testSectionServerModelList) {
            if (sectionId.equals(current.getSectionId())) {
                return current.getCurrentQuestion();
            }
        }
        return -1;
    }

    public int getCurrentSectionPosition() {
        return getTestPaper().getCurrentSectionPosition();
    }

    /**
     * Looks up the saved paper whose id equals the selected title's id, returning null when there
     * is no match. With several matches the last one wins, though saveTestPaper keeps only one
     * paper per id.
     */
    public TestPaperModel getCurrentTestPaper() {
        TestPaperModel temp = null;
        Iterator<TestPaperModel> testPaperModelIterator = getTestPaperList().iterator();
        while (testPaperModelIterator.hasNext()) {
            TestPaperModel testPaperModel = testPaperModelIterator.next();
            if (getSelectedTestTitle().getId().equals(testPaperModel.getId())) {
                temp = testPaperModel;
            }
        }
        return temp;
    }

    /**
     * Wraps the working paper in NewTestPaperModel; startTestAttempt serializes this form into its
     * request model.
     */
    public NewTestPaperModel getNewTestPaper() {
        TestPaperModel testPaperModel = getTestPaper();
        NewTestPaperModel newTestPaperModel = new NewTestPaperModel(testPaperModel);
        return newTestPaperModel;
    }

    /**
     * Returns the first section after the current one that is not completed, or the current
     * position when none remains. With completion flags [false, true, false] and position 0, it
     * returns 2.
     */
    public int getNextAvailableSectionPosition(int currentSectionPosition) {
        TestPaperModel testPaperModel = getTestPaper();
        for (int i = currentSectionPosition + 1; i < testPaperModel.getTestSectionModelArrayList().size(); i++) {
            if (!testPaperModel.getTestSectionModelArrayList().get(i).isSectionCompleted()) {
                app.logging.Logger.log("Unrestricted getNextAvailableSectionPosition currentPosition : " + currentSectionPosition + " i : " + i);
                return i;
            }
        }
        return currentSectionPosition;
    }

    /**
     * Moves to the next question in the current section. When updateCurrentQuestion returns 0, the
     * new number was inside the section, and the stored question is shown here. A return of 1
     * means the method went past the end and has already handled the section change or submit
     * prompt itself, so nothing is shown here.
     */
    public void getNextQuestion(TestQuestionListener testQuestionListener) {
        final String currentSectionId = getCurrentTestSectionId();
        int currentQuestion = getCurrentQuestionNumber(currentSectionId);
        app.logging.Logger.log("Current Question : " + currentQuestion);
        if (updateCurrentQuestion(currentSectionId, currentQuestion + 1, testQuestionListener) == 0) {
            TestSectionModel temp = getTestSection(currentSectionId);
            app.logging.Logger.log("Section ID : " + currentSectionId + " Current Question : " + getCurrentQuestionNumber(currentSectionId));
            Iterator<TestQuestionModel> testQuestionModelIterator = temp.getTestQuestionModelArrayList().iterator();
            while (testQuestionModelIterator.hasNext()) {
                TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                if (testQuestionModel.getQuestionNumber() == getCurrentQuestionNumber(currentSectionId)) {
                    TestActivity activity = (TestActivity) testQuestionListener;
                    activity.displayQuestion(testQuestionModel);
                }
            }

        }
    }

    /**
     * Returns the original-language question at the current number in the current section, using
     * the number minus 1 as the index. If the section is missing from TEST_SECTION_LIST, the
     * number is -1 and the index -2; the resulting exception is caught and turned into null, as is
     * any other failure.
     */
    public TestQuestionModel getOriginalQuestions() {
        app.logging.Logger.log("getOriginalQuestions()");
        TestPaperModel tempTestPaperModel = getTestPaper();
        try {
            for (int i = 0; i < tempTestPaperModel.getTestSectionModelArrayList().size(); i++) {
                TestSectionModel testSectionModel = tempTestPaperModel.getTestSectionModelArrayList().get(i);
                app.logging.Logger.log(i + ": " + testSectionModel.getSectionId() + " " + testSectionModel.getTestQuestionModelArrayList().size() + " " + tempTestPaperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size());
                app.logging.Logger.log("getCurrentTestSectionId() : " + getCurrentTestSectionId() + " | getCurrentQuestionNumber(getCurrentTestSectionId()) " + getCurrentQuestionNumber(getCurrentTestSectionId()));
                if (getCurrentTestSectionId().equals(testSectionModel.getSectionId())) {
                    return testSectionModel.getTestQuestionModelArrayList().get(getCurrentQuestionNumber(getCurrentTestSectionId()) - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the lowest position before the current one that is not completed, not the nearest
     * one. With flags [false, false, true] and position 2, it returns 0. When none is available it
     * returns the current position.
     */
    public int getPreviousAvailableSectionPosition(int currentSectionPosition) {
        TestPaperModel testPaperModel = getTestPaper();
        for (int i = 0; i < currentSectionPosition; i++) {
            if (!testPaperModel.getTestSectionModelArrayList().get(i).isSectionCompleted()) {
                app.logging.Logger.log("Unrestricted getPreviousAvailableSectionPosition currentPosition : " + currentSectionPosition + " i : " + i);
                return i;
            }
        }
        return currentSectionPosition;
    }

    /**
     * Mirror of getNextQuestion. updateCurrentQuestionPrevious returns 1 at question 0, after it
     * has shown the section prompt or moved to the previous section. It returns 0 when the lowered
     * number was stored, and that question is then displayed.
     */
    public void getPreviousQuestion(TestQuestionListener testQuestionListener) {
        final String currentSectionId = getCurrentTestSectionId();
        int currentQuestion = getCurrentQuestionNumber(currentSectionId);
        app.logging.Logger.log("Current Question : " + currentQuestion);
        if (updateCurrentQuestionPrevious(currentSectionId, currentQuestion - 1, testQuestionListener) == 0) {
            TestSectionModel temp = getTestSection(currentSectionId);
            app.logging.Logger.log("Section ID : " + currentSectionId + " Current Question : " + getCurrentQuestionNumber(currentSectionId));
            Iterator<TestQuestionModel> testQuestionModelIterator = temp.getTestQuestionModelArrayList().iterator();
            while (testQuestionModelIterator.hasNext()) {
                TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                if (testQuestionModel.getQuestionNumber() == getCurrentQuestionNumber(currentSectionId)) {
                    TestActivity activity = (TestActivity) testQuestionListener;
                    activity.displayQuestion(testQuestionModel);
                }
            }

        }
    }

    /**
     * Shows the question with that number in the given section. Every question whose number
     * matches is shown in turn, and nothing is shown when no number matches.
     */
    public void getQuestion(String sectionId, int questionNumber, TestQuestionListener testQuestionListener) {
        TestSectionModel temp = getTestSection(sectionId);
        Iterator<TestQuestionModel> testQuestionModelIterator = temp.getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            if (testQuestionModel.getQuestionNumber() == questionNumber) {
                TestActivity activity = (TestActivity) testQuestionListener;
                activity.displayQuestion(testQuestionModel);
            }
        }
    }

    /**
     * Searches all sections, not just the current one, and shows the first question with that id.
     * Both loops stop after the first hit.
     */
    public void getQuestionById(String questionId, TestQuestionListener testQuestionListener) {
        boolean optionFound = false;

        Iterator<TestSectionModel> testSectionModelIteratorPaper = getTestPaper().getTestSectionModelArrayList().iterator();
        while (testSectionModelIteratorPaper.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
            Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
            while (testQuestionModelIterator.hasNext()) {
                TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                if (testQuestionModel.getQuestionId().equals(questionId)) {
                    TestActivity activity = (TestActivity) testQuestionListener;
                    activity.displayQuestion(testQuestionModel);
                    optionFound = true;
                    break;
                }
            }
            if (optionFound) {
                break;
            }
        }
    }

    /**
     * Sums the time consumed across the questions of the section at the stored current position.
     * The position must be a valid index into the section list.
     */
    public int getSectionConsumedTime() {

        int totalTimeConsumed = 0;

        final TestPaperModel testPaperModel = getTestPaper();

        TestSectionModel testSectionModelTemp = testPaperModel.getTestSectionModelArrayList().get(testPaperModel.getCurrentSectionPosition());

        Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModelTemp.getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            totalTimeConsumed += testQuestionModel.getTimeConsumed();
        }
        return totalTimeConsumed;
    }

    /**
     * Same sum for the section with the given id; when several sections share the id, the last one
     * is used.
     */
    public int getSectionConsumedTimeById(String sectionId) {

        int totalTimeConsumed = 0;

        final TestPaperModel testPaperModel = getTestPaper();

        TestSectionModel testSectionModelTemp = null;

        Iterator<TestSectionModel> testSectionModelIterator = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIterator.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIterator.next();
            if (sectionId.equals(testSectionModel.getSectionId())) {
                testSectionModelTemp = testSectionModel;
            }
        }

        Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModelTemp.getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            totalTimeConsumed += testQuestionModel.getTimeConsumed();
        }
        return totalTimeConsumed;
    }

    /**
     * Shows the question whose number equals the section's stored total. setTestPaper sets that
     * total to the section's question count, so this is the last question.
     */
    public void getSectionLastQuestion(TestQuestionListener testQuestionListener) {
        final String currentSectionId = getCurrentTestSectionId();

        TestSectionModel temp = getTestSection(currentSectionId);

        Iterator<TestQuestionModel> testQuestionModelIterator = temp.getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            if (testQuestionModel.getQuestionNumber() == getSectionLastQuestionNumber(currentSectionId)) {
                TestActivity activity = (TestActivity) testQuestionListener;
                activity.displayQuestion(testQuestionModel);
            }
        }
    }

    /**
     * Returns the stored total question count of the section, or -1 when the section is absent.
     */
    public int getSectionLastQuestionNumber(String sectionId) {
        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }
        for (TestSectionServerModel current : testSectionServerModelList) {
            if (sectionId.equals(current.getSectionId())) {
                return current.getTotalQuestion();
            }
        }
        return -1;
    }

    /**
     * Percentage of the section's questions whose state is not 1. The product is divided as
     * integers before the float conversion, so 3 of 7 gives 300 / 7 = 42, not 42.857. A section
     * with no questions, or an id that is not found, returns 1.
     */
    public float getSectionProgress(String sectionId) {
        int total = 0;
        int visited = 0;

        final TestPaperModel testPaperModel = getTestPaper();

        Iterator<TestSectionModel> testSectionModelIterator = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIterator.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIterator.next();
            if (testSectionModel.getSectionId().equals(sectionId)) {
                total = testSectionModel.getTestQuestionModelArrayList().size();
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    if (testQuestionModel.getState() != 1) {
                        visited++;
                    }
                }
            }
        }

        float progress = 1;
        if (total > 0) {
            progress = visited * 100 / total;
        }
        return progress;
    }

    /**
     * Same stored list as getSectionList, but a missing key reads as the empty string. Gson also
     * turns that into null, so the result is an empty list either way.
     */
    public List<TestSectionServerModel> getSections() {
        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }
        return testSectionServerModelList;
    }

    /**
     * Joins the user-selected section ids with commas and drops the final comma, so ["4", "7"]
     * gives "4,7". With the section selector off, it returns the empty string without reading the
     * selection.
     */
    public String getSelectedSectionIds() {
        boolean showSectionSelector = "1".equals(getSelectedTestTitle().getShowSectionSelector());
        String sectionIds = "";
        if (showSectionSelector) {
            ArrayList<TestSectionServerModel> testSectionServerModelArrayList = getTestSectionServerModelList();
            for (int i = 0; i < testSectionServerModelArrayList.size(); i++) {
                sectionIds += testSectionServerModelArrayList.get(i).getSectionId() + ",";
            }
            sectionIds = sectionIds.substring(0, sectionIds.length() - 1);
        }
        app.logging.Logger.log("sectionIds : " + sectionIds);
        return sectionIds;
    }

    /**
     * Returns the last section in the working paper whose id equals CURRENT_TEST_SECTION_ID, or
     * null.
     */
    public TestSectionModel getSelectedTestSection() {
        TestSectionModel tempSection = null;
        Iterator<TestSectionModel> testSectionModelIterator = getTestSections().iterator();
        while (testSectionModelIterator.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIterator.next();
            if (testSectionModel.getSectionId().equals(getCurrentTestSectionId())) {
                tempSection = testSectionModel;
            }
        }
        return tempSection;
    }

    /**
     * Reads the title chosen before the test started. A missing entry gives a blank
     * TestTitleModel, so callers always get an object, though its fields may be empty.
     */
    public TestTitleModel getSelectedTestTitle() {
        type = new TypeToken<TestTitleModel>(){}.getType();

        TestTitleModel testTitleModel = new Gson().fromJson(sharedpreferences.getString("SELECTED_TEST_TITLE", null), type);
        if (testTitleModel == null) {
            testTitleModel = new TestTitleModel();
        }
        return testTitleModel;
    }

    /**
     * Parses any paper JSON string the same way getTestPaper parses the stored one, returning a
     * blank paper for null or empty input.
     */
    public TestPaperModel getTestPaper(String s) {
        type = new TypeToken<TestPaperModel>(){}.getType();

        TestPaperModel testPaperModel = null;
        testPaperModel = new Gson().fromJson(s, type);
        if (testPaperModel == null) {
            testPaperModel = new TestPaperModel();
        }
        return testPaperModel;
    }

    /**
     * Returns all saved papers. A missing key gives an empty, modifiable list that saveTestPaper
     * can add to.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        type = new TypeToken<ArrayList<TestPaperModel>>(){}.getType();

        ArrayList<TestPaperModel> testPaperModelArrayList = null;
        testPaperModelArrayList = new Gson().fromJson(sharedpreferences.getString("TEST_PAPER_LIST", null), type);
        if (testPaperModelArrayList == null) {
            testPaperModelArrayList = new ArrayList<>();
        }
        return testPaperModelArrayList;
    }

    /**
     * Asks the server for the user's rank at this score and shows it in the result fragment.
     * Offline, nothing is sent, and a transport failure is only logged. A non-success status or an
     * empty body goes to handleErrorAuth.
     */
    public void getTestRank(TestOverviewListener testOverviewListener, double score) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                api.getTestRankFromUrl(baseUrl + "get/get_test_rankv2", Integer.parseInt(testTitleModel.getId()), loginManager.getUserId(), score, getSelectedTestTitle().getTestSeriesId()).enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onFailure(@NotNull Call<RankResponse> call, @NotNull Throwable t) {
                        app.logging.Logger.log("getTestRank Failure : " + t.getMessage());
                    }

                    @Override
                    public void onResponse(@NotNull Call<RankResponse> call, @NotNull Response<RankResponse> response) {

                        if (response.isSuccessful() && response.body() != null) {
                            ((QuizResultFragment) testOverviewListener).showRank(response.body().getData());
                        }else {
                            handleErrorAuth(testOverviewListener, response.raw().code());
                        }

                    }
                });
            } else {
                api.getTestRank(Integer.parseInt(testTitleModel.getId()), loginManager.getUserId(), score, getSelectedTestTitle().getTestSeriesId()).enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onFailure(@NotNull Call<RankResponse> call, @NotNull Throwable t) {
                        app.logging.Logger.log("getTestRank Failure : " + t.getMessage());
                    }

                    @Override
                    public void onResponse(@NotNull Call<RankResponse> call, @NotNull Response<RankResponse> response) {

                        if (response.isSuccessful() && response.body() != null) {
                            ((QuizResultFragment) testOverviewListener).showRank(response.body().getData());
                        }else {
                            handleErrorAuth(testOverviewListener, response.raw().code());
                        }

                    }
                });
            }
        }
    }

    /**
     * Returns the first section in the working paper with that id, or null.
     */
    public TestSectionModel getTestSection(String sectionId) {
        TestSectionModel tempSection = null;
        Iterator<TestSectionModel> testSectionModelIterator = getTestPaper().getTestSectionModelArrayList().iterator();
        while (testSectionModelIterator.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIterator.next();
            if (sectionId.equals(testSectionModel.getSectionId())) {
                tempSection = testSectionModel;
                break;
            }
        }
        return tempSection;
    }

    /**
     * Reads SELECTED_TEST_SECTION_LIST, the user's section choice. It uses a local type, so the
     * shared type field is left unchanged.
     */
    public ArrayList<TestSectionServerModel> getTestSectionServerModelList() {
        Type sectionListType = new TypeToken<ArrayList<TestSectionServerModel>>(){}.getType();

        ArrayList<TestSectionServerModel> testSectionServerModelArrayList = new Gson().fromJson(sharedpreferences.getString("SELECTED_TEST_SECTION_LIST", null), sectionListType);
        if (testSectionServerModelArrayList == null) {
            testSectionServerModelArrayList = new ArrayList<>();
        }
        return testSectionServerModelArrayList;
    }

    public List<TestSectionModel> getTestSections() {
        return getTestPaper().getTestSectionModelArrayList();
    }

    /**
     * Picks one '+'-separated part of a time string such as "30+20+10". Position 0 gives the text
     * before the first '+', here "30". When countChar reports as many '+' as the position (2
     * here), it gives the text after the last '+', "10". Other positions take the text between the
     * two '+' found by indexOfNthChar.
     */
    public String getTimerValue(int position, String time) {
        app.logging.Logger.log("Position : " + position + " time" + time);
        app.logging.Logger.log("countChar(time, '+')  : " + AppHelper.countChar(time, '+'));
        app.logging.Logger.log("time.substring(time.lastIndexOf('+')); : " + time.substring(time.lastIndexOf('+')));
        if (position == 0) {
            return time.substring(0, time.indexOf('+'));
        } else if (AppHelper.countChar(time, '+') == (position)) {
            return time.substring(time.lastIndexOf('+') + 1);
        } else {
            return time.substring(AppHelper.indexOfNthChar(time, '+', position) + 1, AppHelper.indexOfNthChar(time, '+', position + 1));
        }
    }

    /**
     * Returns the translated question at the current number in the current section, using the
     * number minus 1 as the index. It does so only when that section's translated list is
     * non-empty and as long as its original list; otherwise it returns null.
     */
    public TestQuestionModel getTranslatedQuestions() {
        app.logging.Logger.log("getTranslatedQuestions()");
        TestPaperModel tempTestPaperModel = getTestPaper();
        for (int i = 0; i < tempTestPaperModel.getTestSectionModelArrayList().size(); i++) {
            app.logging.Logger.log(i + ": " + tempTestPaperModel.getTestSectionModelArrayList().get(i).getSectionId() + " " + tempTestPaperModel.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size() + " " + tempTestPaperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size());
            app.logging.Logger.log("getCurrentTestSectionId() : " + getCurrentTestSectionId() + " | getCurrentQuestionNumber(getCurrentTestSectionId()) " + getCurrentQuestionNumber(getCurrentTestSectionId()));
            if (tempTestPaperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size() != 0 && tempTestPaperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size() == tempTestPaperModel.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size() && getCurrentTestSectionId().equals(tempTestPaperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                TestQuestionModel testQuestionModelTemp;
                testQuestionModelTemp = tempTestPaperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().get(getCurrentQuestionNumber(getCurrentTestSectionId()) - 1);
                return testQuestionModelTemp;
            }
        }
        return null;
    }

    /**
     * Same part selection as getTimerValue, for comma-separated strings. "60,30,20" gives "60" at
     * position 0, and "20" at position 2 when countChar reports 2.
     */
    public String getUnrestrictedTimerValue(int position, String time) {
        app.logging.Logger.log("Position : " + position + " time" + time);
        app.logging.Logger.log("countChar(time, ',')  : " + AppHelper.countChar(time, ','));
        if (position == 0) {
            return time.substring(0, time.indexOf(','));
        } else if (AppHelper.countChar(time, ',') == (position)) {
            return time.substring(time.lastIndexOf(',') + 1);
        } else {
            app.logging.Logger.log("time : " + time + " position : " + position);
            app.logging.Logger.log("nthIndexOf(time,',',position) : " + AppHelper.indexOfNthChar(time, ',', position) + " nthIndexOf(time,',',position+1) : " + AppHelper.indexOfNthChar(time, ',', position + 1));
            return time.substring(AppHelper.indexOfNthChar(time, ',', position) + 1, AppHelper.indexOfNthChar(time, ',', position + 1));
        }
    }

    /**
     * True when the given id belongs to the section at the stored current position. The position
     * must index an existing section.
     */
    public boolean isCurrentSectionPosition(String sectionId) {
        final TestPaperModel testPaperModel = getTestPaper();
        return sectionId.equals(testPaperModel.getTestSectionModelArrayList().get(testPaperModel.getCurrentSectionPosition()).getSectionId());
    }

    /**
     * A tab counts as disabled once its section is completed; position indexes the paper's section
     * list.
     */
    public boolean isCurrentTabDisabled(int position) {
        final TestPaperModel testPaperModel = getTestPaper();
        return testPaperModel.getTestSectionModelArrayList().get(position).isSectionCompleted();
    }

    /**
     * Sends a report for a question, carrying the user id and the test id. Offline, nothing is
     * sent. Any response shows the success toast.
     */
    public void reportQuestion(String questionId, String reportMessage) {
        final ReportQuestionRequestModel reportQuestionRequestModel = new ReportQuestionRequestModel(loginManager.getUserId(), questionId, getSelectedTestTitle().getId(), reportMessage);
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.submitQuestionReport(reportQuestionRequestModel).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onFailure(@NotNull Call<StatusResponseModel> call, @NotNull Throwable t) {
                    app.logging.Logger.log("Report Submitted Failure : " + t.getMessage());
                }

                @Override
                public void onResponse(@NotNull Call<StatusResponseModel> call, @NotNull Response<StatusResponseModel> response) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.report_submitted_successfully), Toast.LENGTH_SHORT).show();
                    app.logging.Logger.log("Report Submitted Successfully ");
                }
            });
        }
    }

    /**
     * Puts the paper into TEST_PAPER_LIST, replacing an earlier entry with the same id, then
     * rewrites the whole list. The paper is added at the end, so the list is ordered by last save.
     */
    public void saveTestPaper(TestPaperModel testPaperModel) {
        ArrayList<TestPaperModel> testPaperModelArrayList = getTestPaperList();

        TestPaperModel tempModel = null;
        Iterator<TestPaperModel> testPaperModelIterator = testPaperModelArrayList.iterator();
        while (testPaperModelIterator.hasNext()) {
            TestPaperModel testPaperModelTemp = testPaperModelIterator.next();
            if (testPaperModel.getId().equals(testPaperModelTemp.getId())) {
                tempModel = testPaperModelTemp;
            }
        }

        if (tempModel != null) {
            testPaperModelArrayList.remove(tempModel);
        }
        testPaperModelArrayList.add(testPaperModel);
        // shortenTestPaperList writes and commits its own key before the full list is stored
        // below.
        shortenTestPaperList(testPaperModelArrayList);
        editor.putString("TEST_PAPER_LIST", new Gson().toJson(testPaperModelArrayList));
        editor.commit();
    }

    /**
     * Sets the stored current question without the range check that updateCurrentQuestion applies.
     * Any value, including 0 or one past the total, is stored as given.
     */
    public void setCurrentQuestionNumber(String sectionId, int questionNumber) {
        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }
        for (TestSectionServerModel current : testSectionServerModelList) {
            if (sectionId.equals(current.getSectionId())) {
                current.setCurrentQuestion(questionNumber);
            }
        }
        editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
        editor.commit();
    }

    /**
     * Stores the section position in TEST_PAPER only; the saved list is not updated.
     */
    public void setCurrentSectionPosition(int currentSectionPosition) {
        final TestPaperModel testPaperModel = getTestPaper();
        testPaperModel.setCurrentSectionPosition(currentSectionPosition);
        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Finds the last section with that id and stores its position; an unknown id stores -1.
     */
    public void setCurrentSectionPositionById(String sectionId) {

        final TestPaperModel testPaperModel = getTestPaper();

        int tempPosition = -1;

        for (int i = 0; i < testPaperModel.getTestSectionModelArrayList().size(); i++) {
            if (sectionId.equals(testPaperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                tempPosition = i;
            }
        }

        setCurrentSectionPosition(tempPosition);
    }

    /**
     * position indexes TEST_SECTION_LIST, not the paper's section list. The two share an order
     * after setTestPaper, because setTestPaper builds the paper's sections from that list.
     */
    public void setCurrentTestSectionId(int position) {
        List<TestSectionServerModel> testSectionServerModelList = getSectionList();
        editor.putString("CURRENT_TEST_SECTION_ID", testSectionServerModelList.get(position).getSectionId());
        editor.commit();
    }

    /**
     * Marks every section with that id completed and stores TEST_PAPER. Completed sections are
     * skipped by the next and previous section lookups and count as disabled tabs.
     */
    public void setSectionCompletedStatus(String sectionId) {
        final TestPaperModel testPaperModel = getTestPaper();
        for (int i = 0; i < testPaperModel.getTestSectionModelArrayList().size(); i++) {
            if (sectionId.equals(testPaperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                testPaperModel.getTestSectionModelArrayList().get(i).setSectionCompleted(true);
            }
        }
        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Flag read by isSectionWisePaper. It decides whether reaching a section end prompts for
     * section submit instead of moving on.
     */
    public void setSectionWiseTimer(boolean sectionWiseTimer) {
        editor.putBoolean("IS_SECTION_WISE_PAPER", sectionWiseTimer);
        editor.commit();
    }

    /**
     * Flag read by isSectionWiseUnrestrictedPaper. When it is set on a section-wise paper,
     * reaching a section end moves between sections instead of prompting.
     */
    public void setSectionWiseUnrestrictedTimer(boolean sectionWiseUnrestrictedTimer) {
        editor.putBoolean("IS_SECTION_WISE_PAPER_UNRESTRICTED", sectionWiseUnrestrictedTimer);
        editor.commit();
    }

    /**
     * Builds a new paper and starts it. Questions are sorted by numeric id, then each is appended
     * to the section with its section id. Sections come from TEST_SECTION_LIST in stored order,
     * and questions for unlisted sections are dropped. Translated questions fill each section's
     * second list the same way. The result replaces TEST_PAPER and is saved to the list. Each
     * section's counters are then reset before setupTest and startTestAttempt.
     */
    public void setTestPaper(List<QuestionResponseModel> responseModelList, List<QuestionResponseModel> tranliterationQuestions, TestTermsListener testTermsListener) {

        // Sorts the caller's list in place.
        Collections.sort(responseModelList, TestViewModel::compareQuestionsById);

        final TestTitleModel testTitleModel = getSelectedTestTitle();

        final ArrayList<TestSectionModel> testSectionModelArrayList = new ArrayList<>();
        // Sections start with empty question and translation lists; the order here becomes the
        // paper's section order.
        final List<TestSectionServerModel> testSectionServerModels = getSectionList();
        Iterator<TestSectionServerModel> serverModelIterator = testSectionServerModels.iterator();
        while (serverModelIterator.hasNext()) {
            TestSectionServerModel testSectionServerModel = serverModelIterator.next();
            final TestSectionModel tsm = new TestSectionModel(testSectionServerModel.getSectionId(), testSectionServerModel.getSectionTitle(), testSectionServerModel.getSectionImageLink(), testSectionServerModel.getIsOptional(), testSectionServerModel.getPartTitle(), testSectionServerModel.getMaxQuestion(), new ArrayList<>(), new ArrayList<>());
            testSectionModelArrayList.add(tsm);
        }

        Iterator<QuestionResponseModel> questionResponseModelIterator = responseModelList.iterator();
        while (questionResponseModelIterator.hasNext()) {
            final QuestionResponseModel questionResponseModel = questionResponseModelIterator.next();
            final ArrayList<TestOptionModel> testOptionModelArrayList = getTestOptionList(questionResponseModel);
            Iterator<TestSectionModel> testSectionModelIterator = testSectionModelArrayList.iterator();
            while (testSectionModelIterator.hasNext()) {
                final TestSectionModel testSectionModel = testSectionModelIterator.next();
                if (testSectionModel.getSectionId().equals(questionResponseModel.getSectionId())) {
                    // Numbers count from 1 within each section, in sorted arrival order. Three
                    // questions for section A and one for B get 1, 2, 3 and 1.
                    int questionNumber = testSectionModel.getTestQuestionModelArrayList().size() + 1;
                    final TestQuestionModel testQuestionModel = new TestQuestionModel(questionNumber, questionResponseModel, testOptionModelArrayList);
                    testSectionModel.getTestQuestionModelArrayList().add(testQuestionModel);
                }
            }
        }

        // With no translated list, the translated count stays 0, which hides the translate control
        // below once the paper has any questions.
        if (tranliterationQuestions != null && tranliterationQuestions.size() > 0) {
            Iterator<QuestionResponseModel> questionResponseModelIterator2 = tranliterationQuestions.iterator();
            while (questionResponseModelIterator2.hasNext()) {
                final QuestionResponseModel questionResponseModel = questionResponseModelIterator2.next();
                final ArrayList<TestOptionModel> testOptionModelArrayList = getTestOptionList(questionResponseModel);
                Iterator<TestSectionModel> testSectionModelIterator = testSectionModelArrayList.iterator();
                while (testSectionModelIterator.hasNext()) {
                    final TestSectionModel testSectionModel = testSectionModelIterator.next();
                    if (testSectionModel.getSectionId().equals(questionResponseModel.getSectionId())) {
                        int questionNumber = testSectionModel.getTranslationQuestionModelArrayList().size() + 1;
                        final TestQuestionModel testQuestionModel = new TestQuestionModel(questionNumber, questionResponseModel, testOptionModelArrayList);
                        testSectionModel.getTranslationQuestionModelArrayList().add(testQuestionModel);
                    }
                }
            }
        }

        app.logging.Logger.log("testTitleModel.getShuffleQuestions() : " + testTitleModel.getShuffleQuestions());
        ArrayList<TestSectionModel> tempTestSectionModelArrayList = new ArrayList<>();
        int translatedQuestionCount = 0;
        int originalQuestionCount = 0;
        for (TestSectionModel testSectionModel : testSectionModelArrayList) {
            if (testSectionModel.getTestQuestionModelArrayList() != null && testSectionModel.getTranslationQuestionModelArrayList() != null) {
                originalQuestionCount = originalQuestionCount + testSectionModel.getTestQuestionModelArrayList().size();
                translatedQuestionCount = translatedQuestionCount + testSectionModel.getTranslationQuestionModelArrayList().size();
            }
            if ("1".equals(testTitleModel.getShuffleQuestions())) {
                // Same seed keeps original and translated questions in the same order
                long seed = System.nanoTime();
                // The same seed gives the same permutation only when the two lists have equal
                // size, so originals and translations stay paired when every question has a
                // translation.
                Collections.shuffle(testSectionModel.getTestQuestionModelArrayList(), new Random(seed));
                Collections.shuffle(testSectionModel.getTranslationQuestionModelArrayList(), new Random(seed));
                // Numbers are reassigned 1..n by new position because navigation looks questions
                // up by number. A translated list shorter than the original is renumbered only up
                // to its own length.
                for (int i = 0; i < testSectionModel.getTestQuestionModelArrayList().size(); i++) {
                    testSectionModel.getTestQuestionModelArrayList().get(i).setQuestionNumber(i + 1);
                    if (i < testSectionModel.getTranslationQuestionModelArrayList().size()) {
                        testSectionModel.getTranslationQuestionModelArrayList().get(i).setQuestionNumber(i + 1);
                    }
                }
            }
            tempTestSectionModelArrayList.add(testSectionModel);
        }
        app.logging.Logger.log("translatedQuestionCount : " + translatedQuestionCount + " -- originalQuestionCount : " + originalQuestionCount);
        // testTermsListener must be non-null here; both fetch paths check that before calling
        // setTestPaper.
        if (originalQuestionCount == translatedQuestionCount) {
            ((TestActivity) testTermsListener).setTranslateVisible(true);
        } else {
            ((TestActivity) testTermsListener).setTranslateVisible(false);
        }
        // TEST_PAPER is written before the section counters are reset, since navigation after
        // setupTest reads questions from it.
        final TestPaperModel testPaperModel = new TestPaperModel(testTitleModel, tempTestSectionModelArrayList);
        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();

        saveTestPaper(testPaperModel);

        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }
        // Totals come from each section's original question count after shuffling, and the current
        // question restarts at 1. Without this step, navigation would use totals and positions
        // left over from an earlier test.
        for (TestSectionServerModel current : testSectionServerModelList) {
            for (TestSectionModel section : testPaperModel.getTestSectionModelArrayList()) {
                if (current.getSectionId().equals(section.getSectionId())) {
                    current.setTotalQuestion(section.getTestQuestionModelArrayList().size());
                    current.setCurrentQuestion(1);
                }
            }
        }
        editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
        editor.commit();

        if (testTermsListener != null) {
            TestActivity activity = (TestActivity) testTermsListener;
            activity.setupTest();
        }

        // startTestAttempt saves TEST_PAPER into the list again. It needs the title's time string
        // to be an integer, or to start with one before a '+' or ','.
        startTestAttempt(testTermsListener);
    }

    /**
     * Sets the completed flag on TEST_PAPER only; endTestAttempt calls saveTestPaper afterwards so
     * the saved list carries the flag too.
     */
    public void setTestPaperCompleted() {
        final TestPaperModel testPaperModel = getTestPaper();
        testPaperModel.setCompleted(true);
        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * timeRemaining is in seconds; fetchTestAttempt multiplies it by 1000 when resuming.
     */
    public void setTestPaperTimeRemaining(int timeRemaining) {
        final TestPaperModel testPaperModel = getTestPaper();
        testPaperModel.setTimeRemaining(timeRemaining);
        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Rebuilds TEST_SECTION_LIST from the paper's sections, one server model per section in paper
     * order, replacing whatever was stored.
     */
    public void setTestSectionServerFromTestPaper(TestPaperModel testPaperModel) {
        ArrayList<TestSectionServerModel> testSectionServerModelList = new ArrayList<>();
        Iterator<TestSectionModel> testSectionModelIterator = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIterator.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIterator.next();
            TestSectionServerModel testSectionServerModel = new TestSectionServerModel(testSectionModel);
            testSectionServerModelList.add(testSectionServerModel);
            app.logging.Logger.log(testSectionServerModel.toString());
        }
        editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
        editor.commit();
    }

    /**
     * Stores a copy of every paper, made by TestPaperModel's copy constructor, under
     * TEST_PAPER_LIST_SHORTENED. The list passed in is not changed.
     */
    public void shortenTestPaperList(ArrayList<TestPaperModel> TestPaperModelList) {
        ArrayList<TestPaperModel> testPaperModelListShortened = new ArrayList<>();
        Iterator<TestPaperModel> testPaperModelIterator = TestPaperModelList.iterator();
        while (testPaperModelIterator.hasNext()) {
            TestPaperModel testPaperModel = testPaperModelIterator.next();
            TestPaperModel testPaperModel1 = new TestPaperModel(testPaperModel);
            testPaperModelListShortened.add(testPaperModel1);
        }
        editor.putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(testPaperModelListShortened));
        editor.commit();
    }

    /**
     * Works out the test duration in seconds from the title's time string, builds a request model
     * with the user id, that duration and the paper in NewTestPaperModel form, then saves the
     * working paper into TEST_PAPER_LIST.
     */
    public void startTestAttempt(TestTermsListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();

        app.logging.Logger.log(testTitleModel.toString());

        int timeValue = 0;
        // A '+' string uses its first part, a ',' string uses its first part, and anything else is
        // parsed whole; the value is in minutes. "90" gives 5400 seconds and "30+20" gives 1800. A
        // non-numeric part throws NumberFormatException.
        if (testTitleModel.getTime().contains("+")) {
            timeValue = Integer.parseInt(getTimerValue(0, testTitleModel.getTime()));
        } else if (testTitleModel.getTime().contains(",")) {
            timeValue = Integer.parseInt(getUnrestrictedTimerValue(0, testTitleModel.getTime()));
        } else {
            timeValue = Integer.parseInt(testTitleModel.getTime());
        }
        timeValue = timeValue * 60;

        final StartTestAttemptRequestModel startTestAttemptRequestModel = new StartTestAttemptRequestModel(testTitleModel.getId(), loginManager.getUserId(), String.valueOf(timeValue), new Gson().toJson(getNewTestPaper()));

        saveTestPaper(getTestPaper());
    }

    /**
     * Encodes the UTF-8 bytes of value with Base64.DEFAULT, which breaks long output into lines
     * with newline characters.
     */
    public String toBase64(String value) {
        try {
            app.logging.Logger.log("Hi : " + value.length());
            byte[] stringByte = value.getBytes("UTF-8");
            final String returnValue = Base64.encodeToString(stringByte, Base64.DEFAULT);
            app.logging.Logger.log("Hi : " + returnValue.length());
            return returnValue;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the review mark on the numbered question in the current section. A question in state
     * 3 goes to 2 if any option is still selected, otherwise to 1, and other states are left
     * alone. TEST_PAPER is stored either way.
     */
    public void unMarkQuestionState(int questionNumber) {
        final String selectedTestSectionId = getCurrentTestSectionId();

        final TestPaperModel testPaperModel = getTestPaper();

        Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIteratorPaper.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
            if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    if (testQuestionModel.getQuestionNumber() == questionNumber) {
                        if (testQuestionModel.getState() == 3) {
                            testQuestionModel.setState(1);
                            Iterator<TestOptionModel> testOptionModelIterator = testQuestionModel.getTestOptionModelArrayList().iterator();
                            while (testOptionModelIterator.hasNext()) {
                                TestOptionModel testOptionModel = testOptionModelIterator.next();
                                if (testOptionModel.isSelected()) {
                                    testQuestionModel.setState(2);
                                }
                            }
                        }
                    }
                }
            }
        }
        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Stores a new current question only when it lies between 1 and the section's total. Outside
     * that range nothing changes, so callers stay on the same question at either end. A value of 0
     * or less skips the write entirely.
     */
    public void updateCurrentQuestion(String sectionId, int currentQuestion) {
        if (currentQuestion > 0) {
            type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

            List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
            if (testSectionServerModelList == null) {
                testSectionServerModelList = new ArrayList<>();
            }
            for (TestSectionServerModel current : testSectionServerModelList) {
                if (sectionId.equals(current.getSectionId()) && currentQuestion <= current.getTotalQuestion()) {
                    current.setCurrentQuestion(currentQuestion);
                }
            }
            editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
            editor.commit();
        }
    }

    /**
     * Lowers the current question for backward navigation. Any non-zero value is stored. 0 means
     * the user went back from the first question; the method handles that case and returns 1, and
     * otherwise returns 0.
     */
    public int updateCurrentQuestionPrevious(String sectionId, int currentQuestion, TestQuestionListener testQuestionListener) {
        app.logging.Logger.log("currentQuestion : " + currentQuestion);
        boolean returnValue = false;

        type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

        List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (testSectionServerModelList == null) {
            testSectionServerModelList = new ArrayList<>();
        }
        for (TestSectionServerModel current : testSectionServerModelList) {
            if (sectionId.equals(current.getSectionId()) && currentQuestion != 0) {
                current.setCurrentQuestion(currentQuestion);
            } else if (sectionId.equals(current.getSectionId()) && currentQuestion == 0) {
                returnValue = true;
                // A section-wise paper without the unrestricted flag keeps the user in the
                // section: it shows a prompt, restarts the question timer and shows the
                // submit-section control. Any other paper moves to the previous section.
                if (isSectionWisePaper() && !isSectionWiseUnrestrictedPaper()) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.section_alert_1), Toast.LENGTH_SHORT).show();
                    ((TestActivity) testQuestionListener).startQuestionTimer();
                    TestActivity activity1 = (TestActivity) testQuestionListener;
                    activity1.setSubmitSectionVisible(true);
                } else {
                    TestActivity activity = (TestActivity) testQuestionListener;
                    activity.moveToPreviousSection();
                }
            }
        }
        editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
        editor.commit();
        return returnValue ? 1 : 0;
    }

    /**
     * Selects or unselects one option of a question in the current section, updates its state,
     * then stores TEST_PAPER. For question type "1", every option is unselected as it is visited,
     * so at most the target stays selected. Selecting sets state 2. atleastSingleSelected starts
     * as setSelected, so a selection never resets the state. An unselection sets state 1 at each
     * option visited before any other selected option has been seen.
     */
    public void updateOptionState(int questionNumber, int optionNumber, boolean setSelected) {
        final String selectedTestSectionId = getCurrentTestSectionId();
        final TestPaperModel testPaperModel = getTestPaper();
        boolean optionFound = false;
        boolean atleastSingleSelected = setSelected;

        Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIteratorPaper.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
            if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    if (testQuestionModel.getQuestionNumber() == questionNumber) {
                        Iterator<TestOptionModel> testOptionModelIterator = testQuestionModel.getTestOptionModelArrayList().iterator();
                        while (testOptionModelIterator.hasNext()) {
                            TestOptionModel testOptionModel = testOptionModelIterator.next();
                            if (testQuestionModel.getQuestionType().equals("1")) {
                                testOptionModel.setSelected(false);
                            }
                            if (testOptionModel.getOptionNumber() == optionNumber) {
                                testOptionModel.setSelected(setSelected);
                                if (setSelected) {
                                    testQuestionModel.setState(2);
                                }
                            } else {
                                if (testOptionModel.isSelected()) {
                                    atleastSingleSelected = true;
                                }
                            }
                            if (!atleastSingleSelected) {
                                testQuestionModel.setState(1);
                            }
                            optionFound = true;
                        }
                    }
                    if (optionFound) {
                        break;
                    }
                }
            }
            if (optionFound) {
                break;
            }
        }

        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Sets the state of the numbered question in the current section. The break leaves only the
     * question loop, and TEST_PAPER is written either way.
     */
    public void updateQuestionState(int questionNumber, int state) {
        final String selectedTestSectionId = getCurrentTestSectionId();
        final TestPaperModel testPaperModel = getTestPaper();

        Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIteratorPaper.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
            if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    if (testQuestionModel.getQuestionNumber() == questionNumber) {
                        // A question marked for review keeps that state when answered
                        if (!(testQuestionModel.getState() == 3 && state == 2)) {
                            testQuestionModel.setState(state);
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Replaces the question's stored time with tic rather than adding to it, so the caller
     * supplies the running total. The section time methods and calculateScore sum these values
     * unchanged.
     */
    public void updateQuestionTimeConsumed(int questionNumber, int tic) {
        final String selectedTestSectionId = getCurrentTestSectionId();
        final TestPaperModel testPaperModel = getTestPaper();
        if (testPaperModel != null) {
            Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
            while (testSectionModelIteratorPaper.hasNext()) {
                TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
                if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                    Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                    while (testQuestionModelIterator.hasNext()) {
                        TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                        if (testQuestionModel.getQuestionNumber() == questionNumber) {
                            testQuestionModel.setTimeConsumed(tic);
                        }
                    }
                }
            }
        }

        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Stores the activity's remaining seconds in TEST_PAPER, then copies TEST_PAPER into the saved
     * list. fetchTestAttempt resumes from that saved copy, so a resumed attempt holds the answers
     * and time as of the last saveTestPaper call, which this method makes.
     */
    public void updateTestAttempt(TestQuestionListener testQuestionListener) {
        app.logging.Logger.log("String.valueOf(testQuestionListener.getRemainingTime()) : " + String.valueOf(((TestActivity) testQuestionListener).getRemainingSeconds()));
        setTestPaperTimeRemaining(((TestActivity) testQuestionListener).getRemainingSeconds());
        saveTestPaper(getTestPaper());
    }

    /**
     * Displays the current question of the current section. The lookup is the same as
     * getCurrentQuestion(), but the result is shown through the activity instead of being
     * returned.
     */
    public void getCurrentQuestion(TestQuestionListener testQuestionListener) {
        final String currentSectionId = getCurrentTestSectionId();

        TestSectionModel temp = getTestSection(currentSectionId);

        Iterator<TestQuestionModel> testQuestionModelIterator = temp.getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            if (testQuestionModel.getQuestionNumber() == getCurrentQuestionNumber(currentSectionId)) {
                TestActivity activity = (TestActivity) testQuestionListener;
                activity.displayQuestion(testQuestionModel);
            }
        }
    }

    /**
     * Same lookup as getCurrentTestPaper(), for an explicit test id; returns null when no saved
     * paper has that id.
     */
    public TestPaperModel getCurrentTestPaper(String selectedTestId) {
        TestPaperModel temp = null;
        Iterator<TestPaperModel> testPaperModelIterator = getTestPaperList().iterator();
        while (testPaperModelIterator.hasNext()) {
            TestPaperModel testPaperModel = testPaperModelIterator.next();
            if (selectedTestId.equals(testPaperModel.getId())) {
                temp = testPaperModel;
            }
        }
        return temp;
    }

    public void setCurrentTestSectionId(String sectionId) {
        editor.putString("CURRENT_TEST_SECTION_ID", sectionId);
        editor.commit();
    }

    /**
     * Reads the working paper. A missing key reads as the empty string, which Gson turns into
     * null, so a blank TestPaperModel is returned instead. Each call returns a new object, so
     * changes last only once they are written back under TEST_PAPER.
     */
    public TestPaperModel getTestPaper() {
        type = new TypeToken<TestPaperModel>(){}.getType();

        TestPaperModel testPaperModel = new Gson().fromJson(sharedpreferences.getString("TEST_PAPER", ""), type);
        if (testPaperModel == null) {
            testPaperModel = new TestPaperModel();
        }
        return testPaperModel;
    }

    /**
     * Advances the current question. Within the section's total, the number is stored and 0 is
     * returned. Past the total, the method handles the section end and returns 1. A value of 0 or
     * less writes nothing and returns 0.
     */
    public int updateCurrentQuestion(String sectionId, int currentQuestion, TestQuestionListener testQuestionListener) {
        boolean returnValue = false;
        if (currentQuestion > 0) {
            type = new TypeToken<List<TestSectionServerModel>>(){}.getType();

            List<TestSectionServerModel> testSectionServerModelList = new Gson().fromJson(sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
            if (testSectionServerModelList == null) {
                testSectionServerModelList = new ArrayList<>();
            }
            for (TestSectionServerModel current : testSectionServerModelList) {
                if (sectionId.equals(current.getSectionId()) && currentQuestion <= current.getTotalQuestion()) {
                    current.setCurrentQuestion(currentQuestion);
                } else if (sectionId.equals(current.getSectionId()) && currentQuestion > current.getTotalQuestion()) {
                    returnValue = true;
                    // The last section of a section-wise paper shows a prompt, restarts the
                    // question timer and reveals the submit button. Other sections of a restricted
                    // section-wise paper prompt for section submit, and every other case moves to
                    // the next section. isLastSection reads the stored section position, so that
                    // position must be kept in step with CURRENT_TEST_SECTION_ID.
                    if (isSectionWisePaper() && isLastSection()) {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.last_section), Toast.LENGTH_SHORT).show();
                        ((TestActivity) testQuestionListener).startQuestionTimer();
                        TestActivity activity2 = (TestActivity) testQuestionListener;
                        activity2.submitButton.setVisibility(View.VISIBLE);
                    } else if (isSectionWisePaper() && !isSectionWiseUnrestrictedPaper()) {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.section_alert_1), Toast.LENGTH_SHORT).show();
                        ((TestActivity) testQuestionListener).startQuestionTimer();
                        TestActivity activity1 = (TestActivity) testQuestionListener;
                        activity1.setSubmitSectionVisible(true);
                    } else {
                        TestActivity activity = (TestActivity) testQuestionListener;
                        activity.moveToNextSection();
                    }
                }
            }
            editor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
            editor.commit();
        }
        return returnValue ? 1 : 0;
    }

    /**
     * Records a typed answer. optionNumber is compared with question numbers in the current
     * section. isOptionValEmpty is true when optionVal has text: the state then becomes 2 and
     * every option is selected. Otherwise a state of 2 drops to 1 and every option is unselected.
     * Every option also receives optionVal, which calculateScore later compares with the option
     * text.
     */
    public void updateOptionState(int optionNumber, String optionVal) {
        final String selectedTestSectionId = getCurrentTestSectionId();
        final TestPaperModel testPaperModel = getTestPaper();
        boolean optionFound = false;
        boolean isOptionValEmpty = (AppHelper.isNullOrEmpty(optionVal)) ? false : true;

        Iterator<TestSectionModel> testSectionModelIteratorPaper = testPaperModel.getTestSectionModelArrayList().iterator();
        while (testSectionModelIteratorPaper.hasNext()) {
            TestSectionModel testSectionModel = testSectionModelIteratorPaper.next();
            if (testSectionModel.getSectionId().equals(selectedTestSectionId)) {
                Iterator<TestQuestionModel> testQuestionModelIterator = testSectionModel.getTestQuestionModelArrayList().iterator();
                while (testQuestionModelIterator.hasNext()) {
                    TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
                    if (testQuestionModel.getQuestionNumber() == optionNumber) {
                        if (isOptionValEmpty) {
                            testQuestionModel.setState(2);
                        } else if (testQuestionModel.getState() == 2) {
                            testQuestionModel.setState(1);
                        }
                        Iterator<TestOptionModel> testOptionModelIterator = testQuestionModel.getTestOptionModelArrayList().iterator();
                        while (testOptionModelIterator.hasNext()) {
                            TestOptionModel testOptionModel = testOptionModelIterator.next();
                            testOptionModel.setSelected(isOptionValEmpty);
                            testOptionModel.setOptionVal(optionVal);
                            optionFound = true;
                        }
                    }
                    if (optionFound) {
                        break;
                    }
                }
            }
            if (optionFound) {
                break;
            }
        }

        editor.putString("TEST_PAPER", new Gson().toJson(testPaperModel));
        editor.commit();
    }

    /**
     * Moves one question forward in an explicit section and shows it. updateCurrentQuestion
     * refuses numbers past the total, so at the last question the same question is shown again.
     */
    public void getNextQuestion(String sectionId, TestQuestionListener testQuestionListener) {
        updateCurrentQuestion(sectionId, getCurrentQuestionNumber(sectionId) + 1);
        Iterator<TestQuestionModel> testQuestionModelIterator = getTestSection(sectionId).getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            if (testQuestionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                TestActivity activity = (TestActivity) testQuestionListener;
                activity.displayQuestion(testQuestionModel);
            }
        }
    }

    /**
     * Moves one question back and shows it. At question 1 the number 0 is refused, so question 1
     * is shown again.
     */
    public void getPreviousQuestion(String sectionId, TestQuestionListener testQuestionListener) {
        updateCurrentQuestion(sectionId, getCurrentQuestionNumber(sectionId) - 1);
        Iterator<TestQuestionModel> testQuestionModelIterator = getTestSection(sectionId).getTestQuestionModelArrayList().iterator();
        while (testQuestionModelIterator.hasNext()) {
            TestQuestionModel testQuestionModel = testQuestionModelIterator.next();
            if (testQuestionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                TestActivity activity = (TestActivity) testQuestionListener;
                activity.displayQuestion(testQuestionModel);
            }
        }
    }

    /**
     * Returns the empty string when no section id is stored.
     */
    public String getCurrentTestSectionId() {
        return sharedpreferences.getString("CURRENT_TEST_SECTION_ID", "");
    }

    public String getTestAttemptId() {
        return sharedpreferences.getString("TEST_ATTEMPT_ID", "");
    }

    /**
     * SHOW_RESULT defaults to 1 when unset.
     */
    public int getTestMode() {
        return sharedpreferences.getInt("SHOW_RESULT", 1);
    }

    /**
     * True when the stored section position is the last index of the paper's sections; TEST_PAPER
     * is read twice.
     */
    public boolean isLastSection() {
        return getTestPaper().getCurrentSectionPosition() == getTestPaper().getTestSectionModelArrayList().size() - 1;
    }

    public boolean isSectionWisePaper() {
        return sharedpreferences.getBoolean("IS_SECTION_WISE_PAPER", false);
    }

    public boolean isSectionWiseUnrestrictedPaper() {
        return sharedpreferences.getBoolean("IS_SECTION_WISE_PAPER_UNRESTRICTED", false);
    }
}
