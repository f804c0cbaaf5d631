/*
 * Subclassing TypeToken captures the generic type List<MyInfoModel.roles> for Gson conversion;
 * prefs is only stored.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import java.util.List;

class RolesListType extends TypeToken<List<MyInfoModel.roles>> {

    final SessionPrefs prefs;
    RolesListType(SessionPrefs prefs) {
        this.prefs = prefs;
    }
}
