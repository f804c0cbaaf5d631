/*
 * A Gson TypeToken for AddAdsResponse that also keeps a reference to the AddEventFragment it was
 * built for.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;

class AddAdsResponseToken extends TypeToken<AddAdsResponse> {
    final AddEventFragment fragment;

    AddAdsResponseToken(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }
}
