/*
 * Routes clicks from many screens and list rows through one listener. The integer kind, fixed at
 * construction, picks a branch; that branch casts target to the type it expects and works on that
 * object's fields and methods. Branches either check an input and pass it to a view model, start
 * another activity, switch a full-screen or orientation state kept on the target, or forward the
 * click to a child view. The handler keeps no state of its own; all state it reads or changes
 * lives on target. A kind paired with a target of another type throws ClassCastException at the
 * cast, and any kind not listed goes to the last branch.
 */
package app.listeners

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.callbacks.DateSetListener
import app.helpers.AppHelper
import app.util.ViewFinder
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.OTPAuthenticationActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.SignUpActivity
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.UpTeacherDetailsActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.VideoDownloadActivity
import com.tornevo.core.activity.WebViewPlayerActivity
import com.tornevo.core.activity.YoutubePlayer2Activity
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.ExamSpecialModel
import com.tornevo.core.model.MediaModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.dream_classes.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Objects
import timber.log.Timber
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import com.google.gson.Gson
import androidx.core.content.res.ResourcesCompat
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.google.android.youtube.player.YouTubePlayer

// Shared click listener; kind selects which screen's action runs on target.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Only kind 3 reads view, to take the window token for hiding the keyboard, and it checks for
     * null first. A null view therefore never breaks any branch.
     */
    override fun onClick(view: View?) {

        // Each branch casts target itself and the constructor checks nothing, so a mismatched kind
        // and target is noticed only on the first click.
        when (kind){
            0 -> {
                val activity: AlarmSetActivity = target as AlarmSetActivity
                val now: Calendar = Calendar.getInstance()
                // selectedTime gets a copy of the current moment before the dialog opens, so the
                // activity holds a value even if the picker is closed without a choice.
                activity.selectedTime = now.clone() as Calendar
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picker
                // opens at the current time. For example, 22:05 shows as 10:05 PM, because the
                // last constructor argument turns off 24-hour mode.
                val hour: Int = now.get(11)
                val minute: Int = now.get(12)
                val timePickerDialog: TimePickerDialog =
                    TimePickerDialog(activity, TimeSetListener(activity), hour, minute, false)
                timePickerDialog.setTitle("Select Sleeping Time")
                timePickerDialog.show()
            }
            1 -> {
                val activity = target as CounsellingActivity
                // The blank check trims, so a code of only spaces shows the coupon alert. The
                // request below carries the text as typed, without trimming.
                if (if (activity.paymentsBinding.couponCode.text.toString().trim().length == 0) true else false) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.coupon_alert),
                        0
                    ).show()
                } else {
                    // The coupon goes out with an empty second argument, the Counselling purchase
                    // type key as a string and the selected model's cId.
                    activity.paymentViewModel.discount(
                        activity,
                        DiscountRequestModel(
                            activity.paymentsBinding.couponCode.text.toString(),
                            "",
                            PurchaseType.Counselling.getKey().toString(),
                            activity.selectedModel.cId
                        )
                    )
                }
            }
            // This branch only shows the payment layout; nothing in this handler hides it again.
            2 -> {
                (target as CourseActivity).paymentBinding.paymentLayout.setVisibility(View.VISIBLE)
            }
            3 -> {
                val activity = target as EligibilityCalculatorActivity
                // Objects.equals against the empty string means a date made only of spaces passes
                // this check.
                if (Objects.equals(activity.dobText.text.toString(), "")) {
                    Toast.makeText(activity, "Please select dob", Toast.LENGTH_SHORT).show()
                } else {
                    activity.eligibilityModel.setDob(activity.dobText.text.toString())
                    // hideSoftInputFromWindow needs the clicked view's window token. With a null
                    // view the keyboard stays as it is and the layout switch still happens.
                    if (view != null) {
                        (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken, 0
                        )
                    }
                    // All three step layouts are hidden and the result layout is shown, whichever
                    // step was on screen.
                    activity.stepOneLayout.setVisibility(View.GONE)
                    activity.stepTwoLayout.setVisibility(View.GONE)
                    activity.stepThreeLayout.setVisibility(View.GONE)
                    activity.resultLayout.setVisibility(View.VISIBLE)
                }
            }
            4 -> {
                val activity:FolderCourseDetailActivity = target as FolderCourseDetailActivity
                activity.startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
            }
            5 -> {
                val activity: ForgotPasswordActivity = target as ForgotPasswordActivity
                // Emptiness is checked on the untrimmed text, so input of only spaces passes here
                // and is then trimmed to an empty string before it is sent.
                if ((activity.binding.emailInput as EditText).text.toString().isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.please_enter_email_id_or_phn),
                        0
                    ).show()
                } else {
                    (activity.binding.errorText as TextView).visibility = View.GONE
                    val emailOrPhone = (activity.binding.emailInput as EditText).text.toString().trim()
                    activity.showProgressDialog(activity.resources.getString(R.string.sending_otp))
                    activity.authenticationViewModel.verifyEmailForOtp(emailOrPhone, activity)
                }
            }
            6 -> {
                (target as GoogleDriveCourseActivity).purchaseLayout.setVisibility(View.VISIBLE)
            }
            7 -> {
                val activity: InstantDoubtsAnswerActivity = target as InstantDoubtsAnswerActivity
                // isFullScreen records the current mode. Each click applies the opposite mode and
                // then flips the flag, so the flag and the button icon have to stay in step.
                if (activity.isFullScreen) {
                    activity.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // 0 clears every system UI flag, which brings back the status and navigation
                    // bars.
                    activity.window.decorView.systemUiVisibility = 0
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.show()
                    }
                    // 1 is SCREEN_ORIENTATION_PORTRAIT.
                    activity.setRequestedOrientation(1)
                    activity.binding.videoView.setResizeMode(0)
                    val layoutParams: LinearLayout.LayoutParams =
                        activity.binding.playerView.layoutParams as LinearLayout.LayoutParams
                    // -1 is MATCH_PARENT for the width; the height goes back to the portrait
                    // dimension resource.
                    layoutParams.width = -1
                    layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    // The params object is assigned back so the view applies the changed size.
                    activity.binding.playerView.layoutParams = layoutParams
                    activity.isFullScreen = false
                } else {
                    activity.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    // 4102 combines SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096), FULLSCREEN (4) and
                    // HIDE_NAVIGATION (2). Both bars stay hidden until the user swipes them in.
                    activity.window.decorView.systemUiVisibility = 4102
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.hide()
                    }
                    // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, which allows either landscape
                    // direction.
                    activity.setRequestedOrientation(6)
                    activity.binding.videoView.setResizeMode(AppHelper.getFullScreenResizeMode())
                    val fullScreenParams: LinearLayout.LayoutParams =
                        activity.binding.playerView.layoutParams as LinearLayout.LayoutParams
                    fullScreenParams.width = -1
                    // Both dimensions set to MATCH_PARENT make the player fill its parent.
                    fullScreenParams.height = -1
                    activity.binding.playerView.layoutParams = fullScreenParams
                    activity.isFullScreen = true
                }
            }
            8 -> {
                val activity: NewOTPSignUpActivity = target as NewOTPSignUpActivity
                // Acts like the back button, so any back handling the activity defines also runs.
                // Kinds 10 and 11 do the same on their screens.
                activity.onBackPressed()
            }
            9 -> {
                val activity: NewSignUpActivity = target as NewSignUpActivity
                val calendar:Calendar = Calendar.getInstance()
                // The picked date goes to DateSetListener, which is built with the same calendar
                // and the activity.
                val listener = DateSetListener(calendar, activity, 3)
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
                // today. MONTH is zero-based, which matches what the picker expects.
                val year:Int = calendar.get(1)
                val month:Int = calendar.get(2)
                val day:Int = calendar.get(5)
                val datePicker = DatePickerDialog.newInstance(listener, year, month, day)
                val appColor:Int = ContextCompat.getColor(activity, R.color.app_color)
                datePicker.setAccentColor(appColor)
                // The second argument is the fragment tag used with the support fragment manager.
                datePicker.show(activity.supportFragmentManager,"Date of Birth")
            }
            10 -> {
                val activity: OTPAuthenticationActivity = target as OTPAuthenticationActivity
                activity.onBackPressed()
            }
            11 -> {
                val activity: OTPSignInActivity = target as OTPSignInActivity
                activity.onBackPressed()
            }
            12 -> {
                val activity: OpeningActivity = target as OpeningActivity
                // The OTP path learns through the "activity" extra that it came from sign-up. The
                // other path waits for a result under request code 111.
                if (ViewFinder.isOtpLogin()) {
                    val intent: Intent = Intent(activity, OTPSignInActivity::class.java)
                    intent.putExtra("activity", "SignUpActivity")
                    activity.startActivity(intent)
                } else {
                    val signUpIntent:Intent = Intent(activity, SignUpActivity::class.java)
                    activity.startActivityForResult(signUpIntent, 111)
                }
            }
            13 -> {
                val activity: PdfViewerActivity = target as PdfViewerActivity
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lets the system choose, and 6 forces
                // sensor landscape. The flag flips after either branch.
                if (activity.isFullScreen) {
                    activity.binding.orientationButton.icon = ResourcesCompat.getDrawable(activity.resources,
                        R.drawable.youtube_normal_icon,
                        activity.theme)
                    activity.requestedOrientation = -1
                } else {
                    activity.binding.orientationButton.icon = ResourcesCompat.getDrawable(activity.resources,
                        R.drawable.youtube_fullscreen_icon,
                        activity.theme)
                    activity.requestedOrientation = 6
                }
                activity.isFullScreen = !activity.isFullScreen
            }
            14 -> {
                // No action for this screen
                target as PreferenceCategoryActivity
            }
            // Here target is a YouTubePlayer itself rather than a screen, and the click only
            // resumes playback.
            15 -> {
                (target as YouTubePlayer).play()
            }
            16 -> {
                val activity: StreamingActivity = target as StreamingActivity
                var url = ""
                // There are two URL shapes. DRM recordings take the selected quality's secured
                // path and the record's secured video key, each URL-encoded as UTF-8. Other
                // recordings append currentUrl without encoding.
                if (activity.isDrmRecording) {
                    Timber.d("Model : %s", activity.recordModel.toString())
                    Timber.d("qualityModel : %s", activity.selectedQuality.toString())
                    try {
                        url = "https://drm-player.player-host.example/drm-player?src=" + URLEncoder.encode(
                            activity.selectedQuality.pathSecured,
                            "UTF-8"
                        ) + "&video_key=" + URLEncoder.encode(
                            activity.recordModel.videoKeySecured,
                            "UTF-8"
                        )
                    } catch (e: UnsupportedEncodingException) {
                        // If encoding fails, url stays empty. That empty string is still stored
                        // and the player still starts.
                        Timber.d("UnsupportedEncodingException : %s", e.toString())
                    }
                } else {
                    url = StringBuilder("https://cms.streamos.co/embed?url=")
                        .append(activity.recordModel.currentUrl).toString()
                }
                activity.recordModel.embedUrl = (url)
                // The record model, which now carries embedUrl, is saved as JSON under
                // SELECTED_RECORD_VIDEO. apply writes asynchronously. The intent itself carries
                // only the hide_download_buttons flag and not the video.
                activity.sharedPreferences.edit().putString("SELECTED_RECORD_VIDEO", Gson().toJson(activity.recordModel))
                    .apply()
                val playerIntent: Intent = Intent(activity, WebViewPlayerActivity::class.java)
                playerIntent.putExtra("hide_download_buttons", true)
                activity.startActivity(playerIntent)
            }
            17 -> {
                val activity:StudyMaterialActivity = target as StudyMaterialActivity
                activity.startActivity(Intent(activity, StoreSearchActivity::class.java))
            }
            18 -> {
                val activity: TestActivity = target as TestActivity
                // Pausing cancels the timer and clears timerRunning here. Resuming relies on
                // startTimer, because this branch does not set timerRunning back to true. The icon
                // shows the action the next click will take.
                if (activity.timerRunning) {
                    activity.countDownTimer.cancel()
                    activity.timerRunning = false
                    activity.pauseImage.setImageResource(R.drawable.ic_play_icon)
                } else {
                    activity.startTimer()
                    activity.pauseImage.setImageResource(R.drawable.ic_pause)
                }
            }
            19 -> {
                val activity: TestSectionActivity = target as TestSectionActivity
                // When canStart is false the click does nothing. Otherwise the test starts from
                // currentActivity and this screen finishes, so back does not return to it.
                if (activity.canStart) {
                    val testIntent: Intent = Intent(activity.currentActivity, TestActivity::class.java)
                    if (activity.isQuizTestSeries) {
                        // The extra is added only when isQuizTestSeries is true; it is never sent
                        // as false.
                        testIntent.putExtra("isQuizTestSeries", true)
                    }
                    activity.startActivity(testIntent)
                    activity.finish()
                }
            }
            20 -> {
                (target as UpTeacherDetailsActivity).popupDialog.dismiss()
            }
            21 -> {
                val activity: UploadImageActivity = target as UploadImageActivity
                var mediaModel: MediaModel? = null
                // The query asks for the display name and size of imageUri. If there are several
                // rows the last one wins. A null cursor leaves mediaModel null, and use closes the
                // cursor either way.
                activity.contentResolver.query(activity.imageUri!!, arrayOf("_display_name", "_size"), null, null, null, null)
                    ?.use { cursor ->
                        val nameColumn: Int = cursor.getColumnIndexOrThrow("_display_name")
                        val sizeColumn: Int = cursor.getColumnIndexOrThrow("_size")
                        while (cursor.moveToNext()) {
                            val name: String = cursor.getString(nameColumn)
                            val size: Int = cursor.getInt(sizeColumn)
                            Timber.d(name + " - " + size)
                            mediaModel = MediaModel(name, size)
                        }
                    }
                // A local val is needed because a var changed inside a lambda cannot be smart-cast
                // to non-null.
                val model = mediaModel
                // The extension passed is the name from its last dot onward, so "photo.jpg" gives
                // ".jpg". When the query gave nothing, ".png" is used.
                activity.viewModel.uploadImage(activity,
                    activity.imageStream!!,
                    if (model == null) ".png" else model.name.substring(
                        if (model.name.lastIndexOf('.') != -1) model.name.lastIndexOf(
                            '.') else 0))
            }
            22 -> {
                val activity: VideoDownloadActivity = target as VideoDownloadActivity
                // selectedDownload is set before any branch, so it stays "2" even when the click
                // ends in a permission request.
                activity.selectedDownload = "2"
                // From API 33 the read permission is not checked. Below that, 0 means granted.
                // When a rationale is due, a toast explains first. Both remaining paths request
                // with code 10011 and do not start the download in this click.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startDownload(activity.downloadLink2)
                } else if (ContextCompat.checkSelfPermission(activity,
                        "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.startDownload(activity.downloadLink2)
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity, activity.resources.getString(R.string.storage_permission), 0)
                        .show()
                    ActivityCompat.requestPermissions(activity,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        10011)
                } else {
                    ActivityCompat.requestPermissions(activity,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        10011)
                }
            }
            23 -> {
                val activity:WebViewPlayerActivity = target as WebViewPlayerActivity
                // trimIndent removes the blank first and last lines and the shared indentation.
                // Three lines are logged: "onCreate: ", the model followed by the literal
                // ".quizTitleId", and the user id.
                Timber.d(("\n                    onCreate: \n                    " + activity.allRecordModel + ".quizTitleId\n                    " + activity.loginManager.getUserId() + "\n                    ").trimIndent())
                // The quiz is looked up by the record's quizTitleId.
                activity.videoQuizViewModel.fetchQuizByTitleId(activity, activity.allRecordModel.quizTitleId)
            }
            // The action view is cast to the android-youtube-player library's YouTubePlayerView,
            // and each click switches its full-screen state.
            24 -> {
                val activity:YoutubePlayer2Activity = target as YoutubePlayer2Activity
                (activity.binding.actionView as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView).toggleFullScreen()
            }
            // Replays the click on the row's itemButton, so that button's own listener does the
            // work. callOnClick skips the click sound that performClick would play.
            25 -> {
                (target as app.adapter.ItemListAdapter.ViewHolder).itemButton.callOnClick()
            }
            26 -> {
                val holder: app.adapter.ArticleAdapter.ViewHolder = target as app.adapter.ArticleAdapter.ViewHolder
                // From API 33 sharing goes ahead directly; below it, only when write permission is
                // granted (0); otherwise it is requested with code 9 and the click ends.
                if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(holder.adapter.context,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // articleType is compared ignoring case, so "daily" and "DAILY" both choose
                    // the daily message.
                    val shareMessage:String =if (holder.adapter.articleType.equals("Daily", true))
                                holder.adapter.context.resources.getString(R.string.daily_article_l, "Maple Tutors HQ")
                            else
                                holder.adapter.context.resources.getString(R.string.monthly_article_l)
                    // The text is the message, the quoted title, a newline, the PDF link, a
                    // newline and the download note. The row is looked up by adapterPosition at
                    // click time.
                    val text:String = shareMessage + " \"" + holder.adapter.articles.get(holder.adapterPosition).title + "\" \n" + holder.adapter.articles.get(holder.adapterPosition).pdfLink + "\n" + holder.adapter.context.getResources().getString(R.string.download_the)
                    Timber.d("Link - %s", holder.adapter.articles.get(holder.adapterPosition).pdfLink)
                    Timber.d("text - %s", text)

                    AppHelper.shareText(holder.adapter.context, text)
                } else {
                    // The request goes through the adapter's activity, and its result arrives
                    // under request code 9.
                    ActivityCompat.requestPermissions(holder.adapter.activity,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        9)
                }
            }
            27 -> {
                val holder: app.adapter.ExamSpecialAdapter.ViewHolder = target as app.adapter.ExamSpecialAdapter.ViewHolder
                val adapter = holder.adapter
                // If listener is null the click does nothing. The item is cast to
                // ExamSpecialModel, so an item of another type throws.
                adapter.listener?.onExamSelected(adapter.items.get(holder.adapterPosition) as ExamSpecialModel)
            }
            else -> {
                (target as app.adapter.ItemGridAdapter.ViewHolder).binding.rootView.callOnClick()
            }
        }

    }
}
