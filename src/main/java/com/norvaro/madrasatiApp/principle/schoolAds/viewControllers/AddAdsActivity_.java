/*
 * Binds the ad-editing screen. On creation it copies intent extras into the inherited fields and
 * then inflates activity_add_ads. Setting the layout notifies this activity, so onViewChanged
 * looks up the views and attaches the click handlers. Registration with the notifier has to happen
 * before the layout is set, because setContentView is what triggers the binding. After binding,
 * onViewsBound and then afterViews run. The nested builder writes the same extra keys that
 * injectExtras_ reads, so it is the matching way to open this screen.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.custom.MultiSelectionSpinner;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAdsActivity_ extends AddSchoolAdActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. setContentView notifies it, and it calls back onViewChanged because
     * init_ registered this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored by class key for BeanHolder, and a key that was never put yields null from
     * getBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Entry point for callers: returns a builder whose with... methods add extras under the keys
     * that injectExtras_ expects.
     */
    public static AddAdsActivityBuilder builder(Context context) {
        return new AddAdsActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so init_ registers the listener on it
        // rather than on whatever notifier was current. The previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so ad, classRoomId and targetName are already
        // set there. The view fields stay unbound until setContentView below.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so the view fields and click listeners
        // exist only from this point on.
        setContentView(R.layout.activity_add_ads);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just swapped to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    private void injectExtras_() {
        // getExtras can return null when the intent carries no extras, and then every field keeps
        // its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read only if present, so a missing key leaves that field's earlier value
            // in place. The keys match those written by AddAdsActivityBuilder.
            if (extras_.containsKey("adevertisment")) {
                this.ad = ((Adevertisment) extras_.getSerializable("adevertisment"));
            }
            if (extras_.containsKey("i_room_id")) {
                this.classRoomId = extras_.getInt("i_room_id");
            }
            if (extras_.containsKey("roomName")) {
                this.targetName = extras_.getString("roomName");
            }
        }
    }

    /**
     * Each setContentView overload re-runs view binding, so replacing the content view looks up
     * every field again and reattaches the listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras from the new intent, and only the keys it carries overwrite the fields.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: a value put under a class key comes back cast to that class.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout leaves its field null, and the listener blocks
        // below skip null views.
        etTitle = ((EditText) hasViews.internalFindViewById(R.id.et_title));
        etDescription = ((EditText) hasViews.internalFindViewById(R.id.et_desc));
        etStartDate = ((EditText) hasViews.internalFindViewById(R.id.et_start_date));
        etEndDate = ((EditText) hasViews.internalFindViewById(R.id.et_end_date));
        etStartTime = ((EditText) hasViews.internalFindViewById(R.id.et_start_time));
        etEndTime = ((EditText) hasViews.internalFindViewById(R.id.et_end_time));
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.add_txtview));
        addAdsActivityTitleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_toolbar_title));
        rvList = ((RecyclerView) hasViews.internalFindViewById(R.id.ivPictures));
        llTarget = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tagret));
        host = ((RelativeLayout) hasViews.internalFindViewById(R.id.spinner_target_groups_layout));
        spTarget = ((MultiSelectionSpinner) hasViews.internalFindViewById(R.id.target_groups_spinner));
        View view_attach_photo = hasViews.internalFindViewById(R.id.btnAttachPhoto);
        View view_attach_document = hasViews.internalFindViewById(R.id.btnAttachFile);
        View view_attach_url = hasViews.internalFindViewById(R.id.btnAttachUrl);
        View view_back = hasViews.internalFindViewById(R.id.iv_back);
        {
            View view = etStartDate;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickStartDate();
                    }

                });
            }
        }
        {
            View view = etEndDate;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickEndDate();
                    }

                });
            }
        }
        {
            View view = etStartTime;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickStartTime();
                    }

                });
            }
        }
        {
            View view = etEndTime;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickEndTime();
                    }

                });
            }
        }
        if (view_attach_photo!= null) {
            view_attach_photo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    pickPhoto();
                }

            });
        }
        if (view_attach_document!= null) {
            view_attach_document.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    pickDocument();
                }

            });
        }
        if (view_attach_url!= null) {
            view_attach_url.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    addUrl();
                }

            });
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    goBack();
                }

            });
        }
        {
            // Clicking the title text view starts validation and submission of the form.
            View view = titleTv;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        validateAndSubmit();
                    }

                });
            }
        }
        // Runs only after every field and click listener is assigned, so both hooks can use the
        // bound views.
        onViewsBound();
        afterViews();
    }

    public static class AddAdsActivityBuilder
        extends ActivityIntentBuilder<AddAdsActivityBuilder>
    {

        /**
         * When set, startForResult launches from this fragment instead of from the context.
         */
        private Fragment fragment;

        public AddAdsActivityBuilder(Context context) {
            super(context, AddAdsActivity_.class);
        }

        /**
         * Stored under "i_room_id" and read back into classRoomId.
         */
        public AddAdsActivityBuilder withRoomId(int roomId) {
            super.extra("i_room_id", roomId);
            return this;
        }

        /**
         * Stored under "roomName", which injectExtras_ copies into targetName.
         */
        public AddAdsActivityBuilder withRoomName(String roomName) {
            super.extra("roomName", roomName);
            return this;
        }

        /**
         * Stored as a Serializable under "adevertisment" and read back into ad.
         */
        public AddAdsActivityBuilder withAdvertisement(Adevertisment advertisement) {
            super.extra("adevertisment", advertisement);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment launch delivers the result to the fragment. Otherwise an Activity context
            // launches through ActivityCompat with the builder's lastOptions.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so the activity is started
                    // plainly and requestCode is dropped.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
