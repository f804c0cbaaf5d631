/*
 * Shows a student's star, like and dislike counts. Once the views are bound, after_view picks
 * which student and school ids to query. getData then shows a progress layout, requests the counts
 * asynchronously and writes them into three text views. A parent sees their child's counts rather
 * than their own.
 */
package com.norvaro.madrasatiApp.student.StudentAwards.viewcontrollers;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.StudentAwards.controllers.StudentAwardsInterface;
import com.norvaro.madrasatiApp.student.StudentAwards.models.StudentAwards;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

@EFragment(R.layout.fragment_student_awards)
public class StudentAwardsFragment extends BaseFragment {

    @ViewById
    public LinearLayout progress_layout;

    @ViewById
    public TextView stars_count;

    @ViewById
    public TextView like_count;

    @ViewById
    public TextView dislike_count;
    UserData userData;
    /**
     * The "-1" defaults are replaced in after_view before any request is made.
     */
    String StudentId="-1";
    String schoolId="-1";
    @AfterViews
    public void after_view(){
        userData = new UserData(App.appContext);

          StudentId=userData.getUserIdEnc();
        schoolId=userData.getSchoolIdEnc();

        // For a parent account the child's ids replace the user's own, so the request returns the
        // child's awards.
        if(App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            StudentId = "" + userData.getChildUserIdEnc();
            schoolId = userData.getChildSchoolIdEnc();
        }
        getData();
    }
    private void getData() {

        progress_layout.setVisibility(View.VISIBLE);
        Retrofit retrofit = RetrofitHelper.getRetrofit();
        StudentAwardsInterface service = retrofit.create(StudentAwardsInterface.class);
        Call<StudentAwards> call = service.GetStudentAward(StudentId,schoolId);
        call.enqueue(new CallbackRetrofit2<StudentAwards>() {
            @Override
            public void onResponse(Call<StudentAwards> call, Response<StudentAwards> response) {
                super.onResponse(call, response);
                // The fragment subclass sets the view fields to null in onDestroyView, so a reply
                // that arrives after the screen is gone stops here instead of touching missing
                // views.
                if(progress_layout==null)
                {return;}
                progress_layout.setVisibility(View.GONE);
                // A reply with no body, such as an HTTP error, hides the progress layout and shows
                // a generic error message instead of counts.
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    return;
                }
                StudentAwards list = response.body();
                // Concatenating with an empty string hands setText text rather than a raw value.
                stars_count.setText(list.getStars()+"");
                like_count.setText(list.getLikes()+"");
                dislike_count.setText(list.getDislikes()+"");
            }
            @Override
            public void onFailure(Call<StudentAwards> call, Throwable t) {
                super.onFailure(call, t);
                if(progress_layout==null)
                {return;}
                Log.d("TAG", "onFailure : " + t.getMessage());
                progress_layout.setVisibility(View.GONE);
                App.showMessage("حدث خطأ");
            }
        });
    }
}
