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

/**
 * Subclass of SendMsgActivity that binds views and click listeners for the message form.
 */
public final class SendMsgActivity_
  extends SendMsgActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> componentCache = new HashMap();
  
  public static SendMsgActivity_.SendMsgBuilder newBuilder(Context paramContext)
  {
    return new SendMsgActivity_.SendMsgBuilder(paramContext);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 505 is passed to handleSenderResult. Other codes reach only the base
    // class.
    if (paramInt1 == 505) {
      handleSenderResult(paramInt2, paramIntent);
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // install this activity's notifier while the base class is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    init(paramBundle);
    // init runs first, so layoutInflater is set before the base onCreate runs.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after super.onCreate returns, so base-class setup finishes before views
    // are bound.
    setContentView(R.layout.activity_send_msg);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  private void init(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    this.layoutInflater = ((LayoutInflater)getSystemService("layout_inflater"));
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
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
  public void onViewChanged(HasViews paramViewFinder)
  {
    this.titleView20 = ((TextView)paramViewFinder.internalFindViewById(R.id.tv_send_title));
    this.selectedUsersContainer = ((RelativeLayout)paramViewFinder.internalFindViewById(R.id.ll_sender_view));
    this.edtSubject = ((EditText)paramViewFinder.internalFindViewById(R.id.et_title));
    this.edtBody = ((EditText)paramViewFinder.internalFindViewById(R.id.et_msg));
    this.emailOption = ((TextView)paramViewFinder.internalFindViewById(R.id.tv_mail));
    this.smsOption = ((TextView)paramViewFinder.internalFindViewById(R.id.tv_notafication));
    this.recyclerView = ((RecyclerView)paramViewFinder.internalFindViewById(R.id.recycler_user_sender));
    this.collapseIcon = ((ImageView)paramViewFinder.internalFindViewById(R.id.iv_more));
    this.emailCheck = ((ImageView)paramViewFinder.internalFindViewById(R.id.iv_m_image));
    this.smsCheck = ((ImageView)paramViewFinder.internalFindViewById(R.id.iv_n_image));
    View addSenderButton = paramViewFinder.internalFindViewById(R.id.iv_add_sender);
    View footer = paramViewFinder.internalFindViewById(R.id.ll_footer);
    View backButton = paramViewFinder.internalFindViewById(R.id.iv_back);
    // Views missing from the layout are skipped, so no listener is attached to a null view.
    if (addSenderButton != null) {
      addSenderButton.setOnClickListener(new OpenSenderListener(this));
    }
    TextView localTextView = this.emailOption;
    if (localTextView != null) {
      localTextView.setOnClickListener(new EmailToggleListener(this));
    }
    localTextView = this.smsOption;
    if (localTextView != null) {
      localTextView.setOnClickListener(new SmsToggleListener(this));
    }
    ImageView localImageView = this.collapseIcon;
    if (localImageView != null) {
      localImageView.setOnClickListener(new CollapseListener(this));
    }
    if (footer != null) {
      footer.setOnClickListener(new SendClickListener(this));
    }
    if (backButton != null) {
      backButton.setOnClickListener(new CancelClickListener(this));
    }
    // Called only after all view fields above are assigned, since initViews uses them.
    onSessionRefresh();
    initViews();
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  public static class SendMsgBuilder
    extends ActivityIntentBuilder<SendMsgActivity_.SendMsgBuilder>
  {
    private Fragment fragment;
    
    public SendMsgBuilder(Context paramContext)
    {
      super(paramContext, SendMsgActivity_.class);
    }
    
    /**
     * With no fragment and a non-Activity context, the request code is dropped and no result comes
     * back.
     */
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      Fragment localFragment = this.fragment;
      if (localFragment != null) {
        localFragment.startActivityForResult(this.intent, paramInt);
      } else {
        Context localContext = this.context;
        if ((localContext instanceof Activity)) {
          ActivityCompat.startActivityForResult((Activity)localContext, this.intent, paramInt, this.lastOptions);
        } else {
          localContext.startActivity(this.intent);
        }
      }
      return new PostActivityStarter(this.context);
    }
  }
}
