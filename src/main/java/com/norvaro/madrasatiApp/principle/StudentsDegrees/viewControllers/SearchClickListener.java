/*
 * Forwards each click on its view to the owner's searchAgain method, and ignores the clicked view
 * itself.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

class SearchClickListener implements android.view.View.OnClickListener {
    final StudentsDegreeListActivity_ owner;

    SearchClickListener(StudentsDegreeListActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        owner.searchAgain();
    }
}
