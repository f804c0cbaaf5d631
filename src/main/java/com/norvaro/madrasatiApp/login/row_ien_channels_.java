/*
 * Subclass of the channel row that finds its child views after inflation and wires the row click.
 * Each constructor registers this view with its own holder notifier. The first onFinishInflate
 * fires that notifier, which calls onViewChanged. That method fills progressBar, image and title
 * and sets a click listener on the row container.
 */
package com.norvaro.madrasatiApp.login;

import android.content.Context;
import android.util.AttributeSet;

public final class row_ien_channels_
    extends IenChannelView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Guards the notification so the child lookup runs only on the first onFinishInflate.
   */
  private boolean inflated = false;

  private final org.androidannotations.api.view.OnViewChangedNotifier holder = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    // Unchecked cast: a view of the wrong type fails where the caller assigns it.
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      holder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public row_ien_channels_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

  public row_ien_channels_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  // Registers this view for the view-changed callback, then restores the previous notifier.
  private void injectDependencies() {
    // Holder is made current so that the next line attaches this view to holder and not to an
    // outer notifier. That outer notifier is put back afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier old = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(holder);
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);

    inflater = (android.view.LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(old);
  }

  // Binds child views once the layout has been inflated.
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    super.progressBar = finder.internalFindViewById( com.norvaro.madrasatiApp.R.id.progress );
    super.image = finder.internalFindViewById( com.norvaro.madrasatiApp.R.id.img_url );
    super.title = finder.internalFindViewById( com.norvaro.madrasatiApp.R.id.name );
    android.view.View view = finder.internalFindViewById( com.norvaro.madrasatiApp.R.id.ll_row );
    // If the layout has no ll_row view, no listener is set and tapping the row does nothing.
    if (view != null) {
      view.setOnClickListener(new com.norvaro.madrasatiApp.login.RowClickListener(this));
    }
  }
}
