/*
 * Concrete picker activity that connects the base screen to its layout and takes an initial
 * selection. onCreate() registers this object with its own view-change notifier, runs the base
 * onCreate(), and then sets the layout. Each setContentView() overload fires the notifier, so
 * onViewChanged() looks up the views, attaches the click and editor-action listeners, and calls
 * initViews(), which starts the first search. A list passed under "sSelectUserList", which the
 * nested builder's selectUsers() sets, replaces selectedUsers at creation and whenever a new
 * intent is set.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.chat.models.User;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import it.neokree.materialtabs.MaterialTabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectSenderActivity_
  extends SelectSenderActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * This notifier holds this activity as its listener; every setContentView() overload uses it to
   * trigger onViewChanged().
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * Objects stored by class through putBean() and returned by getBean(); getBean() gives null for
   * a class never stored.
   */
  private final Map<Class<?>, Object> componentCache = new HashMap();
  
  public static SelectSenderActivity_.SelectSenderBuilder newBuilder(Context context)
  {
    return new SelectSenderActivity_.SelectSenderBuilder(context);
  }
  
  /**
   * Replaces selectedUsers with the serialized list from the intent when the key is present;
   * without the key, the current list is kept.
   */
  private void loadSelectedUsers()
  {
    Bundle extras = getIntent().getExtras();
    if ((extras != null) && (extras.containsKey("sSelectUserList")))
    {
      this.selectedUsers = ((ArrayList)extras.getSerializable("sSelectUserList"));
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
    // install this activity's notifier while the base class is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    // init() must run while this activity's notifier is installed, because it registers this
    // object with whichever notifier is current.
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last fires onViewChanged(), so views are bound and the first search
    // starts only after the base onCreate() has read the school id.
    setContentView(R.layout.activity_msg_sellect_sender);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    // A new intent may carry a different preselection, so the selection is reloaded after it is
    // stored.
    super.setIntent(intent);
    loadSelectedUsers();
  }
  
  private void init(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    this.inflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.inflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    loadSelectedUsers();
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injector.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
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
    this.titleView = ((TextView)hasViews.internalFindViewById(R.id.tv_send_title));
    this.tabHost = ((MaterialTabHost)hasViews.internalFindViewById(R.id.tabHost));
    this.rootLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_root));
    this.searchInput = ((EditText)hasViews.internalFindViewById(R.id.et_search));
    this.searchTypeSpinner = ((CustomSpinner)hasViews.internalFindViewById(R.id.spn_search_type));
    this.selectLevelLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.rv_select_level));
    this.recyclerView = ((SuperRecyclerView)hasViews.internalFindViewById(R.id.recycler1));
    View searchButton = hasViews.internalFindViewById(R.id.btn_search);
    View backButton = hasViews.internalFindViewById(R.id.iv_back);
    View footer = hasViews.internalFindViewById(R.id.ll_footer);
    // Each optional view gets its listener only if the layout contains it; a missing view is
    // skipped.
    if (searchButton != null) {
      searchButton.setOnClickListener(new SearchClickListener(this));
    }
    if (backButton != null) {
      backButton.setOnClickListener(new BackClickListener(this));
    }
    if (footer != null) {
      footer.setOnClickListener(new ConfirmClickListener(this));
    }
    if (this.searchInput != null) {
      this.searchInput.setOnEditorActionListener(new EditorActionListener(this));
    }
    // These calls come last because initViews() uses titleView, tabHost, the spinner, the level
    // layout, the recycler and the search field bound above.
    onViewsBound();
    initViews();
  }
  
  /**
   * Builds the intent that opens this picker; selectUsers() stores the current selection under the
   * key that loadSelectedUsers() reads.
   */
  public static class SelectSenderBuilder
    extends ActivityIntentBuilder<SelectSenderActivity_.SelectSenderBuilder>
  {
    private Fragment fragment;
    
    public SelectSenderBuilder(Context context)
    {
      super(context, SelectSenderActivity_.class);
    }
    
    public SelectSenderActivity_.SelectSenderBuilder selectUsers(ArrayList<User> users)
    {
      super.extra("sSelectUserList", users);
      return this;
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      // Starts from the held fragment when there is one, otherwise from an Activity context with
      // the request code.
      Fragment fragment = this.fragment;
      if (fragment != null) {
        fragment.startActivityForResult(this.intent, requestCode);
      } else {
        Context context = this.context;
        if ((context instanceof Activity)) {
          ActivityCompat.startActivityForResult((Activity)context, this.intent, requestCode, this.lastOptions);
        } else {
          // A context that is not an Activity starts the screen plainly, so no result comes back.
          context.startActivity(this.intent);
        }
      }
      return new PostActivityStarter(this.context);
    }
  }
}
