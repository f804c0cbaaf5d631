/*
 * List row that shows one student's name, classroom and star, like and dislike counts, and lets
 * the teacher add a reaction or open the profile. The adapter calls bindItem to attach a
 * StudentReward. The click methods build a request from that reward, and postReaction sends it
 * under a non-cancelable loading dialog. StatCountCallback later dismisses that dialog and updates
 * the matching counter.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentReward;

import api.teacher.degrees.StudentsDegreeApi;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStudentListRow extends LinearLayout implements ViewBinder<Object> {

    protected TextView nameView;
    protected SimpleDraweeView avatarView;
    protected TextView classView;

    protected TextView starsView;
    protected TextView likesView;
    protected TextView dislikesView;

    /**
     * Student set by the last bindItem call; reaction and profile clicks do nothing while it is
     * null.
     */
    StudentReward reward;

    /**
     * Dialog for the request in flight. StatCountCallback reads it to dismiss it, and each new
     * request replaces it.
     */
    LoadingDialog loadingDialog;

    LayoutInflater inflater;
    Context context;

    public MyStudentListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();
    }

    public MyStudentListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initViews();
    }

    @Override
    public void bindItem(Object i, int position) {
        // A null item leaves the previous texts on screen but nulls reward, so later clicks are
        // ignored.
        reward = (StudentReward) i;
        if(reward == null) return;

        nameView.setText(reward.getFullName());
        classView.setText(reward.getClassroomName());


        // Counts are concatenated to an empty string so setText gets text; a bare int would be
        // treated as a resource id.
        starsView.setText(""+reward.getStarsCount());
            likesView.setText(""+reward.getLikesCount());
        dislikesView.setText(""+reward.getDislikesCount());

    }

    protected void onDislikeClick() { sendReaction(3);  }


    protected void onLikeClick() { sendReaction(2); }


    protected void onStarClick() { sendReaction(1); }


    /**
     * Puts the reward's school id, its student id as Id and the reaction code as ItemType. A JSON
     * error is only logged, and the request is still posted.
     */
    protected void sendReaction(int type){
        if (reward==null){ return; }

        JSONObject JSON =new JSONObject();

        try {
            JSON.put("SchoolId", reward.getSchoolId());
            JSON.put("Id", reward.getStudId());
            JSON.put("ItemType", type);

            // 1 star - 2 Like - 3 DisLike
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postReaction(JSON,type);


    }

    /**
     * Opens the profile screen for the bound reward through StudentProfileActivity_'s intent
     * builder.
     */
    protected void openProfile() {
        if(reward == null) return;

        StudentProfileActivity_.intentBuilder(getContext()).setStudentReward(reward).start();
    }

    /**
     * Each ViewBinder setter forwards to the matching ViewBinders helper, passing this row.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback );
    }
    private void initViews() {

    }


    /**
     * The dialog is shown before the request is queued, and the callback must dismiss it on both
     * success and failure. type is passed along so the reply updates the right counter.
     */
    protected void postReaction(JSONObject JSON,int type) {
        loadingDialog = LoadingDialog.create(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json"), JSON.toString());
        StudentsDegreeApi api = ApiClient.getSecondaryClient().create(StudentsDegreeApi.class);
        api.addStudentAction(requestBody).enqueue(new StatCountCallback(this,type));
    }
}
