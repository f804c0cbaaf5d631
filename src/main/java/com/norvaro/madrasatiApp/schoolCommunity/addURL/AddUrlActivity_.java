/*
 * Shows the add_url_dialog layout and binds its send button and two text fields to the fields of
 * AddUrlBaseActivity. onCreate swaps in this instance's notifier so that initServices registers
 * the activity with it, puts the previous notifier back, and then sets the layout. Each
 * setContentView override fires that notifier, which runs onViewChanged to look up the views,
 * attach a SendClickListener and call onViewsBound. getBean and putBean keep a per-instance map
 * keyed by class, and the nested IntentBuilder launches the activity, for a result when started
 * from an Activity.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addURL;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddUrlActivity_
    extends AddUrlBaseActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: it receives the registration made in initServices and is fired by
     * each setContentView override, which is what calls onViewChanged.
     */
    private final OnViewChangedNotifier callbacks = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; a later putBean with the same class replaces the earlier value.
     */
    private final Map<Class<?> , Object> componentCache = new HashMap<Class<?> , Object>();

    /**
     * Entry point for callers: returns a builder whose intent targets this class.
     */
    public static IntentBuilder builder(Context context) {
        return new AddUrlActivity_.IntentBuilder(context);
    }

    /**
     * Lets the notifier look views up in this activity's content view; returns null when the id is
     * not in the current layout.
     */
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Must run while callbacks is the current notifier, because registerOnViewChangedListener
     * attaches this activity to whichever notifier is current; it also fills the inherited
     * layoutInflater from the system service.
     */
    private void initServices(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = LayoutInflater.class.cast(getSystemService(LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, kept so it can be put back
        // once super.onCreate has run.
        OnViewChangedNotifier previousCallbacks = OnViewChangedNotifier.replaceNotifier(callbacks);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here keeps registrations made after this point from going to this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousCallbacks);
        // The layout is set after that restore. The setContentView overrides below then pass this
        // activity to callbacks.notifyViewChanged, which leads to the view binding in onViewChanged(source).
        setContentView(R.layout.add_url_dialog);
    }

    /**
     * Each of the three overloads calls super first, so the views exist before the notifier
     * triggers the lookup in onViewChanged.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        callbacks.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        callbacks.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        callbacks.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: returns whatever putBean stored under this class, or null if nothing was
        // stored.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    // Binds the views once the content view is set
    @Override
    public void onViewChanged(HasViews source) {
        // sendUrl reads nameEditText and urlEditText without null checks, so the layout must
        // contain etNameUrl and etUrl; only the button is guarded here.
        sendButton = ((Button) source.internalFindViewById(R.id.btnSend));
        nameEditText = ((EditText) source.internalFindViewById(R.id.etNameUrl));
        urlEditText = ((EditText) source.internalFindViewById(R.id.etUrl));
        // With no btnSend in the layout the fields are still assigned and onViewsBound still runs,
        // but no tap can reach sendUrl.
        if (sendButton!= null) {
            sendButton.setOnClickListener(new SendClickListener(this));
        }
        onViewsBound();
    }

    /**
     * Builds the launch intent for this activity through the inherited ActivityIntentBuilder
     * methods.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<AddUrlActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddUrlActivity_.class);
        }

        /**
         * Chooses how to start: through the fragment if one is held, otherwise through
         * ActivityCompat when the context is an Activity, so that the request code and lastOptions
         * are used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!=null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A plain Context cannot receive a result, so requestCode and lastOptions are
                    // dropped and the activity starts as a normal launch.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
