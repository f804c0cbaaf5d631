/*
 * Opens the detail screen for a tapped slide in the tabs fragment's slider, finding the ad by the
 * position stored on that slide.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.List;

class AdClickListener implements BaseSliderView.OnSliderClickListener {
    final HomeStudentTabsFragment fragment;
    final List                    ads;


    AdClickListener(HomeStudentTabsFragment fragment, List ads) {
        this.fragment = fragment;
        this.ads = ads;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The slide's bundle holds its list index under "extra", so extra 1 picks ads.get(1); a
        // slide without that key throws here.
        int index = Integer.parseInt(slider.getBundle().get("extra").toString());
            Adevertisment ad = (Adevertisment) ads.get(index);
            AdsDetailsActivity_.newBuilder(fragment.getContext()).advertisement(ad).start();
    }
}
