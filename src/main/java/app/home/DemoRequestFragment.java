/*
 * Fields-only fragment for a course's demo request: host, dialogs, the phone input and the course.
 * It names two view models and two CourseDetailListener fields, but holds no methods, so all the
 * work is done by code elsewhere that reads and sets these fields.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import interfaces.CourseDetailListener;

/** Demo request dialog of a course: asks for the phone number and requests the demo. */
public class DemoRequestFragment extends BaseFragment {

    public Activity hostActivity;

    public Dialog dialog;

    public Dialog demoDialog;

    /** The form that asks for the phone number. */
    public View demoFormView;

    public EditText phoneInput;

    public CourseViewModel demoViewModel;

    /** Receives the result of the request. */
    public CourseDetailListener demoListener;

    /** The course the demo is for. */
    public CourseModel selectedCourse;

    /** Starts the payment of {@link #planId} for {@link #item}. */
    public CourseViewModel payment;

    public CourseDetailListener item;

    public CourseModel planId;
}
