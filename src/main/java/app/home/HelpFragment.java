/*
 * Runs a help form where the user picks an issue, fills in details and may attach a picture, with
 * contact shortcuts shown or hidden by remote config flags. onCreateView looks up every required
 * view and packs them into a HelpBinding, and onViewCreated fills the issue spinner and attaches
 * the click listeners. Both onViewCreated and onActivityResult depend on that binding already
 * being set. Attaching a picture goes from onRequestPermissionsResult to showImageChooser or
 * openCamera and ends in onActivityResult. openCamera and onActivityResult share imageUri and
 * rotation, and the chosen picture ends up as a Base64 JPEG string in encodedImage.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;
import listeners.HelpListener;
import app.logging.Logger;
import app.ui.binding.HelpBinding;
import com.tornevo.core.viewmodel.HelpViewModel;
import com.tornevo.dream_classes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class HelpFragment extends BaseFragment implements HelpListener {
    public HelpBinding binding;
    /**
     * Dialog offering the two picture sources, created anew on each showImageChooser call.
     */
    public Dialog chooserDialog;
    public HelpViewModel viewModel;
    /**
     * File Uri the camera is asked to write to; cleared at the start of openCamera and read by
     * onActivityResult for request 1888.
     */
    public Uri imageUri;
    public ProgressDialog progressDialog;
    /**
     * True when the fragment arguments carry paymentFailed set to true, which makes the spinner
     * open on the first real issue.
     */
    public boolean paymentFailed;
    /**
     * Spinner entries: a placeholder at index 0 followed by the issue_list array; the field is
     * final, so it is cleared and refilled rather than replaced.
     */
    public final ArrayList<String> issueOptions = new ArrayList<>();
    /**
     * Stays empty until a picture has been decoded and compressed in onActivityResult.
     */
    public String encodedImage = "";
    /**
     * Clockwise degrees to rotate a camera photo: 0, 90, 180 or 270.
     */
    public int rotation = 0;
    public HelpFragment owner;


    public void openCamera() {
        imageUri = null;
        // The camera intent is built only when external storage reports "mounted"; otherwise a
        // toast is shown and imageUri stays null.
        if (Environment.getExternalStorageState().equals("mounted") && !Environment.getExternalStorageState().equals("checking")) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Every capture targets the same issue.jpg at the root of external storage, so each
            // new photo replaces the previous file.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    "issue.jpg");
            rotation = 0;
            try {
                // This reads the orientation of whatever issue.jpg holds before the new photo is
                // taken, and an unreadable file leaves rotation at 0; for request 1888,
                // onActivityResult later overwrites rotation with readRotation on the captured
                // file.
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    default:
                        rotation = 0;
                        break;
                }

                Logger.log("Rotate Choose  : %s", rotation);
            } catch (IOException e) {
                Logger.log("Rotation Error :%s", e.getMessage());
                e.printStackTrace();
            }

            // EXTRA_OUTPUT makes the camera app write the full-size image to that file, and the
            // same Uri is kept in imageUri so the result handler can open it.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = Uri.fromFile(file);
            startActivityForResult(cameraIntent, 1888);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180
     * and ROTATE_270 gives 270; any other tag, including the mirrored ones, or an unreadable file
     * gives 0.
     */
    private int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (IOException e) {
            Logger.log("Rotation Error :%s", e.getMessage());
        }
        return 0;
    }

    public void showImageChooser() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_image, null, false);
        // id tracks the view being looked up so the exception below names the first missing one;
        // if only the second option is absent, the message names choose_image_gallery.
        int id = R.id.choose_image_camera;
        TextView cameraOption = (TextView) AppHelper.findChildViewById(view, R.id.choose_image_camera);
        if (cameraOption != null) {
            id = R.id.choose_image_gallery;
            TextView galleryOption = (TextView) AppHelper.findChildViewById(view, R.id.choose_image_gallery);
            if (galleryOption != null) {
                // The inflated root must be a LinearLayout, and it becomes the dialog's content.
                LinearLayout root = (LinearLayout) view;
                chooserDialog = new Dialog(getActivity());
                chooserDialog.requestWindowFeature(1);
                // A transparent window background leaves only the layout's own drawing visible.
                chooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                chooserDialog.setContentView(root);
                chooserDialog.show();

                // The same listener classes serve the support buttons in onViewCreated, there
                // constructed with 0 instead of 1.
                cameraOption.setOnClickListener(new WhatsappOrCameraClickListener(this, 1));
                galleryOption.setOnClickListener(new TelegramOrGalleryClickListener(this, 1));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image views are swapped before the result is checked, so even a cancelled or failed
        // result hides image and shows newImage.
        binding.image.setVisibility(View.GONE);
        ((CircleImageView) binding.newImage).setVisibility(View.VISIBLE);

        Logger.log("onActivityResult");
        // Only RESULT_OK for request 1888, started by openCamera, or request 1, whose Uri arrives
        // in the returned intent, goes further.
        if (resultCode != Activity.RESULT_OK || (requestCode != 1888 && requestCode != 1)) {
            Logger.log("ErrorOccurredActivityResult");
            return;
        }

        Bitmap bitmap = null;
        Uri uri = null;

        // For request 1 the picture's Uri is read from the returned intent.
        if (data != null && requestCode == 1) {
            uri = data.getData();
        } else {
            Logger.log("Image Null");
        }

        // A set imageUri supplies the photo for a camera result; its orientation is read from the
        // captured file.
        if (requestCode == 1888 && imageUri != null) {
            uri = imageUri;
            rotation = readRotation(imageUri.getPath());
        } else {
            Logger.log("Image Null 2");
        }

        try {
            // Only FileNotFoundException from opening the stream is caught here; bitmap then stays
            // null, and nothing is shown or encoded.
            bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uri));

            Matrix matrix = new Matrix();
            // For a camera photo tagged ROTATE_90 at 4000 by 3000 pixels, postRotate(90) makes
            // createBitmap return a 3000 by 4000 bitmap, with filtering smoothing the resampled
            // pixels.
            matrix.postRotate(requestCode == 1888 ? rotation : 0);
            Logger.log("Rotate : %s", rotation);
            // Rotates camera photos by the orientation of the captured file; gallery images are
            // not rotated.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (FileNotFoundException e) {
            Logger.log("CatchActivityResult%s", e.getMessage());
        }

        if (bitmap != null) {
            // Both image views get the same bitmap; binding.image stays hidden but holds it, and
            // its drawable is what is encoded below.
            binding.image.setImageBitmap(bitmap);
            ((CircleImageView) binding.newImage).setImageBitmap(bitmap);
            Logger.log("ImageLoadedDone Loading Image");

            String base64Image = "";
            try {
                // The bitmap is read back from binding.image, compressed as JPEG at quality 100
                // and Base64-encoded with NO_WRAP so the string has no line breaks; an exception
                // leaves encodedImage at its previous value.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) binding.image.getDrawable();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                base64Image = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                encodedImage = base64Image;
                Logger.log(encodedImage);
            } catch (Exception e) {
                Logger.log("OnActivityResultException : %s", e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_help, container, false);
        // Each lookup sets id first, so an absent view makes the exception at the end name that
        // view's resource; all thirteen child views must be found before the HelpBinding is built.
        int id = R.id.app_tutorial;
        TextView appTutorial = (TextView) AppHelper.findChildViewById(view, R.id.app_tutorial);
        if (appTutorial != null) {
            id = R.id.call;
            TextView call = (TextView) AppHelper.findChildViewById(view, R.id.call);
            if (call != null) {
                id = R.id.email;
                EditText email = (EditText) AppHelper.findChildViewById(view, R.id.email);
                if (email != null) {
                    id = com.razorpay.R.id.image;
                    ImageView image = (ImageView) AppHelper.findChildViewById(view, com.razorpay.R.id.image);
                    if (image != null) {
                        id = R.id.issue_spinner;
                        Spinner issueSpinner = (Spinner) AppHelper.findChildViewById(view, R.id.issue_spinner);
                        if (issueSpinner != null) {
                            id = R.id.name;
                            EditText name = (EditText) AppHelper.findChildViewById(view, R.id.name);
                            if (name != null) {
                                id = R.id.new_image;
                                CircleImageView newImage = (CircleImageView) AppHelper.findChildViewById(view, R.id.new_image);
                                if (newImage != null) {
                                    id = R.id.phone;
                                    EditText phone = (EditText) AppHelper.findChildViewById(view, R.id.phone);
                                    if (phone != null) {
                                        id = R.id.problem;
                                        EditText problem = (EditText) AppHelper.findChildViewById(view, R.id.problem);
                                        if (problem != null) {
                                            id = R.id.submit_issue;
                                            LinearLayout submitIssue = (LinearLayout) AppHelper.findChildViewById(view, R.id.submit_issue);
                                            if (submitIssue != null) {
                                                id = R.id.telegram_support;
                                                LinearLayout telegramSupport = (LinearLayout) AppHelper.findChildViewById(view, R.id.telegram_support);
                                                if (telegramSupport != null) {
                                                    id = R.id.upload_image;
                                                    LinearLayout uploadImage = (LinearLayout) AppHelper.findChildViewById(view, R.id.upload_image);
                                                    if (uploadImage != null) {
                                                        id = R.id.whatsapp_support;
                                                        LinearLayout whatsappSupport = (LinearLayout) AppHelper.findChildViewById(view, R.id.whatsapp_support);
                                                        if (whatsappSupport != null) {
                                                            // The layout's root must be a ScrollView; it is
                                                            // stored in the binding and returned as the
                                                            // fragment's view.
                                                            ScrollView root = (ScrollView) view;
                                                            binding = new HelpBinding(root, appTutorial, call, email, image, issueSpinner,
                                                                    name, newImage, phone, problem, submitIssue, telegramSupport,
                                                                    uploadImage, whatsappSupport);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 10011 opens the chooser only when the first permission was granted and otherwise
        // shows the allow_permission toast; an empty grantResults array counts as denied.
        if (requestCode == 10011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageChooser();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.allow_permission), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 10012) {
            // Request 10012 calls openCamera without reading grantResults, and any other request
            // code is ignored.
            openCamera();
        }
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The view model is scoped to this fragment, so it lives as long as the fragment does,
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(HelpViewModel.class);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        owner = this;

        // paymentFailed stays false when there are no arguments, and falls back to false if
        // reading the flag throws.
        if (getArguments() != null) {
            try {
                paymentFailed = getArguments().getBoolean("paymentFailed", false);
            } catch (Exception e) {
                e.printStackTrace();
                paymentFailed = false;
            }
        }

        binding.image.setVisibility(View.GONE);
        ((CircleImageView) binding.newImage).setVisibility(View.GONE);
        progressDialog = new ProgressDialog(getActivity());

        // issueOptions outlives the view, so it is cleared before refilling; without this,
        // recreating the view would repeat every entry.
        issueOptions.clear();
        issueOptions.add(getActivity().getResources().getString(R.string.select_issue));
        issueOptions.addAll(Arrays.asList(HelpFragment.this.getResources().getStringArray(R.array.issue_list)));

        // Position 0 is disabled so the placeholder can't be picked from the drop-down and is
        // drawn in the hint colour, while real issues use dark_blue; with three items in
        // issue_list, positions 1 to 3 are selectable.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, issueOptions) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                if (position == 0) {
                    mTextView.setTextColor(HelpFragment.this.getActivity().getResources().getColor(R.color.hint_color));
                } else {
                    mTextView.setTextColor(HelpFragment.this.getActivity().getResources().getColor(R.color.dark_blue));
                }
                return mView;
            }
        };

        // spinner_item is used both for the closed spinner and for its drop-down rows.
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        ((Spinner) binding.issueSpinner).setAdapter(spinnerAdapter);

        // Index 1 is the first entry from issue_list, preselected when paymentFailed is true.
        if (paymentFailed) {
            ((Spinner) binding.issueSpinner).setSelection(1);
        }

        binding.submitIssue.setOnClickListener(new SubmitOrCallClickListener(this, 0));
        binding.uploadImage.setOnClickListener(new UploadOrTutorialClickListener(this, 0));
        // Each contact option is visible only when config is available and its flag is exactly
        // "1"; without config, or with "0" or null, it is GONE.
        binding.whatsappSupport.setVisibility(AppHelper.isConfigAvailable() && "1".equals(AppHelper.getConfig().getSocial().getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT()) ? View.VISIBLE : View.GONE);
        binding.telegramSupport.setVisibility(AppHelper.isConfigAvailable() && "1".equals(AppHelper.getConfig().getSocial().getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT()) ? View.VISIBLE : View.GONE);
        binding.appTutorial.setVisibility(AppHelper.isConfigAvailable() && "1".equals(AppHelper.getConfig().getBasic().getWATCH_APP_TUTORIAL_IN_HELP_FRAGMENT()) ? View.VISIBLE : View.GONE);
        binding.call.setVisibility(AppHelper.isConfigAvailable() && "1".equals(AppHelper.getConfig().getSocial().getCALL_US_IN_HELP_FRAGMENT()) ? View.VISIBLE : View.GONE);

        // Listeners are attached even to hidden options; a GONE view receives no clicks.
        binding.whatsappSupport.setOnClickListener(new WhatsappOrCameraClickListener(this, 0));
        binding.telegramSupport.setOnClickListener(new TelegramOrGalleryClickListener(this, 0));
        binding.call.setOnClickListener(new SubmitOrCallClickListener(this, 1));
        binding.appTutorial.setOnClickListener(new UploadOrTutorialClickListener(this, 1));
    }
}
