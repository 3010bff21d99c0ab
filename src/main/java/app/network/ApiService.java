/*
 * Declares the backend's requests for Retrofit, which ApiClient turns into one implementation
 * bound to the preference base URL. Each method returns an unsent Call that runs once, through
 * execute or enqueue, and must be cloned to run again. Fixed paths have no leading "/", so they
 * resolve under the base URL's own path. A @Url argument is resolved against the base URL too, and
 * an absolute link replaces it. Several requests appear twice, under a second name or as a twin
 * that takes its address from the caller.
 */
package app.network;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PincodeResponseModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend's HTTP API as the app calls it: exactly the requests the screens and view models
 * make, each returning the reply model their callbacks read.
 *
 * <p>Paths: where the code itself names an endpoint (the stack URLs built from SELECTED_STACK,
 * e.g. {@code baseUrl + "get/test_series"}), the fixed method uses the same path. The other
 * requests follow that form: reads are {@code GET get/<name>} and writes are
 * {@code POST post/<name>}, where name is the method's name without its leading get/fetch/post,
 * in snake case (getBlogs is {@code get/blogs}, savePurchase is {@code post/save_purchase}).
 * The Vimeo and YouTube Data API requests use those services' own paths ({@code config},
 * {@code youtube/v3/search}). Methods taking a {@code @Url} go to the URL the caller passes (a
 * stack's endpoint, or a file or page link from an earlier reply).
 *
 * <p>Parameters: reads send query parameters, writes send form fields, or a JSON body for the
 * request models. A key is the callers' name for the value in lower case, as the backend's own
 * keys are (userid, courseid, start...), or the key the code already uses for that value
 * elsewhere (the Paytm fields, phone_number_2, care_of, base_url); maps the callers fill are sent
 * as they are. A parameter typed Object is passed as a number by some callers and as text by
 * others.
 */
public interface ApiService {
    // Configuration, tiles and the home screen

    @GET("get/configuration")
    Call<ConfigurationResponseModel> getConfiguration();

    @POST("post/configuration")
    Call<StatusResponseModel> postConfiguration(@Body ConfigurationModel configuration);

    @GET("get/tiles")
    Call<TilesResponse> getTiles();

    /**
     * A separate path from get/tiles, with its reply parsed into DynamicTilesModel instead of
     * TilesResponse.
     */
    @GET("get/tiles_json")
    Call<DynamicTilesModel> getTilesJson();

    @GET
    Call<JsonObject> getTilesJsonFromUrl(@Url String url);

    @GET("get/social_links_json_url")
    Call<CustomResponse> getSocialLinksJsonUrl();

    /**
     * Reads a JSON array from a caller-given address, such as a link taken from an earlier reply;
     * Gson keeps it as a raw JsonArray.
     */
    @GET
    Call<JsonArray> getSocialLinksJson(@Url String url);

    @GET("get/blocked_apps")
    Call<BlockedAppResponse> getBlockedApps();

    /**
     * start is text and userid an int; getSliderData("0", 12) requests
     * get/slider_data?start=0&userid=12 under the base URL.
     */
    @GET("get/slider_data")
    Call<SliderResponse> getSliderData(@Query("start") String start, @Query("userid") int userId);

    /**
     * Same query shape and reply type as getSliderData, on its own path.
     */
    @GET("get/study_pass_slider")
    Call<SliderResponse> getStudyPassSlider(
            @Query("start") String start,
            @Query("userid") int userId);

    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getAppCategories(
            @Query("start") int start,
            @Query("userid") String userId);

    @FormUrlEncoded
    @POST("post/user_category")
    Call<AppCategoryPostResponseModel> postUserCategory(
            @Field("userid") String userId,
            @Field("category") String category);

    /**
     * Every map entry becomes a query parameter; Retrofit rejects a null key or value with
     * IllegalArgumentException when the request is made.
     */
    @GET("get/featured_discounts")
    Call<FeaturedDiscountsResponseModel> getFeaturedDiscounts(@QueryMap Map<String, String> params);

    /**
     * The value goes as offset, not start, on this path.
     */
    @GET("get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinks(@Query("offset") int offset);

    @GET("get/youtube_apis")
    Call<YoutubeApiModel> getYoutubeApis(@Query("start") String start);

    /**
     * Both values go as form fields under apikey and quota; quota is text, so the caller passes
     * its number as a string.
     */
    @FormUrlEncoded
    @POST("post/youtube_quota")
    Call<ApiQuotaModel> postYoutubeQuota(
            @Field("apikey") String apiKey,
            @Field("quota") String quota);

    @GET("get/instructors")
    Call<InstructorResponseModel> getInstructors(@Query("start") String start);

    /**
     * Paired with getPopups: same parameters and reply type, but a different path.
     */
    @GET("get/pop_ups")
    Call<PopUpResponseModel> getPopUps(@Query("start") int start, @Query("token") String token);

    /**
     * get/popups and get/pop_ups differ by one underscore, so these are two endpoints; each method
     * reaches only its own.
     */
    @GET("get/popups")
    Call<PopUpResponseModel> getPopups(@Query("start") int start, @Query("token") String token);

    // Account

    @FormUrlEncoded
    @POST("post/sign_in")
    Call<SignInResponse> signIn(
            @Field("email") String email,
            @Field("password") String password,
            @Field("devicetoken") String deviceToken,
            @Field("mydeviceid") String deviceId);

    @FormUrlEncoded
    @POST("post/sign_up")
    Call<SignUpResponse> signUp(@FieldMap Map<String, String> fields);

    /**
     * Same field-map form as signUp, on the OTP sign-up path.
     */
    @FormUrlEncoded
    @POST("post/sign_up_otp")
    Call<SignUpResponse> signUpOtp(@FieldMap Map<String, String> fields);

    /**
     * Six form fields; a null image or name is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> socialLogin(
            @Field("personid") String personId,
            @Field("email") String email,
            @Field("mydeviceid") String deviceId,
            @Field("devicetoken") String deviceToken,
            @Field("name") String name,
            @Field("image") String image);

    /**
     * A GET, so mobile and device id travel in the query string and are URL-encoded, e.g. a
     * leading "+" is escaped.
     */
    @GET("get/otp")
    Call<StatusResponseModel> getOtp(
            @Query("mobile") String mobile,
            @Query("mydeviceid") String deviceId);

    /**
     * Uses the same mobile and mydeviceid keys as getOtp, adding the typed code as otp.
     */
    @FormUrlEncoded
    @POST("post/verify_otp")
    Call<OTPSignInResponse> verifyOtp(
            @Field("mobile") String mobile,
            @Field("otp") String otp,
            @Field("mydeviceid") String deviceId);

    @FormUrlEncoded
    @POST("post/verify_email_for_otp")
    Call<UpdateNameResponse> verifyEmailForOtp(@Field("email") String email);

    /**
     * Sends email and otp; unlike verifyOtp, there is no device id.
     */
    @FormUrlEncoded
    @POST("post/reset_password_verify_otp")
    Call<OTPSignInResponse> resetPasswordVerifyOtp(
            @Field("email") String email,
            @Field("otp") String otp);

    /**
     * No userid field, unlike updatePassword; the three password values go as given.
     */
    @FormUrlEncoded
    @POST("post/change_password")
    Call<UpdateNameResponse> changePassword(
            @Field("oldpassword") String oldPassword,
            @Field("password") String password,
            @Field("confirmpassword") String confirmPassword);

    /**
     * Four form fields, with the new password under newpassword and the current one under
     * currentpassword.
     */
    @FormUrlEncoded
    @POST("post/update_password")
    Call<UpdateNameResponse> updatePassword(
            @Field("userid") String userId,
            @Field("newpassword") String newPassword,
            @Field("currentpassword") String currentPassword,
            @Field("confirmpassword") String confirmPassword);

    /**
     * userid is an int, so it is always present in the query.
     */
    @GET("get/user_details")
    Call<GeneralResponse> getUserDetails(@Query("userid") int userId);

    @GET("get/general_details")
    Call<GeneralResponse> getGeneralDetails(@Query("userid") int userId);

    /**
     * Sends exactly the same request as getUserDetails; the two differ only in name.
     */
    @GET("get/user_details")
    Call<GeneralResponse> fetchUserDetails(@Query("userid") int userId);

    /**
     * userid is text here but an int in getUserDetails; both reach the server as the same decimal
     * text.
     */
    @FormUrlEncoded
    @POST("post/update_name")
    Call<UpdateNameResponse> updateName(@Field("userid") String userId, @Field("name") String name);

    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfile(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("post/update_device_token")
    Call<DeviceTokenResponse> updateDeviceToken(
            @Field("userid") String userId,
            @Field("devicetoken") String token);

    @FormUrlEncoded
    @POST("post/user_session")
    Call<UserSessionModel> postUserSession(
            @Field("userid") String userId,
            @Field("mydeviceid") String deviceId);

    /**
     * A POST with no parameters: Retrofit sends an empty body.
     */
    @POST("post/disable_account")
    Call<CustomResponse> disableAccount();

    /**
     * Form post of the user id and the scanned code.
     */
    @FormUrlEncoded
    @POST("post/validate_qrcode")
    Call<StatusResponseModel> validateQrCode(
            @Field("userid") String userId,
            @Field("code") String code);

    // Courses

    @GET("get/courselist")
    Call<CourseResponseModel> getAllCourses();

    /**
     * The caller builds the full address, e.g. a stack endpoint, and the reply is parsed like
     * getAllCourses'.
     */
    @GET
    Call<CourseResponseModel> getStackedCourses(@Url String url);

    @GET("get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    /**
     * Same reply type as getCourseCategories, at the caller's address.
     */
    @GET
    Call<CourseCategoriesModel> getStackedCategories(@Url String url);

    @GET("get/categorized_courses")
    Call<CourseCategoriesModel> getCategorizedCourses();

    @GET("get/multiple_categories")
    Call<CourseCategoriesModel> getMultipleCategories();

    /**
     * The category value is URL-encoded, so a name with spaces or "&" is escaped rather than
     * splitting the query.
     */
    @GET("get/sub_categories")
    Call<CourseSubCategoryResponse> getSubCategories(@Query("category") String category);

    /**
     * courseid is text here, while getCourseTeachers sends an int; 42 and "42" both give
     * courseid=42.
     */
    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(@Query("courseid") String courseId);

    /**
     * classid is an int, so it is always sent, 0 included.
     */
    @GET("get/courses_by_class")
    Call<CourseResponseModel> getCoursesByClass(@Query("classid") int classId);

    @GET("get/courses_by_param")
    Call<TeacherPaidCourseResponseModel> getCoursesByParam(@Query("param") String param);

    @GET("get/my_courses")
    Call<CourseResponseModel> getMyCourses(@Query("userid") String userId);

    /**
     * The reply type is named in full here rather than imported.
     */
    @GET("get/my_purchases")
    Call<com.tornevo.core.model.MyPurchaseResponse> getMyPurchases(@Query("userid") String userId);

    /**
     * Mixes a text userid with an int classid in one query.
     */
    @GET("get/my_courses_by_class")
    Call<CourseResponseModel> getMyCoursesByClass(
            @Query("userid") String userId,
            @Query("classid") int classId);

    @GET("get/free_courses")
    Call<CourseResponseModel> getFreeCourses();

    @GET("get/subscription_courses")
    Call<CourseResponseModel> getSubscriptionCourses();

    /**
     * The key is instructorid; getTeacherCourses uses teacherid.
     */
    @GET("get/instructor_courses")
    Call<CourseResponseModel> getInstructorCourses(@Query("instructorid") String instructorId);

    @GET("get/teacher_courses")
    Call<TeacherPaidCourseResponseModel> getTeacherCourses(@Query("teacherid") String teacherId);

    @GET("get/google_drive_courses")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourses();

    /**
     * Same key as getTeacherCourses, with the Google Drive reply model.
     */
    @GET("get/teacher_google_drive_courses")
    Call<GoogleDriveCourseListResponse> getTeacherGoogleDriveCourses(
            @Query("teacherid") String teacherId);

    @GET("get/google_drive_categories")
    Call<CourseCategoriesModel> getGoogleDriveCategories();

    /**
     * Same category query as getSubCategories on its own path.
     */
    @GET("get/google_drive_sub_categories")
    Call<CourseSubCategoryResponse> getGoogleDriveSubCategories(@Query("category") String category);

    @GET("get/course_details")
    Call<SliderCourseResponse> getCourseDetails(@QueryMap Map<String, String> params);

    @GET("get/demo_courses")
    Call<DemoRequestResponseModel> getDemoCourses(@Query("userid") String userId);

    /**
     * Form post of user, course, item type and phone.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> requestDemo(
            @Field("userid") String userId,
            @Field("courseid") String courseId,
            @Field("itemtype") String itemType,
            @Field("phone") String phone);

    /**
     * Same three identifying fields as requestDemo, with the code in place of the phone.
     */
    @FormUrlEncoded
    @POST("post/verify_demo")
    Call<StatusResponseModel> verifyDemo(
            @Field("userid") String userId,
            @Field("courseid") String courseId,
            @Field("itemtype") String itemType,
            @Field("code") String code);

    /**
     * Six form fields; each null value is omitted from the body.
     */
    @FormUrlEncoded
    @POST("post/request_emi")
    Call<StatusResponseModel> requestEmi(
            @Field("userid") String userId,
            @Field("courseid") String courseId,
            @Field("itemtype") String itemType,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("message") String message);

    /**
     * JSON body serialized by Gson from the request model.
     */
    @POST("post/request_item_access")
    Call<StatusResponseModel> requestItemAccess(@Body ItemAccessRequestModel request);

    /**
     * Form post; itemtype and courseid are both text.
     */
    @FormUrlEncoded
    @POST("post/purchase_free_item")
    Call<CustomResponse> purchaseFreeItem(
            @Field("itemtype") String itemType,
            @Field("courseid") String courseId);

    /**
     * courseid is an int here, unlike getCourseById's text.
     */
    @GET("get/course_teachers")
    Call<TeacherCourseResponseModel> getCourseTeachers(@Query("courseid") int courseId);

    @GET("get/faculties")
    Call<FacultyResponseModel> getFaculties(@QueryMap Map<String, String> params);

    @GET("get/faqs")
    Call<FAQResponseModel> getFAQs(@QueryMap Map<String, String> params);

    @GET("get/feed")
    Call<FeedResponseModel> getFeed(@QueryMap Map<String, String> params);

    /**
     * courseid and course_class go in the query; a null one is left out.
     */
    @GET("get/telegram")
    Call<TelegramResponse> fetchTelegramGroups(
            @Query("courseid") String courseId,
            @Query("course_class") String courseClass);

    /**
     * Same query at the caller's address; Retrofit appends it to that URL's existing query.
     */
    @GET
    Call<TelegramResponse> fetchTelegramGroupsFromUrl(
            @Url String url,
            @Query("courseid") String courseId,
            @Query("course_class") String courseClass);

    /**
     * Here start is an int and userid text.
     */
    @GET("get/combos")
    Call<ComboResponseModel> fetchCombos(@Query("start") int start, @Query("userid") String userId);

    @GET("get/counselling_data")
    Call<CounsellingResponseModel> fetchCounsellingData();

    @GET("get/offline_centers")
    Call<OfflineCentersResponse> fetchOfflineCenters();

    /**
     * Sends the center's id as the query value id.
     */
    @GET("get/offline_center_courses")
    Call<OfflineCenterCourseResponse> fetchOfflineCenterCourses(@Query("id") String id);

    // Folder courses

    @GET("get/featured_folder_courses")
    Call<FolderCourseResponseModel> getFeaturedFolderCourses();

    @GET("get/folder_course_by_id")
    Call<FolderCourseResponseModel> getFolderCourseById(@Query("id") String id);

    /**
     * start and filter are both text, and a null one is omitted.
     */
    @GET("get/folder_courses")
    Call<FolderCourseResponseModel> getFolderCourses(
            @Query("start") String start,
            @Query("filter") String filter);

    /**
     * Map-driven read whose reply is the same AllRecordResponse that getAllRecords returns.
     */
    @GET("get/folder_course_contents_v2")
    Call<AllRecordResponse> getFolderCourseContentsV2(@QueryMap Map<String, String> params);

    /**
     * The parent id goes under parent_id.
     */
    @GET("get/folder_level_courses")
    Call<FolderLevelCourseResponseModel> getFolderLevelCourses(@Query("parent_id") String parentId);

    /**
     * Map-driven read; same reply type as getParentContents.
     */
    @GET("get/new_courses_contents")
    Call<FolderCourseContentsResponseModel> getNewCoursesContents(
            @QueryMap Map<String, String> params);

    @GET("get/parent_contents")
    Call<FolderCourseContentsResponseModel> getParentContents(@QueryMap Map<String, String> params);

    /**
     * Same parent_id query as getFolderLevelCourses, with its own reply type.
     */
    @GET("get/parent_folder_level_courses")
    Call<ParentFolderLevelCourseResponseModel> getParentFolderLevelCourses(
            @Query("parent_id") String parentId);

    // Recorded and live classes

    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getAllConcepts(@QueryMap Map<String, String> params);

    /**
     * Same map parameters and reply as getAllConcepts, at the caller's address.
     */
    @GET
    Call<AllConceptsResponse> getAllConceptsByUrl(
            @Url String url,
            @QueryMap Map<String, String> params);

    /**
     * The path is written as one lower-case word and sent exactly so.
     */
    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getAllRecords(@QueryMap Map<String, String> params);

    /**
     * By-URL twin of getAllRecords with the same map.
     */
    @GET
    Call<AllRecordResponse> getAllRecordsByUrl(
            @Url String url,
            @QueryMap Map<String, String> params);

    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getAllTopics(@QueryMap Map<String, String> params);

    /**
     * By-URL twin of getAllTopics with the same map.
     */
    @GET
    Call<AllTopicResponse> getAllTopicsByUrl(@Url String url, @QueryMap Map<String, String> params);

    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getCourseSubjects(@QueryMap Map<String, String> params);

    /**
     * By-URL twin of getCourseSubjects with the same map.
     */
    @GET
    Call<MyCourseStudyResponse> getCourseSubjectsByUrl(
            @Url String url,
            @QueryMap Map<String, String> params);

    @GET("get/free_content")
    Call<AllRecordResponse> getFreeContent(@QueryMap Map<String, String> params);

    /**
     * Same reply type as getFreeContent, on its own path.
     */
    @GET("get/recent_classes")
    Call<AllRecordResponse> getRecentClasses(@QueryMap Map<String, String> params);

    @GET("get/live_my_courses")
    Call<LiveMyCourseResponse> getLiveMyCourses(@QueryMap Map<String, String> params);

    /**
     * Map-driven read; the reply is also returned by getNewCourseLive and getLiveUpcomingVideos.
     */
    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingClasses(@QueryMap Map<String, String> params);

    /**
     * By-URL form of getLiveUpcomingClasses despite the different name: same map and reply type.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingCourseClasses(
            @Url String url,
            @QueryMap Map<String, String> params);

    @GET("get/course_contents_by_live_status")
    Call<LiveUpcomingResponse> getNewCourseLive(@QueryMap Map<String, String> params);

    /**
     * By-URL form of getNewCourseLive: same map and reply type.
     */
    @GET
    Call<LiveUpcomingResponse> getCourseContentsByLiveStatus(
            @Url String url,
            @QueryMap Map<String, String> params);

    @GET("get/live_upcoming_videos")
    Call<LiveUpcomingResponse> getLiveUpcomingVideos(@QueryMap Map<String, String> params);

    /**
     * Same map style as getLiveUpcomingVideos, with the recorded reply model.
     */
    @GET("get/live_upcoming_recorded_videos")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedVideos(
            @QueryMap Map<String, String> params);

    /**
     * start and token are text; a null token is left out of the query.
     */
    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedUpcoming(
            @Query("start") String start,
            @Query("token") String token);

    /**
     * Same start and token query at the caller's address.
     */
    @GET
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingByBaseUrl(
            @Url String url,
            @Query("start") String start,
            @Query("token") String token);

    @GET("get/live_classes")
    Call<ModelLiveClassesResponse> getLiveClasses();

    /**
     * Same reply type as getDanceLiveClasses, which adds a category.
     */
    @GET("get/navigation_live_classes")
    Call<NavigationLiveClassModel> getNavigationLiveClasses(@Query("offset") int offset);

    /**
     * offset is an int, always sent; category is text.
     */
    @GET("get/dance_live_classes")
    Call<NavigationLiveClassModel> getDanceLiveClasses(
            @Query("offset") int offset,
            @Query("category") String category);

    /**
     * start is an int here.
     */
    @GET("get/zoom_records")
    Call<ZoomResponseModel> getZoomRecords(@Query("start") int start);

    /**
     * The video's id goes under id.
     */
    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getVideoQualities(@Query("id") String id);

    /**
     * By-URL twin of getVideoQualities.
     */
    @GET
    Call<QualityResponseModel> getVideoQualitiesFromStack(@Url String url, @Query("id") String id);

    @GET("get/mpd_links")
    Call<MpdDrmLinksResponse> getMpdLinks(@QueryMap Map<String, String> params);

    /**
     * Every value is text, position included; each null one is left out of the query.
     */
    @GET("get/video_restriction")
    Call<VideoRestrictionResponseModel> getVideoRestriction(
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("videoid") String videoId,
            @Query("position") String position,
            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Same keys as getVideoRestriction but sent as a form, with duration where that call has
     * position.
     */
    @FormUrlEncoded
    @POST("post/watch_video")
    Call<PostWatchVideoResponse> postWatchVideo(
            @Field("userid") String userId,
            @Field("courseid") String courseId,
            @Field("videoid") String videoId,
            @Field("duration") String duration,
            @Field("folder_wise_course") String folderWiseCourse);

    /**
     * duration is an int here but text in postWatchVideo; both reach the body as decimal text.
     */
    @FormUrlEncoded
    @POST("post/video_views")
    Call<StatusResponseModel> postVideoViews(
            @Field("videoid") String videoId,
            @Field("duration") int duration,
            @Field("folder_wise_course") String folderWiseCourse);

    /**
     * Seven text fields; iswatched takes whatever text the caller chooses.
     */
    @FormUrlEncoded
    @POST("post/video_watch_time")
    Call<CustomResponse> postVideoWatchTime(
            @Field("userid") String userId,
            @Field("courseid") String courseId,
            @Field("videoid") String videoId,
            @Field("topicid") String topicId,
            @Field("videocurrenttime") String videoCurrentTime,
            @Field("videoduration") String videoDuration,
            @Field("iswatched") String isWatched);

    /**
     * The JsonObject is sent as built, with no keys fixed by this interface.
     */
    @POST("post/video_watch_time_list")
    Call<CustomResponse> postVideoWatchTimeList(@Body JsonObject watchTimes);

    /**
     * classid and remainingtime are ints, so both are always in the form.
     */
    @FormUrlEncoded
    @POST("post/time_remaining")
    Call<ModelPostTimeRemainingLiveClassResponse> postTimeRemaining(
            @Field("userid") String userId,
            @Field("classid") int classId,
            @Field("remainingtime") int remainingTime);

    /**
     * JSON body from the token request model.
     */
    @POST("post/generate_live_interactive_token")
    Call<LiveInteractiveResponseModel> generateLiveInteractiveToken(
            @Body LiveInteractiveGenerateTokenModel request);

    /**
     * Call<String>, so the scalars converter hands back the body as raw text; Gson never parses
     * it.
     */
    @GET
    Call<String> getHlsPlaylist(@Url String url);

    /**
     * "config" is resolved against the client's base URL like every relative path here.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> getVimeoVideo();

    // Free (YouTube) classes

    @GET("get/youtube_exam_list")
    Call<YoutubeClassExamListResponse> getYoutubeExamList();

    /**
     * Map-driven read for the YouTube classes list.
     */
    @GET("get/youtube_classes")
    Call<YoutubeClassResponse> getYoutubeClasses(@QueryMap Map<String, String> params);

    @GET("get/youtube_class_study")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(@QueryMap Map<String, String> params);

    /**
     * Same map style, with its own reply model.
     */
    @GET("get/youtube_live_and_upcoming")
    Call<YoutubeLiveAndUpcomingResponseModel> getYoutubeLiveAndUpcoming(
            @QueryMap Map<String, String> params);

    @GET("get/youtube_records")
    Call<AllRecordYoutubeClassResponse> getYoutubeRecords(@QueryMap Map<String, String> params);

    /**
     * Same reply type as getYoutubeRecords, on its own path.
     */
    @GET("get/free_youtube_records")
    Call<AllRecordYoutubeClassResponse> getFreeYoutubeRecords(@QueryMap Map<String, String> params);

    @GET("get/youtube_topics")
    Call<AllTopicYoutubeResponse> getYoutubeTopics(@QueryMap Map<String, String> params);

    /**
     * YouTube Data API search with the key in the query string; maxResults is an int, e.g. 20
     * gives maxResults=20.
     */
    @GET("youtube/v3/search")
    Call<YoutubeDataApiModel> searchChannelVideos(
            @Query("part") String part,
            @Query("key") String key,
            @Query("channelId") String channelId,
            @Query("order") String order,
            @Query("maxResults") int maxResults);

    /**
     * Adds pageToken; a null token is left out, which makes the request the same as
     * searchChannelVideos.
     */
    @GET("youtube/v3/search")
    Call<YoutubeDataApiModel> searchChannelVideosPage(
            @Query("part") String part,
            @Query("key") String key,
            @Query("channelId") String channelId,
            @Query("order") String order,
            @Query("pageToken") String pageToken,
            @Query("maxResults") int maxResults);

    /**
     * page is text here, as in getEpSpecial.
     */
    @GET("get/shorts")
    Call<ShortsResponseModel> getShorts(@Query("page") String page);

    @GET("get/ep_special")
    Call<EPSpecialResponse> getEpSpecial(@Query("page") String page);

    // Doubts

    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExams(@Query("start") String start);

    /**
     * By-URL twin of getDoubtExams, whose path lies under doubt/ rather than get/.
     */
    @GET
    Call<DoubtExamResponseModel> getDoubtExamsByUrl(@Url String url, @Query("start") String start);

    /**
     * Three text query values; a null courseid is left out.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(
            @Query("start") String start,
            @Query("userid") String userId,
            @Query("courseid") String courseId);

    /**
     * Same three query values at the caller's address.
     */
    @GET
    Call<DoubtListResponseModel> getDoubtListByUrl(
            @Url String url,
            @Query("start") String start,
            @Query("userid") String userId,
            @Query("courseid") String courseId);

    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtComments(
            @Query("start") String start,
            @Query("doubtid") String doubtId);

    /**
     * By-URL twin of getDoubtComments.
     */
    @GET
    Call<DoubtCommentResponseModel> getDoubtCommentsByUrl(
            @Url String url,
            @Query("start") String start,
            @Query("doubtid") String doubtId);

    /**
     * courseid is an int, so it is always sent.
     */
    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getTeachersByCourse(@Query("courseid") int courseId);

    /**
     * By-URL twin of getTeachersByCourse.
     */
    @GET
    Call<TeacherCourseResponseModel> getTeachersByUrl(
            @Url String url,
            @Query("courseid") int courseId);

    /**
     * Nine form fields; a null image or audio value is omitted, so a doubt can go without either.
     */
    @FormUrlEncoded
    @POST("post/add_doubt")
    Call<CustomResponse> addDoubt(
            @Field("doubt") String doubt,
            @Field("examid") String examId,
            @Field("userid") String userId,
            @Field("username") String userName,
            @Field("courseid") String courseId,
            @Field("teacherid") String teacherId,
            @Field("image") String image,
            @Field("teachername") String teacherName,
            @Field("audio") String audio);

    /**
     * Six form fields; a null image or audio is omitted here too.
     */
    @FormUrlEncoded
    @POST("post/add_doubt_comment")
    Call<CustomResponse> addDoubtComment(
            @Field("doubtid") String doubtId,
            @Field("comment") String comment,
            @Field("userid") String userId,
            @Field("username") String userName,
            @Field("image") String image,
            @Field("audio") String audio);

    @FormUrlEncoded
    @POST("post/remove_doubt")
    Call<CustomResponse> removeDoubt(@Field("doubtid") String doubtId);

    /**
     * Takes the comment's id under commentid; removeDoubt takes a doubt id.
     */
    @FormUrlEncoded
    @POST("post/remove_doubt_comment")
    Call<CustomResponse> removeDoubtComment(@Field("commentid") String commentId);

    @GET("get/exams")
    Call<CourseLiveDoubtExamResponseModel> exams();

    /**
     * The exam id goes under examid.
     */
    @GET("get/subjects")
    Call<CourseLiveDoubtSubjectResponseModel> subjects(@Query("examid") String examId);

    /**
     * The subject id goes under subjectid.
     */
    @GET("get/topics")
    Call<CourseLiveDoubtTopicResponseModel> topics(@Query("subjectid") String subjectId);

    /**
     * The JsonObject is sent as the body exactly as the caller built it.
     */
    @POST("post/doubt")
    Call<CustomResponse> postDoubt(@Body JsonObject doubt);

    @POST("post/timer_end")
    Call<CustomResponse> postTimerEnd(@Body JsonObject params);

    /**
     * Same JsonObject body form as postDoubt and postTimerEnd.
     */
    @POST("post/teacher_rating")
    Call<CustomResponse> postTeacherRating(@Body JsonObject params);

    @GET("get/user_video_doubts")
    Call<VideoDoubtUserResponseModel> userVideoDoubts(@Query("userid") String userId);

    /**
     * The image link is sent as a query value and URL-encoded, so its own "?" and "&" are escaped.
     */
    @GET("get/similar_questions")
    Call<InstantDoubtsResponse> getSimilarQuestions(@Query("imageurl") String imageUrl);

    /**
     * parentid and questionid are both text query values.
     */
    @GET("get/doubt_answer")
    Call<InstantDoubtsAnswerResponse> getDoubtAnswer(
            @Query("parentid") String parentId,
            @Query("questionid") String questionId);

    /**
     * Three text form fields.
     */
    @FormUrlEncoded
    @POST("post/update_view")
    Call<InstantDoubtsUpdateViewResponseModel> updateView(
            @Field("viewid") String viewId,
            @Field("engagetime") String engageTime,
            @Field("videotime") String videoTime);

    // Test series

    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeries(@Query("start") int start);

    /**
     * With the address baseUrl + "get/test_series", getTestSeriesByUrl(that, 0) sends the same
     * request as getTestSeries(0).
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrl(@Url String url, @Query("start") int start);

    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getFreeTestSeries(@Query("start") int start);

    /**
     * By-URL twin of getFreeTestSeries.
     */
    @GET
    Call<TestSeriesResponseModel> getFreeTestSeriesByUrl(
            @Url String url,
            @Query("start") int start);

    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getLiveTestSeries(@Query("start") int start);

    /**
     * By-URL twin of getLiveTestSeries.
     */
    @GET
    Call<TestSeriesResponseModel> getLiveTestSeriesByUrl(
            @Url String url,
            @Query("start") int start);

    /**
     * userid is an int here, unlike most test reads.
     */
    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(@Query("userid") int userId);

    /**
     * By-URL twin of getPurchasedTestSeries.
     */
    @GET
    Call<TestSeriesResponseModel> getPurchasedTestSeriesByUrl(
            @Url String url,
            @Query("userid") int userId);

    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(@Query("start") int start);

    /**
     * By-URL twin of getQuizTestSeries.
     */
    @GET
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesByUrl(
            @Url String url,
            @Query("start") int start);

    /**
     * start is an int, the other three are text; getTestSeriesByCourseId(0, "12", "5", "1") sends
     * start=0&userid=12&courseid=5&subscribedcourse=1.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourseId(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("subscribedcourse") String subscribedCourse);

    /**
     * Same four query values at the caller's address.
     */
    @GET
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourseIdByUrl(
            @Url String url,
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("subscribedcourse") String subscribedCourse);

    /**
     * Path under Test_Series/, with capitals; Retrofit sends it exactly as written.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(
            @Query("testseriesid") int testSeriesId,
            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * By-URL twin of getTestSeriesById.
     */
    @GET
    Call<TestSeriesByIdResponseModel> getTestSeriesByIdByUrl(
            @Url String url,
            @Query("testseriesid") int testSeriesId,
            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * testseriesid is text here but an int in getTestSeriesById.
     */
    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjects(
            @Query("testseriesid") String testSeriesId);

    /**
     * By-URL twin of getTestSeriesSubjects.
     */
    @GET
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjectsByUrl(
            @Url String url,
            @Query("testseriesid") String testSeriesId);

    /**
     * All four values are ints: (0, 5, 12, 3) gives start=0&testseriesid=5&userid=12&subjectid=3.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitle(
            @Query("start") int start,
            @Query("testseriesid") int testSeriesId,
            @Query("userid") int userId,
            @Query("subjectid") int subjectId);

    /**
     * Same four int values at the caller's address.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitleByUrl(
            @Url String url,
            @Query("start") int start,
            @Query("testseriesid") int testSeriesId,
            @Query("userid") int userId,
            @Query("subjectid") int subjectId);

    /**
     * Three ints and a text folder_wise_course, omitted when null.
     */
    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> getTestTitleByCourseId(
            @Query("start") int start,
            @Query("courseid") int courseId,
            @Query("userid") int userId,
            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * By-URL twin of getTestTitleByCourseId.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitleByCourseIdByUrl(
            @Url String url,
            @Query("start") int start,
            @Query("courseid") int courseId,
            @Query("userid") int userId,
            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Both ids are text.
     */
    @GET("get/test_by_title_id")
    Call<TestTitleByIdResponseModel> getTestByTitleId(
            @Query("titleid") String titleId,
            @Query("userid") String userId);

    /**
     * Also under Test_Series/; testid is an int.
     */
    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> getTestSections(@Query("testid") int testId);

    /**
     * Same request as getTestSectionsFromUrl; either sends testid to the caller's address.
     */
    @GET
    Call<TestSectionResponseModel> getTestSectionsByUrl(
            @Url String url,
            @Query("testid") int testId);

    @GET
    Call<TestSectionResponseModel> getTestSectionsFromUrl(
            @Url String url,
            @Query("testid") int testId);

    /**
     * The reply is a bare JSON array, which Gson maps to a list.
     */
    @GET
    Call<List<QuestionResponseModel>> getTestQuestions(@Url String url);

    /**
     * Same shape as getTestQuestions, with a different element model.
     */
    @GET
    Call<List<TestQuestionSolutionModel>> fetchTestQuestions(@Url String url);

    /**
     * Reads a single object from the caller's address.
     */
    @GET
    Call<TestPaperModel> fetchTestPaper(@Url String url);

    /**
     * Path under Test_Series/; testid int, userid text.
     */
    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> checkTestAttempts(
            @Query("testid") int testId,
            @Query("userid") String userId);

    /**
     * Same request as checkTestAttemptsAtUrl.
     */
    @GET
    Call<AttemptTestModel> checkTestAttemptsByUrl(
            @Url String url,
            @Query("testid") int testId,
            @Query("userid") String userId);

    @GET
    Call<AttemptTestModel> checkTestAttemptsAtUrl(
            @Url String url,
            @Query("testid") int testId,
            @Query("userid") String userId);

    /**
     * testid is text here but an int in checkTestAttempts.
     */
    @GET("get/test_attempt")
    Call<TestAttemptServerResponseModel> fetchTestAttempt(
            @Query("testid") String testId,
            @Query("userid") String userId);

    /**
     * JSON body from the update model; reply type shared with fetchTestAttempt.
     */
    @POST("post/submit_test_attempt")
    Call<TestAttemptServerResponseModel> submitTestAttempt(
            @Body UpdateTestAttemptRequestModel request);

    /**
     * JSON body, path under Test_Series/.
     */
    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(@Body ReattemptTestModel request);

    /**
     * Same as reattemptTestAtUrl; both post the body to the caller's address.
     */
    @POST
    Call<StatusResponseModel> reattemptTestByUrl(@Url String url, @Body ReattemptTestModel request);

    @POST
    Call<StatusResponseModel> reattemptTestAtUrl(@Url String url, @Body ReattemptTestModel request);

    /**
     * score is a double and goes as its Java text, so 72.5 is sent as 72.5 and 80 as 80.0.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getTestRank(
            @Query("testid") int testId,
            @Query("userid") String userId,
            @Query("score") double score,
            @Query("testseriesid") String testSeriesId);

    /**
     * By-URL twin of getTestRank with the same four values.
     */
    @GET
    Call<RankResponse> getTestRankFromUrl(
            @Url String url,
            @Query("testid") int testId,
            @Query("userid") String userId,
            @Query("score") double score,
            @Query("testseriesid") String testSeriesId);

    /**
     * quizid is an int.
     */
    @GET("get/top_scorers")
    Call<TopScorersResponseModel> getTopScorers(@Query("quizid") int quizId);

    /**
     * JSON body from the report model.
     */
    @POST("post/submit_question_report")
    Call<StatusResponseModel> submitQuestionReport(@Body ReportQuestionRequestModel report);

    /**
     * Form built from the map; the map's null rule applies.
     */
    @FormUrlEncoded
    @POST("post/submit_offline_test")
    Call<GenericModel> submitOfflineTest(@FieldMap Map<String, String> fields);

    /**
     * userid comes before testid here, the reverse of fetchTestAttempt.
     */
    @GET("get/subjective_attempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveAttempt(
            @Query("userid") String userId,
            @Query("testid") String testId);

    /**
     * JSON body from the subjective request model.
     */
    @POST("post/upload_subjective")
    Call<StatusResponseModel> uploadSubjective(@Body TestSubjectivePostRequestModel request);

    // Quizzes

    @GET("get/quiz_exams")
    Call<QuizExamsResponse> getQuizExams();

    /**
     * Overloads on one path: Retrofit treats each as its own method, so this one sends offset,
     * token and filter.
     */
    @GET("get/quiz_titles")
    Call<QuizTitlesResponseModel> getQuizTitles(
            @Query("offset") int offset,
            @Query("token") String token,
            @Query("filter") String filter);

    /**
     * This overload sends courseid and userid instead.
     */
    @GET("get/quiz_titles")
    Call<QuizTitlesResponseModel> getQuizTitles(
            @Query("courseid") String courseId,
            @Query("userid") String userId);

    /**
     * Both ids are text.
     */
    @GET("get/quiz_by_title_id")
    Call<QuizTitleByIdResponse> getQuizByTitleId(
            @Query("titleid") String titleId,
            @Query("userid") String userId);

    /**
     * Both ids are ints, so subscriptionid 0 is still sent as 0, since a primitive cannot be left
     * out.
     */
    @GET("get/quiz_questions")
    Call<QuizQuestionsResponse> getQuizQuestions(
            @Query("quizid") int quizId,
            @Query("subscriptionid") int subscriptionId);

    /**
     * Three text form fields.
     */
    @FormUrlEncoded
    @POST("post/save_quiz_response")
    Call<QuizSolutionResponseModel> saveQuizResponse(
            @Field("token") String token,
            @Field("quizid") String quizId,
            @Field("answerurl") String answerUrl);

    /**
     * Three ints and a text userid.
     */
    @GET("get/quiz_rank")
    Call<RankResponse> getQuizRank(
            @Query("courseid") int courseId,
            @Query("userid") String userId,
            @Query("examid") int examId,
            @Query("essayid") int essayId);

    // Study material, notes, current affairs, store

    @GET("get/study_materials")
    Call<MaterialResponse> fetchStudyMaterials(@QueryMap Map<String, String> params);

    /**
     * Same map style and reply as fetchStudyMaterials, on its own path.
     */
    @GET("get/pdf_materials")
    Call<MaterialResponse> fetchPdfMaterials(@QueryMap Map<String, String> params);

    /**
     * Same reply type, keyed by category through the map.
     */
    @GET("get/study_materials_by_category")
    Call<MaterialResponse> fetchStudyMaterialsByCategory(@QueryMap Map<String, String> params);

    @GET("get/study_material_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> fetchStudyMaterialUniqueCategories();

    @GET("get/pdf_notes_categories")
    Call<PDFNotesDynamicResponseModel> fetchPdfNotesCategories();

    /**
     * start is an int; pdfid is text.
     */
    @GET("get/pdf_notes_list")
    Call<PDFNotesDynamicListResponseModel> fetchPdfNotesList(
            @Query("start") int start,
            @Query("pdfid") String pdfId);

    @GET("get/note_unique_category")
    Call<NoteCategoryResponseModel> getNoteUniqueCategory();

    /**
     * start is an int; categoryname is text and URL-encoded.
     */
    @GET("get/notes")
    Call<MaterialResponse> getNotes(
            @Query("start") int start,
            @Query("categoryname") String categoryName);

    /**
     * start is an int.
     */
    @GET("get/audio_list")
    Call<AudioResponseModel> getAudioList(@Query("start") int start);

    /**
     * Map-driven read.
     */
    @GET("get/time_table")
    Call<TimeTableResponse> getTimeTable(@QueryMap Map<String, String> params);

    /**
     * start is text here.
     */
    @GET("get/blogs")
    Call<NewBlogsResponseModel> getBlogs(@Query("start") String start);

    /**
     * start is text, as in getBlogs.
     */
    @GET("get/ca_list")
    Call<CaResponse> getCaList(@Query("start") String start);

    /**
     * start is an int, language text.
     */
    @GET("get/current_affair_bytes")
    Call<CurrentAffairBytesResponseModel> getCurrentAffairBytes(
            @Query("start") int start,
            @Query("language") String language);

    /**
     * limit comes first: (10, 20) sends limit=10&start=20.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotifications(
            @Query("limit") int limit,
            @Query("start") int start);

    /**
     * start is text.
     */
    @GET("get/study_pass_list")
    Call<StudyPassResponse> getStudyPassList(@Query("start") String start);

    /**
     * The pass's id goes under id.
     */
    @GET("get/study_pass_content_count")
    Call<StudyPassContentResponse> getStudyPassContentCount(@Query("id") String id);

    @GET("get/products")
    Call<ProductResponse> getProducts();

    /**
     * The product's id goes under productid.
     */
    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(@Query("productid") String productId);

    /**
     * Same reply type as getProducts, filtered by teacherid.
     */
    @GET("get/products_by_teacher_id")
    Call<ProductResponse> getProductsByTeacherId(@Query("teacherid") String teacherId);

    @GET("get/categorized_books")
    Call<CategorizedBookResponseModel> getCategorizedBooks();

    /**
     * The key is subcategoryid.
     */
    @GET("get/sub_category_books")
    Call<SubCategoryResponseModel> getSubCategoryBooks(
            @Query("subcategoryid") String subCategoryId);

    /**
     * catid and subcatid are both text, and a null one is left out.
     */
    @GET("get/new_books")
    Call<NewBookResponseModel> getNewBooks(
            @Query("catid") String catId,
            @Query("subcatid") String subCatId);

    /**
     * One form field, pincode.
     */
    @FormUrlEncoded
    @POST("post/verify_pincode")
    Call<PincodeResponseModel> verifyPincode(@Field("pincode") String pincode);

    /**
     * Sixteen form fields; purchaseid is a boxed Integer, so a null id is omitted, while every
     * other field is text and is also omitted when null.
     */
    @FormUrlEncoded
    @POST("post/submit_order")
    Call<SubmitOrderResponse> submitOrder(
            @Field("purchaseid") Integer purchaseId,
            @Field("userid") String userId,
            @Field("productid") String productId,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("state") String state,
            @Field("address") String address,
            @Field("pincode") String pinCode,
            @Field("color") String color,
            @Field("size") String size,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phone2,
            @Field("care_of") String careOf,
            @Field("post") String post);

    // Search, help and forms

    @POST("post/search")
    Call<SearchResponseModel> search(@Body SearchRequestModel request);

    /**
     * Same request model as search, posted to the store path.
     */
    @POST("post/search_store")
    Call<StoreSearchResponseModel> searchStore(@Body SearchRequestModel request);

    /**
     * The keyword is URL-encoded in the query.
     */
    @GET("get/search_instructors")
    Call<InstructorSearchResponseModel> searchInstructors(@Query("keyword") String keyword);

    /**
     * Its own request model, but the same reply type as search.
     */
    @POST("post/search_eligibility")
    Call<SearchResponseModel> searchEligibility(@Body EligibilityCalculatorModel request);

    /**
     * The phone number goes under the key phone.
     */
    @FormUrlEncoded
    @POST("post/submit_help")
    Call<HelpResponseModel> submitHelp(
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phoneNumber,
            @Field("category") String category,
            @Field("message") String message,
            @Field("image") String image);

    /**
     * start and userid are both ints, always sent.
     */
    @GET("get/user_helps")
    Call<UserHelpResponseModel> getUserHelps(
            @Query("start") int start,
            @Query("userid") int userId);

    /**
     * JSON body from the form model.
     */
    @POST("post/request_form")
    Call<GenericModel> postRequestForm(@Body RequestFormPostModel form);

    /**
     * courseid and batchid are ints and always sent; call_source keeps its underscore key.
     */
    @FormUrlEncoded
    @POST("post/insert_leads")
    Call<PaymentResponse> insertLeads(
            @Field("userid") String userId,
            @Field("courseid") int courseId,
            @Field("batchid") int batchId,
            @Field("call_source") String callSource);

    // Payments

    @FormUrlEncoded
    @POST("post/apply_coupon")
    Call<DiscountResponseModel> applyCoupon(
            @Field("couponcode") String couponCode,
            @Field("userid") String userId,
            @Field("itemtype") String itemType,
            @Field("itemid") String itemId);

    /**
     * The eight keys are upper case, unlike every other field here, and are sent exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("post/generate_checksum")
    Call<Checksum> generateChecksum(
            @Field("MID") String mid,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String custId,
            @Field("CHANNEL_ID") String channelId,
            @Field("TXN_AMOUNT") String txnAmount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String callbackUrl,
            @Field("INDUSTRY_TYPE_ID") String industryTypeId);

    /**
     * amount is a long, e.g. 4999 gives amount=4999; itemtype and itemid are ints and always sent,
     * while a null teacherid or couponcode is omitted.
     */
    @FormUrlEncoded
    @POST("post/create_payment")
    Call<BharatXResponseModel> createPayment(
            @Field("amount") long amount,
            @Field("email") String email,
            @Field("name") String name,
            @Field("phone") String phoneNumber,
            @Field("itemtype") int itemType,
            @Field("itemid") int itemId,
            @Field("teacherid") String teacherId,
            @Field("couponcode") String couponCode,
            @Field("base_url") String baseUrl);

    /**
     * merchantid and transactionid are appended to the caller's address, and the reply stays a raw
     * JsonObject.
     */
    @GET
    Call<JsonObject> getTransactionStatus(
            @Url String url,
            @Query("merchantid") String merchantId,
            @Query("transactionid") String transactionId);

    /**
     * Eleven fields: itemid and itemtype are ints, the rest text, and each null text field is
     * omitted.
     */
    @FormUrlEncoded
    @POST("post/create_razor_pay_order")
    Call<RazorPayOrderModel> createRazorPayOrder(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("couponcode") String couponCode,
            @Field("referralcredits") String referralCredits,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("upsellitemids") String upsellItemIds,
            @Field("upsellitems") String upsellItems,
            @Field("installments") String installments,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same eleven fields as createRazorPayOrder, on another path.
     */
    @FormUrlEncoded
    @POST("post/get_razor_pay_order")
    Call<RazorPayOrderModel> getRazorPayOrder(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("couponcode") String couponCode,
            @Field("referralcredits") String referralCredits,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("upsellitemids") String upsellItemIds,
            @Field("upsellitems") String upsellItems,
            @Field("installments") String installments,
            @Field("priceplanid") String pricePlanId);

    /**
     * A v2 field takes the place of the upsell and installment fields; the other keys match
     * getRazorPayOrder.
     */
    @FormUrlEncoded
    @POST("post/get_razor_pay_order_v2")
    Call<RazorPayOrderModel> getRazorPayOrderV2(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("couponcode") String couponCode,
            @Field("referralcredits") String referralCredits,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("v2") String v2,
            @Field("priceplanid") String pricePlanId);

    /**
     * The fields of createRazorPayOrder without referralcredits.
     */
    @FormUrlEncoded
    @POST("post/get_study_pass_razor_pay_order")
    Call<RazorPayOrderModel> getStudyPassRazorPayOrder(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("couponcode") String couponCode,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("upsellitemids") String upsellItemIds,
            @Field("upsellitems") String upsellItems,
            @Field("installments") String installments,
            @Field("priceplanid") String pricePlanId);

    /**
     * userid is typed Object and sent as its text, so 12 and "12" give the same field; a null
     * userid is omitted.
     */
    @FormUrlEncoded
    @POST("post/initiate_payment")
    Call<PaymentResponse> initiatePayment(
            @Field("userid") Object userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same eight fields and Object userid as initiatePayment, on another path.
     */
    @FormUrlEncoded
    @POST("post/save_purchase")
    Call<PaymentResponse> savePurchase(
            @Field("userid") Object userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same fields again, on the submit path.
     */
    @FormUrlEncoded
    @POST("post/submit_purchase")
    Call<PaymentResponse> submitPurchase(
            @Field("userid") Object userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * userid is a String here; the other fields match initiatePayment.
     */
    @FormUrlEncoded
    @POST("post/purchase_course")
    Call<PaymentResponse> purchaseCourse(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same fields as purchaseCourse, on another path.
     */
    @FormUrlEncoded
    @POST("post/purchase")
    Call<PaymentResponse> purchase(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * userid is an int here, so it is always sent.
     */
    @FormUrlEncoded
    @POST("post/pay_for_item")
    Call<PaymentResponse> payForItem(
            @Field("userid") int userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same int userid and fields as payForItem.
     */
    @FormUrlEncoded
    @POST("post/save_payment")
    Call<PaymentResponse> savePayment(
            @Field("userid") int userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same fields as savePayment, on another path.
     */
    @FormUrlEncoded
    @POST("post/payment")
    Call<PaymentResponse> postPayment(
            @Field("userid") int userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * String userid, like purchaseCourse.
     */
    @FormUrlEncoded
    @POST("post/create_purchase")
    Call<PaymentResponse> createPurchase(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Same fields as createPurchase, on the verify path.
     */
    @FormUrlEncoded
    @POST("post/verify_payment")
    Call<PaymentResponse> verifyPayment(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") int itemType,
            @Field("amount") String amount,
            @Field("studymaterial") String studyMaterial,
            @Field("book") String book,
            @Field("priceplanid") String pricePlanId);

    /**
     * Four fields: ints for itemid and itemtype, text for userid and remarks.
     */
    @FormUrlEncoded
    @POST("post/insert_lead")
    Call<PaymentResponse> insertLead(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks);

    /**
     * Same four fields as insertLead; only the path differs.
     */
    @FormUrlEncoded
    @POST("post/record_purchase_failure")
    Call<PaymentResponse> recordPurchaseFailure(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks);

    /**
     * Same four fields again, on another path.
     */
    @FormUrlEncoded
    @POST("post/report_failed_purchase")
    Call<PaymentResponse> reportFailedPurchase(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks);

    /**
     * Same four fields as reportFailedPurchase, with the words of the path swapped.
     */
    @FormUrlEncoded
    @POST("post/report_purchase_failure")
    Call<PaymentResponse> reportPurchaseFailure(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks);

    /**
     * planid replaces itemtype and message replaces remarks; the rest matches the failure reports.
     */
    @FormUrlEncoded
    @POST("post/log_failed_payment")
    Call<PaymentResponse> logFailedPayment(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("planid") int planId,
            @Field("message") String message);
}
