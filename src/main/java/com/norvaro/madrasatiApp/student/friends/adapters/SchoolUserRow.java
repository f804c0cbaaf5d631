/*
 * Shows one school user with a button that either sends a friend request or cancels one already
 * sent, and forwards the tap to the users-in-school fragment. bindItem and toggleFriendRequest
 * apply the same test to the user's request status: equal to "0", ignoring case. So while the user
 * object is unchanged between bind and tap, the label and icon shown match the action a tap
 * performs. The button is hidden on the current user's own entry and disabled for parent sessions.
 * The row_school_user_ subclass supplies the child views after inflation.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.DateUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;
import com.norvaro.madrasatiApp.student.friends.ui.UsersInSchoolFragment;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class SchoolUserRow extends RelativeLayout implements ViewBinder<UsersInSchoolList> {

    /**
     * Child views assigned by row_school_user_ after inflation. sendRequestText and sendIcon hold
     * the label and icon of the request button.
     */
    TextView name, roleName, dateText, sendRequestText;
    ImageView image,sendIcon;
    LinearLayout linearSendRequest, requestSendRequest;
    /**
     * Item and position from the last bindItem. toggleFriendRequest reads the request status from
     * this user.
     */
    UsersInSchoolList user;
    int position;
    BaseFragment listener;

    public SchoolUserRow(Context context) {
        super(context);
    }

    public SchoolUserRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindItem(UsersInSchoolList users, int position) {
        this.user = users;
        this.position = position;
        name.setText(this.user.getFullName());
        roleName.setText(this.user.getRoleName());
        // Dates show as the time part, two spaces, then the day part. A null date clears the text.
        if (user.getDate() != null) {
            dateText.setText(DateUtils.formatDatePart(this.user.getDate(), "time") + "  " + DateUtils.formatDatePart(this.user.getDate(), "day"));
        } else {
            dateText.setText("");
        }

        // Compares ids from SessionPrefs and the item. The button is hidden on the logged-in
        // user's own entry and shown on every other.
        linearSendRequest.setVisibility(new SessionPrefs(this.getContext()).getId() == this.user.getId() ? View.GONE : View.VISIBLE);

        // A non-null status of "0" selects the first label with the disagree icon, which pairs
        // with the cancel branch of toggleFriendRequest. Any other value, null included, selects
        // the second label with the send icon. Both branches make requestSendRequest visible.
        if (user.getRequestStatus() != null && user.getRequestStatus().equalsIgnoreCase(String.valueOf(0))){
            requestSendRequest.setVisibility(View.VISIBLE);
            sendRequestText.setText("إلغاء طلب صداقة");
            // From Lollipop on, getDrawable is called with a null theme. Older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                sendIcon.setBackground(getContext().getResources().getDrawable(R.drawable.friends_disagree_icon, null));
            else
                sendIcon.setBackground(getContext().getResources().getDrawable(R.drawable.friends_disagree_icon));
        } else {
            requestSendRequest.setVisibility(View.VISIBLE);
            sendRequestText.setText("أرسل طلب صداقة");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                sendIcon.setBackground(getContext().getResources().getDrawable(R.drawable.send, null));
            else
                sendIcon.setBackground(getContext().getResources().getDrawable(R.drawable.send));
        }



        // Reset the default icon and cancel any pending Picasso load on this view before starting
        // a new one, so a photo from an earlier bind cannot land on this user.
        Drawable picture = getContext().getResources().getDrawable(R.drawable.boy_icon);
        Picasso.with(getContext()).cancelRequest(image);
        image.setImageDrawable(picture);
        // Only a null path skips the load here; an empty path is still passed to
        // AppUtils.toAbsoluteUrl.
        if (user.getImagePath() != null) {
            RequestCreator builder = Picasso.with(getContext()).load(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(user.getImagePath()));
            builder.error(picture);
            builder.placeholder(picture);
            builder.into(image);
        }

        // Parent sessions get the request button disabled and at half opacity.
        if (new SessionPrefs(getContext()).isParent())
        {
            linearSendRequest.setEnabled(false);
            linearSendRequest.setAlpha(0.5f);
        }


    }

    public SchoolUserRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        this.listener = listener;
    }

    /**
     * Worked cases: status "0" yields code "4" with updateFriendRequestCancelRequest. Status null
     * or "1" yields code "0" with updateFriendRequestSendRequest.
     */
    public void toggleFriendRequest() {
        // A request status of "0" means a request is already sent, so the action cancels it
        String message;
        WebServices webServices;
        if (user.getRequestStatus() != null && user.getRequestStatus().equalsIgnoreCase(String.valueOf(0))){
            message = "4";
            webServices = WebServices.updateFriendRequestCancelRequest;
        } else {
            message = "0";
            webServices = WebServices.updateFriendRequestSendRequest;
        }

        // Nothing is sent when the listener is null or is not a UsersInSchoolFragment.
        if (listener instanceof UsersInSchoolFragment)
            ((UsersInSchoolFragment)listener).updateFriendRequest(user, position, message, webServices);

    }

    /**
     * ViewBinder plumbing: each setter only delegates to ViewBinders with this row.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
