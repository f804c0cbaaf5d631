/*
 * Prepares the comment screen: it reads the launch extras, finds the views and wires click
 * listeners onto the comment logic it extends. onCreate makes injectionHelper the current notifier
 * while initialize registers this instance as its listener, then restores the previous notifier
 * after super.onCreate. Setting the layout next goes through a setContentView overload. Each
 * overload fires injectionHelper, which calls onViewChanged to bind the views and finish setup.
 * IntentBuilder launches the screen with the matching extras.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class AddCommentActivity_
  extends AddCommentBaseActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Bean store keyed by class; putting the same key again replaces the value, and getBean returns
   * null for a key never stored.
   */
  private final Map<Class<?>, Object> instances = new HashMap();
  
  public static IntentBuilder intentBuilder(Context context)
  {
    return new IntentBuilder(context);
  }
  
  /**
   * A missing Bundle or a missing key leaves postId or itemType unchanged, which is 0 on the first
   * read.
   */
  private void readExtras()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("postOrCommentId")) {
        this.postId = extras.getInt("postOrCommentId");
      }
      if (extras.containsKey("itemType")) {
        this.itemType = extras.getInt("itemType");
      }
    }
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier hands back the prior notifier so it can be restored. initialize must run
    // while injectionHelper is current, or its listener registration would land on another
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Comes last because it triggers onViewChanged, whose afterViews builds the loading dialog and
    // the attachment list on the views found there.
    setContentView(R.layout.add_comment);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injectionHelper.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Only keys present in the new intent overwrite postId and itemType.
    readExtras();
  }
  
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    this.layoutInflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    readExtras();
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injectionHelper.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    return (T) instances.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    instances.put(key, value);
  }

  /**
   * Binds the layout views and their click listeners once the content view is set.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.sendButton = ((LinearLayout)hasViews.internalFindViewById(R.id.btnSend));
    this.commentEditText = ((EditText)hasViews.internalFindViewById(R.id.etComment));
    this.attachMenuButton = ((ImageView)hasViews.internalFindViewById(R.id.attachMenu));
    this.picturesRecyclerView = ((RecyclerView)hasViews.internalFindViewById(R.id.ivPictures));
    // A view absent from the layout gets no listener.
    if (this.attachMenuButton != null) {
      this.attachMenuButton.setOnClickListener(new AttachMenuClickListener(this));
    }
    if (this.sendButton != null) {
      this.sendButton.setOnClickListener(new SubmitClickListener(this));
    }
    onViewsBound();
    afterViews();
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injectionHelper.notifyViewChanged((HasViews) this);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context context)
    {
      super(context, AddCommentActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      // A fragment is tried first, then an Activity context with lastOptions. Any other context
      // starts the screen plainly, which drops requestCode so no result comes back.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
      return new PostActivityStarter(this.context);
    }
    
    public IntentBuilder setItemType(int itemType)
    {
      super.extra("itemType", itemType);
      return this;
    }
    
    public IntentBuilder setPostOrCommentId(int postOrCommentId)
    {
      // Stored under the key that readExtras copies into postId.
      super.extra("postOrCommentId", postOrCommentId);
      return this;
    }
  }
}
