/*
 * Holds one int constant per dimension resource name, and code elsewhere passes a constant to the
 * Android resource lookup calls to fetch the dimension it names. The class keeps no state and has
 * no behaviour beyond its fields. Every field is a static final int set from a literal, so Java
 * treats each one as a compile-time constant. Callers compiled against this class copy the value
 * into their own bytecode, so a changed value reaches them only when they are recompiled too.
 * Every value shares the 0x7f07 prefix, and going down the listing the values only rise.
 */
package daltavex.calmeria.baselib;

/**
 * Final with a private constructor, so nothing can extend or instantiate it, and the fields are
 * reached only statically, for example R$dimen.text_size_14.
 */
public final class R$dimen {
  /**
   * Holds an identifier, not a measurement: reading this int as pixels or dp gives a meaningless
   * size. Resolve it through the resource lookup first. Fields F1 to F7 take the first seven
   * values in sequence, 0x7f070000 to 0x7f070006, and are used here exactly as named.
   */
  public static final int F1=0x7f070000;
  public static final int F2=0x7f070001;
  public static final int F3=0x7f070002;
  public static final int F4=0x7f070003;
  public static final int F5=0x7f070004;
  public static final int F6=0x7f070005;
  public static final int F7=0x7f070006;
  public static final int abc_action_bar_content_inset_material=0x7f070007;
  public static final int abc_action_bar_content_inset_with_nav=0x7f070008;
  public static final int abc_action_bar_default_height_material=0x7f070009;
  public static final int abc_action_bar_default_padding_end_material=0x7f07000a;
  public static final int abc_action_bar_default_padding_start_material=0x7f07000b;
  public static final int abc_action_bar_elevation_material=0x7f07000c;
  public static final int abc_action_bar_icon_vertical_padding_material=0x7f07000d;
  public static final int abc_action_bar_overflow_padding_end_material=0x7f07000e;
  public static final int abc_action_bar_overflow_padding_start_material=0x7f07000f;
  public static final int abc_action_bar_stacked_max_height=0x7f070010;
  public static final int abc_action_bar_stacked_tab_max_width=0x7f070011;
  public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f070012;
  public static final int abc_action_bar_subtitle_top_margin_material=0x7f070013;
  public static final int abc_action_button_min_height_material=0x7f070014;
  public static final int abc_action_button_min_width_material=0x7f070015;
  public static final int abc_action_button_min_width_overflow_material=0x7f070016;
  public static final int abc_alert_dialog_button_bar_height=0x7f070017;
  public static final int abc_alert_dialog_button_dimen=0x7f070018;
  public static final int abc_button_inset_horizontal_material=0x7f070019;
  public static final int abc_button_inset_vertical_material=0x7f07001a;
  public static final int abc_button_padding_horizontal_material=0x7f07001b;
  public static final int abc_button_padding_vertical_material=0x7f07001c;
  public static final int abc_cascading_menus_min_smallest_width=0x7f07001d;
  public static final int abc_config_prefDialogWidth=0x7f07001e;
  public static final int abc_control_corner_material=0x7f07001f;
  public static final int abc_control_inset_material=0x7f070020;
  public static final int abc_control_padding_material=0x7f070021;
  public static final int abc_dialog_corner_radius_material=0x7f070022;
  public static final int abc_dialog_fixed_height_major=0x7f070023;
  public static final int abc_dialog_fixed_height_minor=0x7f070024;
  public static final int abc_dialog_fixed_width_major=0x7f070025;
  public static final int abc_dialog_fixed_width_minor=0x7f070026;
  public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070027;
  public static final int abc_dialog_list_padding_top_no_title=0x7f070028;
  public static final int abc_dialog_min_width_major=0x7f070029;
  public static final int abc_dialog_min_width_minor=0x7f07002a;
  public static final int abc_dialog_padding_material=0x7f07002b;
  public static final int abc_dialog_padding_top_material=0x7f07002c;
  public static final int abc_dialog_title_divider_material=0x7f07002d;
  public static final int abc_disabled_alpha_material_dark=0x7f07002e;
  public static final int abc_disabled_alpha_material_light=0x7f07002f;
  public static final int abc_dropdownitem_icon_width=0x7f070030;
  public static final int abc_dropdownitem_text_padding_left=0x7f070031;
  public static final int abc_dropdownitem_text_padding_right=0x7f070032;
  public static final int abc_edit_text_inset_bottom_material=0x7f070033;
  public static final int abc_edit_text_inset_horizontal_material=0x7f070034;
  public static final int abc_edit_text_inset_top_material=0x7f070035;
  public static final int abc_floating_window_z=0x7f070036;
  public static final int abc_list_item_height_large_material=0x7f070037;
  public static final int abc_list_item_height_material=0x7f070038;
  public static final int abc_list_item_height_small_material=0x7f070039;
  public static final int abc_list_item_padding_horizontal_material=0x7f07003a;
  public static final int abc_panel_menu_list_width=0x7f07003b;
  public static final int abc_progress_bar_height_material=0x7f07003c;
  public static final int abc_search_view_preferred_height=0x7f07003d;
  public static final int abc_search_view_preferred_width=0x7f07003e;
  public static final int abc_seekbar_track_background_height_material=0x7f07003f;
  public static final int abc_seekbar_track_progress_height_material=0x7f070040;
  public static final int abc_select_dialog_padding_start_material=0x7f070041;
  /**
   * The sequence jumps from 0x7f070041 on the line above to 0x7f070045 here, so 0x7f070042 to
   * 0x7f070044 have no field in this class. Looking up those numbers through this class is
   * therefore not possible, and code must not assume the ids are contiguous.
   */
  public static final int abc_switch_padding=0x7f070045;
  public static final int abc_text_size_body_1_material=0x7f070046;
  public static final int abc_text_size_body_2_material=0x7f070047;
  public static final int abc_text_size_button_material=0x7f070048;
  public static final int abc_text_size_caption_material=0x7f070049;
  public static final int abc_text_size_display_1_material=0x7f07004a;
  public static final int abc_text_size_display_2_material=0x7f07004b;
  public static final int abc_text_size_display_3_material=0x7f07004c;
  public static final int abc_text_size_display_4_material=0x7f07004d;
  public static final int abc_text_size_headline_material=0x7f07004e;
  public static final int abc_text_size_large_material=0x7f07004f;
  public static final int abc_text_size_medium_material=0x7f070050;
  public static final int abc_text_size_menu_header_material=0x7f070051;
  public static final int abc_text_size_menu_material=0x7f070052;
  public static final int abc_text_size_small_material=0x7f070053;
  public static final int abc_text_size_subhead_material=0x7f070054;
  public static final int abc_text_size_subtitle_material_toolbar=0x7f070055;
  public static final int abc_text_size_title_material=0x7f070056;
  public static final int abc_text_size_title_material_toolbar=0x7f070057;
  public static final int action_bar_size=0x7f070058;
  public static final int activity_horizontal_margin=0x7f070059;
  public static final int activity_vertical_margin=0x7f07005a;
  public static final int appcompat_dialog_background_inset=0x7f07005b;
  public static final int card_width=0x7f07005c;
  public static final int cardview_compat_inset_shadow=0x7f07005d;
  public static final int cardview_default_elevation=0x7f07005e;
  public static final int cardview_default_radius=0x7f07005f;
  public static final int chat_card_msg_cardcontent_width=0x7f070060;
  public static final int chat_card_msg_icon_big=0x7f070061;
  public static final int chat_content_size=0x7f070062;
  public static final int chat_head_size=0x7f070063;
  public static final int chat_item_progress_size=0x7f070064;
  public static final int chat_panel_title_bar_height=0x7f070065;
  public static final int compat_button_inset_horizontal_material=0x7f07006d;
  public static final int compat_button_inset_vertical_material=0x7f07006e;
  public static final int compat_button_padding_horizontal_material=0x7f07006f;
  public static final int compat_button_padding_vertical_material=0x7f070070;
  public static final int compat_control_corner_material=0x7f070071;
  public static final int compat_notification_large_icon_max_height=0x7f070072;
  public static final int compat_notification_large_icon_max_width=0x7f070073;
  public static final int default_dimension=0x7f070077;
  public static final int design_appbar_elevation=0x7f07007d;
  public static final int design_bottom_navigation_active_item_max_width=0x7f07007e;
  public static final int design_bottom_navigation_active_item_min_width=0x7f07007f;
  public static final int design_bottom_navigation_active_text_size=0x7f070080;
  public static final int design_bottom_navigation_elevation=0x7f070081;
  public static final int design_bottom_navigation_height=0x7f070082;
  public static final int design_bottom_navigation_icon_size=0x7f070083;
  public static final int design_bottom_navigation_item_max_width=0x7f070084;
  public static final int design_bottom_navigation_item_min_width=0x7f070085;
  public static final int design_bottom_navigation_margin=0x7f070086;
  public static final int design_bottom_navigation_shadow_height=0x7f070087;
  public static final int design_bottom_navigation_text_size=0x7f070088;
  public static final int design_bottom_sheet_elevation=0x7f070089;
  public static final int design_bottom_sheet_modal_elevation=0x7f07008a;
  public static final int design_bottom_sheet_peek_height_min=0x7f07008b;
  public static final int design_fab_border_width=0x7f07008c;
  public static final int design_fab_elevation=0x7f07008d;
  public static final int design_fab_image_size=0x7f07008e;
  public static final int design_fab_size_mini=0x7f07008f;
  public static final int design_fab_size_normal=0x7f070090;
  public static final int design_fab_translation_z_hovered_focused=0x7f070091;
  public static final int design_fab_translation_z_pressed=0x7f070092;
  public static final int design_navigation_elevation=0x7f070093;
  public static final int design_navigation_icon_padding=0x7f070094;
  public static final int design_navigation_icon_size=0x7f070095;
  public static final int design_navigation_item_horizontal_padding=0x7f070096;
  public static final int design_navigation_item_icon_padding=0x7f070097;
  public static final int design_navigation_max_width=0x7f070098;
  public static final int design_navigation_padding_bottom=0x7f070099;
  public static final int design_navigation_separator_vertical_padding=0x7f07009a;
  public static final int design_snackbar_action_inline_max_width=0x7f07009b;
  public static final int design_snackbar_action_text_color_alpha=0x7f07009c;
  public static final int design_snackbar_background_corner_radius=0x7f07009d;
  public static final int design_snackbar_elevation=0x7f07009e;
  public static final int design_snackbar_extra_spacing_horizontal=0x7f07009f;
  public static final int design_snackbar_max_width=0x7f0700a0;
  public static final int design_snackbar_min_width=0x7f0700a1;
  public static final int design_snackbar_padding_horizontal=0x7f0700a2;
  public static final int design_snackbar_padding_vertical=0x7f0700a3;
  public static final int design_snackbar_padding_vertical_2lines=0x7f0700a4;
  public static final int design_snackbar_text_size=0x7f0700a5;
  public static final int design_tab_max_width=0x7f0700a6;
  public static final int design_tab_scrollable_min_width=0x7f0700a7;
  public static final int design_tab_text_size=0x7f0700a8;
  public static final int design_tab_text_size_2line=0x7f0700a9;
  public static final int design_textinput_caption_translate_y=0x7f0700aa;
  public static final int dialog_height=0x7f0700ab;
  public static final int disabled_alpha_material_dark=0x7f0700ac;
  public static final int disabled_alpha_material_light=0x7f0700ad;
  /**
   * The digits after divider_size_ are only part of a name and are never checked against the value
   * stored. For example, divider_size_0_5 is 0x7f0700ae, an id and not a size.
   */
  public static final int divider_size_0_5=0x7f0700ae;
  public static final int divider_size_1=0x7f0700af;
  public static final int divider_size_2=0x7f0700b0;
  public static final int divider_size_4=0x7f0700b1;
  public static final int fab_margin=0x7f0700b5;
  public static final int fastscroll_default_thickness=0x7f0700b6;
  public static final int fastscroll_margin=0x7f0700b7;
  public static final int fastscroll_minimum_range=0x7f0700b8;
  public static final int file_ic_size=0x7f0700b9;
  public static final int function_viewpager_height=0x7f0700ba;
  public static final int highlight_alpha_material_colored=0x7f0700bb;
  public static final int highlight_alpha_material_dark=0x7f0700bc;
  public static final int highlight_alpha_material_light=0x7f0700bd;
  public static final int hint_alpha_material_dark=0x7f0700be;
  public static final int hint_alpha_material_light=0x7f0700bf;
  public static final int hint_pressed_alpha_material_dark=0x7f0700c0;
  public static final int hint_pressed_alpha_material_light=0x7f0700c1;
  public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0700c4;
  public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0700c5;
  public static final int item_touch_helper_swipe_escape_velocity=0x7f0700c6;
  public static final int material_emphasis_disabled=0x7f0700d4;
  public static final int material_emphasis_high_type=0x7f0700d5;
  public static final int material_emphasis_medium=0x7f0700d6;
  public static final int material_text_view_test_line_height=0x7f0700d7;
  public static final int material_text_view_test_line_height_override=0x7f0700d8;
  public static final int mtrl_alert_dialog_background_inset_bottom=0x7f0700d9;
  public static final int mtrl_alert_dialog_background_inset_end=0x7f0700da;
  public static final int mtrl_alert_dialog_background_inset_start=0x7f0700db;
  public static final int mtrl_alert_dialog_background_inset_top=0x7f0700dc;
  public static final int mtrl_alert_dialog_picker_background_inset=0x7f0700dd;
  public static final int mtrl_badge_horizontal_edge_offset=0x7f0700de;
  public static final int mtrl_badge_long_text_horizontal_padding=0x7f0700df;
  public static final int mtrl_badge_radius=0x7f0700e0;
  public static final int mtrl_badge_text_horizontal_edge_offset=0x7f0700e1;
  public static final int mtrl_badge_text_size=0x7f0700e2;
  public static final int mtrl_badge_with_text_radius=0x7f0700e3;
  public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f0700e4;
  public static final int mtrl_bottomappbar_fab_bottom_margin=0x7f0700e5;
  public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f0700e6;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f0700e7;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f0700e8;
  public static final int mtrl_bottomappbar_height=0x7f0700e9;
  public static final int mtrl_btn_corner_radius=0x7f0700ea;
  public static final int mtrl_btn_dialog_btn_min_width=0x7f0700eb;
  public static final int mtrl_btn_disabled_elevation=0x7f0700ec;
  public static final int mtrl_btn_disabled_z=0x7f0700ed;
  public static final int mtrl_btn_elevation=0x7f0700ee;
  public static final int mtrl_btn_focused_z=0x7f0700ef;
  public static final int mtrl_btn_hovered_z=0x7f0700f0;
  public static final int mtrl_btn_icon_btn_padding_left=0x7f0700f1;
  public static final int mtrl_btn_icon_padding=0x7f0700f2;
  public static final int mtrl_btn_inset=0x7f0700f3;
  /**
   * Like every field here, this holds an int id whatever its name suggests. Turning it into a
   * number such as letter spacing, alpha or a pixel size is up to the resource lookup that takes
   * it.
   */
  public static final int mtrl_btn_letter_spacing=0x7f0700f4;
  public static final int mtrl_btn_padding_bottom=0x7f0700f5;
  public static final int mtrl_btn_padding_left=0x7f0700f6;
  public static final int mtrl_btn_padding_right=0x7f0700f7;
  public static final int mtrl_btn_padding_top=0x7f0700f8;
  public static final int mtrl_btn_pressed_z=0x7f0700f9;
  public static final int mtrl_btn_stroke_size=0x7f0700fa;
  public static final int mtrl_btn_text_btn_icon_padding=0x7f0700fb;
  public static final int mtrl_btn_text_btn_padding_left=0x7f0700fc;
  public static final int mtrl_btn_text_btn_padding_right=0x7f0700fd;
  public static final int mtrl_btn_text_size=0x7f0700fe;
  public static final int mtrl_btn_z=0x7f0700ff;
  public static final int mtrl_calendar_action_height=0x7f070100;
  public static final int mtrl_calendar_action_padding=0x7f070101;
  public static final int mtrl_calendar_bottom_padding=0x7f070102;
  public static final int mtrl_calendar_content_padding=0x7f070103;
  public static final int mtrl_calendar_day_corner=0x7f070104;
  public static final int mtrl_calendar_day_height=0x7f070105;
  public static final int mtrl_calendar_day_horizontal_padding=0x7f070106;
  public static final int mtrl_calendar_day_today_stroke=0x7f070107;
  public static final int mtrl_calendar_day_vertical_padding=0x7f070108;
  public static final int mtrl_calendar_day_width=0x7f070109;
  public static final int mtrl_calendar_days_of_week_height=0x7f07010a;
  public static final int mtrl_calendar_dialog_background_inset=0x7f07010b;
  public static final int mtrl_calendar_header_content_padding=0x7f07010c;
  public static final int mtrl_calendar_header_content_padding_fullscreen=0x7f07010d;
  public static final int mtrl_calendar_header_divider_thickness=0x7f07010e;
  public static final int mtrl_calendar_header_height=0x7f07010f;
  public static final int mtrl_calendar_header_height_fullscreen=0x7f070110;
  public static final int mtrl_calendar_header_selection_line_height=0x7f070111;
  public static final int mtrl_calendar_header_text_padding=0x7f070112;
  public static final int mtrl_calendar_header_toggle_margin_bottom=0x7f070113;
  public static final int mtrl_calendar_header_toggle_margin_top=0x7f070114;
  public static final int mtrl_calendar_landscape_header_width=0x7f070115;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=0x7f070116;
  public static final int mtrl_calendar_month_horizontal_padding=0x7f070117;
  public static final int mtrl_calendar_month_vertical_padding=0x7f070118;
  public static final int mtrl_calendar_navigation_bottom_padding=0x7f070119;
  public static final int mtrl_calendar_navigation_height=0x7f07011a;
  public static final int mtrl_calendar_navigation_top_padding=0x7f07011b;
  public static final int mtrl_calendar_pre_l_text_clip_padding=0x7f07011c;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=0x7f07011d;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom=0x7f07011e;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=0x7f07011f;
  public static final int mtrl_calendar_selection_text_baseline_to_top=0x7f070120;
  public static final int mtrl_calendar_text_input_padding_top=0x7f070121;
  public static final int mtrl_calendar_title_baseline_to_top=0x7f070122;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen=0x7f070123;
  public static final int mtrl_calendar_year_corner=0x7f070124;
  public static final int mtrl_calendar_year_height=0x7f070125;
  public static final int mtrl_calendar_year_horizontal_padding=0x7f070126;
  public static final int mtrl_calendar_year_vertical_padding=0x7f070127;
  public static final int mtrl_calendar_year_width=0x7f070128;
  public static final int mtrl_card_checked_icon_margin=0x7f070129;
  public static final int mtrl_card_checked_icon_size=0x7f07012a;
  public static final int mtrl_card_corner_radius=0x7f07012b;
  public static final int mtrl_card_dragged_z=0x7f07012c;
  public static final int mtrl_card_elevation=0x7f07012d;
  public static final int mtrl_card_spacing=0x7f07012e;
  public static final int mtrl_chip_pressed_translation_z=0x7f07012f;
  public static final int mtrl_chip_text_size=0x7f070130;
  public static final int mtrl_edittext_rectangle_top_offset=0x7f070131;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation=0x7f070132;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x7f070133;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x7f070134;
  public static final int mtrl_extended_fab_bottom_padding=0x7f070135;
  public static final int mtrl_extended_fab_corner_radius=0x7f070136;
  public static final int mtrl_extended_fab_disabled_elevation=0x7f070137;
  public static final int mtrl_extended_fab_disabled_translation_z=0x7f070138;
  public static final int mtrl_extended_fab_elevation=0x7f070139;
  public static final int mtrl_extended_fab_end_padding=0x7f07013a;
  public static final int mtrl_extended_fab_end_padding_icon=0x7f07013b;
  public static final int mtrl_extended_fab_icon_size=0x7f07013c;
  public static final int mtrl_extended_fab_icon_text_spacing=0x7f07013d;
  public static final int mtrl_extended_fab_min_height=0x7f07013e;
  public static final int mtrl_extended_fab_min_width=0x7f07013f;
  public static final int mtrl_extended_fab_start_padding=0x7f070140;
  public static final int mtrl_extended_fab_start_padding_icon=0x7f070141;
  public static final int mtrl_extended_fab_top_padding=0x7f070142;
  public static final int mtrl_extended_fab_translation_z_base=0x7f070143;
  public static final int mtrl_extended_fab_translation_z_hovered_focused=0x7f070144;
  public static final int mtrl_extended_fab_translation_z_pressed=0x7f070145;
  public static final int mtrl_fab_elevation=0x7f070146;
  public static final int mtrl_fab_min_touch_target=0x7f070147;
  public static final int mtrl_fab_translation_z_hovered_focused=0x7f070148;
  public static final int mtrl_fab_translation_z_pressed=0x7f070149;
  /**
   * Names ending in _alpha hold an id of the same int kind as the pixel-size names around them.
   * The int type gives no sign of how the resource it names is meant to be read.
   */
  public static final int mtrl_high_ripple_default_alpha=0x7f07014a;
  public static final int mtrl_high_ripple_focused_alpha=0x7f07014b;
  public static final int mtrl_high_ripple_hovered_alpha=0x7f07014c;
  public static final int mtrl_high_ripple_pressed_alpha=0x7f07014d;
  public static final int mtrl_large_touch_target=0x7f07014e;
  public static final int mtrl_low_ripple_default_alpha=0x7f07014f;
  public static final int mtrl_low_ripple_focused_alpha=0x7f070150;
  public static final int mtrl_low_ripple_hovered_alpha=0x7f070151;
  public static final int mtrl_low_ripple_pressed_alpha=0x7f070152;
  public static final int mtrl_min_touch_target_size=0x7f070153;
  public static final int mtrl_navigation_elevation=0x7f070154;
  public static final int mtrl_navigation_item_horizontal_padding=0x7f070155;
  public static final int mtrl_navigation_item_icon_padding=0x7f070156;
  public static final int mtrl_navigation_item_icon_size=0x7f070157;
  public static final int mtrl_navigation_item_shape_horizontal_margin=0x7f070158;
  public static final int mtrl_navigation_item_shape_vertical_margin=0x7f070159;
  public static final int mtrl_shape_corner_size_large_component=0x7f07015a;
  public static final int mtrl_shape_corner_size_medium_component=0x7f07015b;
  public static final int mtrl_shape_corner_size_small_component=0x7f07015c;
  public static final int mtrl_slider_halo_radius=0x7f07015d;
  public static final int mtrl_slider_label_padding=0x7f07015e;
  public static final int mtrl_slider_label_radius=0x7f07015f;
  public static final int mtrl_slider_label_square_side=0x7f070160;
  public static final int mtrl_slider_thumb_elevation=0x7f070161;
  public static final int mtrl_slider_thumb_radius=0x7f070162;
  public static final int mtrl_slider_track_height=0x7f070163;
  public static final int mtrl_slider_track_side_padding=0x7f070164;
  public static final int mtrl_slider_track_top=0x7f070165;
  public static final int mtrl_slider_widget_height=0x7f070166;
  public static final int mtrl_snackbar_action_text_color_alpha=0x7f070167;
  public static final int mtrl_snackbar_background_corner_radius=0x7f070168;
  public static final int mtrl_snackbar_background_overlay_color_alpha=0x7f070169;
  public static final int mtrl_snackbar_margin=0x7f07016a;
  public static final int mtrl_switch_thumb_elevation=0x7f07016b;
  public static final int mtrl_textinput_box_corner_radius_medium=0x7f07016c;
  public static final int mtrl_textinput_box_corner_radius_small=0x7f07016d;
  public static final int mtrl_textinput_box_label_cutout_padding=0x7f07016e;
  public static final int mtrl_textinput_box_stroke_width_default=0x7f07016f;
  public static final int mtrl_textinput_box_stroke_width_focused=0x7f070170;
  public static final int mtrl_textinput_counter_margin_start=0x7f070171;
  public static final int mtrl_textinput_end_icon_margin_start=0x7f070172;
  public static final int mtrl_textinput_outline_box_expanded_padding=0x7f070173;
  public static final int mtrl_textinput_start_icon_margin_end=0x7f070174;
  public static final int mtrl_toolbar_default_height=0x7f070175;
  public static final int mtrl_tooltip_arrowSize=0x7f070176;
  public static final int mtrl_tooltip_cornerSize=0x7f070177;
  public static final int mtrl_tooltip_minHeight=0x7f070178;
  public static final int mtrl_tooltip_minWidth=0x7f070179;
  public static final int mtrl_tooltip_padding=0x7f07017a;
  public static final int mtrl_transition_shared_axis_slide_distance=0x7f07017b;
  public static final int notification_action_icon_size=0x7f070180;
  public static final int notification_action_text_size=0x7f070181;
  public static final int notification_big_circle_margin=0x7f070182;
  public static final int notification_content_margin_start=0x7f070183;
  public static final int notification_large_icon_height=0x7f070184;
  public static final int notification_large_icon_width=0x7f070185;
  public static final int notification_main_column_padding_top=0x7f070186;
  public static final int notification_media_narrow_margin=0x7f070187;
  public static final int notification_right_icon_size=0x7f070188;
  public static final int notification_right_side_padding_top=0x7f070189;
  public static final int notification_small_icon_background_padding=0x7f07018a;
  public static final int notification_small_icon_size_as_large=0x7f07018b;
  public static final int notification_subtext_size=0x7f07018c;
  public static final int notification_top_pad=0x7f07018d;
  public static final int notification_top_pad_large_text=0x7f07018e;
  /**
   * Stands alone at 0x7f07019c, one below text_size_10 on the next line.
   */
  public static final int test_mtrl_calendar_day_cornerSize=0x7f07019c;
  /**
   * The number in each text_size_ name is part of the name only, and the stored value is an id.
   * The entries are ordered as text, so 10 comes before 12. Values 0x7f0701a5 and 0x7f0701a8 are
   * skipped, around text_size_28 and text_size_36.
   */
  public static final int text_size_10=0x7f07019d;
  public static final int text_size_12=0x7f07019e;
  public static final int text_size_14=0x7f07019f;
  public static final int text_size_16=0x7f0701a0;
  public static final int text_size_18=0x7f0701a1;
  public static final int text_size_20=0x7f0701a2;
  public static final int text_size_22=0x7f0701a3;
  public static final int text_size_24=0x7f0701a4;
  public static final int text_size_28=0x7f0701a6;
  public static final int text_size_30=0x7f0701a7;
  public static final int text_size_36=0x7f0701a9;
  public static final int text_size_50=0x7f0701aa;
  public static final int tips_max_height=0x7f0701ab;
  public static final int tooltip_corner_radius=0x7f0701ad;
  public static final int tooltip_horizontal_padding=0x7f0701ae;
  public static final int tooltip_margin=0x7f0701af;
  public static final int tooltip_precise_anchor_extra_offset=0x7f0701b0;
  public static final int tooltip_precise_anchor_threshold=0x7f0701b1;
  public static final int tooltip_vertical_padding=0x7f0701b2;
  public static final int tooltip_y_offset_non_touch=0x7f0701b3;
  public static final int tooltip_y_offset_touch=0x7f0701b4;
  /**
   * The view_height_ names follow text order and not the order of their numbers. For example,
   * view_height_1 is 0x7f0701c8, view_height_10 is 0x7f0701c9 and view_height_110 is 0x7f0701cc,
   * while view_height_12 comes later at 0x7f0701ce. Code that walks these fields by value must not
   * expect the ids to rise with the number in the name.
   */
  public static final int view_height_1=0x7f0701c8;
  public static final int view_height_10=0x7f0701c9;
  public static final int view_height_110=0x7f0701cc;
  public static final int view_height_116=0x7f0701cd;
  public static final int view_height_12=0x7f0701ce;
  public static final int view_height_120=0x7f0701cf;
  public static final int view_height_126=0x7f0701d0;
  public static final int view_height_16=0x7f0701d7;
  public static final int view_height_160=0x7f0701d8;
  public static final int view_height_168=0x7f0701da;
  public static final int view_height_170=0x7f0701db;
  public static final int view_height_18=0x7f0701dc;
  public static final int view_height_180=0x7f0701dd;
  public static final int view_height_22=0x7f0701de;
  public static final int view_height_220=0x7f0701df;
  public static final int view_height_245=0x7f0701e0;
  public static final int view_height_256=0x7f0701e1;
  public static final int view_height_28=0x7f0701e4;
  public static final int view_height_30=0x7f0701e5;
  public static final int view_height_32=0x7f0701e6;
  public static final int view_height_36=0x7f0701e8;
  public static final int view_height_38=0x7f0701e9;
  public static final int view_height_40=0x7f0701ea;
  public static final int view_height_44=0x7f0701ec;
  public static final int view_height_45=0x7f0701ed;
  public static final int view_height_48=0x7f0701ee;
  public static final int view_height_50=0x7f0701ef;
  public static final int view_height_52=0x7f0701f0;
  public static final int view_height_54=0x7f0701f1;
  public static final int view_height_56=0x7f0701f2;
  public static final int view_height_58=0x7f0701f3;
  public static final int view_height_60=0x7f0701f4;
  public static final int view_height_64=0x7f0701f5;
  public static final int view_height_66=0x7f0701f6;
  public static final int view_height_72=0x7f0701f7;
  public static final int view_height_76=0x7f0701f8;
  /**
   * view_height_8 is 0x7f0701f9, which places it after view_height_76 and before view_height_80.
   * This is the text ordering described above: the character 8 sorts after 7 and before 80.
   */
  public static final int view_height_8=0x7f0701f9;
  public static final int view_height_80=0x7f0701fa;
  public static final int view_height_82=0x7f0701fb;
  public static final int view_height_86=0x7f0701fc;
  public static final int view_height_90=0x7f0701fe;
  public static final int view_height_96=0x7f0701ff;
  /**
   * The view_space_ entries are ordered by text in the same way, so view_space_100 at 0x7f070203
   * comes before view_space_11 at 0x7f070204. view_space_2 at 0x7f070212 lands between
   * view_space_18 and view_space_20.
   */
  public static final int view_space_10=0x7f070202;
  public static final int view_space_100=0x7f070203;
  public static final int view_space_11=0x7f070204;
  public static final int view_space_110=0x7f070205;
  public static final int view_space_12=0x7f070206;
  public static final int view_space_120=0x7f070207;
  public static final int view_space_126=0x7f070208;
  public static final int view_space_130=0x7f070209;
  public static final int view_space_136=0x7f07020a;
  public static final int view_space_14=0x7f07020b;
  public static final int view_space_150=0x7f07020c;
  public static final int view_space_16=0x7f07020d;
  public static final int view_space_160=0x7f07020e;
  public static final int view_space_165=0x7f07020f;
  public static final int view_space_170=0x7f070210;
  public static final int view_space_18=0x7f070211;
  public static final int view_space_2=0x7f070212;
  public static final int view_space_20=0x7f070213;
  public static final int view_space_200=0x7f070214;
  public static final int view_space_22=0x7f070215;
  public static final int view_space_234=0x7f070216;
  public static final int view_space_24=0x7f070217;
  public static final int view_space_240=0x7f070218;
  public static final int view_space_248=0x7f070219;
  public static final int view_space_250=0x7f07021a;
  public static final int view_space_256=0x7f07021b;
  public static final int view_space_26=0x7f07021c;
  public static final int view_space_288=0x7f07021e;
  public static final int view_space_30=0x7f07021f;
  public static final int view_space_32=0x7f070220;
  public static final int view_space_34=0x7f070221;
  public static final int view_space_340=0x7f070222;
  public static final int view_space_36=0x7f070223;
  public static final int view_space_38=0x7f070224;
  /**
   * view_space_4 is 0x7f070225, which puts it after view_space_38 and before view_space_40. This
   * is again the text ordering and not the order of the numbers.
   */
  public static final int view_space_4=0x7f070225;
  public static final int view_space_40=0x7f070226;
  public static final int view_space_400=0x7f070227;
  public static final int view_space_44=0x7f070229;
  public static final int view_space_46=0x7f07022a;
  public static final int view_space_48=0x7f07022b;
  public static final int view_space_50=0x7f07022c;
  public static final int view_space_52=0x7f07022d;
  public static final int view_space_56=0x7f07022e;
  public static final int view_space_6=0x7f07022f;
  public static final int view_space_60=0x7f070230;
  public static final int view_space_64=0x7f070232;
  public static final int view_space_70=0x7f070233;
  public static final int view_space_72=0x7f070234;
  public static final int view_space_76=0x7f070235;
  public static final int view_space_8=0x7f070236;
  public static final int view_space_84=0x7f070238;
  public static final int view_space_86=0x7f070239;
  public static final int view_space_89=0x7f07023a;
  /**
   * This is the last and largest value, 0x7f07023b. view_space_9 sorts after view_space_89 because
   * the entries are compared as text.
   */
  public static final int view_space_9=0x7f07023b;

  /**
   * Private and empty, so the class cannot be instantiated. All the fields are static, so an
   * instance would have nothing to hold.
   */
  private R$dimen() {}
}
