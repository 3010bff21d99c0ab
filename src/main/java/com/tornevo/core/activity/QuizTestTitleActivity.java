/*
 * Shows the titles of a quiz test series and lets the user buy it. onCreate binds the layout,
 * reads the intent extras into a shared bundle and subjectId, then asks TestSeriesViewModel for
 * the selected series. The view model answers through the TestSeriesCallback methods:
 * onQuizDataLoaded requests the titles, and showTestTitles then builds either a single fragment or
 * a tabbed pager. A purchase stores rid, sid and amount on the activity and launches payment. The
 * Razorpay result callbacks read those fields back to save the purchase locally and submit it to
 * the server through recordPurchase, which finishes the activity on success.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.network.ApiClient;
import app.network.ApiService;

import app.listeners.BaseActivity;

import app.ui.binding.ToolbarBinding;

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

import app.ui.binding.ActivityQuizTestTitleBinding;

import app.helpers.AppHelper;

import app.home.LoadMoreFragment;
import app.home.LoadMoreListFragment;
import app.home.TestSeriesPaymentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NotImplementedError;

import listeners.PaymentListener;
import listeners.PurchaseListener;
import listeners.TelegramItemListener;
import listeners.TestSeriesCallback;

import app.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.text.StringUtils;

import app.util.LayoutInflaterUtils;

import app.util.ViewFinder;

public final class QuizTestTitleActivity extends BaseActivity implements TestSeriesCallback, PurchaseListener, PaymentResultListener, TelegramItemListener, PaymentListener {
   public static final int DEFAULT_ID = 0;
   public ActivityQuizTestTitleBinding binding;
   public QuizTestTitleActivity.TestPagerAdapter testPagerAdapter;
   public TestSeriesViewModel testSeriesViewModel;
   public String purchaseTitle;
   public PaymentFailedDialog failedDialog;
   /**
    * Holds the "isdeeplink" flag, stored as the string "true" or "false". recordPurchase resets it
    * to "false" once a submission attempt comes back, whether it succeeded or failed.
    */
   public SharedPreferences deepLinkSharedPrefs;
   /**
    * rid, sid and amount are written by startPurchase and read later by the payment result
    * callbacks, so a payment result always refers to the most recent startPurchase call.
    */
   public int rid;
   public int sid;
   /**
    * Stored after multiplying by 100, so both PurchaseModel and the server request receive the
    * multiplied value.
    */
   public double amount;
   public String subjectId;
   /**
    * Replaced in onCreate by the intent extras. The same instance is passed as arguments to every
    * fragment this activity or its pager adapter creates.
    */
   public Bundle bundle = new Bundle();

   @Override
   public final void showTestTitles(List<TestTitleModel> titleList, List<TestPdfModel> pdfList, List<TestSubjectiveModel> subjectiveList) {
      (this.testPagerAdapter = new QuizTestTitleActivity.TestPagerAdapter(this.getSupportFragmentManager())).fragments.add("Test Title");
      if (!AppHelper.isEmpty(pdfList)) {
         this.testPagerAdapter.fragments.add("Test PDF");
      }

      if (!AppHelper.isEmpty(subjectiveList)) {
         this.testPagerAdapter.fragments.add("Test Subjective");
      }

      // Example: titles plus PDFs gives two tabs and a limit of 1. All three tabs give a limit of
      // 2, so every page stays alive while switching between them.
      int offscreenPageLimit = 1;
      // c() is the adapter's page count; a single tab is shown directly without tabs
      if (this.testPagerAdapter.getCount() == 1) {
         ((TabLayout)this.binding.tabLayout).setVisibility(View.GONE);
         ((ViewPager)this.binding.tabViewPager).setVisibility(View.GONE);
         ((RelativeLayout)this.binding.noDataLayout).setVisibility(View.GONE);
         ((FrameLayout)this.binding.fragmentContainer).setVisibility(View.VISIBLE);
         // With only one tab there is nothing to switch between, so the payment fragment goes
         // straight into the container with the shared bundle.
         Fragment fragment = new TestSeriesPaymentFragment();
         fragment.setArguments(this.bundle);
         ViewFinder.replaceFragment(this, ((FrameLayout)this.binding.fragmentContainer).getId(), fragment, TestSeriesPaymentFragment.class.getSimpleName());
      } else {
         ((ViewPager)this.binding.tabViewPager).setVisibility(View.VISIBLE);
         ((TabLayout)this.binding.tabLayout).setVisibility(View.VISIBLE);
         ((RelativeLayout)this.binding.noDataLayout).setVisibility(View.GONE);
         ((FrameLayout)this.binding.fragmentContainer).setVisibility(View.GONE);
         ViewPager viewPager = (ViewPager)this.binding.tabViewPager;
         viewPager.setAdapter(this.testPagerAdapter);
         if (this.testPagerAdapter.getCount() > 1) {
            offscreenPageLimit = this.testPagerAdapter.getCount() - 1;
         }

         // getItem reads this field when it creates a page, so the adapter's default empty bundle
         // is replaced by the intent extras.
         this.testPagerAdapter.bundle = this.bundle;
         ((ViewPager)this.binding.tabViewPager).setOffscreenPageLimit(offscreenPageLimit);
         ((TabLayout)this.binding.tabLayout).setupWithViewPager((ViewPager)this.binding.tabViewPager);
         ((ViewPager)this.binding.tabViewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout)this.binding.tabLayout));
         ((TabLayout)this.binding.tabLayout).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager)this.binding.tabViewPager));
      }

   }

   @Override
   public final void startPurchase(int rid, int sid, String desc, String amount) {
      this.rid = rid;
      this.sid = sid;
      this.purchaseTitle = LayoutInflaterUtils.appendText(desc, new StringBuilder("Buying a Test Series : "));
      // The string is parsed and scaled by 100, so "49.5" becomes 4950.0, which is both stored and
      // passed on. A non-numeric string throws NumberFormatException before any payment starts.
      double amountInPaise = this.amount = Double.parseDouble(amount) * 100;
      this.callPaymentApi(this, rid, sid, this.purchaseTitle, amountInPaise, 0, 0);
   }

   @Override
   public final void showEmptyState() {
      ((TabLayout)this.binding.tabLayout).setVisibility(View.GONE);
      ((ViewPager)this.binding.tabViewPager).setVisibility(View.GONE);
      ((FrameLayout)this.binding.fragmentContainer).setVisibility(View.GONE);
      ((RelativeLayout)this.binding.noDataLayout).setVisibility(View.VISIBLE);
   }

   @Override
   public final void setLoading(boolean loading) {
      if (loading) {
         this.showLoading();
      } else {
         this.dismissLoading();
      }

   }

   @Override
   public final void showPaymentFailedDialog() {
      (this.failedDialog = new PaymentFailedDialog(this, this)).setCancelable(false);
      this.failedDialog.setCanceledOnTouchOutside(false);
      (new Handler(Looper.getMainLooper())).postDelayed(() -> this.failedDialog.show(), 200L);
   }

   @Override
   public final void onQuizDataLoaded(QuizTestSeriesDataModel model) {
      this.binding.testSeriesHeading.setText(model.getTitle());
      String subject = this.subjectId;
      // subjectId is null when the intent had no "subjectId" extra, and "-1" is sent in that case.
      this.testSeriesViewModel.fetchQuizTestTitles(this, model.getId(), subject == null ? "-1" : subject);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_quiz_test_title, null, false);
      // missingId tracks the lookup currently being tried, so if any view is missing, the
      // exception below names that ID's resource.
      int missingId = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout)ViewFinder.find(view, R.id.fragment_container);
      if (fragmentContainer != null) {
         missingId = R.id.no_data_image;
         ImageView noDataImage = (ImageView)ViewFinder.find(view, R.id.no_data_image);
         if (noDataImage != null) {
            missingId = R.id.no_data_layout;
            RelativeLayout noDataLayout = (RelativeLayout)ViewFinder.find(view, R.id.no_data_layout);
            if (noDataLayout != null) {
               missingId = R.id.no_data_text;
               TextView noDataText = (TextView)ViewFinder.find(view, R.id.no_data_text);
               if (noDataText != null) {
                  missingId = R.id.tab_layout;
                  TabLayout tabLayout = (TabLayout)ViewFinder.find(view, R.id.tab_layout);
                  if (tabLayout != null) {
                     missingId = R.id.tab_view_pager;
                     ViewPager tabViewPager = (ViewPager)ViewFinder.find(view, R.id.tab_view_pager);
                     if (tabViewPager != null) {
                        missingId = R.id.test_series_heading;
                        TextView testSeriesHeading = (TextView)ViewFinder.find(view, R.id.test_series_heading);
                        if (testSeriesHeading != null) {
                           missingId = R.id.toolbar;
                           View toolbarView = ViewFinder.find(view, R.id.toolbar);
                           if (toolbarView != null) {
                              ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                              // The root is cast to LinearLayout, so the layout's top-level view
                              // must be one.
                              LinearLayout root = (LinearLayout)view;
                              this.binding = new ActivityQuizTestTitleBinding(root, fragmentContainer, noDataImage, noDataLayout, noDataText, tabLayout, tabViewPager, testSeriesHeading, toolbarBinding);
                              this.setContentView(root);
                              this.setupToolbar((Toolbar)((ToolbarBinding)this.binding.toolbarBinding).toolbar);
                              // The title is cleared and a custom back icon is shown. Each setting
                              // re-reads getSupportActionBar, which was checked for null just
                              // above.
                              if (this.getSupportActionBar() != null) {
                                 ActionBar actionBar = this.getSupportActionBar();
                                 actionBar.setTitle("");
                                 actionBar = this.getSupportActionBar();
                                 actionBar.setDisplayHomeAsUpEnabled(true);
                                 actionBar = this.getSupportActionBar();
                                 actionBar.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                 actionBar = this.getSupportActionBar();
                                 actionBar.setDisplayShowHomeEnabled(true);
                              } else {
                                 Logger.log("TOOLBAR NULL");
                              }

                              try {
                                 // requireNonNull throws when the intent carries no extras. The
                                 // catch then falls back to an empty bundle, so fragments always
                                 // get non-null arguments. subjectId is read first and keeps its
                                 // value even if the bundle falls back.
                                 this.subjectId = this.getIntent().getStringExtra("subjectId");
                                 this.bundle = Objects.requireNonNull(this.getIntent().getExtras());
                              } catch (Exception e) {
                                 this.bundle = new Bundle();
                              }

                              // Mode 0 is Context.MODE_PRIVATE.
                              SharedPreferences sharedPreferences = this.getSharedPreferences("IS_DEEP_LINK", 0);
                              this.deepLinkSharedPrefs = sharedPreferences;
                              this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
                              // Starts the load. Results come back through onQuizDataLoaded and
                              // then showTestTitles, which is why subjectId and the bundle must
                              // already be set here.
                              this.testSeriesViewModel.getSelectedQuizTestSeries(this);
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups above returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public void onPaymentError(int code, String response) {
      Logger.log("onPaymentError :" + response);
      Toast.makeText(this, this.getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
      // Reports the failure using the sid and rid saved by the last startPurchase.
      this.onPurchaseFailed("Payment Gateway Error", this.sid, this.rid, true);
   }

   @Override
   public void onPaymentSuccess(String paymentId) {
      Logger.log("onPaymentSuccess");
      // The stored user ID is parsed as an int, so a non-numeric ID throws here before anything is
      // saved.
      int userId = Integer.parseInt(this.loginManager.getUserId());
      PurchaseModel purchaseModel = new PurchaseModel(userId, this.rid, paymentId, this.sid, String.valueOf(this.amount));
      // The model is kept in the view model before the server call and is reset only after the
      // server accepts the purchase in recordPurchase.
      this.testSeriesViewModel.savePurchaseModel(purchaseModel);
      this.recordPurchase(paymentId);
      // The success screen is shown right away, without waiting for the submission started by
      // recordPurchase to return.
      this.showPurchaseSuccess();
   }

   public final void recordPurchase(final String paymentId) {
      this.showLoading();
      Logger.log("Purchase Amount : " + this.amount);
      ApiService apiService = ApiClient.getInstance().getApiService();
      String userId = this.loginManager.getUserId();
      // Sends the user, rid, payment ID, sid and the multiplied amount. The trailing "0", "0" and
      // "-1" are fixed values.
      apiService.submitPurchase(Integer.parseInt(userId), this.rid, paymentId, this.sid, String.valueOf(this.amount), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
         @Override
         public final void onFailure(Call<PaymentResponse> call, Throwable t) {
            Logger.log("onFailure : onPaymentSuccess");
            // Retry recording the purchase
            QuizTestTitleActivity.this.recordPurchase(paymentId);
            // After scheduling another attempt, the deep-link flag is cleared the same way as on a
            // successful response.
            SharedPreferences preferences = QuizTestTitleActivity.this.deepLinkSharedPrefs;
            if (StringUtils.isEqual("true", preferences.getString("isdeeplink", "false"))) {
               QuizTestTitleActivity.this.deepLinkSharedPrefs.edit().putString("isdeeplink", "false").apply();
            }

         }

         @Override
         public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
            // Loading is dismissed for any HTTP response. Only a successful one resets the saved
            // model, clears the deep-link flag and closes the activity.
            QuizTestTitleActivity.this.dismissLoading();
            if (response.isSuccessful()) {
               QuizTestTitleActivity.this.testSeriesViewModel.resetPurchaseModel();
               QuizTestTitleActivity activity = QuizTestTitleActivity.this;
               Toast.makeText(activity, activity.getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
               SharedPreferences preferences = QuizTestTitleActivity.this.deepLinkSharedPrefs;
               if (StringUtils.isEqual("true", preferences.getString("isdeeplink", "false"))) {
                  QuizTestTitleActivity.this.deepLinkSharedPrefs.edit().putString("isdeeplink", "false").apply();
               }

               QuizTestTitleActivity.this.finish();
            } else {
               QuizTestTitleActivity activity = QuizTestTitleActivity.this;
               // A non-successful HTTP status goes to the same failure path as a gateway error,
               // carrying a different message.
               activity.onPurchaseFailed("Purchase Table not Updated", activity.sid, activity.rid, true);
            }

         }
      });
   }

   /**
    * This callback and several below have empty bodies and do nothing in this activity.
    */
   @Override
   public final void onTestSeriesClicked(TestSeriesModel model) {
   }

   @Override
   public final void onTestTitleClicked(TestTitleModel model) {
   }

   @Override
   public final void startChecksumPayment(int amount, String checksum) {
      // Delegates to the inherited paymentViewModel and passes this activity for both of its first
      // two parameters.
      this.paymentViewModel.generateChecksum(this, this, checksum, amount, 3, 0, 0, 0);
   }

   @Override
   public final TestPaperModel getTestPaper(TestTitleModel model) {
      throw new NotImplementedError();
   }

   @Override
   public final void onTestTitleSelected(TestTitleModel model) {
   }

   @Override
   public final void onTestSeriesItemClicked(TestSeriesModel model) {
   }

   @Override
   public final void showQuizTestSeries(List<QuizTestSeriesDataModel> modelList) {
   }

   @Override
   public final void onTestsRefresh() {
   }

   @Override
   public final void onTestSubjectiveSelected(TestSubjectiveModel model) {
   }

   @Override
   public final void onLinkSelected(String link) {
   }

   @Override
   public final boolean isTestTitleLocked(TestTitleModel model) {
      // Every title is reported as unlocked.
      return false;
   }

   @Override
   public final void requestPayment(int rid, int sid, String title, String amount) {
      // Forwards the amount string unchanged, unlike startPurchase, which scales it by 100 before
      // paying and does not go through the view model.
      this.testSeriesViewModel.callPaymentApi(this, rid, sid, title, amount, 0);
   }

   @Override
   public final void onTestTitleChanged(TestTitleModel model, boolean checked) {
   }

   @Override
   public final void showProgress() {
      // Maps the callback onto the loading indicator from BaseActivity. hideProgress does the same
      // for dismissal.
      this.showLoading();
   }

   @Override
   public final void hideProgress() {
      this.dismissLoading();
   }

   @Override
   public final void onPageSelected(int position) {
   }

   @Override
   public final void onQuizTestSeriesItem(QuizTestSeriesDataModel model) {
   }

   @Override
   public final void onTestTitleToggled(TestTitleModel model, boolean checked) {
   }

   @Override
   public final void showTestSeries(List<TestSeriesModel> modelList) {
   }

   /**
    * Turns the list of tab names into pages. The activity fills the names and sets the shared
    * bundle before the pages are created.
    */
   public static final class TestPagerAdapter extends FragmentPagerAdapter {
      public final ArrayList<String> fragments = new ArrayList<>();
      public Bundle bundle = new Bundle();

      public TestPagerAdapter(FragmentManager fragmentManager) {
         // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
         // visible page reaches the resumed state.
         super(fragmentManager, 1);
      }

      // Creates the fragment for the tab at the given position
      @Override
      public final Fragment getItem(int position) {
         // Pages are chosen by tab name. Any name other than "Test Title" or "Test PDF" gets a
         // LoadMoreListFragment, which covers "Test Subjective". Every page receives the same
         // bundle instance.
         String name = this.fragments.get(position);
         Fragment fragment;
         if (StringUtils.isEqual(name, "Test Title")) {
            fragment = new TestSeriesPaymentFragment();
            fragment.setArguments(this.bundle);
         } else if (StringUtils.isEqual(name, "Test PDF")) {
            fragment = new LoadMoreFragment();
            fragment.setArguments(this.bundle);
         } else {
            fragment = new LoadMoreListFragment();
            fragment.setArguments(this.bundle);
         }

         return fragment;
      }

      // Number of tabs
      @Override
      public final int getCount() {
         // getCount and getPageTitle both read the names list, so a tab's title is the same string
         // that selects its fragment in getItem.
         return this.fragments.size();
      }

      // Tab title
      @Override
      public final CharSequence getPageTitle(int position) {
         return this.fragments.get(position);
      }
   }
}
