/*
 * Lets the user flag a post or comment. After the views are bound, a progress dialog is shown
 * while the flag reasons for itemType are fetched. The reasons fill a single-choice list, which is
 * first bound empty and then rebound with the response. On send, the first selected reason and a
 * non-blank comment are posted to addFlag. On success, the caller's position comes back as the
 * "result" extra with RESULT_OK, and the screen closes.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.adapter.SingleChoiceAdapter;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.AddFlagModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.add_report_dialog)
public class AddReportActivity extends BaseActivity {
    /**
     * Sent as the query value when fetching reasons, so the reasons list depends on the kind of
     * item being flagged.
     */
    @Extra
    int itemType;
    /**
     * Sent as ItemId in the flag request.
     */
    @Extra
    int postOrCommentId;
    /**
     * Not used in the request. It is only echoed back in the result intent so the caller can
     * locate the flagged item.
     */
    @Extra
    int position;

    @ViewById(R.id.rvReports)
    RecyclerView recyclerView;
    @ViewById
    public EditText etComment;
    @ViewById
    public Button btnSend;
    @ViewById
    Button btnCancel;


    SingleChoiceAdapter adapter;


    /**
     * Starts empty so InitRe can bind an adapter before the fetch returns. A successful response
     * replaces this field with the server's list object.
     */
    List<FlagReasonsResult> flagReasonsResults = new ArrayList<>();
    com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog progressDialog;

    @AfterViews
    public void AfterView() {
        progressDialog = com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog.getInstance(this);

        // InitRe runs first so the list has a layout manager and an empty adapter while the
        // reasons request is still in flight.
        InitRe();
        getFlagReasons();

    }

    private void InitRe() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.scrollToPositionWithOffset(0, 0);
        recyclerView.setLayoutManager(layoutManager);



        adapter = new SingleChoiceAdapter(this, flagReasonsResults);
        recyclerView.setAdapter(adapter);




    }

    @Click
    public void btnSend(){



        AddFlagRequest();

    }

    @Click
    public void btnCancel(){
        this.finish();
    }

    private void getFlagReasons() {
        Utils.ShowProgressDialog(progressDialog, this);

        ApiService itemControllerInterface = RetrofitHelper.getRetrofitGson().create(ApiService.class);

        itemControllerInterface.getFlagReasons(String.valueOf(itemType)).enqueue(new CallbackRetrofit2<FlagReasonsModel>() {

            @Override
            public void onResponse(Call<FlagReasonsModel> call, Response<FlagReasonsModel> response) {
                super.onResponse(call, response);
                Utils.HideProgressDialog(progressDialog, AddReportActivity.this);
                // If the body or its results are missing, the previous list (initially empty) is
                // kept. The null check below then only guards against a null left by an earlier
                // assignment.
                if (response.body() != null && response.body().getResults() != null){
                    flagReasonsResults  = response.body().getResults();
                }

                if (flagReasonsResults == null){
                    flagReasonsResults = new ArrayList<>();
                }

                // A new adapter is built because the field now points at a different list object,
                // and the old adapter still holds the old one.
                adapter = new SingleChoiceAdapter(AddReportActivity.this, flagReasonsResults);
                recyclerView.setAdapter(adapter);



            }

            @Override
            public void onFailure(Call<FlagReasonsModel> call, Throwable t) {
                super.onFailure(call, t);
                Utils.HideProgressDialog(progressDialog, AddReportActivity.this);

                Toast.makeText(AddReportActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();

            }
        });
    }


    private void AddFlagRequest() {
        List<FlagReasonsResult> flagReasonsResults;
        // The list is read through the adapter, which is what the user's selections go through.
        // The field is used only when no adapter exists yet.
        if (adapter != null){
            flagReasonsResults = adapter.getReasons();
        }   else {
            flagReasonsResults = this.flagReasonsResults;
        }


        if (flagReasonsResults == null){
            flagReasonsResults = new ArrayList<>();
        }

        FlagReasonsResult flagReasonsResult = null;
        // Only the first selected entry is used. If entries 1 and 3 were both selected, entry 1 is
        // sent.
        for (int i= 0; i< flagReasonsResults.size() ; i++ ){
            if (flagReasonsResults.get(i).isSelected()){
                flagReasonsResult = flagReasonsResults.get(i);
                break;
            }
        }

        if (flagReasonsResult == null){
            Toast.makeText(this, "أختر تصنيف البلاغ", Toast.LENGTH_SHORT).show();
            return;
        }

        // Trimming means a whitespace-only comment is rejected like an empty one. The trimmed text
        // is stored on the chosen list entry itself and read back as Comment.
        if (etComment.getText().toString().trim().isEmpty()) {
            etComment.setError("ادخل نص البلاغ");
            return;
        }else {
            flagReasonsResult.setNotes(etComment.getText().toString().trim());
        }


        // The dialog is shown only after both checks pass, so the early returns above never leave
        // a dialog open.
        Utils.ShowProgressDialog(progressDialog, this);
        // Every value is sent as a string, and the int ids are converted with String.valueOf.
        Map<String , Object> params = new HashMap<>();
        params.put("ItemId" , String.valueOf(postOrCommentId));
        params.put("Comment" , flagReasonsResult.getNotes());
        params.put("FlagType" , String.valueOf(flagReasonsResult.getFlagTypeId()));
        params.put("SelectedFlagReason", String.valueOf(flagReasonsResult.getId()));



        ApiService itemControllerInterface = RetrofitHelper.getRetrofitGson().create(ApiService.class);

        itemControllerInterface.addFlag(params).enqueue(new CallbackRetrofit2<AddFlagModel>() {

            @Override
            public void onResponse(Call<AddFlagModel> call, Response<AddFlagModel> response) {
                super.onResponse(call, response);
                Utils.HideProgressDialog(progressDialog, AddReportActivity.this);



                // Success requires a body, a status and a true success flag. Any other outcome
                // shows the generic error and keeps the screen open so the user can send again.
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().getSuccess()) {


                    Toast.makeText(AddReportActivity.this, response.body().getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", position);
                    setResult(Activity.RESULT_OK, returnIntent);
                    AddReportActivity.this.finish();
                }else {
                    Toast.makeText(AddReportActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AddFlagModel> call, Throwable t) {
                super.onFailure(call, t);
                Utils.HideProgressDialog(progressDialog, AddReportActivity.this);

                Toast.makeText(AddReportActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();

            }
        });

    }
}
