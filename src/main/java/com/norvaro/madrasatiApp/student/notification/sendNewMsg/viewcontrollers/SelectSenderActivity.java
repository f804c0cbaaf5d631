/*
 * Screen for searching message recipients and picking several of them. initViews() creates the
 * session, installs the recycler and sends the first query through loadUsers(). Later searches and
 * pull-to-refresh call loadUsers() again, and UserSearchCallback fills the adapter from each
 * reply. The picked users live in selectedUsers, and the title shows their count.
 * confirmSelection() returns the picked users to the caller, while cancel() finishes without a
 * result.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.notification.chat.models.User;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.model.MsgResponse;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.model.TSerchUser;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import app.list.adapter.BindingAdapter;
import app.api.message.MessageApi;

import it.neokree.materialtabs.MaterialTabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class SelectSenderActivity
  extends BaseActivity
  implements SwipeRefreshLayout.OnRefreshListener
{
  /**
   * Latest search request; each loadUsers() call replaces it with a new one.
   */
  private Call<MsgResponse> call;
  BindingAdapter adapter;
  protected LayoutInflater inflater;
  TextView titleView;
  protected MaterialTabHost tabHost;
  protected LinearLayout rootLayout;
  protected EditText searchInput;
  protected CustomSpinner searchTypeSpinner;
  protected RelativeLayout selectLevelLayout;
  protected SuperRecyclerView recyclerView;
  /**
   * Users picked so far; the subclass may replace this list with one passed in the starting
   * intent, and confirmSelection() returns it.
   */
  public ArrayList<User> selectedUsers = new ArrayList();
  protected List<String> selectedNames = new ArrayList();
  String extraValue = null;
  String searchName = null;
  List<MyInfoModel.cRoles> roles = new ArrayList();
  public List<String> selectedUserIds = new ArrayList();
  public List<TSerchUser> searchResults = new ArrayList();
  /**
   * School passed by the caller under "SchoolId" and sent in the query only for parent sessions;
   * it is -1 when the extras lack that key and 0 when there are no extras at all.
   */
  int schoolId;
  SessionPrefs session;
  
  /**
   * Binds searchResults to a vertical list through the row_user layout and registers this activity
   * for pull-to-refresh, then runs the first search; session must already be set because
   * loadUsers() reads it.
   */
  private void setupRecycler()
  {
    this.recyclerView.getRecyclerView().setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    this.recyclerView.getRecyclerView().setItemAnimator(null);
    this.recyclerView.getRecyclerView().setLayoutManager(layoutManager);
    this.adapter = new BindingAdapter(R.layout.row_user, this.searchResults, this.recyclerView.getRecyclerView());
    this.recyclerView.setAdapter(this.adapter);
    this.recyclerView.setRefreshListener(this);
    this.recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
        android.R.color.holo_red_light);
    loadUsers();
  }
  
  /**
   * Shows the progress view and sends page 1 with a take of 20000, using the current filter; the
   * reply is handled asynchronously by UserSearchCallback.
   */
  private void loadUsers()
  {
    this.recyclerView.showProgress();
    this.recyclerView.setupMoreListener(null, 1);
    MessageApi messageApi = ApiClient.getSecondaryClient().create(MessageApi.class);
    HashMap params = new HashMap();
    params.put("UserId", "" + this.session.getId());
    Object value;
    // Parents use the school passed in the intent; other roles use the school stored in the
    // session.
    if (this.session.isParent()) {
      value = "" + this.schoolId;
    } else {
      value = this.session.getSchoolId();
    }
    params.put("SchoolId", value);
    params.put("roleCodeType", this.session.getRoleType());
    params.put("currentpage", "1");
    params.put("take", "20000");
    // A null search name, as before the first search, is sent as an empty string.
    value = this.searchName;
    if (value == null) {
      value = "";
    }
    params.put("SearchName", value);
    params.put("selectUsers", "");
    this.call = messageApi.searchConcept(params);
    this.call.enqueue(new UserSearchCallback(this));
  }
  
  @Override
  public void onRefresh()
  {
    loadUsers();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The school is read here because the subclass runs this onCreate() before it sets the layout
    // that triggers the first loadUsers().
    if (getIntent().getExtras() != null) {
      this.schoolId = getIntent().getExtras().getInt("SchoolId", -1);
    }
  }
  
  public void initViews()
  {
    // The session is created before setupRecycler(), since the first loadUsers() depends on it.
    this.session = new SessionPrefs(App.appContext);
    String format;
    // The title suffix shows the number of picked users; for example, 3 users gives " [ 3 ]", and
    // the suffix is empty when none are picked.
    if (this.selectedUsers.size() != 0) {
      format = " [ " + this.selectedUsers.size() + " ]";
    } else {
      format = "";
    }
    this.titleView.setText(String.format(new Locale("ar"), getString(R.string.tv_sender_title), new Object[] { format }));
    // These three controls are hidden on this screen.
    this.tabHost.setVisibility(View.GONE);
    this.selectLevelLayout.setVisibility(View.GONE);
    this.searchTypeSpinner.setVisibility(View.GONE);
    setupRecycler();
    this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
  }
  
  public void search()
  {
    // The current field text becomes the filter; an empty field sends an empty SearchName.
    this.searchName = this.searchInput.getText().toString();
    loadUsers();
  }
  
  public void cancel()
  {
    finish();
  }
  
  public void confirmSelection()
  {
    // The result carries selectedUsers as a serializable extra together with RESULT_OK, for the
    // starting screen's onActivityResult().
    Intent data = new Intent();
    data.putExtra("USERS", this.selectedUsers);
    // The picked users travel under the "USERS" extra.
    setResult(RESULT_OK, data);
    finish();
  }
  
  public void onEditorSearch(TextView textView, int actionId, KeyEvent event)
  {
    // Other editor actions do nothing.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      search();
    }
  }
  
  /**
   * Adds the user when checked and removes it when unchecked, skipping the add when an equal user
   * is already listed; then it rebuilds the title count the same way initViews() does.
   */
  public void toggleUser(boolean checked, User user)
  {
    if (checked)
    {
      if (!this.selectedUsers.contains(user)) {
        this.selectedUsers.add(user);
      }
    }
    else if (this.selectedUsers.contains(user)) {
      this.selectedUsers.remove(user);
    }
    String format;
    if (this.selectedUsers.size() != 0) {
      format = " [ " + this.selectedUsers.size() + " ]";
    } else {
      format = "";
    }
    this.titleView.setText(String.format(new Locale("ar"), getString(R.string.tv_sender_title), new Object[] { format }));
  }
}
