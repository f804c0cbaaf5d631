/*
 * Holds drawable resource ids as literal int constants rather than reading them from the R class.
 * TooltipBackground reads the nine tooltip arrow constants and passes them to
 * Resources.getDrawable, so each must equal the id the app's packaged resources give that
 * drawable. If the resources are renumbered, getDrawable loads a different drawable or throws
 * Resources.NotFoundException. The class has no methods and no state beyond these constants, and
 * every value in it is distinct.
 */
package ui.tooltip;

/**
 * Class containing library resources identifiers.
 */
public final class ResourceIds {

    /**
     * The eight arrow ids run consecutively from 2131231646 for down to 2131231653 for up_right.
     * TooltipBackground picks among them by state and direction; for example, state 0 with
     * direction 0 loads tooltip_arrow_down. It swaps each left and right pair when the locale is
     * right to left.
     */
    public static final int tooltip_arrow_down = 2131231646;
    public static final int tooltip_arrow_down_left = 2131231647;
    public static final int tooltip_arrow_down_right = 2131231648;
    public static final int tooltip_arrow_left = 2131231649;
    public static final int tooltip_arrow_right = 2131231650;
    public static final int tooltip_arrow_up = 2131231651;
    public static final int tooltip_arrow_up_left = 2131231652;
    public static final int tooltip_arrow_up_right = 2131231653;

    /**
     * applyNoArrow uses this for every tooltip whose isPersistent() returns true. Its value
     * 2131231656 comes directly after the two tooltip_frame ids at the end of the class, which sit
     * between it and tooltip_arrow_up_right.
     */
    public static final int tooltip_no_arrow = 2131231656;

    /**
     * These 79 constants each add one to the value above, running from 2131230837 to 2131230915. A
     * new constant must not reuse one of these values, because two names sharing one id would load
     * the same drawable.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;

    public static final int abc_action_bar_item_background_material = 2131230838;

    public static final int abc_btn_borderless_material = 2131230839;

    public static final int abc_btn_check_material = 2131230840;

    public static final int abc_btn_check_material_anim = 2131230841;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;

    public static final int abc_btn_colored_material = 2131230844;

    public static final int abc_btn_default_mtrl_shape = 2131230845;

    public static final int abc_btn_radio_material = 2131230846;

    public static final int abc_btn_radio_material_anim = 2131230847;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;

    public static final int abc_cab_background_internal_bg = 2131230852;

    public static final int abc_cab_background_top_material = 2131230853;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230854;

    public static final int abc_control_background_material = 2131230855;

    public static final int abc_dialog_material_background = 2131230856;

    public static final int abc_edit_text_material = 2131230857;

    public static final int abc_ic_ab_back_material = 2131230858;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;

    public static final int abc_ic_clear_material = 2131230860;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;

    public static final int abc_ic_go_search_api_material = 2131230862;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;

    public static final int abc_ic_menu_overflow_material = 2131230865;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;

    public static final int abc_ic_search_api_material = 2131230869;

    public static final int abc_ic_voice_search_api_material = 2131230870;

    public static final int abc_item_background_holo_dark = 2131230871;

    public static final int abc_item_background_holo_light = 2131230872;

    public static final int abc_list_divider_material = 2131230873;

    public static final int abc_list_divider_mtrl_alpha = 2131230874;

    public static final int abc_list_focused_holo = 2131230875;

    public static final int abc_list_longpressed_holo = 2131230876;

    public static final int abc_list_pressed_holo_dark = 2131230877;

    public static final int abc_list_pressed_holo_light = 2131230878;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230879;

    public static final int abc_list_selector_background_transition_holo_light = 2131230880;

    public static final int abc_list_selector_disabled_holo_dark = 2131230881;

    public static final int abc_list_selector_disabled_holo_light = 2131230882;

    public static final int abc_list_selector_holo_dark = 2131230883;

    public static final int abc_list_selector_holo_light = 2131230884;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230885;

    public static final int abc_popup_background_mtrl_mult = 2131230886;

    public static final int abc_ratingbar_indicator_material = 2131230887;

    public static final int abc_ratingbar_material = 2131230888;

    public static final int abc_ratingbar_small_material = 2131230889;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230890;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230891;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230892;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230893;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230894;

    public static final int abc_seekbar_thumb_material = 2131230895;

    public static final int abc_seekbar_tick_mark_material = 2131230896;

    public static final int abc_seekbar_track_material = 2131230897;

    public static final int abc_spinner_mtrl_am_alpha = 2131230898;

    public static final int abc_spinner_textfield_background_material = 2131230899;

    public static final int abc_star_black_48dp = 2131230900;

    public static final int abc_star_half_black_48dp = 2131230901;

    public static final int abc_switch_thumb_material = 2131230902;

    public static final int abc_switch_track_mtrl_alpha = 2131230903;

    public static final int abc_tab_indicator_material = 2131230904;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230905;

    public static final int abc_text_cursor_material = 2131230906;

    public static final int abc_text_select_handle_left_mtrl = 2131230907;

    public static final int abc_text_select_handle_middle_mtrl = 2131230908;

    public static final int abc_text_select_handle_right_mtrl = 2131230909;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230910;

    public static final int abc_textfield_default_mtrl_alpha = 2131230911;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230912;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230913;

    public static final int abc_textfield_search_material = 2131230914;

    public static final int abc_vector_test = 2131230915;

    /**
     * These form two runs of four consecutive values: 2131231014 to 2131231017 for the checkbox
     * names and 2131231022 to 2131231025 for the radio names. Each name ending in _animation sits
     * directly after the state it starts from.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231014;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231015;

    public static final int btn_checkbox_unchecked_mtrl = 2131231016;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231017;

    public static final int btn_radio_off_mtrl = 2131231022;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231023;

    public static final int btn_radio_on_mtrl = 2131231024;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231025;

    /**
     * These are twelve consecutive ids, 2131231531 to 2131231542, from
     * notification_action_background to notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 2131231531;

    public static final int notification_bg = 2131231532;

    public static final int notification_bg_low = 2131231533;

    public static final int notification_bg_low_normal = 2131231534;

    public static final int notification_bg_low_pressed = 2131231535;

    public static final int notification_bg_normal = 2131231536;

    public static final int notification_bg_normal_pressed = 2131231537;

    public static final int notification_icon_background = 2131231538;

    public static final int notification_template_icon_bg = 2131231539;

    public static final int notification_template_icon_low_bg = 2131231540;

    public static final int notification_tile_bg = 2131231541;

    public static final int notify_panel_notification_icon_bg = 2131231542;

    /**
     * Its value lies just below the tooltip run, which starts at 2131231646.
     */
    public static final int test_level_drawable = 2131231644;

    /**
     * The two frame ids, 2131231654 and 2131231655, continue straight on from
     * tooltip_arrow_up_right and end just before tooltip_no_arrow, so the tooltip names form one
     * unbroken run from 2131231646 to 2131231656.
     */
    public static final int tooltip_frame_dark = 2131231654;

    public static final int tooltip_frame_light = 2131231655;
}
