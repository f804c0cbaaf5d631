package app.list.adapter;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;

/**
 * Implemented by row views of BindingAdapter. Its bind calls the four setters, then bindItem, then
 * setFlag. Only bindItem must be written; the others default to ViewBinders' hooks, which a row
 * overrides when it keeps the value.
 */
public interface ViewBinder<T> {
    default void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    default void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    default void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    default void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    /**
     * BindingAdapter's bind never calls setCallback.
     */
    default void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    void bindItem(T item, int position);

    default void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
