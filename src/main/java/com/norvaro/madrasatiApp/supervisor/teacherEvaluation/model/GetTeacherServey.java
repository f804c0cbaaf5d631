/*
 * Loads the survey from the server and also serves as the response type of that call.
 * getTeacherServey enqueues the request with a TeacherServeyCallback. On a non-null body, the
 * callback replaces the shared instance with the parsed object and hands it to the listener, so
 * later getInstance calls return the server data rather than the object that made the request.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;

import retrofit2.Call;

public class GetTeacherServey extends UnusedPlaceholder {
    private ServeyResult result;
    private ServeyStatus status;
    TeacherServeyListener updatable;

    /**
     * Shared object, created lazily by getInstance and overwritten by each successful load.
     */
    public static GetTeacherServey instance;

    /**
     * The null check and creation are not synchronized, so this relies on being called from one
     * thread.
     */
    public static GetTeacherServey getInstance() {
        if (instance == null) {
            instance = new GetTeacherServey();
        }
        return instance;
    }

    public ServeyResult getResult() {
        return result;
    }

    public ServeyStatus getStatus() {
        return status;
    }

    public void getTeacherServey(TeacherServeyListener listener) {
        // The listener is kept in updatable but also passed straight to the callback, and the
        // callback is what notifies it.
        this.updatable = listener;
        ApiService apiService = ApiClient.getPrimaryClient().create(ApiService.class);
        Call<GetTeacherServey> getTeacherServey = apiService.getSurvey();
        getTeacherServey.enqueue(new TeacherServeyCallback(this, listener));
    }

    public void setResult(ServeyResult result) {
        this.result = result;
    }

    public void setStatus(ServeyStatus status) {
        this.status = status;
    }

}
