/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor pairs a target
 * object with an integer kind, and onClick casts target to the type that kind expects and acts on
 * it. Kinds 0 to 7 forward the click to another view or close a dialog. The rest run screen logic
 * directly: camera capture for doubts, opening a course screen, switching language and restarting
 * the activity, validating and posting a test form, revealing or applying coupons, and retrying
 * after a network loss. The pair must match, since a target of the wrong type for its kind throws
 * ClassCastException, and a kind outside 0 to 25 does nothing.
 */
package app.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider

import app.home.CameraUploadFragment
import app.home.CustomDoubtsFragment
import app.home.DemoRequestFragment
import app.home.DiscountFragment
import app.home.DoubtDetailFragment
import app.home.FreeContentActivity
import app.home.HomeFragment
import app.home.HomeFragment3
import app.home.HomeFragment4
import app.home.ImagePickerFragment
import app.home.NoInternetFragment
import app.home.OfflineTestFormFragment
import app.home.PhotoCaptureFragment
import app.home.QuizResultFragment
import app.home.TestSeriesPaymentFragment
import app.home.TestTitleFragment
import app.home.VideoPlayerFragment2
import app.helpers.AppHelper
import app.ui.binding.CardPairHolder
import app.ui.binding.CardRowHolder
import app.ui.binding.MixedRowHolder
import app.ui.binding.ScreenBinding

import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.dream_classes.R


import app.validation.Validator

import java.io.File
import java.io.IOException

/**
 * Shared click listener: [kind] selects which handler runs against [target].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The clicked view argument is ignored; only kind and target decide what happens.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // callOnClick only invokes the extra view's listener, without the click sound or
            // accessibility event that performClick produces.
            0 -> { val b = target as ScreenBinding; (b.extraView as TextView).callOnClick() }
            1 -> { val b = target as CardRowHolder; b.button.callOnClick() }
            // Kinds 2, 3, 6 and 7 use performClick, so the forwarded click behaves like a real
            // tap, with sound and accessibility event.
            2 -> { val b = target as MixedRowHolder; (b.view as CardView).performClick() }
            3 -> { val b = target as CardPairHolder; b.cardView.performClick() }
            // Kinds 4, 5, 12 and 13 do nothing but close a dialog reached through the target.
            4 -> { (target as RecordsAdapter).dialog.dismiss() }
            5 -> { val b = target as DialogHolder; b.dialog.dismiss() }
            6 -> { val h = target as CourseListAdapter.ViewHolder; (h.binding.card as CardView).performClick() }
            7 -> { val h = target as LiveVideoAdapter.LiveVideosViewHolder; h.playButton.performClick() }
            8 -> with(target as CameraUploadFragment) {
                // When isPurchaseRequired() returns true, only a toast is shown and no permission
                // or camera step runs.
                if (isPurchaseRequired()) {
                    Toast.makeText(context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                } else if (AppHelper.hasCameraPermission(requireActivity())) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no installed app handles the capture
                    // intent, and in that case the click does nothing.
                    if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                        var photoFile: File? = null
                        // A failed temp file creation is swallowed, leaving photoFile null, so the
                        // launch below is skipped without any message.
                        try { photoFile = AppHelper.createTempImageFile(requireContext()) } catch (ignored: IOException) {}
                        if (photoFile != null) {
                            // imagePath is stored before launching, so the fragment holds the path
                            // of the file the camera app is asked to write to.
                            imagePath = photoFile.absolutePath
                            // FileProvider.getUriForFile throws IllegalArgumentException unless a
                            // provider with authority packageName plus ".provider" is declared
                            // with paths covering this file; the content URI lets the camera app
                            // write to a file it cannot reach by path.
                            val photoURI = FileProvider.getUriForFile(requireContext(), requireActivity().applicationContext.packageName + ".provider", photoFile)
                            takePictureLauncher.launch(photoURI)
                        }
                    }
                } else {
                    // Without camera permission, the permission request is launched instead of the
                    // camera.
                    cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
            9 -> with(target as FreeContentActivity) {
                if (isFolder)
                    // isFolder picks the destination; both screens get courseId under "id", and
                    // only SliderCourseActivity also gets fromCourse set to true.
                    startActivity(Intent(appContext, FolderNewCourseDetailActivity::class.java).putExtra("id", courseId))
                else
                    startActivity(Intent(appContext, SliderCourseActivity::class.java).putExtra("id", courseId).putExtra("fromCourse", true))
            }
            10 -> with(target as DoubtDetailFragment) {
                // With no recorded audio a text doubt is posted; otherwise the stream behind
                // audioUri is opened through the content resolver and handed to uploadAudio.
                if (audioUri == null) postTextDoubt("")
                else viewModel.uploadAudio(fragment, "", requireActivity().contentResolver.openInputStream(audioUri!!)!!)
            }
            11 -> with(target as CustomDoubtsFragment) {
                // Hides the footer and clears selectedImageUri, so no image stays selected.
                binding.footerLayout.visibility = View.GONE
                selectedImageUri = null
            }
            12 -> with(target as Dialog) {
                dismiss()
            }
            13 -> with(target as DiscountFragment) { dialog.dismiss() }
            14 -> with(target as HomeFragment3) {
                // Kinds 14, 16 and 17 share this toggle: "en" becomes "hi" and "hi" becomes "en";
                // any other value is left as is, yet the restart below still runs.
                when (settingViewModel.language) {
                    "en" -> settingViewModel.language = "hi"
                    "hi" -> settingViewModel.language = "en"
                }
                // The activity's own launching intent is read before finish and started again, so
                // the screen is rebuilt from scratch; context must be an Activity or the cast
                // throws.
                val refresh = (context as Activity).intent
                requireActivity().finish()
                activity!!.startActivity(refresh)
            }
            15 -> with(target as ImagePickerFragment) {
                (binding.viewDemo as RelativeLayout).visibility = View.GONE
                (binding.cardView as LinearLayout).visibility = View.VISIBLE
            }
            16 -> with(target as HomeFragment) {
                when (settingViewModel.language) {
                    "en" -> settingViewModel.language = "hi"
                    "hi" -> settingViewModel.language = "en"
                }
                val refresh = (context as Activity).intent
                requireActivity().finish()
                requireActivity().startActivity(refresh)
            }
            17 -> with(target as HomeFragment4) {
                when (settingViewModel.language) {
                    "en" -> settingViewModel.language = "hi"
                    "hi" -> settingViewModel.language = "en"
                }
                val refresh = (context as Activity).intent
                requireActivity().finish()
                requireActivity().startActivity(refresh)
            }
            18 -> with(target as TestTitleFragment) {
                // Only makes the coupon layout visible; kind 21 does the same for
                // TestSeriesPaymentFragment.
                paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
            19 -> with(target as OfflineTestFormFragment) {
                // Checks run top to bottom and stop at the first failure, which shows its toast
                // and yields false; for example an empty name shows "Invalid Name" and no later
                // field is checked.
                val tmp = binding
                when {
                    !Validator.isValidName(tmp.nameInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Invalid Name", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isValidMobile(tmp.mobileInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Invalid Mobile Number", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isValidMobile(tmp.confirmMobileInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show(); false }
                    tmp.mobileInput.text.toString().trim() != tmp.confirmMobileInput.text.toString().trim() -> { Toast.makeText(requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isValidEmail(tmp.emailInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Invalid Email", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(tmp.careOfInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Invalid CareOf", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(tmp.dobInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Invalid Date of Birth", Toast.LENGTH_SHORT).show(); false }
                    // These checks read values already held in formModel rather than text inputs,
                    // so they depend on selections made before the click.
                    !Validator.isFilled(formModel.selectedExam) -> { Toast.makeText(requireActivity(), "Invalid Exam", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.language1) -> { Toast.makeText(requireActivity(), "Invalid Language 1", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.language2) -> { Toast.makeText(requireActivity(), "Invalid Language 2", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.examCenterCity) -> { Toast.makeText(requireActivity(), "Invalid Exam Center City", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(tmp.addressInput.text.toString().trim()) -> { Toast.makeText(requireActivity(), "Invalid Address", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.district) -> { Toast.makeText(requireActivity(), "Invalid District", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.tehsil) -> { Toast.makeText(requireActivity(), "Invalid Tehsil", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.enrolled) -> { Toast.makeText(requireActivity(), "Enrolled Data is missing", Toast.LENGTH_SHORT).show(); false }
                    !Validator.isFilled(formModel.selectedOption) -> { Toast.makeText(requireActivity(), "Invalid Option", Toast.LENGTH_SHORT).show(); false }
                    else -> true.also {
                        // Only after every check passes are the trimmed texts copied into
                        // formModel, so a failed attempt leaves earlier values untouched; the
                        // resulting boolean then decides whether postOfflineTestData is called
                        // with this fragment.
                        formModel.fullName = tmp.nameInput.text.toString().trim()
                        formModel.mobile = tmp.mobileInput.text.toString().trim()
                        formModel.email = tmp.emailInput.text.toString().trim()
                        formModel.careOf = tmp.careOfInput.text.toString().trim()
                        formModel.address = tmp.addressInput.text.toString().trim()
                    }
                }.let { if (it) viewModel.postOfflineTestData(formModel, this@with) }
            }
            20 -> with(target as QuizResultFragment) {
                // Reloads the result by calling loadResult again.
                loadResult()
            }
            21 -> with(target as TestSeriesPaymentFragment) {
                paymentBinding.couponLayout.visibility = View.VISIBLE
            }
            22 -> with(target as DemoRequestFragment) {
                // The dialog is closed before the payment call, which receives item and planId
                // plus three zero arguments.
                dialog.dismiss()
                payment.callPaymentApi(item, planId, 0, 0, 0)
            }
            23 -> with(target as NoInternetFragment) {
                // When a connection is back, the host TestActivity reloads its sections; this
                // requires the fragment's context to be that activity.
                if (AppHelper.isNetworkConnected(context)) (context as TestActivity).loadSections()
                else {
                    // Otherwise the pull-to-refresh spinner is stopped and only the no-internet
                    // message stays visible, with content and progress hidden.
                    swipeRefreshLayout.isRefreshing = false
                    messageView.text = context.resources.getString(R.string.no_internet_)
                    contentView.visibility = View.GONE
                    messageView.visibility = View.VISIBLE
                    progressView.visibility = View.GONE
                }
            }
            24 -> with(target as VideoPlayerFragment2) {
                // A coupon of only spaces trims to length 0 and shows the coupon_alert toast
                // without a request; otherwise a DiscountRequestModel with the coupon text, the
                // Course purchase type key and the course id goes to viewModel.discount.
                if (paymentsBinding.couponText.text.toString().trim().length == 0)
                    Toast.makeText(context, resources.getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show()
                else viewModel.discount(videoCourseDetailFragment, DiscountRequestModel(paymentsBinding.couponText.text.toString(), "", PurchaseType.Course.key.toString(), courseModel!!.id))
            }
            25 -> with(target as PhotoCaptureFragment) {
                // Same order as kind 8, for PhotoCaptureFragment: purchase check, then camera
                // permission, then a capture intent writing to a new temp file.
                if (isPurchaseRequired()) {
                    Toast.makeText(context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                } else if (AppHelper.hasCameraPermission(requireActivity())) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                        var photoFile: File? = null
                        try { photoFile = AppHelper.createTempImageFile(requireContext()) } catch (ignored: IOException) {}
                        // let runs only for a non-null file, matching the explicit null check in
                        // kind 8.
                        photoFile?.let { photoFile ->
                            imagePath = photoFile.absolutePath
                            val photoURI = FileProvider.getUriForFile(requireContext(), requireActivity().applicationContext.packageName + ".provider", photoFile)
                            takePictureLauncher.launch(photoURI)
                        }
                    }
                } else {
                    cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
        }
    }
}
