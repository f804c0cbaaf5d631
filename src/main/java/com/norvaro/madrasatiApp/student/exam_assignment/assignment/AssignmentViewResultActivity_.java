/*
 * Concrete result screen: it reads its inputs from intent extras, sets the result layout, binds
 * views by id and then hands control to afterViews of the base class. onCreate installs its own
 * view-change notifier while init_ registers this screen and reads extras, so the later
 * setContentView notifies onViewChanged, which binds views and wires the back icon. The nested
 * ResultIntentBuilder writes the same extra keys that readExtras_ reads, and a bean map lets
 * callers store objects by class.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.bean.BeanHolder;

public final class AssignmentViewResultActivity_
    extends AssignmentResultBase
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_ and is notified each time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static AssignmentViewResultActivity_.ResultIntentBuilder intentBuilder(Context context) {
        return new AssignmentViewResultActivity_.ResultIntentBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // layoutInflater is not declared in this class; it is set here before super.onCreate runs.
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readExtras_();
    }

    private void readExtras_() {
        // A missing key leaves the field's default, e.g. no "grade" extra keeps grade at 0.0, so
        // 0.0 is shown rather than the placeholder; a null Double under "grade" gives the
        // placeholder.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("s_data")) {
                this.data = extras_.getString("s_data");
            }
            if (extras_.containsKey("isImage")) {
                this.isImage = extras_.getBoolean("isImage");
            }
            if (extras_.containsKey("grade")) {
                this.grade = ((Double) extras_.getSerializable("grade"));
            }
            if (extras_.containsKey("isActivity")) {
                this.isActivity = extras_.getBoolean("isActivity");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ add this screen to its own
        // notifier; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Extras are already read at this point, which matters because this call ends in
        // onViewChanged and afterViews, which use data, grade, isImage and isActivity.
        setContentView(R.layout.activity_view_resulte);
    }

    /**
     * Each setContentView overload notifies after the content is set, so views are rebound
     * whenever the content is replaced.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are updated; views already shown are not redrawn by this method.
        readExtras_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the current layout give null views; the back icon is checked, the others
        // go to afterViews as found.
        imageView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_image));
        assignmentTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_assignment_title));
        marksView = ((TextView) hasViews.internalFindViewById(R.id.tv_total_marks));
        webView = ((WebView) hasViews.internalFindViewById(R.id.wv_data));
        View view = hasViews.internalFindViewById(R.id.ic_back);
        if (view!= null) {
            view.setOnClickListener(new ResultBackClickListener(this));
        }
        // onViewsBound comes from the base classes and runs before afterViews copies the fields
        // into the views.
        onViewsBound();
        afterViews();
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static class ResultIntentBuilder
        extends ActivityIntentBuilder<AssignmentViewResultActivity_.ResultIntentBuilder>
    {

        private Fragment fragment;

        public ResultIntentBuilder(Context context) {
            super(context, AssignmentViewResultActivity_.class);
        }

        /**
         * A fragment, when set, starts the screen for a result; otherwise an Activity context uses
         * ActivityCompat with lastOptions, and any other context starts it with a plain
         * startActivity that ignores requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes the key readExtras_ reads: "s_data", "grade", "isActivity" and
         * "isImage".
         */
        public AssignmentViewResultActivity_.ResultIntentBuilder data(String data) {
            return super.extra("s_data", data);
        }

        /**
         * grade is stored as a Serializable Double, so null is allowed and later shows the
         * placeholder text.
         */
        public AssignmentViewResultActivity_.ResultIntentBuilder grade(Double grade) {
            return super.extra("grade", grade);
        }

        public AssignmentViewResultActivity_.ResultIntentBuilder isActivity(boolean isActivity) {
            return super.extra("isActivity", isActivity);
        }

        public AssignmentViewResultActivity_.ResultIntentBuilder isImage(boolean isImage) {
            return super.extra("isImage", isImage);
        }

    }

}
