/*
 * Forwards each click on its view to the owner screen's goBack method, and holds that owner for
 * its whole lifetime.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

class BackClickListener implements android.view.View.OnClickListener {
    final StudentsDegreeListActivity_ owner;

    BackClickListener(StudentsDegreeListActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        owner.goBack();
    }
}
