/*
 * Loads the teacher's note for the lecture LecutueIdEnc and shows it in a single text view.
 * after_view starts the request as soon as the views are bound. The progress bar is visible while
 * the request runs, and afterwards the text view shows the note, the server's message, or fixed
 * fallback text. The callbacks check the bound views before touching them, since they can be gone
 * when the response arrives.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

@EFragment(R.layout.fragment_schedule_teacher_instraction)
public class ScheduleTeacherInstractionListFragment extends BaseFragment {

    @ViewById(R.id.progress_bar) public ProgressBar progress_bar;
    @ViewById(R.id.tv_content) public TextView tv_content;
    UserData userData;
    /**
     * Stays "-1" when no argument is supplied; it is the only parameter of the teacher-note
     * request.
     */
    @FragmentArg
    String LecutueIdEnc = "-1";

    public ScheduleTeacherInstractionListFragment(){}
    @AfterViews
    public void after_view(){
        userData = new UserData(App.appContext);
        getData();
    }

    private void getData() {
        // A null progress bar means the views are not bound, so no request is sent.
        if (progress_bar == null)
            return;
        progress_bar.setVisibility(View.VISIBLE);
        tv_content.setVisibility(View.GONE);
        Retrofit retrofit = RetrofitHelper.getRetrofit();
        MyStudentInterface ProfileService =retrofit.create(MyStudentInterface.class);
        ProfileService.GetTeacherNote(LecutueIdEnc)
                .enqueue(new CallbackRetrofit2<ScheduleActivityBaseModel>() {
            @Override public void onResponse(Call<ScheduleActivityBaseModel> call, Response<ScheduleActivityBaseModel> response) {
                super.onResponse(call, response);
                // The response can arrive after the views are gone, so both views are checked
                // before use.
                if (progress_bar == null)
                {
                    return;
                }
                if (tv_content == null)
                {
                    return;
                }
                progress_bar.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                // A missing body or status shows the fixed no-note text, not the error text.
                if (response.body() == null || response.body().getStatus() == null){
                    tv_content.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u062a\u0639\u0644\u064a\u0645\u0627\u062a \u0645\u0646 \u0627\u0644\u0645\u0639\u0644\u0645 ");
                    return;
                }
                if (!response.body().getStatus().isSuccess()) {
                    // A failed status shows the server's message, or the fixed error text when
                    // that message is null or empty.
                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                        tv_content.setText(response.body().getStatus().getMessage());
                    }
                    else
                    {
                        tv_content.setText("\u062d\u062f\u062b \u062e\u0637\u0623");
                    }
                    return;
                }

                ScheduleActivityBaseModel baseModel =  response.body();
                if (!baseModel.getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(baseModel.getStatus().getMessage())) {
                        tv_content.setText(baseModel.getStatus().getMessage());
                    }
                    else
                    {
                        tv_content.setText("\u062d\u062f\u062b \u062e\u0637\u0623");
                    }
                    return;
                }

                // A success with a null or empty note shows the same fixed text as a missing body.
                if (TextUtils.isEmpty(baseModel.getTeacherNote())) {
                    tv_content.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u062a\u0639\u0644\u064a\u0645\u0627\u062a \u0645\u0646 \u0627\u0644\u0645\u0639\u0644\u0645 ");
                    return;
                }

                tv_content.setText(baseModel.getTeacherNote());

            }

            @Override public void onFailure(Call<ScheduleActivityBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                // On failure the progress is hidden and the fixed error text is shown, since no
                // server message is available.
                if (progress_bar == null)
                    return;
                progress_bar.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText("\u062d\u062f\u062b \u062e\u0637\u0623");
            }
        });
    }
}
