/*
 * Callback through which the ads list receives either the fetched advertisements or, through
 * ErrorCallback, an error.
 */
package com.norvaro.madrasatiApp.student.ads;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.List;

public interface AdvertisingView extends ErrorCallback {

    void showAdvertisements(List<Adevertisment> advrtisments);
}
