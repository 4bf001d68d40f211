/*
 * Maps drawable names to fixed int identifiers held as public static final fields, with no methods
 * and no instance state. Some fields get their value at the declaration, which makes them
 * compile-time constants. The rest are blank finals assigned once in the static initializer at the
 * bottom, which runs when the class is first initialized. No two fields share a value, and values
 * grow in declaration order, in runs of consecutive numbers with gaps between the runs.
 */
package app.ids;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance can be
 * created but carries no state, since every field is static.
 */
public final class DrawableIds
{
    /**
     * Blank final: it has no initializer here and takes its value, 2131230759, in the static block
     * below. Because that value is not a constant expression, other classes read it at run time,
     * which first triggers this class's initialization, and it cannot serve as a switch case
     * label. The compiler requires exactly one assignment, so dropping it from the static block
     * fails to compile.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized with a constant expression, so this is a compile-time constant: the compiler
     * copies 2131230760 into every class that reads it, and a class compiled against an older
     * value keeps that old number until it is recompiled. The value sits one above
     * abc_ab_share_pack_mtrl_alpha's 2131230759, which is set in the static block.
     */
    public static final int abc_action_bar_item_background_material = 2131230760;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Numbered fields like this pair keep the run unbroken: 2131230764 and 2131230765 sit between
     * abc_btn_check_material_anim (2131230763) and abc_btn_colored_material (2131230766), both
     * assigned in the static block.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230764;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230765;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230770;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230771;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230772;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230773;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230777;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230780;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230781;
    public static final int abc_ic_clear_material = 2131230782;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230784;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230787;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230791;
    public static final int abc_ic_star_black_16dp = 2131230792;
    public static final int abc_ic_star_black_36dp = 2131230793;
    public static final int abc_ic_star_black_48dp = 2131230794;
    public static final int abc_ic_star_half_black_16dp = 2131230795;
    public static final int abc_ic_star_half_black_36dp = 2131230796;
    public static final int abc_ic_star_half_black_48dp = 2131230797;
    public static final int abc_ic_voice_search_api_material = 2131230798;
    public static final int abc_item_background_holo_dark = 2131230799;
    public static final int abc_item_background_holo_light = 2131230800;
    public static final int abc_list_divider_material = 2131230801;
    /**
     * Blank final whose value, 2131230802, fills the slot between abc_list_divider_material
     * (2131230801) and abc_list_focused_holo (2131230803).
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230803;
    public static final int abc_list_longpressed_holo = 2131230804;
    public static final int abc_list_pressed_holo_dark = 2131230805;
    public static final int abc_list_pressed_holo_light = 2131230806;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230807;
    public static final int abc_list_selector_background_transition_holo_light = 2131230808;
    public static final int abc_list_selector_disabled_holo_dark = 2131230809;
    public static final int abc_list_selector_disabled_holo_light = 2131230810;
    public static final int abc_list_selector_holo_dark = 2131230811;
    public static final int abc_list_selector_holo_light = 2131230812;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230821;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230822;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * 2131230844 ends the first consecutive run, which starts at 2131230759; the next field jumps
     * to 2131230849, skipping four numbers that no field here uses.
     */
    public static final int abc_vector_test = 2131230844;
    public static final int btn_checkbox_checked_mtrl = 2131230849;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230850;
    public static final int btn_checkbox_unchecked_mtrl = 2131230851;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230852;
    public static final int btn_radio_off_mtrl = 2131230853;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230854;
    public static final int btn_radio_on_mtrl = 2131230855;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230856;
    /**
     * The run restarts at 2131231046, well above the preceding 2131230856, so values are not dense
     * across the whole class and an identifier cannot be computed from a neighbour's.
     */
    public static final int notification_action_background = 2131231046;
    public static final int notification_bg = 2131231047;
    public static final int notification_bg_low = 2131231048;
    public static final int notification_bg_low_normal = 2131231049;
    public static final int notification_bg_low_pressed = 2131231050;
    public static final int notification_bg_normal = 2131231051;
    public static final int notification_bg_normal_pressed = 2131231052;
    public static final int notification_icon_background = 2131231053;
    public static final int notification_template_icon_bg = 2131231054;
    public static final int notification_template_icon_low_bg = 2131231055;
    public static final int notification_tile_bg = 2131231056;
    public static final int notify_panel_notification_icon_bg = 2131231057;
    /**
     * Another gap: 2131231057 above is followed by 2131231093, and these two fields end the class
     * with consecutive values.
     */
    public static final int tooltip_frame_dark = 2131231093;
    public static final int tooltip_frame_light = 2131231094;
    
    static {
        // The static block runs once, when the class is initialized, and sets each blank final
        // declared above exactly once. Each number slots into the ascending sequence; for example,
        // 2131230759 here comes just before abc_action_bar_item_background_material's 2131230760.
        abc_ab_share_pack_mtrl_alpha = 2131230759;
        abc_btn_borderless_material = 2131230761;
        abc_btn_check_material = 2131230762;
        abc_btn_check_material_anim = 2131230763;
        abc_btn_colored_material = 2131230766;
        abc_btn_default_mtrl_shape = 2131230767;
        abc_btn_radio_material = 2131230768;
        abc_btn_radio_material_anim = 2131230769;
        abc_cab_background_internal_bg = 2131230774;
        abc_cab_background_top_material = 2131230775;
        abc_cab_background_top_mtrl_alpha = 2131230776;
        abc_dialog_material_background = 2131230778;
        abc_edit_text_material = 2131230779;
        abc_ic_commit_search_api_mtrl_alpha = 2131230783;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230785;
        abc_ic_menu_cut_mtrl_alpha = 2131230786;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230788;
        abc_ic_menu_selectall_mtrl_alpha = 2131230789;
        abc_ic_menu_share_mtrl_alpha = 2131230790;
        abc_list_divider_mtrl_alpha = 2131230802;
        // Values 2131230813 to 2131230817 are assigned here in a row, matching five adjacent blank
        // finals in the declaration list.
        abc_menu_hardkey_panel_mtrl_mult = 2131230813;
        abc_popup_background_mtrl_mult = 2131230814;
        abc_ratingbar_indicator_material = 2131230815;
        abc_ratingbar_material = 2131230816;
        abc_ratingbar_small_material = 2131230817;
        abc_seekbar_thumb_material = 2131230823;
        abc_seekbar_tick_mark_material = 2131230824;
        abc_seekbar_track_material = 2131230825;
        abc_spinner_mtrl_am_alpha = 2131230826;
        abc_spinner_textfield_background_material = 2131230827;
        abc_switch_thumb_material = 2131230828;
        abc_switch_track_mtrl_alpha = 2131230829;
        abc_tab_indicator_material = 2131230830;
        abc_text_cursor_material = 2131230832;
        abc_text_select_handle_left_mtrl_dark = 2131230833;
        abc_text_select_handle_left_mtrl_light = 2131230834;
        abc_text_select_handle_middle_mtrl_dark = 2131230835;
        abc_text_select_handle_middle_mtrl_light = 2131230836;
        abc_text_select_handle_right_mtrl_dark = 2131230837;
        abc_text_select_handle_right_mtrl_light = 2131230838;
        abc_textfield_activated_mtrl_alpha = 2131230839;
        abc_textfield_default_mtrl_alpha = 2131230840;
        abc_textfield_search_activated_mtrl_alpha = 2131230841;
        abc_textfield_search_default_mtrl_alpha = 2131230842;
        // The last assignment, 2131230843, sits one below abc_vector_test's declared 2131230844. A
        // new blank final added above needs its own line in this block, or the class will not
        // compile.
        abc_textfield_search_material = 2131230843;
    }
}
