/*
 * Shows one survey category as a page: its name, a list of its questions, and a button. The
 * categories are read from the already loaded GetTeacherServey singleton, so the survey must be
 * loaded before this page starts. On every page except the last, the button moves the shared pager
 * forward. On the last page it opens a Hijri date picker, and picking a date gathers the answers
 * of every category, checks that each one is answered, and posts them as JSON with Retrofit.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.adapters.AddEvaluationAdapter;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.AddEvaluationReq;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.EvaluateTeacherModel;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.EvaluationAnswer;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.GetTeacherServey;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyCategory;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyQuestion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageFragment extends Fragment{
    private TextView lblPage;
    private ProgressDialog progressDialog;

    public RecyclerView recyclerView;
    private List<SurveyCategory> survies;
    private AddEvaluationAdapter addEvaluationAdapter;
    private Button sendBtn;
    private int teacherId ;
    View view;
    int page_Arguments;
    HijriDatePickerDialog datePickerDialog =null;
    UmmalquraCalendar startDateCalendar;
    /**
     * The "isLast" key is added only for the last page, so the rest of the class tests whether the
     * key is present instead of reading its value.
     */
    public static PageFragment newInstance(int page , boolean isLast , int teacherId) {
        PageFragment pageFragment = new PageFragment();

        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("teacherId", teacherId);
        if (isLast) {
            args.putBoolean("isLast", true);
        }
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated once and reused; when a fragment instance is shown again, the view
        // is removed from the old container first.
        if (view == null)
            view = inflater.inflate(R.layout.fragment_page, container, false);
        else
            container.removeView(view);
        lblPage = (TextView) view.findViewById(R.id.lbl_page);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        sendBtn = view.findViewById(R.id.sendBtn);
        progressDialog = ProgressDialog.getInstance(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page index picks this page's category from the singleton's list and defaults to 0
        // when it is missing.
        int page = getArguments().getInt("page", 0);
        page_Arguments = page;
        teacherId = getArguments().getInt("teacherId");
        survies = GetTeacherServey.getInstance().getResult().getSurveyCategories();
        if (getArguments().containsKey("isLast"))
            sendBtn.setText("إرسال التقييم");
        else
            sendBtn.setText("التالي");

        lblPage.setText(survies.get(page).getCategoryName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        addEvaluationAdapter = new AddEvaluationAdapter(survies.get(page) , getActivity(), recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(addEvaluationAdapter);



        // The last page asks for a visit date before sending; every other page moves to page + 1
        // through the static pager of the parent fragment.
        sendBtn.setOnClickListener(v -> {
            if (getArguments().containsKey("isLast")) {
                // A new calendar is created on each click, and its values fill in the picker's
                // starting year, month and day.
                startDateCalendar = new UmmalquraCalendar();
                datePickerDialog = HijriDatePickerDialog.newInstance(new HijriDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day are replaced, so the time of day stays as it
                        // was when the calendar was created.
                        startDateCalendar.set(UmmalquraCalendar.YEAR, year);
                        startDateCalendar.set(UmmalquraCalendar.MONTH, monthOfYear);
                        startDateCalendar.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
                        sendRequest();
                    }
                }, startDateCalendar.get(UmmalquraCalendar.YEAR), startDateCalendar.get(UmmalquraCalendar.MONTH), startDateCalendar.get(UmmalquraCalendar.DAY_OF_MONTH));
                datePickerDialog.show(getActivity().getFragmentManager(), "GregorianDatePickerDialog");
            } else
                AddEvaluationFragmentViewController.pager.setCurrentItem((page + 1), true);
        });
    }

    /**
     * Collects the answers across all categories, not just this page, because every page writes
     * into the same shared question objects.
     */
    public void sendRequest(){
        if (getArguments().containsKey("isLast")) {
            AddEvaluationReq addEvaluationReq = new AddEvaluationReq();

            List<EvaluationAnswer> arrAns = new ArrayList<>();
            for (SurveyCategory s : survies) {
                for (SurveyQuestion q : s.getSurveyQuestions()) {
                    // A question counts as unanswered when it has no option (-1 or below) and
                    // empty text. The first such question stops the whole send with a message, and
                    // nothing is posted. For example, option 3 with empty text passes, while
                    // option -1 with empty text stops the send.
                    if (q.getQuestionOptionsSelect() <= -1 && q.getQuestionAnswerText().isEmpty()) {
                        App.showMessage("يرجى الإجابة على جميع أسئلة التقييم");
                        return;
                    }
                    // Each question gives one answer entry that carries both the option id and the
                    // text, whichever of the two the question type used.
                    EvaluationAnswer ans = new EvaluationAnswer();
                    ans.setCategoryId(q.getCategoryId());
                    ans.setQuestionId(q.getId());
                    ans.setAnswerId(q.getQuestionOptionsSelect());
                    ans.setAnswerText(q.getQuestionAnswerText());
                    arrAns.add(ans);
                }

            }
            addEvaluationReq.setArrAns(arrAns);
            // The survey id comes from this page's category.
            addEvaluationReq.setSurveyId(survies.get(page_Arguments).getSurveyId());
            addEvaluationReq.setTeacherId(teacherId);

            // The pattern puts a 24-hour hour together with an AM/PM marker, formatted from the
            // calendar's instant in the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa");
            String call_date = sdf.format((startDateCalendar).getTime());
            addEvaluationReq.setVisitDate(call_date);

            Utils.ShowProgressDialog(progressDialog, getActivity());


            RequestBody body = null;
            // Gson serialises the request, and the result is parsed and written back out through
            // JSONObject. If a JSONException is thrown, the body stays null.
            try {
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        (new JSONObject(new Gson().toJson(addEvaluationReq))).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postEvaluate(body).enqueue(new Callback<EvaluateTeacherModel>() {
            @Override
            public void onResponse(Call<EvaluateTeacherModel> call, Response<EvaluateTeacherModel> response) {
                Utils.HideProgressDialog(progressDialog, getContext());
                // A success status shows a confirmation and then pops the back stack, and a
                // failure status shows the server's message. If the body, status or result is
                // missing, only the progress dialog is hidden.
                if (response.body() != null && response.body().getStatus() != null && response.body().getResult() != null) {
                    if(response.body().getStatus().getSuccess())
                    App.showMessageWithAction("تم إرسال التقييم بنجاح", new Runnable() {
                        @Override
                        public void run() {
                            getFragmentManager().popBackStack();
                        }
                    }, SweetAlertDialog.SUCCESS_TYPE);
                    else
                    App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
                }



            }

            @Override
            public void onFailure(Call<EvaluateTeacherModel> call, Throwable t) {
                // On failure the progress dialog is hidden and an error message is shown.
                Utils.HideProgressDialog(progressDialog, getContext());
                App.showMessageWithType("تعذر إرسال التقييم، يرجى المحاولة مرة أخرى", SweetAlertDialog.ERROR_TYPE);
            }
        });
        }
    }
    }
