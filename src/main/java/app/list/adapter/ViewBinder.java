package app.list.adapter;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;

/**
 * Implemented by row views of BindingAdapter. Its bind calls the four setters, then bindItem, then
 * setFlag.
 */
public interface ViewBinder<T> {
    void setAdapter(BindingAdapter adapter);
    void setItemListener(BaseFragment listener);
    void setSelectionListener(BaseLinearLayout listener);
    void setActionListener(PositionCallback listener);
    /**
     * BindingAdapter's bind never calls setCallback.
     */
    void setCallback(HelperCallback callback);
    void bindItem(T item, int position);
    void setFlag(boolean flag);
}
