/*
 * Supervisor screen that lists schools fetched from the API and filters them by name on the
 * client. after_view runs once the views are bound. It sets the toolbar title, builds the list
 * with an empty adapter, starts the first load and hooks search to text changes and the keyboard's
 * search action. loadData fetches the schools asynchronously, fills the adapter and keeps an
 * unfiltered copy in itemsCopy. performSearch filters only that copy, from the text watcher, the
 * IME action or the search button. Pull-to-refresh calls loadData again, which replaces the copy.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.GetSupervisorSchools;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The bound layout must provide recycler, et_search and searchBtn.
 */
@EFragment(R.layout.fragment_supervisor_schools)

public class SchoolsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SchoolsFragment";


    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView ;

    @ViewById(R.id.et_search)
    EditText et_search;

    private DataAdapter adapter;
    /**
     * lists is only the adapter's initial empty list. itemsCopy holds the full last result and
     * stays null until the first successful response, so searching before then does nothing.
     */
    List<SupervisorSchoolsSchoolList> lists ;
    List<SupervisorSchoolsSchoolList> itemsCopy ;

    TextView titleTextView;
    ImageView titleImageView;
    ProgressDialog progressDialog;
    UserData userData;

    @AfterViews
    public void after_view()
    {
        // Looked up in the host activity's layout; if either view is missing, UpdateToolbarTitle
        // returns without changing anything.
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        userData = new UserData(getActivity());
        progressDialog=ProgressDialog.getInstance(getActivity());

        UpdateToolbarTitle();
        InitRecyclerView();
        // Home mode is set only when the host is HomeSupervisorActivity.
        if(getContext() instanceof  HomeSupervisorActivity)
            ((HomeSupervisorActivity)getContext()).setHomeMode(true);


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on every keystroke, so the search button and IME action only repeat the
                // same filter.
                performSearch();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {


                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void UpdateToolbarTitle() {
        if (titleTextView == null||titleImageView == null)
            return;
        titleImageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("المدارس");

    }


    private void InitRecyclerView() {

        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);

        superRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        lists  =new ArrayList<>();


        // The adapter also gets a reference to this fragment.
        adapter = new  DataAdapter(R.layout.schools_list_row, lists, superRecyclerView.getRecyclerView() );
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);

        superRecyclerView.showProgress();

        superRecyclerView.setRefreshListener(this);


        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        // The first fetch starts here, so it runs every time after_view runs.
        loadData();

    }



    private void loadData()
    {
        if (superRecyclerView != null) {
            superRecyclerView.showProgress();
        }

        serviesInterface authenticateInterface = RetrofitHelper.getRetrofitGson().create(serviesInterface.class);

        Call<GetSupervisorSchools> loginCall = authenticateInterface.GetSchools();

        loginCall.enqueue(new CallbackRetrofit2<GetSupervisorSchools>(){
            @Override
            public void onResponse(Call<GetSupervisorSchools> call, Response<GetSupervisorSchools> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // superRecyclerView is cleared when the view is destroyed, so a response that
                // arrives later is ignored.
                if (superRecyclerView == null)
                    return;

                // A null body shows an error and leaves whatever the adapter already holds.
                if (response.body() == null)
                {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }


                List<SupervisorSchoolsSchoolList> items =  null;

                // A missing schools object or list becomes an empty list, so the code below never
                // sees null.
                if(response.body().getSchools() != null)
                    items =  response.body().getSchools().getSchoolList();


                if(items==null)
                    items = new ArrayList<>();

                adapter.setItems(items);
                // A separate list, so the full result survives when the adapter later receives
                // filtered results.
                itemsCopy = new ArrayList<>();
                itemsCopy.addAll(items);
                superRecyclerView.setAdapter(adapter);

                // With no schools, progress is hidden and the load-more listener is replaced with
                // null.
                if(items.isEmpty())
                {
                    superRecyclerView.hideProgress();
                    // to hide more
                    superRecyclerView.setupMoreListener(null,1);
                }

                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetSupervisorSchools> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG" , "onFailure : "+t.getMessage());
                if (superRecyclerView == null)
                    return;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

        });
    }


    @Override
    public void onRefresh() {
        if(superRecyclerView==null)return;
        superRecyclerView.showProgress();
       loadData();
    }


    /**
     * Hides the soft keyboard before filtering.
     */
    @Click(R.id.searchBtn)
    protected void searchBtn() {

        // hide soft keyboard
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        performSearch();
    }

    /**
     * A case-insensitive substring match on the school name; the search "al" keeps both "Al Noor"
     * and "Khalid". Empty text restores the full copy.
     */
    private void performSearch() {
        if (itemsCopy == null)
            return;
        List<SupervisorSchoolsSchoolList> results = new ArrayList<>();
        String searchText  = et_search.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            adapter.setItems(itemsCopy);
        } else {
            searchText = searchText.toLowerCase();
            for (SupervisorSchoolsSchoolList item : itemsCopy) {
                String searched_item = item.getSchoolName();
                if (searched_item.toLowerCase().contains(searchText))

                {
                    results.add(item);
                }
            }
            adapter.setItems(results);
        }
    }

}
