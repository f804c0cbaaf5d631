/*
 * Handles the server reply to an exam row's toggle request and reports the outcome. A missing body
 * shows a message. A body carrying a response status shows that status message as a success alert,
 * then reloads whichever list holds the row.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class DeleteExamCallback
  extends LoggingCallback<BaseResponse>
{
  final TeacherExamRowView row;
  
  DeleteExamCallback(TeacherExamRowView r)
  {
    row = r;
  }
  
  @Override
  public void onFailure(Call<BaseResponse> call, Throwable t)
  {
    // The loading dialog is dismissed on this path too.
    super.onFailure(call, t);
    AppUtils.dismissLoadingDialog(row.loadingDialog, row.getContext());
    App.showMessage("حدث خطأ");
  }
  
  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
  {
    super.onResponse(call, response);
    // The dialog is closed before the body is checked, so every reply ends the loading state.
    AppUtils.dismissLoadingDialog(row.loadingDialog, row.getContext());
    if (response.body() == null) {
      App.showMessage("حدث خطأ");
    } else if (response.body().mResponseStatus != null) {
      App.showMessageWithType(response.body().getmResponseStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
      // The list that holds the row refreshes: the exams screen's, or a subject tab's on the home.
      if (row.getContext() instanceof TeacherExamActivityBase) {
        ((TeacherExamActivityBase)row.getContext()).onRefresh();
      } else if (row.examFragment != null) {
        row.examFragment.onRefresh();
      }
    }
  }
}
