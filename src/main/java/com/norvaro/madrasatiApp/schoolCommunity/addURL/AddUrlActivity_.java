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

import i.a.a.b.f_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

import java.util.HashMap;
import java.util.Map;

public final class AddUrlActivity_
    extends AddUrlBaseActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, b_2
{

    private final c_2 callbacks = new c_2();
    private final Map<Class<?> , Object> componentCache = new HashMap<Class<?> , Object>();

    public static IntentBuilder builder(Context context) {
        return new AddUrlActivity_.IntentBuilder(context);
    }

    /**
     * This looks up the id in the current content view, so it returns null before setContentView
     * or for ids absent from the layout.
     */
    @Override
    public<T extends View> T a(int id) {
        return findViewById(id);
    }

    private void initServices(Bundle bundle) {
        c_2.a(this);
        layoutInflater = LayoutInflater.class.cast(getSystemService(LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder returned here is handed back at the end of onCreate, so the swap to this
        // activity's callbacks covers only initServices and super.onCreate.
        c_2 previousCallbacks = c_2.a(callbacks);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousCallbacks);
        // The layout is set after that restore. The setContentView overrides below then pass this
        // activity to callbacks.a, which leads to the view binding in a(source).
        setContentView(R.layout.add_url_dialog);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        callbacks.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        callbacks.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        callbacks.a((i.a.a.c.a_2) this);
    }

    // Binds the views once the content view is set
    @Override
    public void a(i.a.a.c.a_2 source) {
        sendButton = ((Button) source.a(R.id.btnSend));
        nameEditText = ((EditText) source.a(R.id.etNameUrl));
        urlEditText = ((EditText) source.a(R.id.etUrl));
        // findViewById returns null when the layout has no btnSend, so the click listener is
        // attached only when the button exists.
        if (sendButton!= null) {
            sendButton.setOnClickListener(new SendClickListener(this));
        }
        onSessionRefresh();
    }

    public static class IntentBuilder
        extends i.a.a.b.a_2<AddUrlActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddUrlActivity_.class);
        }

        /**
         * A set fragment launches the screen itself. Otherwise the launch starts from an Activity.
         * With neither, startActivity is used, the request code is dropped, and no result comes
         * back.
         */
        @Override
        public f_2 b(int requestCode) {
            if (fragment!=null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = ((Activity) a);
                    ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new f_2(a);
        }

    }

}
