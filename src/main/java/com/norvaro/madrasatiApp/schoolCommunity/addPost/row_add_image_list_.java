/*
 * Concrete attachment row that finds its child views after inflation and wires their clicks. Each
 * constructor registers the row as a listener on its own notifier. When inflation finishes,
 * onFinishInflate fires that notifier once, and onViewChanged looks up the thumbnail, icon, name,
 * file layout and delete views by id. It then attaches DeleteClickListener to the delete button
 * and ItemClickListener to the root view.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_add_image_list_ extends AttachmentItemView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the lookup from running twice, which would reassign the views and attach new click
     * listeners.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_add_image_list_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    public row_add_image_list_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public row_add_image_list_(Context context) {
        super(context);
        initInjector();
    }

    // registers this view with its own notifier, then restores the previous one
    private void initInjector() {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The current notifier is shared, so restoring it keeps registrations made later by other
        // views from landing on this row's notifier.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Child views exist only once inflation finishes, which is why the lookup runs here and
        // not in the constructors.
        if (!initialized) {
            initialized = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // An id missing from the layout leaves its field null. Only the delete button and the root
        // view are checked before wiring.
        this.thumbnail = (ImageView) views.internalFindViewById(R.id.iv_photo);
        this.typeIcon = (ImageButton) views.internalFindViewById(R.id.addPhoto);
        this.nameText = (TextView) views.internalFindViewById(R.id.tvName);
        this.fileLayout = (LinearLayout) views.internalFindViewById(R.id.linear);
        this.deleteButton = (ImageView) views.internalFindViewById(R.id.ivDelete);
        View root = views.internalFindViewById(R.id.root_view);
        if (this.deleteButton != null) {
            this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        }
        if (root != null) {
            root.setOnClickListener(new ItemClickListener(this));
        }
    }
}
