/*
 * Subclassing TypeToken captures the generic type List<Stages> for Gson conversion; prefs is only
 * stored.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.util.List;

class StagesListType extends TypeToken<List<Stages>> {

    final SessionPrefs prefs;
    StagesListType(SessionPrefs prefs) {
        this.prefs = prefs;
    }
}
