/*
 * Callback for code that loads advertisements by day, receiving the list on success.
 */
package com.norvaro.madrasatiApp.student.ads;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.List;

public interface GetAdsListener extends BaseApiListener {
    void getAdsListByDaySuccess( List<Adevertisment> listAds );
}
