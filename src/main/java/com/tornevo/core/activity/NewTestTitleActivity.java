/*
 * Shows the contents of one test series as tabs, and runs the purchase of a series through a
 * payment gateway. onCreate reads the intent extras and asks TestSeriesViewModel for either the
 * selected series or one series by id. The view model calls back into showSelectedSeries, which
 * requests the test titles, and then into showTestTitles, which builds the tab set. A payment
 * starts in startPurchase, the gateway reports to onPaymentSuccess or onPaymentError, and a
 * success is recorded on the server by submitPurchase, which closes the screen once the server
 * accepts it. The purchase fields are shared across these steps, so startPurchase must run before
 * the gateway callbacks.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.BaseActivity;

import app.config.AppConfig;

import app.ui.binding.ActivityNewTestTitleBinding;

import app.home.TelegramTestSeriesFragment;
import app.home.TestPdfFragment;
import app.home.TestSubjectiveFragment;
import app.home.TestTitleFragment;

import app.helpers.AppHelper;

import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.PaymentResultListener;

import listeners.PaymentListener;
import listeners.TelegramItemListener;
import listeners.TestPurchaseListener;
import listeners.TestSeriesCallback;

import app.logging.Logger;
import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.text.StringUtils;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NewTestTitleActivity extends BaseActivity implements TestSeriesCallback , TestPurchaseListener , PaymentResultListener, TelegramItemListener , PaymentListener{

    public ActivityNewTestTitleBinding binding;

    public String title;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays -1 only when the intent carries no extras bundle at all; this value decides which
     * fetch path onCreate and showSelectedSeries take.
     */
    public int testId = -1;

    /**
     * Written by startPurchase and read later by the gateway callbacks and submitPurchase, so they
     * describe the most recently started purchase.
     */
    public int purchaseId, purchaseType;
    public String purchaseTitle;
    /**
     * Rupee amount times 100, e.g. "499" becomes 49900.0; it is kept as a double and sent as its
     * String.valueOf text.
     */
    public double purchaseAmountInPaise;
    public PaymentFailedDialog failedDialog;
    public SharedPreferences deepLinkSharedPrefs;

    public TestSeriesViewModel testSeriesViewModel;

    public TestPagerAdapter testPagerAdapter;

    /**
     * Carries only isPurchased; it is handed to the fragment only when a single tab is shown.
     */
    public Bundle bundle;
    public String subjectId;
    public String isPurchased;
    public String compulsoryTab;

    /**
     * The title list has four fixed slots by index: 0 test titles, 1 PDFs, 2 subjective tests, 3
     * Telegram. An empty string marks an unused slot, and showTestTitles fills the slots and then
     * removes the empty ones.
     */
    public static final class TestPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<String> fragmentTitles = new ArrayList<>(Arrays.asList("", "", "", ""));
        public final String isPurchased;
        public final String subjectId;

        public TestPagerAdapter(FragmentManager fm, String isPurchased, String subjectId) {
            super(fm, 1);
            this.isPurchased = isPurchased;
            this.subjectId = subjectId;
        }

        /**
         * The fragment type is chosen by matching the title text against string resources, not by
         * position, because once empty slots are removed a position no longer matches its original
         * slot. Any unmatched title falls back to the test title fragment, and each call builds a
         * new fragment.
         */
        public Fragment createFragment(int position) {
            String title = fragmentTitles.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("isPurchased", isPurchased);
            bundle.putString("subjectId", subjectId);

            Fragment fragment;

            if (StringUtils.isEqual(title, AppHelper.getString(R.string.test_title_title))) {
                TestTitleFragment testTitleFragment = new TestTitleFragment();
                testTitleFragment.isPurchased = isPurchased;
                testTitleFragment.subjectId = subjectId;
                fragment = testTitleFragment;
                fragment.setArguments(bundle);
            } else if (StringUtils.isEqual(title, AppHelper.getString(R.string.test_pdf_title))) {
                TestPdfFragment testPdfFragment = new TestPdfFragment();
                testPdfFragment.isPurchased = isPurchased;
                testPdfFragment.subjectId = subjectId;
                fragment = testPdfFragment;
                fragment.setArguments(bundle);
            } else if (StringUtils.isEqual(title, AppHelper.getString(R.string.test_subjective_title))) {
                TestSubjectiveFragment testSubjectiveFragment = new TestSubjectiveFragment();
                testSubjectiveFragment.isPurchased = isPurchased;
                testSubjectiveFragment.subjectId = subjectId;
                fragment = testSubjectiveFragment;
                fragment.setArguments(bundle);
            } else if (StringUtils.isEqual(title, AppHelper.getString(R.string.telegram))) {
                // Unlike the other tabs, this fragment receives isPurchased and subjectId only
                // through its arguments bundle.
                fragment = new TelegramTestSeriesFragment();
                fragment.setArguments(bundle);
            } else {
                TestTitleFragment testTitleFragment = new TestTitleFragment();
                testTitleFragment.isPurchased = isPurchased;
                testTitleFragment.subjectId = subjectId;
                fragment = testTitleFragment;
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows the list size, so it drops from 4 to the number of filled slots
            // once showTestTitles compacts the list.
            return fragmentTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = fragmentTitles.get(position);
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment stored for the
            // position, so createFragment is not run on every page change.
            return createFragment(position);
        }
    }

    @Override
    public void showTestTitles(@NonNull List<TestTitleModel> testTitleModelList,
                             @NonNull List<TestPdfModel> testPdfModelList,
                             @NonNull List<TestSubjectiveModel> testSubjectiveModelList) {

        // A new adapter is built on each call, using the isPurchased and subjectId fields as they
        // stand now.
        testPagerAdapter = new TestPagerAdapter(getSupportFragmentManager(), isPurchased, subjectId);

        if (!AppHelper.isEmptyList(testTitleModelList)) {
            testPagerAdapter.fragmentTitles.set(0, AppHelper.getString(R.string.test_title_title));
        }
        if (!AppHelper.isEmptyList(testPdfModelList)) {
            testPagerAdapter.fragmentTitles.set(1, AppHelper.getString(R.string.test_pdf_title));
        }
        if (!AppHelper.isEmptyList(testSubjectiveModelList)) {
            testPagerAdapter.fragmentTitles.set(2, AppHelper.getString(R.string.test_subjective_title));
        }

        // The Telegram tab needs the configuration loaded, its flag set to "1", and the series
        // marked purchased with "1"; any other value leaves slot 3 empty.
        if (ViewFinder.isConfigurationLoaded() && "1".equals(ViewFinder.getConfiguration().getTest().getTELEGRAM_IN_TEST_TITLE()) && "1".equals(isPurchased)) {
            testPagerAdapter.fragmentTitles.set(3, AppHelper.getString(R.string.telegram));
        }
        // The compulsory tab is shown even when its list is empty. Any other value, including
        // null, forces the test title tab, so at least one slot is always filled. E.g.
        // compulsoryTab null with only PDFs present gives two tabs: titles and PDFs.
        if (StringUtils.isEqual(compulsoryTab, "pdf")) {
            testPagerAdapter.fragmentTitles.set(1, AppHelper.getString(R.string.test_pdf_title));
        } else if (StringUtils.isEqual(compulsoryTab, "subject")) {
            testPagerAdapter.fragmentTitles.set(2, AppHelper.getString(R.string.test_subjective_title));
        } else {
            testPagerAdapter.fragmentTitles.set(0, AppHelper.getString(R.string.test_title_title));
        }

        // Only tabs that received a title are shown
        List<String> filteredFragmentTitles = new ArrayList<>();
        for (String title : testPagerAdapter.fragmentTitles) {
            if (!title.isEmpty()) {
                filteredFragmentTitles.add(title);
            }
        }

        // The list is refilled in place because the field is final and the adapter reads this same
        // list.
        testPagerAdapter.fragmentTitles.clear();
        testPagerAdapter.fragmentTitles.addAll(filteredFragmentTitles);

        // With a single tab the pager and tab strip are hidden and the fragment is placed directly
        // into the container.
        if (testPagerAdapter.getCount() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.tabViewPager.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.fragmentContainer.setVisibility(View.VISIBLE);

            Fragment fragment = testPagerAdapter.createFragment(0);
            // This replaces the arguments set in createFragment with the activity bundle, which
            // has no subjectId key; the fields assigned in createFragment still hold subjectId.
            fragment.setArguments(bundle);
            ViewFinder.replaceFragment(this, binding.fragmentContainer.getId(), fragment, fragment.getClass().getSimpleName());
        } else {
            binding.tabViewPager.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.fragmentContainer.setVisibility(View.GONE);

            binding.tabViewPager.setAdapter(testPagerAdapter);

            // Here the count is always at least 2, so the limit is count minus 1 and every tab's
            // fragment stays alive; e.g. 4 tabs give a limit of 3.
            int offscreenQuantity = testPagerAdapter.getCount() > 1 ? testPagerAdapter.getCount() - 1 : 1;

            // Up to three tabs share the width; four tabs scroll.
            if (testPagerAdapter.getCount() <= 3) {
                binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            binding.tabViewPager.setOffscreenPageLimit(offscreenQuantity);
            binding.tabLayout.setupWithViewPager(binding.tabViewPager);

            // Each call to showTestTitles adds another pair of these listeners to the same views.
            binding.tabViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.tabViewPager));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recording.
        if (AppConfig.DISABLE_SCREENSHOTS) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        binding = ActivityNewTestTitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            Logger.log("TOOLBAR NULL");
        }

        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        title = String.valueOf(getIntent().getStringExtra("title"));
        // If the extras bundle is null, the first getExtras call throws and every later field
        // keeps its default. If a key is absent, Bundle.getInt returns 0, so testId becomes 0, not
        // -1.
        try {
            deepLinkSharedPrefs = getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
            testId = getIntent().getExtras().getInt("testid");
            subjectId = getIntent().getExtras().getString("subjectId");
            // The id is stored under TEST_SERIES_ID even when it is the 0 read for a missing key.
            sharedPreferences.edit().putInt("TEST_SERIES_ID", testId).apply();
            isPurchased = getIntent().getExtras().getString("isPurchased");
            compulsoryTab = getIntent().getExtras().getString("compulsoryTab");
        } catch (Exception ignored) {}

        binding.testSeriesHeading.setText(AppHelper.isEmptyString(title) ? "Test Series" : title);

        // Built after the extras are read so that it holds the intent's isPurchased value.
        bundle = new Bundle();
        bundle.putString("isPurchased", isPurchased);

        // Without an id the view model loads the selected series; with one it fetches that series.
        // Both paths report back through showSelectedSeries.
        if (testId == -1) {
            testSeriesViewModel.getSelectedTestSeries(this);
        } else {
            testSeriesViewModel.fetchTestSeriesById(this, testId, this);
        }
    }


    @Override
    public void onTestTitleClicked(final TestTitleModel testTitleModel) {}

    @Override
    public void onTestTitleDownload(final TestTitleModel testTitleModel) {}

    @Override
    public void onTestSeriesClicked(final TestSeriesModel testSeriesModel) {}

    @Override
    public void onQuizTestsLoaded(@NonNull final List<? extends QuizTestSeriesDataModel> quizTests) {}

    @Override
    public void setLoading(final boolean visible) {
        if (visible) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void showEmptyState() {
        // Hides both the tab views and the single-fragment container so only the no-data layout
        // remains.
        binding.tabLayout.setVisibility(View.GONE);
        binding.tabViewPager.setVisibility(View.GONE);
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startPurchase(final int productId, final int productType, final String title, final String amount) {
        this.purchaseId = productId;
        this.purchaseType = productType;
        this.purchaseTitle = "Buying a Test Series : " + title;
        this.purchaseAmountInPaise = Double.parseDouble(amount) * 100.0;
        startPayment(this, productId, productType, purchaseTitle, purchaseAmountInPaise, 0, 0);
    }

    @Override
    public void onTestTitleToggled(final TestTitleModel testTitleModel, final boolean visible) {}

    /**
     * Integer.parseInt throws if the user id is not numeric. On an accepted response the saved
     * purchase model is cleared, the deep-link flag is reset and the screen finishes; a rejected
     * response goes to reportPaymentFailure instead.
     */
    public void submitPurchase(final String paymentId) {
        showProgressDialog();
        Logger.log("Purchase Amount : " + purchaseAmountInPaise);
        String userId = loginManager.getUserId();
    
        ApiService api = ApiClient.getInstance().getApiService();
        api.savePurchase(
            Integer.parseInt(userId), purchaseId, paymentId, purchaseType, String.valueOf(purchaseAmountInPaise),
            "0", "0", "-1"
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    testSeriesViewModel.resetPurchaseModel();
                    Toast.makeText(NewTestTitleActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    // The flag is rewritten only when it currently reads "true"; a missing key
                    // counts as "false".
                    if (StringUtils.isEqual("true", deepLinkSharedPrefs.getString("isdeeplink", "false"))) {
                        deepLinkSharedPrefs.edit().putString("isdeeplink", "false").apply();
                    }
                    finish();
                } else {
                    reportPaymentFailure("Purchase Table not Updated", purchaseType, purchaseId, true);
                }
            }
    
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Logger.log("onFailure : onPaymentSuccess");
                // The purchase update is sent again until the server accepts it
                submitPurchase(paymentId);
                // This reset runs right after the resend is queued, not after the server accepts
                // it.
                if (StringUtils.isEqual("true", deepLinkSharedPrefs.getString("isdeeplink", "false"))) {
                    deepLinkSharedPrefs.edit().putString("isdeeplink", "false").apply();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public TestPaperModel getTestPaper(final TestTitleModel testTitleModel) {
        throw new kotlin.NotImplementedError();
    }

    @Override
    public void onTestTitleChanged(final TestTitleModel testTitleModel, final boolean visible) {}

    @Override
    public void onTestSeriesListLoaded(@NonNull final List<? extends TestSeriesModel> testSeriesList) {}

    @Override
    public void onQuizTestClicked(final QuizTestSeriesDataModel test) {}

    @Override
    public void onSubjectiveTestClicked(final TestSubjectiveModel testSubjectiveModel) {}

    @Override
    public boolean isTestLocked(final TestTitleModel testTitleModel) {
        // Every test is reported as unlocked from this screen.
        return false;
    }

    @Override
    public void onNoTestData() {}

    @Override
    public void showSelectedSeries(final TestSeriesModel testSeriesModel) {
        // Only the bundle takes the series' paid state; the isPurchased field used by the adapter
        // and the Telegram check keeps the intent value.
        bundle.putString("isPurchased", testSeriesModel.isPaid());
        binding.testSeriesHeading.setText(testSeriesModel.getTitle());
        if (testId == -1) {
            // Integer.parseInt throws on a non-numeric subjectId; a null subjectId is sent as -1
            // on both paths.
            testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, subjectId != null ? Integer.parseInt(subjectId) : -1);
        } else {
            testSeriesViewModel.fetchQuizTestTitles(this, String.valueOf(testId), subjectId == null ? "-1" : subjectId);
        }
    }

    @Override
    public void onMessageReceived(final String message) {}

    @Override
    public void onTestIdReceived(final int testId) {}

    @Override
    public void onQuizTestSelected(final QuizTestSeriesDataModel test) {}

    @Override
    public void startPaymentApi(final int productId, final int productType, final String productCategory, final String productAmount) {
        // Delegates to the view model with a trailing 0; the activity passes itself as the
        // context.
        testSeriesViewModel.callPaymentApi(this, productId, productType, productCategory, productAmount, 0);
    }

    @Override
    public void startChecksumPayment(final int amount, final String order_id) {
        // The activity is passed twice, once as the context and once as the listener.
        paymentViewModel.generateChecksum(this, this, order_id, amount, 3, 0, 0, 0);
    }

    @Override
    public void showPaymentFailedDialog() {
        // The dialog cannot be dismissed by back or by an outside touch, so the user must act on
        // it.
        failedDialog = new PaymentFailedDialog(this, this);
        failedDialog.setCancelable(false);
        failedDialog.setCanceledOnTouchOutside(false);
        // The show call is posted to the main looper with a 200 ms delay, so this method can be
        // called from any thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> failedDialog.show(), 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed at each of pause, stop and destroy, so none is left
        // showing once the screen leaves the foreground.
        dismissProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPaymentError(int i, String s) {
        Logger.log("onPaymentError :" + s);
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        reportPaymentFailure("Payment Gateway Error", purchaseType, purchaseId, true);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        Logger.log("onPaymentSuccess");
        String userId = loginManager.getUserId();
        PurchaseModel p = new PurchaseModel(
            Integer.parseInt(userId), purchaseId, paymentId,
            purchaseType, String.valueOf(purchaseAmountInPaise)
        );
        testSeriesViewModel.savePurchaseModel(p);
        submitPurchase(paymentId);
        handlePaymentSuccess();
    }

    /** Both listener interfaces declare this page callback; the screen takes no action on it. */
    @Override
    public void onPageSelected(int position) {
        TestSeriesCallback.super.onPageSelected(position);
    }

}
