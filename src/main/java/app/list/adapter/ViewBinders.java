/*
 * Static hooks that ViewBinder's default setters delegate to. Every body is empty, so a row that
 * does not override a setter simply drops the value passed to it.
 */
package app.list.adapter;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;

/**
 * No-op binding hooks for {@link ViewBinder} views.
 */
public final class ViewBinders {

    /**
     * Reached from ViewBinder.setAdapter for rows that do not override it.
     */
    @SuppressWarnings("unchecked")
    public static void bindAdapter(ViewBinder view, BindingAdapter adapter) {
    }

    public static void bindItemListener(ViewBinder view, BaseFragment listener) {
    }

    public static void bindSelectionListener(ViewBinder view, BaseLinearLayout listener) {
    }

    public static void bindActionListener(ViewBinder view, PositionCallback listener) {
    }

    public static void bindCallback(ViewBinder view, HelperCallback HelperCallback) {

    }

    public static void bindFlag(ViewBinder view, boolean value) {

    }
}
