/*
 * Forwards a click on the row's root view to that row's openResource, which opens the bound
 * resource by its type.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.view.View;

class RowClickListener
        implements View.OnClickListener
{

    final ResourcesRow_ row;

    RowClickListener(ResourcesRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openResource();
    }

}
