/*
 * Holds one settings row's label, icon resource, optional role name and setting kind, and tells
 * Jackson to skip unknown JSON fields. The setting kind is stored as a SettingEnum but read back
 * as its string value, which SettingsRowView compares against the constants' values to choose the
 * row's behaviour.
 */
package com.norvaro.madrasatiApp.Settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class settingsItem extends UnusedPlaceholder implements Serializable {

    private String Menu_Name;
    private int Menu_Icon;
    private String Menu_Role;
    /**
     * Null unless set by a constructor or by setSetting_Enum.
     */
    private SettingEnum  setting_Enum;

    public settingsItem() {
    }

    public int getMenu_Icon() {
        return Menu_Icon;
    }

    public String getMenu_Name() {
        return Menu_Name;
    }

    public String getMenu_Role() {
        return Menu_Role;
    }

    public String getSetting_Enum() {
        // Returns an empty string for null, so callers can call equals on the result.
        return setting_Enum == null ? "" : setting_Enum.getValue();
    }

    public void setMenu_Icon(int menu_Icon) {
        Menu_Icon = menu_Icon;
    }

    public void setMenu_Name(String menu_Name) {
        Menu_Name = menu_Name;
    }

    public void setMenu_Role(String menu_Role) {
        Menu_Role = menu_Role;
    }

    public void setSetting_Enum(SettingEnum setting_Enum) {
        this.setting_Enum = setting_Enum;
    }

    public settingsItem(String menu_Name, String menu_Role, int menu_Icon, SettingEnum setting_Enum) {
        Menu_Name = menu_Name;
        Menu_Role = menu_Role;
        Menu_Icon = menu_Icon;
        this.setting_Enum = setting_Enum;
    }

    /**
     * Leaves Menu_Role null; used for rows that carry no role text.
     */
    public settingsItem(String menu_Name, int menu_Icon, SettingEnum setting_Enum) {
        Menu_Name = menu_Name;
        Menu_Icon = menu_Icon;
        this.setting_Enum = setting_Enum;
    }

    public enum SettingEnum {

        SETTINGS("SETTINGS"),
        FINGER_PRINT("FINGER_PRINT"),
        CHANGE_ROLES("CHANGE_ROLES"),
        CHANGE_SCHOOL("CHANGE_SCHOOL"),
        CHILDREN("CHILDREN"),
        LOGOUT("LOGOUT");


        /**
         * Holds a string despite its name; each constant's value equals its own name.
         */
        private String mIntValue;

        SettingEnum(String intValue)
        {
            mIntValue = intValue;
        }

        //find a SettingEnum by value
        static SettingEnum mapIntToValue(final String value)
        {
            for (SettingEnum settingEnum : SettingEnum.values())
            {
                // Exact, case-sensitive match: CHANGE_ROLES maps to CHANGE_ROLES, but
                // change_roles, null or any unknown value falls through to SETTINGS.
                if (settingEnum.getValue().equals(value))
                {
                    return settingEnum;
                }
            }
            return getDefault();
        }

        static SettingEnum getDefault()
        {
            return SETTINGS;
        }

        public String getValue()
        {
            return mIntValue;
        }
    }
}
