/*
 * Click listener that calls goBack on the details activity it was built with, so that owner must
 * not be null.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ElectronicSubjectDetailsActivity_ owner;


    BackClickListener(ElectronicSubjectDetailsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.goBack();
    }
}
