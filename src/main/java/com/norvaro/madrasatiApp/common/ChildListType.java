/*
 * Subclassing TypeToken captures the generic type List<ChildModel>, so Gson can convert a typed
 * list; prefs is only stored.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.parent.models.ChildModel;

import java.util.List;

class ChildListType extends TypeToken<List<ChildModel>> {

    final SessionPrefs prefs;
    ChildListType(SessionPrefs prefs) {
        this.prefs = prefs;
    }
}
