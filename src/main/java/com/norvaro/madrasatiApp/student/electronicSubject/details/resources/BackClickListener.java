/*
 * Forwards a click on the view it is attached to into ResourcesActivity_.goBack, which the
 * resources screen handles as a back press.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.view.View;

class BackClickListener
        implements View.OnClickListener
{

    final ResourcesActivity_ activity;

    BackClickListener(ResourcesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
