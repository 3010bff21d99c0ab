/*
 * Shows a course's doubts and a form for posting a new doubt, which can carry an exam, a teacher
 * and a cropped image. onViewCreated registers the result launchers, reads the course id and asks
 * the view model for exams and teachers. Each view model request is passed this fragment, and the
 * DoubtsView overrides fill the spinners, the list and the form state. An image goes through the
 * storage permission, a gallery pick and the crop screen; onActivityResult then keeps it as Base64
 * for postDoubt. The doubt list is reloaded on resume, in clearForm and after a successful delete.
 */
package app.home

import app.adapter.DoubtAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.dream_classes.R
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage
import databinding.FragmentCustomDoubtsBinding
import app.helpers.AppHelper
import java.util.stream.Collectors
import app.logging.Logger
import d3.DoubtsView

class CustomDoubtsFragment : BaseFragment(), DoubtsView, DoubtAdapter.DoubtActionListener {
    lateinit var binding: FragmentCustomDoubtsBinding
    lateinit var viewModel: CustomDoubtsViewModel

    /**
     * Read from the "courseid" argument, or "-1" if it or the arguments are missing; it must parse
     * as an Int because the teacher request converts it.
     */
    lateinit var courseId: String
    /**
     * The logged-in user's id in My Doubts mode, otherwise "-1"; it is passed unchanged to every
     * doubt-list request.
     */
    private lateinit var userId: String
    private lateinit var doubtAdapter: DoubtAdapter
    /**
     * Kept index-aligned with the exam spinner, so postDoubt can read the entry at the spinner's
     * selected position.
     */
    private lateinit var examList: MutableList<DoubtExamDataModel>
    /**
     * Kept index-aligned with the teacher spinner in the same way as examList.
     */
    private lateinit var teachersList: MutableList<TeacherModel>

    /**
     * Base64 of the last cropped image, or null when no image is attached.
     */
    private var encodedImage: String? = null
    private var isMyDoubts = false
    private var hideHeading = false
    lateinit var pickFileLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set to this fragment in onViewCreated.
     */
    @JvmField var currentFragment: CustomDoubtsFragment? = null
    /**
     * The crop source once cameraLauncher reports success; postDoubt resets it to null.
     */
    var selectedImageUri: Uri? = null


    /**
     * The flags are set on fields, not in arguments, so they survive recreation only through
     * onSaveInstanceState and the restore in onCreateView.
     */
    fun newInstance(isMyDoubts: Boolean, hideHeading: Boolean): CustomDoubtsFragment {
        val fragment = CustomDoubtsFragment()
        fragment.isMyDoubts = isMyDoubts
        fragment.hideHeading = hideHeading
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomDoubtsBinding.inflate(inflater, null, false)
        // Restored values win, and the current field values are the fallback when a key is
        // missing.
        if (savedInstanceState != null) {
            isMyDoubts = savedInstanceState.getBoolean("isMyDoubts", isMyDoubts)
            hideHeading = savedInstanceState.getBoolean("hideHeading", hideHeading)
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isMyDoubts", isMyDoubts)
        outState.putBoolean("hideHeading", hideHeading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("isMyDoubts - $isMyDoubts")
        currentFragment = this
        // Only My Doubts mode changes the heading text; otherwise the layout's own text stays.
        if (isMyDoubts) binding.doubtsHeading.text = AppHelper.getStringRes(R.string.my_doubts)
        binding.doubtsHeading.visibility = if (hideHeading) View.GONE else View.VISIBLE
        // All launchers are registered here, before the fragment is started, which the Activity
        // Result API requires.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(context, "Granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Denied", Toast.LENGTH_SHORT).show()
            }
        }
        // The result of this launcher is ignored.
        pickFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
        // A picked image's content URI goes to the crop screen, started with this fragment so its
        // result comes back to onActivityResult.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                CropImage.activity(result.data?.data).start(requireContext(), this)
            }
        }
        // Granting the permission opens the gallery picker; a denial does nothing.
        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                pickImageLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
            }
        }
        // After a successful capture, the picture at selectedImageUri is sent to the crop screen.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success: Boolean ->
            if (success) {
                CropImage.activity(selectedImageUri).start(requireContext(), this)
            }
        }
        viewModel = ViewModelProvider(this)[CustomDoubtsViewModel::class.java]
        examList = ArrayList()
        teachersList = ArrayList()
        try {
            // requireArguments throws when the fragment has no arguments, which the catch turns
            // into "-1".
            courseId = requireArguments().getString("courseid", "-1")
        } catch (e: Exception) {
            courseId = "-1"
        }

        userId = if (isMyDoubts) loginManager.userId else "-1"
        viewModel.getDoubtExams(this)
        // Integer.parseInt throws NumberFormatException if courseId is not numeric.
        viewModel.getTeachers(this, Integer.parseInt(courseId))
        binding.postDoubt.setOnClickListener {
            // A post from the button carries an empty path.
            postDoubt("")
        }
        binding.uploadImage.setOnClickListener {
            storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Only hides the audio layout.
        binding.clearAudio.setOnClickListener { binding.audioLayout.visibility = View.GONE }
    }

    /** Starts the gallery pick of an image; the storage permission is asked first. */
    fun pickFromGallery() {
        storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Each call builds a new adapter with the current examList; a null or empty list shows the
     * no-data layout and hides the recycler.
     */
    override fun showDoubts(list: List<DoubtListDataModel>?) {
        if (!AppHelper.isListEmpty(list)) {
            doubtAdapter = DoubtAdapter(list!! as MutableList<DoubtListDataModel>, this, this.examList)
            binding.noDataLayout.visibility = View.GONE
            binding.doubtRecycler.visibility = View.VISIBLE
            binding.doubtRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.doubtRecycler.adapter = doubtAdapter
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.doubtRecycler.visibility = View.GONE
        }
    }

    /**
     * Resets the question, the preview image and encodedImage, shows the question layout again
     * after postDoubt hid it, and reloads the list.
     */
    override fun clearForm() {
        binding.askQuestion.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        encodedImage = null
        binding.questionLayout.visibility = View.VISIBLE
        viewModel.getDoubtList(this, userId, courseId)
    }

    /**
     * Names are mapped in list order, so spinner position i is examList[i]; for an empty list the
     * exam layout is hidden and examList keeps its earlier contents.
     */
    override fun showExamList(list: List<DoubtExamDataModel>?) {
        if (!AppHelper.isListEmpty(list)) {
            examList = list as MutableList<DoubtExamDataModel>
            binding.examLayout.visibility = View.VISIBLE
            val arrayAdapter = ArrayAdapter(
                fragmentContext,
                R.layout.doubt_spinner_item,
                examList.stream().map { it.examName }.collect(Collectors.toList()) as ArrayList<String>
            )
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.examSpinner.adapter = arrayAdapter
        } else binding.examLayout.visibility = View.GONE
    }

    /**
     * Same scheme as showExamList: position i of the teacher spinner is teachersList[i].
     */
    override fun showTeachers(list: List<TeacherModel>?) {
        if (!AppHelper.isListEmpty(list)) {
            teachersList = list as MutableList<TeacherModel>
            binding.teacherLayout.visibility = View.VISIBLE
            val arrayAdapter = ArrayAdapter(
                fragmentContext,
                R.layout.doubt_spinner_item,
                teachersList.stream().map { it.name }
                    .collect(Collectors.toList()) as ArrayList<String>
            )
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.teacherSpinner.adapter = arrayAdapter
        } else {
            binding.teacherLayout.visibility = View.GONE
        }
    }

    /**
     * Comments are not shown in this screen.
     */
    override fun showComments(list: List<DoubtCommentDataModel>?) {}

    /**
     * Only a successful delete shows a toast and reloads the list; a failure is silent.
     */
    override fun onDoubtDeleted(failure: Boolean) {
        if (!failure) {
            Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT)
                .show()
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated and returns from the
        // comment or streaming screens.
        if (isAdded) viewModel.getDoubtList(this, userId, courseId)
    }

    override fun deleteDoubt(doubtId: String) {
        viewModel.removeDoubt(this, doubtId)
    }

    override fun openDoubtComments(data: DoubtListDataModel?) {
        // The chosen doubt is handed to the comment screen as JSON under the "DOUBT" key before
        // that screen is started.
        preferences.edit().putString("DOUBT", Gson().toJson(data)).apply()
        startActivity(Intent(fragmentContext, DoubtCommentActivity::class.java))
    }

    override fun playRecord(model: AllRecordModel?) {
        // The chosen record is stored in the view model before the streaming screen opens.
        viewModel.setSelectedRecordVideo(model)
        startActivity(Intent(this.activity, StreamingActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only crop results are handled; other request codes fall through to the superclass.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                binding.uploadedImage.visibility = View.VISIBLE
                binding.uploadedImage.setImageURI(resultUri)
                // The cropped file is read back through the content resolver and decoded to a
                // bitmap before encoding.
                val imageStream = requireActivity().contentResolver.openInputStream(
                    resultUri
                )
                val selectedImageBitmap = BitmapFactory.decodeStream(imageStream)
                // The encoded image stays in this field, and every later postDoubt call sends it
                // until the form is cleared or another crop replaces it.
                encodedImage = AppHelper.bitmapToBase64(selectedImageBitmap)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // cropping failed; the error is read but not shown
                val error = result.error
            }
        }
    }

    /**
     * A blank trimmed question only shows a toast. Otherwise an empty list gives "" for its id,
     * else the selected row is used; for example, with teachers [A, B] and the spinner on position
     * 1, both the teacher id and name come from B. A missing image is sent as "".
     */
    override fun postDoubt(path: String) {
        val question = binding.askQuestion.text.toString().trim()
        if (!AppHelper.isNullOrEmpty(question)) {
            val doubtAddModel = AddDoubtModel(
                question,
                if (AppHelper.isListEmpty(examList)) "" else examList[binding.examSpinner.selectedItemPosition].id,
                loginManager.userId,
                loginManager.name,
                this.courseId,
                if (AppHelper.isListEmpty(teachersList)) "" else teachersList[binding.teacherSpinner.selectedItemPosition].id,
                this.encodedImage ?: "",
                if (AppHelper.isListEmpty(teachersList)) "" else teachersList[binding.teacherSpinner.selectedItemPosition].name,
                path
            )
            viewModel.addNewDoubt(this, doubtAddModel)
            // The question layout stays hidden until clearForm shows it again.
            binding.questionLayout.visibility = View.GONE
            selectedImageUri = null
        } else {
            Toast.makeText(requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT).show()
        }
    }
}
