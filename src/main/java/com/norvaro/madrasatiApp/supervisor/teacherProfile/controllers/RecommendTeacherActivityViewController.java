/*
 * Dialog-styled activity for sending a recommendation. onCreate reads the user, teacher and school
 * ids and any earlier text from the intent extras, then prefills the comment box. Pressing send
 * checks that the comment has content, shows the loading dialog, and posts a map to one of two
 * endpoints chosen by role. RecommendTeacherCallback then handles the result.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.supervisor.teachers.model.RecomendTeacherModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RecommendTeacherActivityViewController extends BaseActivity implements View.OnClickListener
{
    public Activity activity;
    public Button btnSend;
    public EditText etComment;

    /**
     * Shown on send and dismissed by RecommendTeacherCallback, which reads it through this
     * package-visible field.
     */
    LoadingDialog loadingDialog;

    private int userId;
    private int teacherId;
    private int schoolId;
    private String recommendation;


    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.btnSend)
        {
            // Trimmed only for the check, so text made only of spaces is rejected. Text that
            // passes is sent untrimmed.
            if (etComment.getText().toString().trim().isEmpty())
            {
                etComment.setError("ادخل تعديل");
            }
            else
                {
                AppUtils.showLoadingDialog(loadingDialog, this);
                Map<String, Object> map = new HashMap<>();
                map.put("SchoolId", schoolId);
                map.put("Recommendation", etComment.getText().toString());
                // A teacherId of -1 means the target is a student, so userId is sent under
                // StudentId instead. Exactly one of the two id keys is present.
                if (teacherId == -1)
                    map.put("StudentId", userId);
                else
                    map.put("TeacherId", teacherId);

                Call<RecomendTeacherModel> callBack;
                RecommendTeacherCallback recommendTeacherCallback = new RecommendTeacherCallback(this);
                // Teachers send through their own endpoint and every other role uses
                // recommendTeacher. The map is the same for both.
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                {
                    callBack = ApiClient.getPrimaryClient().create(ApiService.class).recommendStudent(map);
                }
                else
                {
                    callBack = ApiClient.getPrimaryClient().create(ApiService.class).recommendTeacher(map);
                }
                // Asynchronous; the loading dialog stays up until the callback dismisses it.
                callBack.enqueue(recommendTeacherCallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recommend_teacher_dialog);
        loadingDialog = LoadingDialog.create(this);


        // getExtras() must not be null here. A missing int key reads as 0, not -1, so it falls
        // into the TeacherId branch.
        userId = getIntent().getExtras().getInt("UserId");
        teacherId = getIntent().getExtras().getInt("teacherId");
        schoolId = getIntent().getExtras().getInt("schoolId");
        // Read under the key spelled "recomendation". A missing key gives null, and the field is
        // then left empty.
        recommendation = getIntent().getExtras().getString("recomendation");

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        activity = this;

        btnSend = (Button) findViewById(R.id.btnSend);
        etComment = (EditText) findViewById(R.id.etComment);
        etComment.setText(recommendation);

        btnSend.setOnClickListener(this);


    }
}
