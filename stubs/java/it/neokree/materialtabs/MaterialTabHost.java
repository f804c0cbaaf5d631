/*
 * Stand-in for MaterialTabs' MaterialTabHost (it.neokree:MaterialTabs, not served by the registry):
 * a small working replacement with only the members this app calls.
 */
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The host of a material tab strip. The app adds no tabs and only hides the view (setVisibility),
 * so it stays an empty layout.
 */
public class MaterialTabHost extends RelativeLayout {

    public MaterialTabHost(Context context) {
        super(context);
    }

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTabHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
