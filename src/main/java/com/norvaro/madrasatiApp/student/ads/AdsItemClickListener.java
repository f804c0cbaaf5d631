/*
 * Forwards each click on the view it is attached to to its row_ads_list_ owner, which opens that
 * row's advertisement details.
 */
package com.norvaro.madrasatiApp.student.ads;

class AdsItemClickListener
        implements android.view.View.OnClickListener {

    final row_ads_list_ owner;

    AdsItemClickListener(row_ads_list_ owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(android.view.View view) {
        owner.openDetails();
    }
}
