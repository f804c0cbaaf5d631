package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the views of activity_home to the fields of TeacherHomeActivity and then runs its setup.
 * Start the screen through createIntentBuilder, because the binding in a(finder) below is the only
 * place those fields are assigned.
 */
public final class HomeTeacherActivity_ extends TeacherHomeActivity
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public static HomeTeacherActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new HomeTeacherActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T a(int viewId) {
        return ((T) findViewById(viewId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back right after super.onCreate. Keep setupInflater
        // and super.onCreate between these two calls.
        i.a.a.c.c_2 previousViewNotifier = i.a.a.c.c_2.a(viewNotifier);
        setupInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewNotifier);
        // Each setContentView overload calls viewNotifier.a(this), which leads to a(finder) below.
        // The layout must be set before any field of the parent is read.
        setContentView(R.layout.activity_home);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.a(((i.a.a.c.a_2) this));
    }

    private void setupInflater(Bundle savedInstanceState) {
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a(((i.a.a.c.a_2) this));
    }

    /**
     * Runs after every setContentView. setupViews and loadCryptoKeys must stay after all the
     * assignments, because loadCryptoKeys dereferences drawerLayout and every icon. A second
     * setContentView call repeats the whole setup, including the first fragment.
     */
    @Override
    public void a(i.a.a.c.a_2 finder) {
        titleBarImage = ((ImageView) finder.a(R.id.titlebar_imgview));
        toolbarContainer = ((LinearLayout) finder.a(R.id.container_toolbar));
        backIcon = ((ImageView) finder.a(R.id.ic_back));
        notificationIcon = ((ImageView) finder.a(R.id.iv_notification));
        outlookIcon = ((ImageView) finder.a(R.id.iv_outlook));
        teamsIcon = ((ImageView) finder.a(R.id.iv_microsoft_team));
        officeIcon = ((ImageView) finder.a(R.id.iv_office));
        menuIcon = ((ImageButton) finder.a(R.id.menuicon));
        garriBexButton = ((TextView) finder.a(R.id.btn_teacher_room));
        questionButton = ((TextView) finder.a(R.id.btn_question));
        parentSonButton = ((TextView) finder.a(R.id.btn_parent_son));
        drawerLayout = ((DrawerLayout) finder.a(R.id.drawer_layout));
        contentFrame = ((FrameLayout) finder.a(R.id.content_frame));
        setupViews();
        loadCryptoKeys();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a(((i.a.a.c.a_2) this));
    }

    public static class IntentBuilder
            extends i.a.a.b.a_2<HomeTeacherActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, HomeTeacherActivity_.class);
        }

        /**
         * A set fragment gets the result. From a non-Activity context the request code is dropped
         * and a plain startActivity is used.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = ((Activity) a);
                    ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

    }

}
