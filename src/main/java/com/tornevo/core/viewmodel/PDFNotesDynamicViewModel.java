/*
 * Loads PDF note categories, paged PDF note lists, study material categories and the study
 * materials in one category through the inherited API service, and reports results to listener
 * callbacks. Both category lists are also saved as JSON in shared preferences. PDF categories are
 * served from that cache unless ApiVersionHelper asks for a refresh or the cache is empty. Errors
 * reach handleError as numeric codes: 1001 when offline, 500 on transport failure, 404 for an
 * empty first result, and otherwise the HTTP status. For the category calls, showError decides
 * between handleError and handleErrorAuth, or silence.
 */
package com.tornevo.core.viewmodel;

import com.google.gson.reflect.TypeToken;

import android.app.Application;

import app.helpers.ApiVersionHelper;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;

import d3.PdfNotesCategoryListener;
import d3.PdfNotesListListener;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PDFNotesDynamicViewModel extends CustomViewModel {

    public PDFNotesDynamicViewModel(Application application) {
        super(application);
    }

    /**
     * Checks are made in order: cache, then network, then the offline error. For example, if no
     * refresh is due and three categories are cached, showCategories gets those three and no
     * request is sent.
     */
    public void getPDFNotesDynamic(PdfNotesCategoryListener pdfNotesCategoryListener, boolean showError) {

        // The callback captures the helper, so the version is marked refreshed only after a 2xx
        // response that has a body.
        ApiVersionHelper helper = new ApiVersionHelper(getApplication());

        // Serve the cached categories unless the API version asks for a refresh
        if(!helper.shouldRefresh("PDF_NOTES_CATEGORY_API_VERSION") && !AppHelper.isListEmpty(getAllPDFNotesDynamicList())){
            // The stored JSON is parsed a second time here to hand the list over.
            pdfNotesCategoryListener.showCategories(getAllPDFNotesDynamicList());
        }
        else if(AppHelper.isNetworkConnected(getApplication())){
            getApi().fetchPdfNotesCategories().enqueue(new Callback<PDFNotesDynamicResponseModel>() {
                @Override
                public void onResponse(Call<PDFNotesDynamicResponseModel> call, Response<PDFNotesDynamicResponseModel> response) {
                    Logger.log("Code :%s", response.code());
                    if(response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            helper.markRefreshed("PDF_NOTES_CATEGORY_API_VERSION");
                            Logger.log("Response :%s", response.body());
                            // The listener gets the fresh list before it is cached. The write
                            // below replaces the cache even with an empty list, so an empty list
                            // makes the next call fetch again.
                            pdfNotesCategoryListener.showCategories(response.body().getData());

                            getEditor().putString("PDF_DYNAMIC_CATEGORY_LIST",new Gson().toJson(response.body().getData()));
                            getEditor().commit();

                            // An empty list is still delivered first, and a 404 is then reported
                            // only when showError is set.
                            if(response.body().getData().size() == 0 && showError){
                                handleError(pdfNotesCategoryListener,404);
                            }
                        }
                    }
                    else{
                        // Without showError, the code still goes to handleErrorAuth rather than
                        // being dropped.
                        if(showError) handleError(pdfNotesCategoryListener,response.code());
                        else handleErrorAuth(pdfNotesCategoryListener,response.code());
                    }
                }

                @Override
                public void onFailure(Call<PDFNotesDynamicResponseModel> call, Throwable t) {
                    // With showError false, a transport failure produces no callback at all.
                    if(showError) handleError(pdfNotesCategoryListener,500);
                }
            });
        }
        else if(showError){
            // 1001 stands for no connectivity here. With showError false, an offline call does
            // nothing.
            handleError(pdfNotesCategoryListener,1001); }
    }

    public List<PDFNotesDynamicDataModel>getAllPDFNotesDynamicList(){
        // A missing key yields null from Gson, which becomes an empty list below.
        String json = getSharedPreferences().getString("PDF_DYNAMIC_CATEGORY_LIST", null);
        Type type = new TypeToken<List<PDFNotesDynamicDataModel>>() {}.getType();
        List<PDFNotesDynamicDataModel> filesModelList = new Gson().fromJson(json, type);
        if (filesModelList == null) filesModelList = new ArrayList<>();
        return filesModelList;
    }

    /**
     * start is the paging offset. setLoading(true) is matched by setLoading(false) in both
     * callbacks, before any data or error is reported.
     */
    public void getPDFNotesDynamicList(PdfNotesListListener pdfNotesListListener, String pdfId, int start) {
        if (isOnline()) {
            pdfNotesListListener.setLoading(true);
            // The offset is sent first, then the pdfId.
            getApi().fetchPdfNotesList(start,pdfId).enqueue(new Callback<PDFNotesDynamicListResponseModel>() {
                @Override
                public void onResponse(Call<PDFNotesDynamicListResponseModel> call, Response<PDFNotesDynamicListResponseModel> response) {
                    Logger.log("Code :%s", response.code());
                    pdfNotesListListener.setLoading(false);
                    if(response.isSuccessful() && response.code() < 300) {
                        // For a 2xx response with no body, loading is switched off but neither
                        // data nor an error is reported.
                        if (response.body() != null) {
                            Logger.log("Response :%s", response.body());
                            // Only an empty first page counts as not found. For start=20 with zero
                            // items, setPdfNotesList receives an empty list and no error is
                            // raised.
                            if (start == 0 && response.body().getData().size() == 0) {
                                handleError(pdfNotesListListener, 404);
                            }
                            pdfNotesListListener.setPdfNotesList(response.body().getData());
                        }
                    }
                    else{ handleError(pdfNotesListListener,response.code()); }
                }

                @Override
                public void onFailure(Call<PDFNotesDynamicListResponseModel> call, Throwable t) {
                    pdfNotesListListener.setLoading(false);handleError(pdfNotesListListener,500);
                }
            });
        }
        else{ handleError(pdfNotesListListener,1001); }
    }

    /**
     * There is no cache check or version check here, so every call while online hits the network.
     * The list saved below is read back by getStudyMaterialUniqueCategoryCache.
     */
    public void getStudyMaterialUniqueCategory(PdfNotesCategoryListener pdfNotesCategoryListener, boolean showError) {

        Logger.log("");

        if(AppHelper.isNetworkConnected(getApplication())){
            getApi().fetchStudyMaterialUniqueCategories().enqueue(new Callback<StudyMaterialUniqueCategoryResponse>() {
                @Override
                public void onResponse(Call<StudyMaterialUniqueCategoryResponse> call, Response<StudyMaterialUniqueCategoryResponse> response) {
                    Logger.log("Code :%s", response.code());
                    if(response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Response :%s", response.body());
                            pdfNotesCategoryListener.showStudyCategories(response.body().getData());

                            // The cache is overwritten with each 2xx body, including an empty
                            // list.
                            getEditor().putString("STUDY_MATERIAL_UNIQUE_CATEGORY", new Gson().toJson(response.body().getData()));
                            getEditor().commit();

                            if(response.body().getData().size() == 0 && showError){
                                handleError(pdfNotesCategoryListener,404);
                            }
                        }
                    }
                    else{
                        if(showError) handleError(pdfNotesCategoryListener,response.code());
                        else handleErrorAuth(pdfNotesCategoryListener,response.code());
                    }
                }

                @Override
                public void onFailure(Call<StudyMaterialUniqueCategoryResponse> call, Throwable t) {
                    if(showError) handleError(pdfNotesCategoryListener,500);
                }
            });
        }
        else if(showError){
            handleError(pdfNotesCategoryListener,1001); }
    }

    public void getStudyMaterialUniqueCategoryByCategory(PdfNotesListListener pdfNotesListListener, String category, int start) {
        Logger.log("");

        // The query is built from the offset as a string, a fixed type of "-1" and the category
        // text.
        HashMap<String, String> params = new HashMap<>();
        params.put("start",String.valueOf(start));
        params.put("type","-1");
        params.put("category",category);

        if (isOnline()) {
            // Loading is shown before the request and cleared in both callbacks.
            pdfNotesListListener.setLoading(true);
            getApi().fetchStudyMaterialsByCategory(params).enqueue(new Callback<MaterialResponse>() {
                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    Logger.log("Code :%s", response.code());
                    pdfNotesListListener.setLoading(false);
                    if(response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Response :%s", response.body());
                            // The same first-page rule applies: start=0 with no items reports 404,
                            // but the empty list is still passed to setStudyMaterialList.
                            if (start == 0 && response.body().getData().size() == 0) {
                                handleError(pdfNotesListListener, 404);
                            }
                            pdfNotesListListener.setStudyMaterialList(response.body().getData());
                        }
                    }
                    else{ handleError(pdfNotesListListener,response.code()); }
                }

                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    pdfNotesListListener.setLoading(false);handleError(pdfNotesListListener,500);
                }
            });
        }
        else{ handleError(pdfNotesListListener,1001); }
    }

    /**
     * Returns an empty list when no study category list has been stored yet.
     */
    public List<StudyMaterialUniqueCategoryData>getStudyMaterialUniqueCategoryCache(){
        String json = getSharedPreferences().getString("STUDY_MATERIAL_UNIQUE_CATEGORY", null);
        Type type = new TypeToken<List<StudyMaterialUniqueCategoryData>>() {}.getType();
        List<StudyMaterialUniqueCategoryData> filesModelList = new Gson().fromJson(json, type);
        if (filesModelList == null) filesModelList = new ArrayList<>();
        return filesModelList;
    }
}
