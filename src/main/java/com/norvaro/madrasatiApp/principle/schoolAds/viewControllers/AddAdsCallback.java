/*
 * Handles the server reply to saving an ad. Both callbacks dismiss the activity's loading dialog.
 * On a successful status it shows the server message with an action that finishes the activity.
 * Otherwise it tries to parse the error body as AddAdsResponse and list per-field validation
 * messages, falling back to the body message or a fixed error text.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Call;
import retrofit2.Response;

class AddAdsCallback
    extends LoggingCallback<AddAdsResponse>
{

    /**
     * The activity whose loading dialog, ad field and lifecycle this callback acts on.
     */
    final AddSchoolAdActivity activity;

    AddAdsCallback(AddSchoolAdActivity context) {
        activity = context;
    }

    @Override
    public void onFailure(Call<AddAdsResponse> call, Throwable t) {
        // A network failure only logs and dismisses the dialog; no message is shown to the user.
        super.onFailure(call, t);
        Log.d("TAG", ("onFailure : "+ t.getMessage()));
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
    }

    @Override
    public void onResponse(Call<AddAdsResponse> call, Response<AddAdsResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        // Success needs a body, a non-null status and isSuccess true; anything else goes to the
        // error path.
        if (((response.body()!= null)&&(response.body().getStatus()!= null))&&(response.body().getStatus().isSuccess())) {
            Runnable finishAfterSucessCall = new FinishActivityRunnable(this);
            // The runnable finishes the activity when the message's action runs.
            App.showMessageWithAction(response.body().getStatus().getMessage(), finishAfterSucessCall, SweetAlertDialog.SUCCESS_TYPE);
        } else {
            if ((response.errorBody()!= null)) {
                // Builds a converter from the shared Retrofit client to turn the raw error body
                // into AddAdsResponse.
                retrofit2.Converter converter = ApiClient.getClient().responseBodyConverter(AddAdsResponse.class, new Annotation[ 0 ]);
                try {
                    AddAdsResponse error = ((AddAdsResponse) converter.convert(response.errorBody()));
                    // Validation details are shown only when the parsed error carries a message.
                    // Otherwise control falls through to the generic messages below.
                    if (!TextUtils.isEmpty(error.getMessage())) {
                        // Collect the first validation message of each field
                        String errorMessage = "";
                        if (error.getModelState()!= null) {
                            if (error.getModelState().getStartTime()!= null) {
                                errorMessage += "\n"+ error.getModelState().getStartTime().get(0);
                            }
                            if (error.getModelState().getEndTime()!= null) {
                                errorMessage += "\n"+ error.getModelState().getEndTime().get(0);
                            }
                            if (error.getModelState().getStartDate()!= null) {
                                errorMessage += "\n"+ error.getModelState().getStartDate().get(0);
                            }
                            if (error.getModelState().getEndDate()!= null) {
                                errorMessage += "\n"+ error.getModelState().getEndDate().get(0);
                            }
                            if (error.getModelState().getPublishStartDate()!= null) {
                                errorMessage += "\n"+ error.getModelState().getPublishStartDate().get(0);
                            }
                            if (error.getModelState().getPublishEndDate()!= null) {
                                errorMessage += "\n"+ error.getModelState().getPublishEndDate().get(0);
                            }
                        }
                        // trim drops the leading newline. For example, messages A for start time
                        // and B for end date build "\nA\nB", which is shown as "A\nB" after the
                        // fixed prefix.
                        App.showMessage(("لم تتم عملية الاضافة بنجاح : \n"+ errorMessage.trim()));
                        // Returning here skips the generic fallback, so only one message appears.
                        return;
                    }
                } catch (IOException ex) {
                    // A parse failure is printed and then handled by the fallback below.
                    ex.printStackTrace();
                }
            }
            if (((response.body()!= null)&&(!TextUtils.isEmpty(response.body().getMessage())))) {
                App.showMessage(response.body().getMessage());
            } else {
                // With no body message, the fixed text shown depends on whether activity.ad is
                // null, the field filled from the adevertisment extra.
                if (activity.ad == null) {
                    App.showMessage("خطأ في الاضافة");
                } else {
                    App.showMessage("خطأ في التعديل");
                }
            }
        }
    }

}
