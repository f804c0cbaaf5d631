/*
 * Runs the report screen. After the views are bound, afterViews creates the loading dialog, shows
 * an empty reasons list and requests the reasons for the item type, and FlagReasonsCallback then
 * puts those reasons in place. Sending picks the first selected reason, requires non-blank text
 * and posts the item id, text, flag type and reason id, with AddFlagCallback handling the reply.
 * The generated subclass fills the fields, and the callbacks in this package read them.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.adapter.SingleChoiceAdapter;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddReportBaseActivity extends BaseActivity {

    public Button sendButton;
    Button cancelButton;
    public EditText commentInput;
    RecyclerView reportsList;
    List<FlagReasonsResult> reasons = new ArrayList<>();
    SingleChoiceAdapter adapter;
    LoadingDialog loader;

    int itemType;
    int postOrCommentId;
    int position;


    private void submitReport()
    {
        List<FlagReasonsResult> listReasons;
        // Reads the adapter's list first, since FlagReasonsCallback replaces both the list and the
        // adapter once the reasons arrive.
        if (adapter != null) {
            listReasons = adapter.getReasons();
        } else {
            listReasons = this.reasons;
        }
        if (listReasons == null) {
            listReasons = new ArrayList<>();
        }
        FlagReasonsResult selectedReason = null;
        // Takes the first selected item, so if several were true the earliest in the list wins.
        for (int index = 0; index < listReasons.size(); index++) {
            if (listReasons.get(index).isSelected()) {
                selectedReason = listReasons.get(index);
                break;
            }
        }
        // With no reason selected, a toast is shown and no request is made.
        if (selectedReason == null)
        {
            Toast.makeText(this, "أختر تصنيف البلاغ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blank or whitespace-only text sets an error on the input and sends nothing; neither
        // early return shows the loader.
        if (commentInput.getText().toString().trim().isEmpty()) {
            commentInput.setError("ادخل نص البلاغ");
            return;
        }
        // The trimmed text is stored on the reason first and then read back for the Comment
        // parameter.
        selectedReason.setNotes(commentInput.getText().toString().trim());
        AppUtils.showLoadingDialog(loader, AddReportBaseActivity.this);

        // Every value is sent as a string; through String.valueOf, a null flag type id or id
        // becomes the text null.
        Map<String , Object> param = new HashMap<>();
        param.put("ItemId", String.valueOf(postOrCommentId));
        param.put("Comment", selectedReason.getNotes());
        param.put("FlagType", String.valueOf(selectedReason.getFlagTypeId()));
        param.put("SelectedFlagReason", String.valueOf(selectedReason.getId()));
        ApiClient.getPrimaryClient().create(ApiService.class).addFlag(param).enqueue(new AddFlagCallback(AddReportBaseActivity.this));
    }

    private void setupReportsList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.scrollToPositionWithOffset(0, 0);
        reportsList.setLayoutManager(layoutManager);
        adapter = new SingleChoiceAdapter(this, reasons);
        reportsList.setAdapter(adapter);
    }

    private void loadFlagReasons() {
        AppUtils.showLoadingDialog(loader, AddReportBaseActivity.this);
        ApiClient.getPrimaryClient().create(ApiService.class).getFlagReasons(String.valueOf(itemType)).enqueue(new FlagReasonsCallback(AddReportBaseActivity.this));
    }

    public void afterViews() {
        // The loader must exist before loadFlagReasons shows it and before either callback
        // dismisses it.
        this.loader = LoadingDialog.create(this);
        setupReportsList();
        loadFlagReasons();
    }

    public void closeScreen()
    {
        finish();
    }

    public void onSendClicked()
    {
        submitReport();
    }

}
