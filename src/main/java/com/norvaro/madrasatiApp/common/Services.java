/*
 * Wraps the app's REST endpoints for ads, learning resources, calendar events, assignments, exams,
 * activities, self-assessment trees, subjects and questions behind one lazily created shared
 * object. Each public method builds a request from a JSON body, a parameter map or plain ids,
 * enqueues it asynchronously, and reports back through the caller's listener: a success method
 * carries the parsed result and `failed` carries transport errors. Many requests first read
 * school, user and role ids from UserData, using a Context taken from the listener cast to
 * Fragment, from App.appContext or from App.getCurrentActivity. For parent accounts, several
 * methods swap in the child's school id or add the child's id as UId. A missing response body is
 * mostly turned into an empty list or a null result rather than a failure, so callers usually need
 * to handle both outcomes on the success path.
 */
package com.norvaro.madrasatiApp.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.api.RetrofitHelperWithCache;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.SolveQuizResultReq;
import com.norvaro.madrasatiApp.student.ads.GetAdsListener;
import com.norvaro.madrasatiApp.student.ads.model.AdsModel;
import com.norvaro.madrasatiApp.student.calendar.listeners.AddEventListener;
import com.norvaro.madrasatiApp.student.calendar.listeners.GetEventsByDayListener;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventRes;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.calendar.model.OpenEventRes;
import com.norvaro.madrasatiApp.student.enrichments.listeners.GetEnrichmentsListener;
import com.norvaro.madrasatiApp.student.enrichments.model.GetLearningResourcesRes;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetActivitiesListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetAssignmentsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetAssignmentsMyTaskListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetExamsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.SolveAssignmentListener;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.SolveExamListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveAssignmentReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveExamReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetActivityByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetAssignmentByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetExamByIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetLessonsListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetQuestionsListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubTreeByParentIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubjectsListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetTreeByParentIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.SolveQuizListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.VerifyAnswerListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.VerifyExamListener;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.SelfAssesmentAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;
import com.norvaro.madrasatiApp.teacher.teacherActivity.listenars.GetTeacherActivityByIdListener;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state besides the shared instance, so every call builds its request and its UserData
 * afresh, and overlapping calls do not affect each other.
 */
public class Services {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static Services sServicesInstance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private Services() {
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static Services getInstance() {
        if (sServicesInstance == null) {
            sServicesInstance = new Services();
        }
        return sServicesInstance;
    }

    /**
     * Sends the school id (plus UId for parents) and reports the ad list through
     * getAdsListByDaySuccess, or the Throwable through failed.
     */
    public void getAdsList(GetAdsListener listener) {
        // The cast sits before the try, so a listener that is not a Fragment throws
        // ClassCastException straight to the caller instead of being printed below.
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);
            JSONObject jsonObject = new JSONObject();
            // A parent account is scoped to its child's school, and any other role to its own
            // school, so the same screen shows the ads that match the viewed student.
            jsonObject.put("SchoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
            if (userData.getIsParent())
                jsonObject.put("UId", userData.getChildUserId());

            // The org.json object is written out as a UTF-8 JSON string and becomes the raw
            // request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getAds(body)
                    .enqueue(new Callback<AdsModel>() {
                        @Override
                        public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                            // A missing body, results wrapper or list all yield an empty list. For
                            // example, a body of {"results":null} reaches the listener as an empty
                            // list, never as null.
                            if (response.body() == null || response.body().getResults() == null || response.body().getResults().getList() == null) {

                                listener.getAdsListByDaySuccess(new ArrayList<>());

                                return;
                            }
                            // Both branches hand over an empty or populated list. An empty server
                            // list is replaced by a fresh ArrayList, so the listener never holds
                            // the response's own empty list.
                            if (!response.body().getResults().getList().isEmpty())
                                listener.getAdsListByDaySuccess(response.body().getResults().getList());
                            else
                                listener.getAdsListByDaySuccess(new ArrayList<>());
                        }

                        // Retrofit routes only transport or conversion problems here. An HTTP
                        // error status still lands in onResponse with a null body and shows up as
                        // an empty list.
                        @Override
                        public void onFailure(Call<AdsModel> call, Throwable t) {

                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            // A JSONException from put, or any failure while reading UserData, ends here. The
            // listener then receives no callback at all.
            ex.printStackTrace();
        }
    }

    /**
     * Teacher variant: it sends the teacher's own school and user id together with the requested
     * page and classroom, and it has no parent branch.
     */
    public void getTeacherClassAdsList(int pageNumber, int classRoomId, GetAdsListener listener) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);
            JSONObject jsonObject = new JSONObject();
            // TeacherId is the logged-in user's id. A screen showing another teacher's ads would
            // need a different value here.
            jsonObject.put("SchoolId", userData.getSchoolId());
            jsonObject.put("TeacherId", userData.getUserId());
            jsonObject.put("pageNumber", pageNumber);
            jsonObject.put("classRoomId", classRoomId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getTeacherAds(body)
                    .enqueue(new Callback<AdsModel>() {
                        @Override
                        public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                            // Same empty-list fallback as getAdsList, so a teacher screen never
                            // receives null for a failed or empty page.
                            if (response.body() == null || response.body().getResults() == null || response.body().getResults().getList() == null) {

                                listener.getAdsListByDaySuccess(new ArrayList<>());

                                return;
                            }
                            if (!response.body().getResults().getList().isEmpty())
                                listener.getAdsListByDaySuccess(response.body().getResults().getList());
                            else
                                listener.getAdsListByDaySuccess(new ArrayList<>());
                        }

                        @Override
                        public void onFailure(Call<AdsModel> call, Throwable t) {

                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            // Errors while building the body are printed and not reported, so a caller waiting on
            // the listener gets no answer in that case.
            ex.printStackTrace();
        }
    }

    /**
     * Principal variant: it filters by school and classroom only, with no page number or teacher
     * id in the body.
     */
    public void getPrincipalClassAdsList(int pageNumber, int classRoomId, GetAdsListener listener) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SchoolId", userData.getSchoolId());
            jsonObject.put("classRoomId", classRoomId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getPrincipleAds(body)
                    .enqueue(new Callback<AdsModel>() {
                        @Override
                        public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                            // A missing body, results wrapper or list becomes an empty list here
                            // as well, keeping the three ad methods interchangeable for one
                            // listener.
                            if (response.body() == null || response.body().getResults() == null || response.body().getResults().getList() == null) {

                                listener.getAdsListByDaySuccess(new ArrayList<>());

                                return;
                            }
                            if (!response.body().getResults().getList().isEmpty())
                                listener.getAdsListByDaySuccess(response.body().getResults().getList());
                            else
                                listener.getAdsListByDaySuccess(new ArrayList<>());
                        }

                        @Override
                        public void onFailure(Call<AdsModel> call, Throwable t) {

                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Fetches one page of learning resources for a subject, optionally filtered by search text,
     * and returns the list via getEnrichmentsListSuccess.
     */
    public void getEnrichmentList(int pageNumber, int subjectId, String searchInput, GetEnrichmentsListener listener) {
        try {
            // The context comes from App.appContext, so unlike the ad methods this listener does not
            // have to be a Fragment.
            Context context = App.appContext;
            UserData userData = new UserData(context);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SchoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
            jsonObject.put("pageNumber", pageNumber);
            // In org.json, putting a null value removes the key, so a null searchInput leaves the
            // field out of the body instead of sending null.
            jsonObject.put("searchInput", searchInput);
            jsonObject.put("SubjectId", subjectId);
            if (userData.getIsParent())
                jsonObject.put("UId", String.valueOf(userData.getChildUserId()));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getLearningResources(body)
                    .enqueue(new Callback<GetLearningResourcesRes>() {
                        @Override
                        public void onResponse(Call<GetLearningResourcesRes> call, Response<GetLearningResourcesRes> response) {
                            // A missing body or resource list becomes an empty list, so paging
                            // code can treat it as "no more items".
                            if (response.body() == null || response.body().getResourceList() == null) {
                                listener.getEnrichmentsListSuccess(new ArrayList<>());
                                return;
                            }
                            if (!response.body().getResourceList().isEmpty())
                                listener.getEnrichmentsListSuccess(response.body().getResourceList());
                            else
                                listener.getEnrichmentsListSuccess(new ArrayList<>());
                        }

                        @Override
                        public void onFailure(Call<GetLearningResourcesRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception e) {
            // Anything thrown before enqueue is printed only, and the listener is not called.
            e.printStackTrace();
        }
    }

    /**
     * Submits an assignment's answers, stamping school id and (for parents) UId onto req before it
     * is serialized. The caller's req object is modified in place.
     */
    public void solveAssignment(SolveAssignmentListener listener, SolveAssignmentReq req) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            // Long.parseLong throws NumberFormatException for a null or non-numeric stored id.
            // That exception is caught below, and then the request is never sent.
            req.setSchoolId(Long.parseLong(new UserData(context).getSchoolId()));
            if (new UserData(context).getIsParent())
                req.setUId(String.valueOf(new UserData(context).getChildUserId()));
            // The Gson string is parsed back into a JSONObject and written out again. A req that
            // does not serialize to a JSON object fails here with JSONException and is caught
            // below.
            String strJson = new Gson().toJson(req);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getSolveAssignment(body)
                    .enqueue(new Callback<VerifyAssignmentResponse>() {
                        @Override
                        public void onResponse(Call<VerifyAssignmentResponse> call, Response<VerifyAssignmentResponse> response) {
                            // A missing body is reported as success with null, so
                            // solveAssignmentSuccess has to handle a null result.
                            if (response.body() == null) {
                                listener.solveAssignmentSuccess(null);
                                return;
                            }
                            listener.solveAssignmentSuccess(response.body());
                        }

                        @Override
                        public void onFailure(Call<VerifyAssignmentResponse> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as solveAssignment, but it posts to the exam endpoint. The result is still parsed
     * as VerifyAssignmentResponse.
     */
    public void solveExam(SolveExamListener listener, SolveExamReq req) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            // Mutates req in place with the parsed school id, and the UId below for parents,
            // before serialization. A non-numeric id stops the call in the catch.
            req.setSchoolId(Long.parseLong(new UserData(context).getSchoolId()));
            if (new UserData(context).getIsParent())
                req.setUId(String.valueOf(new UserData(context).getChildUserId()));
            String strJson = new Gson().toJson(req);

            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getSolveExam(body)
                    .enqueue(new Callback<VerifyAssignmentResponse>() {
                        @Override
                        public void onResponse(Call<VerifyAssignmentResponse> call, Response<VerifyAssignmentResponse> response) {
                            // A missing body is passed on as null to solveExamSuccess rather than
                            // to failed.
                            if (response.body() == null) {
                                listener.solveExamSuccess(null);
                                return;
                            }
                            listener.solveExamSuccess(response.body());
                        }

                        @Override
                        public void onFailure(Call<VerifyAssignmentResponse> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts a quiz result exactly as built by the caller. No school or user ids are added here,
     * and no Fragment is needed.
     */
    public void solveQuiz(SolveQuizListener listener, SolveQuizResultReq solveQuizResultReq) {
        try {

            String strJson = new Gson().toJson(solveQuizResultReq);

            // Gson output is reparsed into a JSONObject. A JSONException from a non-object result
            // is caught at the bottom and the listener is not called.
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getSolveQuiz(body)
                    .enqueue(new Callback<SolveQuestionResponse>() {
                        @Override
                        public void onResponse(Call<SolveQuestionResponse> call, Response<SolveQuestionResponse> response) {
                            if (response.body() == null) {
                                listener.solveQuizSuccess(null);
                                return;
                            }
                            SolveQuestionResponse quizResult = response.body();
                            // The response is tagged with the lesson content item, lesson content
                            // and track ids from the request, so the listener can tell which item
                            // the result belongs to. Anything thrown in these lines runs inside
                            // the callback, outside the surrounding try.
                            quizResult.setLessonItemContentId(Integer.valueOf(solveQuizResultReq.getLessonContentItemId()));
                            quizResult.setLessonContentId(Integer.valueOf(solveQuizResultReq.getLessonContentId()));
                            quizResult.setTrackId(Integer.valueOf(solveQuizResultReq.getTrackId()));
                            listener.solveQuizSuccess(quizResult);
                        }

                        @Override
                        public void onFailure(Call<SolveQuestionResponse> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            // Only failures while building the body reach this catch.
            ex.printStackTrace();
        }
    }

    /**
     * Creates a calendar event. School id, role id and (for parents) UId are filled into the
     * caller's event before it is serialized.
     */
    public void addEvent(AddEventListener listener, AddEventReq event) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);
            // Integer.parseInt on both stored ids means a null or non-numeric value ends in the
            // catch below, with no request and no callback.
            event.setSchoolId(Integer.parseInt(userData.getSchoolId()));
            event.setRoleId(Integer.parseInt(userData.getRoleId()));
            if (userData.getIsParent())
                event.setUId(String.valueOf(userData.getChildUserId()));


            String strJson = new Gson().toJson(event);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postAddEvent(body)
                    .enqueue(new Callback<AddEventRes>() {
                        @Override
                        public void onResponse(Call<AddEventRes> call, Response<AddEventRes> response) {
                            if (response.body() == null) {
                                // -1 stands in for the result when no body arrives, and the event
                                // is null in that case. On success the listener gets the same
                                // event object that was sent, along with the server's results
                                // value.
                                listener.addEventSuccess(null, -1);
                                return;
                            }
                            AddEventRes res = response.body();
                            listener.addEventSuccess(event, res.getResults());

                        }

                        @Override
                        public void onFailure(Call<AddEventRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads one event by id through a parameter map. The listener need not be a Fragment because
     * no UserData is read.
     */
    public void OpenEvent(AddEventListener listener, String eventId) {
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("eventId", eventId);


            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getOpenEvent(params)
                    .enqueue(new Callback<OpenEventRes>() {
                        @Override
                        public void onResponse(Call<OpenEventRes> call, Response<OpenEventRes> response) {
                            if (response.body() == null) {
                                // A missing body yields OpenEventSuccess(null), so the listener
                                // must check for null before showing details.
                                listener.OpenEventSuccess(null);
                                return;
                            }
                            OpenEventRes res = response.body();

                            listener.OpenEventSuccess(res.getResults());

                        }

                        @Override
                        public void onFailure(Call<OpenEventRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates an existing event and reports through addEventSuccess, like addEvent. The event's
     * file list is trimmed before sending.
     */
    public void EditEvent(AddEventListener listener, AddEventReq event) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);
            event.setSchoolId(Integer.parseInt(userData.getSchoolId()));
            event.setRoleId(Integer.parseInt(userData.getRoleId()));
            if (userData.getIsParent())
                event.setUId(String.valueOf(userData.getChildUserId()));


            // Only newly uploaded files (still under a "Temp" path) are sent
            List<AddEventReq.File> filesNew = new ArrayList<>();
            // A null file list, or a file with a null path, throws here and lands in the catch, so
            // no request is sent.
            for (AddEventReq.File f : event.getFiles()) {
                if (f.getFilePath().contains("Temp"))
                    filesNew.add(f);
            }
            // The caller's own event object now holds only the "Temp" files. The event passed back
            // to addEventSuccess reflects that trimmed list, not the original one.
            event.setFiles(filesNew);
            String strJson = new Gson().toJson(event);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postEditEvent(body)
                    .enqueue(new Callback<AddEventRes>() {
                        @Override
                        public void onResponse(Call<AddEventRes> call, Response<AddEventRes> response) {
                            if (response.body() == null) {
                                // A missing body is treated like the create case: a null event and
                                // -1.
                                listener.addEventSuccess(null, -1);
                                return;
                            }
                            AddEventRes res = response.body();

                            listener.addEventSuccess(event, res.getResults());

                        }

                        @Override
                        public void onFailure(Call<AddEventRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes an event by school id and event id. Unlike the create and edit calls, only an
     * explicit success status counts as success.
     */
    public void DeleteEvent(AddEventListener listener, String eventId) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);


            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postDeleteEvent(userData.getSchoolId(), eventId)
                    .enqueue(new Callback<AddEventRes>() {
                        @Override
                        public void onResponse(Call<AddEventRes> call, Response<AddEventRes> response) {
                            // Here a missing body is a failure. It is sent to failed with an empty
                            // Throwable rather than to a success callback with null.
                            if (response.body() == null) {
                                listener.failed(new Throwable());
                                return;
                            }
                            AddEventRes res = response.body();
                            if (res.getStatus() != null) {
                                // status.success true yields deleteEventSuccess(null, results).
                                // The first argument is always null because this call has no event
                                // object to return.
                                if (res.getStatus().getSuccess()) {
                                    listener.deleteEventSuccess(null, res.getResults());
                                    return;
                                } else if (!TextUtils.isEmpty(res.getStatus().getMessage())) {
                                    // A refused delete with a non-empty message shows that message
                                    // to the user before failing. A refusal with an empty message,
                                    // or no status at all, falls through to the silent failure
                                    // below.
                                    App.showMessage(res.status.message);
                                    listener.failed(new Throwable());
                                    return;
                                }

                            }
                            // Reached when status is null, or when success is false with an empty
                            // message. The listener gets a generic failure and no message is
                            // shown.
                            listener.failed(new Throwable());
                        }

                        @Override
                        public void onFailure(Call<AddEventRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Deletes one event image and reads the raw JSON for the success flag and the message, instead
     * of mapping it to a model class.
     */
    public void DeleteImageEvent(AddEventListener listener, String imageId) {
        Fragment fragment = (Fragment) listener;
        try {
            Context context = fragment.getActivity();
            UserData userData = new UserData(context);


            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postDeleteImageEvent(userData.getSchoolId(), imageId)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // A null body, a missing "success" or "message" key, or a
                                // non-primitive value throws here and is turned into failed. For
                                // example, {"success":false} without a message fails, while
                                // {"success":false,"message":"x"} reaches
                                // DeleteImageEventSuccess(false, "x").
                                boolean success = response.body().getAsJsonObject().get("success").getAsBoolean();
                                String message = response.body().getAsJsonObject().get("message").getAsString();

                                listener.DeleteImageEventSuccess(success, message);
                            } catch (Exception t) {
                                listener.failed(new Throwable());
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            listener.failed(t);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches one day's events for the given school. The caller supplies schoolId and the day
     * string, and UserData is used only to check for a parent account.
     */
    public void getEventListByDay(GetEventsByDayListener listener, String day, String schoolId, long userId) {
        try {
            // The context comes from App.appContext, so the listener need not be a Fragment.
            Context context = App.appContext;
            UserData userData = new UserData(context);
            Map<String, Object> params = new HashMap<>();
            params.put("schoolId", schoolId);
            params.put("day", day);
            // UId is added only for parents with a real id. Passing -1 or less leaves it out,
            // while 0 or more is sent. For example, a parent with userId 42 sends UId=42, and a
            // non-parent never sends UId.
            if (userData.getIsParent() && userId > -1)
                params.put("UId", userId);
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postEventsByDay(params)
                    .enqueue(new Callback<GetUserCalendarForDayRes>() {
                        @Override
                        public void onResponse(Call<GetUserCalendarForDayRes> call, Response<GetUserCalendarForDayRes> response) {
                            if (response.body() == null) {
                                // A missing body becomes an empty list. Otherwise getResults() is
                                // passed on as it comes.
                                listener.getEventsListByDaySuccess(new ArrayList<>());
                                return;
                            }
                            listener.getEventsListByDaySuccess(response.body().getResults());
                        }

                        @Override
                        public void onFailure(Call<GetUserCalendarForDayRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads an assignment's questions using its id and published flag, with the school id (the
     * child's school for parents) and the account's own user id. The Context comes from
     * App.getCurrentActivity.
     */
    public void getAssignmentQuestionsById(GetAssignmentByIdListener listener, Assignment assignment) {

        try {
            Context context = App.getCurrentActivity();
            UserData userData = new UserData(context);
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getAssignmentQuestionsById(assignment.getId(), userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId(), userData.getUserId(), assignment.getPublished())
                    .enqueue(new Callback<GetAssignmentQuestionsRes>() {
                        @Override
                        public void onResponse(Call<GetAssignmentQuestionsRes> call, Response<GetAssignmentQuestionsRes> response) {
                            if (response.body() == null) {
                                // The original assignment travels with the result in both
                                // branches, so the listener knows which item the questions belong
                                // to, even when the body is null.
                                listener.geAssignmentQuestionsSuccess(null, assignment);
                                return;
                            }
                            listener.geAssignmentQuestionsSuccess(response.body(), assignment);
                        }

                        @Override
                        public void onFailure(Call<GetAssignmentQuestionsRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads an activity's details by id and the current user id, and passes the original activity
     * back alongside the result.
     */
    public void getActivityDetails(GetActivityByIdListener listener, Activity activity) {

        try {
            Context context = App.getCurrentActivity();
            UserData userData = new UserData(context);
            // A null or empty published value is sent as "false". For example, an activity whose
            // published is "" goes out with published=false, while "true" is sent unchanged.
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getActivityQuestionsById(activity.getId(), userData.getUserId(), !TextUtils.isEmpty(activity.getPublished()) ? activity.getPublished() : "false")
                    .enqueue(new Callback<GetActivityDetailsRes>() {
                        @Override
                        public void onResponse(Call<GetActivityDetailsRes> call, Response<GetActivityDetailsRes> response) {
                            if (response.body() == null) {
                                listener.geActivityDetailsSuccess(null, activity);
                                return;
                            }
                            listener.geActivityDetailsSuccess(response.body(), activity);
                        }

                        @Override
                        public void onFailure(Call<GetActivityDetailsRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Teacher variant: only the id parameter goes into the request, and activity is just echoed
     * back to the listener with the result.
     */
    public void getTeacherActivityDetails(GetTeacherActivityByIdListener listener, TeacherActivity activity, int id) {

        try {
            Context context = App.getCurrentActivity();
            new UserData(context);
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getTeacherActivityQuestionsById(id)
                    .enqueue(new Callback<TActivityDetails>() {
                        @Override
                        public void onResponse(Call<TActivityDetails> call, Response<TActivityDetails> response) {
                            if (response.body() == null) {
                                // A missing body reports null details together with the activity,
                                // through the same success method.
                                listener.geActivityDetailsSuccess(null, activity);
                                return;
                            }
                            listener.geActivityDetailsSuccess(response.body(), activity);
                        }

                        @Override
                        public void onFailure(Call<TActivityDetails> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the questions of one exam using its exam id, its own id and its student exam types.
     * Every outcome on the response path returns the exam alongside the questions.
     */
    public void getExamQuestionsByExamId(GetExamByIdListener listener, Exam exam) {

        try {

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getExamQuestionsByExamId(exam.getExamId(), exam.getId(), exam.getStudentExamTypes())
                    .enqueue(new Callback<ExamsRes>() {
                        @Override
                        public void onResponse(Call<ExamsRes> call, Response<ExamsRes> response) {
                            // Only a missing body or results wrapper becomes an empty list. A
                            // present wrapper passes getExamQuestions() through unchanged.
                            if (response.body() == null || response.body().getResults() == null) {
                                listener.getExamQuestionsSuccess(new ArrayList<>(), exam);
                                return;
                            }
                            listener.getExamQuestionsSuccess(response.body().getResults().getExamQuestions(), exam);
                        }

                        @Override
                        public void onFailure(Call<ExamsRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Fills in the teacher name, question source, question count and total grade on the caller's
     * exam, then returns that same object. There is no try around the enqueue, so an exception
     * from building the call reaches the caller.
     */
    public void getExamInfo(GetExamsListener listener, Exam exam) {

        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getExamInfo(exam.getExamId())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() == null) {
                            listener.getExamInfoSuccess((Exam) null);
                            return;
                        }
                        try {
                            Type t = new TypeToken<Exam>() {
                            }.getType();
                            // Walks results.examData in the raw JSON. A missing "results" or
                            // "examData" object makes getAsJsonObject return null, and the next
                            // call throws, so the catch below reports null.
                            Exam examData = new Gson().fromJson(response.body().getAsJsonObject().getAsJsonObject("results").getAsJsonObject("examData").toString(), t);
                            // Only these four fields are copied from the response. Every other
                            // field on the exam object keeps the value it already had.
                            exam.setTeacherFullName(examData.getTeacherFullName());
                            exam.setExamQuestionSource(examData.getExamQuestionSource());
                            exam.setQuestionsCount(examData.getQuestionsCount());
                            exam.setTotalGrade(examData.getTotalGrade());

                            listener.getExamInfoSuccess(exam);
                        } catch (Exception ex) {
                            listener.getExamInfoSuccess((Exam) null);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        listener.failed(t);
                    }
                });

    }


    /**
     * Same lookup for a teacher's exam, keyed by getId() instead of getExamId(). The four fields
     * are copied onto the TeacherExam.
     */
    public void getExamInfo(GetExamsListener listener, TeacherExam exam) {

        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getExamInfo(exam.getId())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() == null) {
                            // The (Exam) cast selects the Exam overload of getExamInfoSuccess for
                            // null. The success call below passes a TeacherExam and so reaches the
                            // other overload.
                            listener.getExamInfoSuccess((Exam) null);
                            return;
                        }
                        try {
                            Type t = new TypeToken<Exam>() {
                            }.getType();
                            Exam examData = new Gson().fromJson(response.body().getAsJsonObject().getAsJsonObject("results").getAsJsonObject("examData").toString(), t);
                            exam.setTeacherFullName(examData.getTeacherFullName());
                            exam.setExamQuestionSource(examData.getExamQuestionSource());
                            exam.setQuestionsCount(examData.getQuestionsCount());
                            exam.setTotalGrade(examData.getTotalGrade());

                            listener.getExamInfoSuccess(exam);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            listener.getExamInfoSuccess((Exam) null);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        listener.failed(t);
                    }
                });

    }

    /**
     * Adds the question count, page number and description from the server's Assignment to the
     * caller's assignment, then returns the updated object.
     */
    public void getAssigmentInfo(GetAssignmentsListener listener, Assignment assignment) {

        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getAssigmentInfo(assignment.getAssignmentId())
                .enqueue(new Callback<Assignment>() {
                    @Override
                    public void onResponse(Call<Assignment> call, Response<Assignment> response) {
                        if (response.body() == null) {
                            listener.getAssigmentInfoSuccess((Assignment) null);
                            return;
                        }
                        try {
                            Assignment assignmentDetails = response.body();
                            // Only these three fields are overwritten. The rest of the caller's
                            // assignment keeps its existing values.
                            assignment.setQuestionsNumber(assignmentDetails.getQuestionsNumber());
                            assignment.setPageNumber(assignmentDetails.getPageNumber());
                            assignment.setDescription(assignmentDetails.getDescription());
                            listener.getAssigmentInfoSuccess(assignment);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<Assignment> call, Throwable t) {
                        listener.failed(t);
                    }
                });

    }

    /**
     * Teacher variant: it is keyed by getId() and also copies the solving type title onto the
     * TeacherAssignment.
     */
    public void getAssigmentInfo(GetAssignmentsListener listener, TeacherAssignment assignment) {

        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getAssigmentInfo(assignment.getId())
                .enqueue(new Callback<Assignment>() {
                    @Override
                    public void onResponse(Call<Assignment> call, Response<Assignment> response) {
                        if (response.body() == null) {
                            // The null case goes through the Assignment overload of the listener
                            // because of the cast. The success path passes the TeacherAssignment.
                            listener.getAssigmentInfoSuccess((Assignment) null);
                            return;
                        }
                        try {
                            Assignment assignmentDetails = response.body();
                            assignment.setQuestionsNumber(assignmentDetails.getQuestionsNumber());
                            assignment.setPageNumber(assignmentDetails.getPageNumber());
                            assignment.setDescription(assignmentDetails.getDescription());
                            assignment.setSolvingTypeTitle(assignmentDetails.getSolvingTypeTitle());
                            listener.getAssigmentInfoSuccess(assignment);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<Assignment> call, Throwable t) {
                        listener.failed(t);
                    }
                });

    }

    /**
     * Posts the caller's ExamsReq, serialized as JSON, and returns the student's assignments as a
     * list.
     */
    public void getAssigmentsList(GetAssignmentsListener listener, ExamsReq req) {
        try {
            String strJson = new Gson().toJson(req);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getStudentAssignments(body)
                    .enqueue(new Callback<GetAssignmentsRes>() {
                        @Override
                        public void onResponse(Call<GetAssignmentsRes> call, Response<GetAssignmentsRes> response) {
                            // A missing body or list yields an empty list, and an empty server
                            // list is swapped for a fresh one below.
                            if (response.body() == null || response.body().getList() == null) {
                                listener.getAssignmentsListSuccess(new ArrayList<>());
                                return;
                            }
                            if (!response.body().getList().isEmpty())
                                listener.getAssignmentsListSuccess(response.body().getList());
                            else
                                listener.getAssignmentsListSuccess(new ArrayList<>());
                        }

                        @Override
                        public void onFailure(Call<GetAssignmentsRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Task-screen variant: on success it returns the whole MyTasksBaseResponse instead of just the
     * list.
     */
    public void getTaskAssigmentsList(GetAssignmentsMyTaskListener listener, ExamsReq req) {
        try {
            String strJson = new Gson().toJson(req);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getTaskStudentAssignments(body)
                    .enqueue(new Callback<MyTasksBaseResponse<Assignment>>() {
                        @Override
                        public void onResponse(Call<MyTasksBaseResponse<Assignment>> call, Response<MyTasksBaseResponse<Assignment>> response) {
                            // Unlike most list calls, a missing body or results here yields null,
                            // so getAssignmentsListSuccess must handle a null response.
                            if (response.body() == null || response.body().getResults() == null) {
                                listener.getAssignmentsListSuccess(null);
                                return;
                            }

                            listener.getAssignmentsListSuccess(response.body());

                        }

                        @Override
                        public void onFailure(Call<MyTasksBaseResponse<Assignment>> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists the assignments currently attached to a task id. A null, missing or empty result all
     * become a fresh empty list.
     */
    public void getTaskCurrentAssignments(GetAssignmentsListener listener, String taskId) {
        try {
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getMyTaskCurrentAssignments(taskId)
                    .enqueue(new Callback<MyTasksBaseResponse<Assignment>>() {
                        @Override
                        public void onResponse(Call<MyTasksBaseResponse<Assignment>> call, Response<MyTasksBaseResponse<Assignment>> response) {
                            if (response.body() == null || response.body().getResults() == null || response.body().getResults().isEmpty()) {
                                listener.getAssignmentsListSuccess(new ArrayList<>());
                                return;
                            }

                            listener.getAssignmentsListSuccess(response.body().getResults());

                        }

                        @Override
                        public void onFailure(Call<MyTasksBaseResponse<Assignment>> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts an ExamsReq for the student's task activities. A missing body, null results or an
     * empty list all become an empty list.
     */
    public void getTaskActivitiesList(GetActivitiesListener listener, ExamsReq req) {
        try {
            String strJson = new Gson().toJson(req);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getTaskStudentActivities(body)
                    .enqueue(new Callback<MyTasksBaseResponse<Activity>>() {
                        @Override
                        public void onResponse(Call<MyTasksBaseResponse<Activity>> call, Response<MyTasksBaseResponse<Activity>> response) {
                            if (response.body() == null || response.body().getResults() == null || response.body().getResults().isEmpty()) {
                                listener.getActivitiesListSuccess(new ArrayList<>());
                                return;
                            }

                            listener.getActivitiesListSuccess(response.body().getResults());

                        }

                        @Override
                        public void onFailure(Call<MyTasksBaseResponse<Activity>> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Teacher variant keyed by a single activity id. It reads getResult(), a different accessor
     * from the getResults() used by the student task calls.
     */
    public void getTeacherTaskActivitiesList(GetActivitiesListener listener, String activityId) {
        try {

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getTaskTeacherActivities(activityId)
                    .enqueue(new Callback<MyTasksBaseResponse<Activity>>() {
                        @Override
                        public void onResponse(Call<MyTasksBaseResponse<Activity>> call, Response<MyTasksBaseResponse<Activity>> response) {
                            // All three "nothing returned" cases share one empty-list outcome, so
                            // the listener only has to check for an empty list.
                            if (response.body() == null || response.body().getResult() == null || response.body().getResult().isEmpty()) {
                                listener.getActivitiesListSuccess(new ArrayList<>());
                                return;
                            }

                            listener.getActivitiesListSuccess(response.body().getResult());

                        }

                        @Override
                        public void onFailure(Call<MyTasksBaseResponse<Activity>> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts an ExamsReq and returns the student's exams. Any missing level down to the list
     * becomes an empty list.
     */
    public void getExamsList(GetExamsListener listener, ExamsReq req) {
        try {
            String strJson = new Gson().toJson(req);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getStudentExams(body)
                    .enqueue(new Callback<ExamsRes>() {
                        @Override
                        public void onResponse(Call<ExamsRes> call, Response<ExamsRes> response) {
                            if (response == null || response.body() == null || response.body().getResults() == null || response.body().getResults().getList() == null) {
                                listener.getExamsListSuccess(new ArrayList<>());
                                return;
                            }
                            listener.getExamsListSuccess(response.body().getResults().getList());
                        }

                        @Override
                        public void onFailure(Call<ExamsRes> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Task-screen exams: results is itself the list here, rather than a wrapper that holds one, as
     * in getExamsList.
     */
    public void getTaskExamsList(GetExamsListener listener, ExamsReq req) {
        try {
            String strJson = new Gson().toJson(req);
            JSONObject jsonObject = new JSONObject(strJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getTaskStudentExams(body)
                    .enqueue(new Callback<MyTasksBaseResponse<Exam>>() {
                        @Override
                        public void onResponse(Call<MyTasksBaseResponse<Exam>> call, Response<MyTasksBaseResponse<Exam>> response) {
                            // A null, missing or empty result list all become a fresh empty list.
                            if (response == null || response.body() == null || response.body().getResults() == null || response.body().getResults().isEmpty()) {
                                listener.getExamsListSuccess(new ArrayList<>());
                                return;
                            }
                            listener.getExamsListSuccess(response.body().getResults());
                        }

                        @Override
                        public void onFailure(Call<MyTasksBaseResponse<Exam>> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a list of self-assessment answers for checking. A List serializes to a JSON array,
     * which is why JSONArray is used here rather than JSONObject.
     */
    public void verifyExam(VerifyExamListener listener, List<SelfAssesmentAnswer> answers) {
        RequestBody body = null;
        try {
            String strJson = new Gson().toJson(answers);
            JSONArray jsonObject = new JSONArray(strJson);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postVerifyExam(body)
                .enqueue(new Callback<VerifyExamResponse>() {
                    @Override
                    public void onResponse(Call<VerifyExamResponse> call, Response<VerifyExamResponse> response) {
                        // A missing body or results is reported as verifyExamSuccess(null), not as
                        // a failure.
                        if (response.body() == null || response.body().getResults() == null) {
                            listener.verifyExamSuccess(null);
                            return;
                        }
                        listener.verifyExamSuccess(response.body().getResults());
                    }

                    @Override
                    public void onFailure(Call<VerifyExamResponse> call, Throwable t) {
                        listener.failed(t);
                    }
                });

    }

    /**
     * Sends one self-assessment answer and reports the server's verdict through
     * verifyAnswerSuccess.
     */
    public void VerifyAnswer(VerifyAnswerListener listener, SelfAssesmentAnswer answer) {
        RequestBody body = null;
        try {
            String strJson = new Gson().toJson(answer);
            JSONObject jsonObject = new JSONObject(strJson);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).postVerifyAssignment(body)
                .enqueue(new Callback<VerifyAnswerModel>() {
                    @Override
                    public void onResponse(Call<VerifyAnswerModel> call, Response<VerifyAnswerModel> response) {
                        if (response.body() == null) {
                            // A missing body counts as a wrong answer (false), not as a failure,
                            // so the user sees "incorrect" instead of an error.
                            listener.verifyAnswerSuccess(false);
                            return;
                        }
                        listener.verifyAnswerSuccess(response.body().getResults());
                    }

                    @Override
                    public void onFailure(Call<VerifyAnswerModel> call, Throwable t) {
                        listener.failed(t);
                    }
                });

    }

    /**
     * Loads the children of a tree node for the current school through the caching Retrofit
     * client, so repeated lookups of the same node may be served from cache.
     */
    public void GetTreeByParentId(GetSubTreeByParentIdListener listener, int parnetId) {
        try {
            Context context = App.appContext;
            // A Fragment listener supplies its host activity as the Context. Any other listener
            // falls back to the application context, so non-Fragment callers also work.
            if (listener instanceof Fragment) {
                context = ((Fragment) listener).getActivity();
            }
            UserData userData = new UserData(context);
            Map<String, Object> params = new HashMap<>();
            params.put("treeId", parnetId);
            params.put("schoolId", userData.getSchoolId());
            RetrofitHelperWithCache.getRetrofitGson().create(serviesInterface.class).getTreeByParentId(params)
                    .enqueue(new Callback<GetTreeByParentResponse>() {
                        @Override
                        public void onResponse(Call<GetTreeByParentResponse> call, Response<GetTreeByParentResponse> response) {
                            if (response.body() == null) {
                                // A missing body becomes an empty list. A present body passes
                                // getResults() through unchanged.
                                listener.getSubTreeByParentSuccess(new ArrayList<>());
                                return;
                            }
                            listener.getSubTreeByParentSuccess(response.body().getResults());
                        }

                        @Override
                        public void onFailure(Call<GetTreeByParentResponse> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same request as the overload above. It differs only in the listener type and in calling
     * getTreeByParentSuccess.
     */
    public void GetTreeByParentId(GetTreeByParentIdListener listener, int parnetId) {
        try {
            Context context = App.appContext;
            if (listener instanceof Fragment) {
                context = ((Fragment) listener).getActivity();
            }
            UserData userData = new UserData(context);
            Map<String, Object> params = new HashMap<>();
            params.put("treeId", parnetId);
            params.put("schoolId", userData.getSchoolId());
            RetrofitHelperWithCache.getRetrofitGson().create(serviesInterface.class).getTreeByParentId(params)
                    .enqueue(new Callback<GetTreeByParentResponse>() {
                        @Override
                        public void onResponse(Call<GetTreeByParentResponse> call, Response<GetTreeByParentResponse> response) {
                            if (response.body() == null) {
                                listener.getTreeByParentSuccess(new ArrayList<>());
                                return;
                            }
                            listener.getTreeByParentSuccess(response.body().getResults());
                        }

                        @Override
                        public void onFailure(Call<GetTreeByParentResponse> call, Throwable t) {
                            listener.failed(t);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only a Fragment listener triggers a request. Any other listener makes this call do nothing
     * and receive no callback.
     */
    public void GetSubjects(GetSubjectsListener listener) {
        if (listener instanceof Fragment) {
            Context context = ((Fragment) listener).getActivity();
            GetSubjects(context,listener);
        }
    }
    /**
     * Loads the student's subjects. For parents it adds the child's id under the lowercase key
     * "uid".
     */
    public void GetSubjects(Context context,GetSubjectsListener listener) {
        try {
            Map<String, Object> params = new HashMap<>();
            UserData userData = new UserData(context);
            if (userData.getIsParent()){
                params.put("uid",userData.getChildUserId());
            }

            RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getMySubject(params)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // An empty or missing subject list is reported as failed(true), the
                            // same as a network failure below, so the listener cannot tell "no
                            // subjects" from "request failed".
                            if (response == null || response.body() == null || response.body().studentSubjects == null || response.body().studentSubjects.isEmpty()) {
                                listener.failed(true);
                                return;
                            }

                            listener.getSubjectsSuccess(response.body().studentSubjects);

                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {

                            // The Throwable is dropped, and only the boolean flag reaches the
                            // listener.
                            listener.failed(true);

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests questions for an id whose meaning the second argument sets. For example,
     * islessonId=true sends "lessonId", and false sends "unit". There is no try, so errors while
     * building the call reach the caller.
     */
    public void GetQuestionsByLessonId(GetQuestionsListener listener, String id,boolean islessonId) {
        RetrofitHelper.getRetrofitGson().create(serviesInterface.class).getQuestionsByLessonId(id,islessonId? "lessonId": "unit")
                .enqueue(new Callback<QuestionsAnswerModel>() {
                    @Override
                    public void onResponse(Call<QuestionsAnswerModel> call, Response<QuestionsAnswerModel> response) {
                        if (response.body() == null) {
                            listener.getQuestionsListSuccess(new ArrayList<>());
                            return;
                        }
                        QuestionsAnswerModel model = response.body();
                        // A body without results also yields an empty list. A present results
                        // object passes getList() through unchanged.
                        if (model.getResults() == null) {
                            listener.getQuestionsListSuccess(new ArrayList<>());
                            return;
                        }
                        listener.getQuestionsListSuccess(model.getResults().getList());
                    }

                    @Override
                    public void onFailure(Call<QuestionsAnswerModel> call, Throwable e) {

                        listener.failed(e);
                    }
                });
    }

    /**
     * Lists the lessons under a tree node through the caching Retrofit client. It needs no user
     * data and no Context.
     */
    public void GetLessonsByTreeId(GetLessonsListener listener, String treeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("treeId", treeId);
        RetrofitHelperWithCache.getRetrofitGson().create(serviesInterface.class).getLessonsByTreeId(params)
                .enqueue(new Callback<EvalutionLessonModel>() {
                    @Override
                    public void onResponse(Call<EvalutionLessonModel> call, Response<EvalutionLessonModel> response) {
                        if (response.body() == null) {
                            // A missing body becomes an empty list. Otherwise getResults() is
                            // passed on as it comes.
                            listener.getLessonsListSuccess(new ArrayList<>());
                            return;
                        }
                        listener.getLessonsListSuccess(response.body().getResults());
                    }

                    @Override
                    public void onFailure(Call<EvalutionLessonModel> call, Throwable e) {

                        listener.failed(e);
                    }
                });
    }
}
