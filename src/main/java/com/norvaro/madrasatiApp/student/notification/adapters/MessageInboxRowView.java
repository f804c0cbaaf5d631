/*
 * Renders one message row in an inbox or outbox list: subject, sender, a relative time, and an
 * open or closed envelope icon chosen by the read flag. A list adapter calls bindItem with each
 * item and position, and setItemListener with the owning fragment. The remaining setters hand this
 * view to ViewBinders. A tap marks the message read, then picks the details screen's inbox or
 * outbox mode from the owner's type. It opens that screen and refreshes that fragment's adapter.
 * An owner of any other type gets the read mark but no screen.
 */
package com.norvaro.madrasatiApp.student.notification.adapters;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.notification.Message.MessageDetailsActivityController_;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.MessageInboxFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.OutboxMessageFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MessageInboxRowView extends RelativeLayout implements ViewBinder<MessageInboxList>, View.OnClickListener{


    TextView senderNameView, subjectView, dateView;

    ImageView statusIcon;

    int position;

    /**
     * Owning list fragment from setItemListener. Its runtime type decides the inbox or outbox
     * branch in onClick.
     */
    BaseFragment owner;

    /**
     * The item from the latest bindItem call. onClick marks and passes this one.
     */
    MessageInboxList message;


    public MessageInboxRowView(Context context) {
        super(context);

        // Each constructor registers the row as its own click listener, so the whole row is the
        // tap target.
        setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // The read flag is set on the item whatever the owner's type is.
        message.setIsRead(true);
        // Open the conversation, then refresh the owning list so the row shows as read
        if (owner instanceof MessageInboxFragment) {

            // Inbox rows pass true, so the details screen loads from the inbox endpoint.
            MessageDetailsActivityController_.intent(getContext())
                    .setInboxMessageDetails(true)
                    .setMessage(message)
                    .start();


            ((MessageInboxFragment) owner).adapter.notifyDataSetChanged();

        } else if (owner instanceof OutboxMessageFragment) {

            // Outbox rows pass false, selecting the outbox endpoint.
            MessageDetailsActivityController_.intent(getContext())
                    .setInboxMessageDetails(false)
                    .setMessage(message)
                    .start();


            ((OutboxMessageFragment) owner).adapter.notifyDataSetChanged();


        }



    }

    @Override
    public void bindItem(MessageInboxList item, int position) {
        // Kept so that a later tap acts on the item this row currently shows.
        this.message = item;
        this.position = position;

        subjectView.setText(message.getSubject());
        senderNameView.setText(message.getSenderName());


        // Expects a four-digit year, month and day, a literal T, then hours, minutes, seconds and
        // three-digit milliseconds, with no zone part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", new Locale("ar"));
        // The timestamp carries no offset, so this zone decides which instant it names.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Date date = null;
        // Parse failures are swallowed. The date stays null and dateView is cleared.
        try {
            // A null date string also throws here and is caught by the same handler.
            date = simpleDateFormat.parse(message.getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time is measured against the device clock at bind time, so the text changes only
        // when the row is bound again.
        if (date != null)
            dateView.setText(AppUtils.formatRelativeTime(date, new Date()));
        else
            dateView.setText("");


        // Read messages get the open envelope and unread ones the closed envelope.
        if (message.getIsRead()) {

            // The getDrawable overload taking a theme exists from Lollipop on. Older versions fall
            // back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_openmessage, null));
            } else {
                statusIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_openmessage));
            }

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_closemessage, null));
            } else {
                statusIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_closemessage));
            }

        }


    }


    public MessageInboxRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);

    }

    public MessageInboxRowView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setOnClickListener(this);

    }

    @Override
    public void setItemListener(BaseFragment baseFragmentList) {
        // Needed before any tap: onClick chooses the screen and the adapter to refresh from this
        // owner, and a null owner opens nothing.
        this.owner = baseFragmentList;
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // This and the setters below only delegate to ViewBinders and keep no value in the row
        // itself.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback callbackListener) {
        ViewBinders.bindActionListener(this, callbackListener);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);

    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }


}
