/*
 * Concrete message-composing activity that binds its layout to the fields and handlers of
 * SendMsgActivity. onCreate() registers this object with its own view-change notifier, runs the
 * base onCreate(), and then sets the layout. Each setContentView() overload fires the notifier, so
 * onViewChanged() looks up the subject, body, option, icon and list views, attaches the click
 * listeners, and then calls onViewsBound() and initViews(). Results for request code 505 are
 * passed on to handleSenderResult().
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendMsgActivity_
  extends SendMsgActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * This notifier holds this activity as its listener; each setContentView() overload uses it to
   * trigger onViewChanged().
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * Objects stored by class through putBean() and returned by getBean(); getBean() gives null for
   * a class never stored.
   */
  private final Map<Class<?>, Object> componentCache = new HashMap();
  
  /**
   * Entry point for opening this screen; it returns an intent builder bound to the given context.
   */
  public static SendMsgActivity_.SendMsgBuilder newBuilder(Context context)
  {
    return new SendMsgActivity_.SendMsgBuilder(context);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 505 reaches handleSenderResult(), and the result code and data are passed
    // on without checks here; other codes go only to the base class.
    if (requestCode == 505) {
      handleSenderResult(resultCode, data);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // install this activity's notifier while the base class is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    // init() registers this activity while its own notifier is installed, so later layout changes
    // reach onViewChanged().
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after the base onCreate() has returned triggers the view binding, so
    // initViews() runs after that onCreate() work.
    setContentView(R.layout.activity_send_msg);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  private void init(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Stores the system layout inflater in the base class's layoutInflater field before any view
    // is bound.
    this.layoutInflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    return (T) componentCache.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    componentCache.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.titleText = ((TextView)hasViews.internalFindViewById(R.id.tv_send_title));
    this.selectedUsersContainer = ((RelativeLayout)hasViews.internalFindViewById(R.id.ll_sender_view));
    this.edtSubject = ((EditText)hasViews.internalFindViewById(R.id.et_title));
    this.edtBody = ((EditText)hasViews.internalFindViewById(R.id.et_msg));
    this.emailOption = ((TextView)hasViews.internalFindViewById(R.id.tv_mail));
    this.smsOption = ((TextView)hasViews.internalFindViewById(R.id.tv_notafication));
    this.recyclerView = ((RecyclerView)hasViews.internalFindViewById(R.id.recycler_user_sender));
    this.collapseIcon = ((ImageView)hasViews.internalFindViewById(R.id.iv_more));
    this.emailCheck = ((ImageView)hasViews.internalFindViewById(R.id.iv_m_image));
    this.smsCheck = ((ImageView)hasViews.internalFindViewById(R.id.iv_n_image));
    View addSenderButton = hasViews.internalFindViewById(R.id.iv_add_sender);
    View footer = hasViews.internalFindViewById(R.id.ll_footer);
    View backButton = hasViews.internalFindViewById(R.id.iv_back);
    // Listeners are attached only to views present in the layout, so a missing view is skipped
    // without error.
    if (addSenderButton != null) {
      addSenderButton.setOnClickListener(new OpenSenderListener(this));
    }
    if (this.emailOption != null) {
      this.emailOption.setOnClickListener(new EmailToggleListener(this));
    }
    if (this.smsOption != null) {
      this.smsOption.setOnClickListener(new SmsToggleListener(this));
    }
    if (this.collapseIcon != null) {
      this.collapseIcon.setOnClickListener(new CollapseListener(this));
    }
    if (footer != null) {
      footer.setOnClickListener(new SendClickListener(this));
    }
    if (backButton != null) {
      backButton.setOnClickListener(new CancelClickListener(this));
    }
    // These calls come last so they see every field bound above.
    onViewsBound();
    initViews();
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  /**
   * Builds the intent that opens this screen, with the same start rules as the picker's builder.
   */
  public static class SendMsgBuilder
    extends ActivityIntentBuilder<SendMsgActivity_.SendMsgBuilder>
  {
    private Fragment fragment;
    
    public SendMsgBuilder(Context context)
    {
      super(context, SendMsgActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      // Starts from the held fragment when there is one, otherwise from an Activity context with
      // the request code; any other context starts the screen plainly, so no result comes back.
      Fragment fragment = this.fragment;
      if (fragment != null) {
        fragment.startActivityForResult(this.intent, requestCode);
      } else {
        Context context = this.context;
        if ((context instanceof Activity)) {
          ActivityCompat.startActivityForResult((Activity)context, this.intent, requestCode, this.lastOptions);
        } else {
          context.startActivity(this.intent);
        }
      }
      return new PostActivityStarter(this.context);
    }
  }
}
