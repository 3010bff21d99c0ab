/*
 * Fetches the test sections of the test title stored in shared preferences, and keeps the user's
 * chosen sections as a JSON list under "SELECTED_TEST_SECTION_LIST". fetchTestSectionList picks
 * its endpoint from the stored "SELECTED_STACK" base URL, reverses the returned list and hands it
 * to the fragment. Errors go to handleError: an empty list as 404, a non-2xx response with its own
 * code, a transport failure as 500 and being offline as 1001. Each selection method reloads the
 * list from preferences, changes it and writes it back with commit, so every call sees the
 * previous call's changes. swapTestSectionServerModelList also recomputes the fragment's submit
 * and limit flags from the title's minimum and maximum section counts.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;

import d3.TestSeriesFragment;

import app.helpers.AppHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class TestSectionViewModel extends CustomViewModel {
    
    /**
     * Read once, when the view model is built, so later changes to "SELECTED_STACK" are not seen
     * by this instance; when the key is missing, the default makes fetches take the
     * getTestSections branch.
     */
    private final String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");

    public TestSectionViewModel(Application application) {
        super(application);
    }

    public void fetchTestSectionList(TestSeriesFragment testSeriesFragment) {
        Timber.d("fetchTestSectionList");
        if (AppHelper.isOnline(getApplication())) {
            // A selected stack supplies its own base URL
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                // The stored title id is parsed as an int before the request is built; a
                // non-numeric id throws here and no request is sent.
                getApi().getTestSectionsByUrl(baseUrl + "Test_Series/test_section", Integer.parseInt(getSelectedTestTitle().getId()))
                        .enqueue(new Callback<TestSectionResponseModel>() {
                            @Override
                            public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                                Timber.d("fetchTestSectionList Code :%s", response.code());
                                if (response.isSuccessful() && response.code() < 300) {
                                    if (response.body() != null) {
                                        Timber.d("fetchTestSectionList Response :%s", response.body());
                                        // The list is reversed in place before display, so server
                                        // order A, B, C reaches the fragment as C, B, A; an empty
                                        // list is still shown and then also reported as 404, and a
                                        // null body leaves the fragment untouched.
                                        Collections.reverse(response.body().getData());
                                        testSeriesFragment.showSections(response.body().getData());
                                        if (response.body().getData().size() == 0) {
                                            handleError(testSeriesFragment, 404);
                                        }
                                    }
                                } else {
                                    handleError(testSeriesFragment, response.code());
                                }
                            }

                            @Override
                            public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                                // Transport and parsing failures are both passed on as 500, the
                                // same code a server error would produce.
                                handleError(testSeriesFragment, 500);
                            }
                        });
            }
            else {
                // Same handling as the stack branch, but through the API's default endpoint.
                getApi().getTestSections(Integer.parseInt(getSelectedTestTitle().getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    @Override
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        Timber.d("fetchTestSectionList Code :%s", response.code());
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() != null) {
                                Timber.d("fetchTestSectionList Response :%s", response.body());
                                Collections.reverse(response.body().getData());
                                testSeriesFragment.showSections(response.body().getData());
                                if (response.body().getData().size() == 0) {
                                    handleError(testSeriesFragment, 404);
                                }
                            }
                        } else {
                            handleError(testSeriesFragment, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        handleError(testSeriesFragment, 500);
                    }
                });
            }
        } else {
            // 1001 stands for no connection; no request is made.
            handleError(testSeriesFragment, 1001);
        }
    }

    /**
     * Gson returns null for a missing key, and a blank TestTitleModel is then returned instead, so
     * callers always get an object, though its fields may be unset.
     */
    public TestTitleModel getSelectedTestTitle() {
        Type type = new com.google.gson.reflect.TypeToken<TestTitleModel>() {
        }.getType();
        TestTitleModel testTitleModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_TEST_TITLE", null), type);
        if (testTitleModel == null) testTitleModel = new TestTitleModel();
        return testTitleModel;
    }

    public ArrayList<TestSectionServerModel> getTestSectionServerModelList() {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<TestSectionServerModel>>() {
        }.getType();
        ArrayList<TestSectionServerModel> listArrayList = new Gson().fromJson(getSharedPreferences().getString("SELECTED_TEST_SECTION_LIST", null), type);
        // A missing key yields an empty list, so callers can add to the result and save it back
        // without a null check.
        if (listArrayList == null) listArrayList = new ArrayList<>();
        return listArrayList;
    }

    /**
     * Matches by section id rather than object identity, so a freshly fetched model counts as
     * selected when a stored copy has the same id; the loop only records whether any match exists.
     */
    public boolean isSectionSelected(TestSectionServerModel testSectionServerModel) {
        ArrayList<TestSectionServerModel> testSectionServerModelList = getTestSectionServerModelList();
        Timber.d("Size : " + testSectionServerModelList.size());
        TestSectionServerModel testSectionServerModel1 = null;
        for (TestSectionServerModel testSectionServerModel2 : testSectionServerModelList) {
            if (testSectionServerModel.getSectionId().equals(testSectionServerModel2.getSectionId())) {
                testSectionServerModel1 = testSectionServerModel2;
            }
        }
        return testSectionServerModel1 != null;
    }

    public void resetSelectedTestSection() {
        // Storing null for a key removes it from SharedPreferences, so the next
        // getTestSectionServerModelList returns an empty list; commit writes synchronously.
        getEditor().putString("SELECTED_TEST_SECTION_LIST", null);
        getEditor().commit();
    }

    public void setMandatoryTestSectionServerModelList(TestSectionServerModel testSectionServerModel) {
        ArrayList<TestSectionServerModel> testSectionServerModelList = getTestSectionServerModelList();
        // Appends without checking for an existing id, so adding the same section twice stores two
        // entries, and a later swap with that id removes only the last of them.
        testSectionServerModelList.add(testSectionServerModel);
        getEditor().putString("SELECTED_TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
        getEditor().commit();
    }

    /**
     * Toggles one section. It scans for the last entry with the same id, removes it if found,
     * otherwise appends the section, then saves the list and updates the fragment.
     */
    public void swapTestSectionServerModelList(TestSeriesFragment testSeriesFragment, TestSectionServerModel testSectionServerModel) {
        ArrayList<TestSectionServerModel> testSectionServerModelList = getTestSectionServerModelList();
        int index = -1;
        for (int i = 0; i < testSectionServerModelList.size(); i++) {
            if (testSectionServerModel.getSectionId().equals(testSectionServerModelList.get(i).getSectionId())) {
                index = i;
            }
        }
        if (index == -1) {
            testSectionServerModelList.add(testSectionServerModel);
        } else {
            testSectionServerModelList.remove(index);
        }
        getEditor().putString("SELECTED_TEST_SECTION_LIST", new Gson().toJson(testSectionServerModelList));
        getEditor().commit();
        // Submit is enabled only when the count lies within the title's inclusive bounds, and the
        // limit flag is set only above the maximum. Example with minimum 2 and maximum 4: 3
        // selected enables submit and clears the limit; 5 selected disables submit and sets the
        // limit. Non-numeric bounds make parseInt throw after the list is already saved.
        testSeriesFragment.setSubmitEnabled(testSectionServerModelList.size() >= Integer.parseInt(getSelectedTestTitle().getMinimumSection()) && testSectionServerModelList.size() <= Integer.parseInt(getSelectedTestTitle().getMaximumSection()));
        testSeriesFragment.setLimitReached(testSectionServerModelList.size() > Integer.parseInt(getSelectedTestTitle().getMaximumSection()));
    }
}
