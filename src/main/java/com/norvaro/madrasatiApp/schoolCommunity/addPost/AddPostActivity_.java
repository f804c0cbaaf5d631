/*
 * Extends AddPostActivity to supply its launch extras, its inflater and its view bindings, and
 * offers an intent builder for starting it. During onCreate, init_ registers this object as a view
 * listener and reads the extras before the parent onCreate runs. The add_post layout is set
 * afterwards. Every setContentView overload fires onViewChanged, which looks up the views,
 * attaches click listeners and calls initViews. setIntent reads the extras again, and a
 * class-keyed map stores and returns bean instances.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class AddPostActivity_
    extends AddPostActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Installed as the current notifier during onCreate, so the listener registered in init_ lands
     * here and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static AddPostActivity_.IntentBuilder_ intent(Context context) {
        return new AddPostActivity_.IntentBuilder_(context);
    }

    /**
     * Copies schoolId, postType and classroomId from the intent. A missing key, or a null extras
     * bundle, leaves the current field value untouched.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("schoolId")) {
                schoolId = extras_.getString("schoolId");
            }
            if (extras_.containsKey("postType")) {
                postType = extras_.getInt("postType");
            }
            if (extras_.containsKey("classroomId")) {
                classroomId = extras_.getInt("classroomId");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current before init_ registers this object. Restoring the previous
        // one after super.onCreate leaves the shared static notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged through the local notifier, which binds the views
        // and runs initViews.
        setContentView(R.layout.add_post);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so the fields reflect the new intent. Keys the new intent lacks
        // keep their values from the old one.
        injectExtras_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // This is an unchecked cast, and it returns null when no bean was stored under the key.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The submit container is looked up by the btnSend id. A lookup returns null for an id
        // missing from the layout, which is why the listeners are attached only after null checks.
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.btnSend));
        contentText = ((EditText) hasViews.internalFindViewById(R.id.etComment));
        attachButton = ((ImageButton) hasViews.internalFindViewById(R.id.attachMenu));
        attachmentList = ((RecyclerView) hasViews.internalFindViewById(R.id.ivPictures));
        if (attachButton!= null) {
            attachButton.setOnClickListener(new AttachClickListener(this));
        }
        if (container!= null) {
            container.setOnClickListener(new SubmitClickListener2(this));
        }
        // Runs after all four view fields are assigned, so initViews can use them.
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddPostActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddPostActivity_.class);
        }

        public AddPostActivity_.IntentBuilder_ schoolId(String schoolId) {
            return super.extra("schoolId", schoolId);
        }

        public AddPostActivity_.IntentBuilder_ postType(int postType) {
            return super.extra("postType", postType);
        }

        public AddPostActivity_.IntentBuilder_ classroomId(int classroomId) {
            return super.extra("classroomId", classroomId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
