/*
 * Names color resources with int IDs so code can refer to a color by constant instead of by
 * number. Every value starts with 0x7f06, and the values rise strictly in the order the names sort
 * as plain character strings, not as words or numbers. That string order puts uppercase before
 * lowercase and compares numeric-looking suffixes digit by digit, which several entries below
 * show. The fields are compile-time constants, so callers embed the numbers when they are compiled
 * and must be rebuilt if a value here changes.
 */
package com.calmeria.epidemic;

/**
 * Reading a field here does not load or initialize this class at run time, because javac inlines
 * each constant value into the code that uses it.
 */
public final class R$color {
  /**
   * C1 at 0x7f060001 is the lowest ID here, 2131099649 in decimal; the C entries come first
   * because uppercase letters sort before lowercase ones.
   */
  public static final int C1 = 0x7f060001;

  /**
   * C10 through C14 sit between C1 and C2 because names are compared character by character: C1 is
   * a prefix of C10, and the character 1 comes before 2.
   */
  public static final int C10 = 0x7f060002;

  public static final int C11 = 0x7f060003;

  public static final int C12 = 0x7f060004;

  public static final int C13 = 0x7f060005;

  public static final int C14 = 0x7f060006;

  /**
   * C2 follows C14 at 0x7f060007, so the IDs for C1 to C14 do not rise with the number in the
   * name; do not derive one of these IDs by adding an offset to another.
   */
  public static final int C2 = 0x7f060007;

  public static final int C3 = 0x7f060008;

  public static final int C4 = 0x7f060009;

  public static final int C5 = 0x7f06000a;

  public static final int C6 = 0x7f06000b;

  public static final int C7 = 0x7f06000c;

  public static final int C8 = 0x7f06000d;

  public static final int C9 = 0x7f06000e;

  /**
   * The lowercase block starts here at 0x7f06000f, right after C9 at 0x7f06000e.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000f;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060010;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060011;

  public static final int abc_btn_colored_text_material = 0x7f060012;

  public static final int abc_color_highlight_material = 0x7f060013;

  public static final int abc_decor_view_status_guard = 0x7f060014;

  public static final int abc_decor_view_status_guard_light = 0x7f060015;

  public static final int abc_hint_foreground_material_dark = 0x7f060016;

  public static final int abc_hint_foreground_material_light = 0x7f060017;

  /**
   * disable_only sorts before material because d comes before m, so both disable_only entries take
   * lower IDs than the two plain primary_text entries.
   */
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060018;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060019;

  public static final int abc_primary_text_material_dark = 0x7f06001a;

  public static final int abc_primary_text_material_light = 0x7f06001b;

  /**
   * A name that is a prefix of another sorts first, so abc_search_url_text comes before its
   * _normal, _pressed and _selected forms, at 0x7f06001c through 0x7f06001f.
   */
  public static final int abc_search_url_text = 0x7f06001c;

  public static final int abc_search_url_text_normal = 0x7f06001d;

  public static final int abc_search_url_text_pressed = 0x7f06001e;

  public static final int abc_search_url_text_selected = 0x7f06001f;

  public static final int abc_secondary_text_material_dark = 0x7f060020;

  public static final int abc_secondary_text_material_light = 0x7f060021;

  public static final int abc_tint_btn_checkable = 0x7f060022;

  public static final int abc_tint_default = 0x7f060023;

  public static final int abc_tint_edittext = 0x7f060024;

  public static final int abc_tint_seek_thumb = 0x7f060025;

  public static final int abc_tint_spinner = 0x7f060026;

  public static final int abc_tint_switch_track = 0x7f060027;

  public static final int accent_material_dark = 0x7f060028;

  public static final int accent_material_light = 0x7f060029;

  public static final int androidx_core_ripple_material_light = 0x7f06002a;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06002b;

  public static final int assist_8dbefb = 0x7f06002c;

  public static final int assist_text = 0x7f06002d;

  public static final int background = 0x7f06002e;

  public static final int background_floating_material_dark = 0x7f06002f;

  public static final int background_floating_material_light = 0x7f060030;

  public static final int background_material_dark = 0x7f060031;

  public static final int background_material_light = 0x7f060032;

  /**
   * bg_gray follows background_material_light because their second letters compare as a before g.
   */
  public static final int bg_gray = 0x7f060035;

  public static final int bg_headlistview = 0x7f060036;

  public static final int black = 0x7f060037;

  public static final int blue = 0x7f060038;

  public static final int bright_foreground_disabled_material_dark = 0x7f060039;

  public static final int bright_foreground_disabled_material_light = 0x7f06003a;

  public static final int bright_foreground_inverse_material_dark = 0x7f06003b;

  public static final int bright_foreground_inverse_material_light = 0x7f06003c;

  public static final int bright_foreground_material_dark = 0x7f06003d;

  public static final int bright_foreground_material_light = 0x7f06003e;

  /**
   * btn_red_pressed sorts before button_material_dark because t comes before u in the second
   * position.
   */
  public static final int btn_red_pressed = 0x7f06003f;

  public static final int button_material_dark = 0x7f060040;

  public static final int button_material_light = 0x7f060041;

  public static final int cardview_dark_background = 0x7f060042;

  public static final int cardview_light_background = 0x7f060043;

  public static final int cardview_shadow_end_color = 0x7f060044;

  public static final int cardview_shadow_start_color = 0x7f060045;

  public static final int chat_keyboard_bg = 0x7f060046;

  public static final int chat_send_btn_disabled = 0x7f060047;

  public static final int chat_send_btn_normal = 0x7f060048;

  public static final int chat_send_btn_pressed = 0x7f060049;

  public static final int checkbox_themeable_attribute_color = 0x7f06004a;

  /**
   * colorPrimary takes 0x7f06004b, ahead of color_3 at 0x7f06004d, because uppercase P (0x50) is
   * below the underscore (0x5f).
   */
  public static final int colorPrimary = 0x7f06004b;

  public static final int color_3 = 0x7f06004d;

  public static final int color_6 = 0x7f060050;

  public static final int common_btn_disabled = 0x7f060058;

  public static final int common_btn_normal = 0x7f060059;

  public static final int common_btn_pressed = 0x7f06005a;

  public static final int contacts_indexbar_color = 0x7f06005b;

  /**
   * The cube_ entries hold twenty consecutive IDs, from 0x7f06005c to 0x7f06006f, with no other
   * name between them.
   */
  public static final int cube_accent = 0x7f06005c;

  public static final int cube_assist_icon = 0x7f06005d;

  public static final int cube_assist_text = 0x7f06005e;

  public static final int cube_disabled = 0x7f06005f;

  public static final int cube_icons = 0x7f060060;

  public static final int cube_link_text = 0x7f060061;

  public static final int cube_primary = 0x7f060062;

  public static final int cube_primary_bg = 0x7f060063;

  public static final int cube_primary_dark = 0x7f060064;

  public static final int cube_primary_divider = 0x7f060065;

  public static final int cube_primary_light = 0x7f060066;

  public static final int cube_primary_text = 0x7f060067;

  public static final int cube_primary_transparent = 0x7f060068;

  public static final int cube_secondary_divider = 0x7f060069;

  public static final int cube_secondary_text = 0x7f06006a;

  public static final int cube_tab_bg = 0x7f06006b;

  public static final int cube_tab_normal = 0x7f06006c;

  public static final int cube_tab_selected = 0x7f06006d;

  public static final int cube_text_primary = 0x7f06006e;

  public static final int cube_time_text = 0x7f06006f;

  /**
   * Within design_, the dark default entries come before the plain default ones because a comes
   * before e after the shared d.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060070;

  public static final int design_box_stroke_color = 0x7f060071;

  public static final int design_dark_default_color_background = 0x7f060072;

  public static final int design_dark_default_color_error = 0x7f060073;

  public static final int design_dark_default_color_on_background = 0x7f060074;

  public static final int design_dark_default_color_on_error = 0x7f060075;

  public static final int design_dark_default_color_on_primary = 0x7f060076;

  public static final int design_dark_default_color_on_secondary = 0x7f060077;

  public static final int design_dark_default_color_on_surface = 0x7f060078;

  public static final int design_dark_default_color_primary = 0x7f060079;

  public static final int design_dark_default_color_primary_dark = 0x7f06007a;

  public static final int design_dark_default_color_primary_variant = 0x7f06007b;

  public static final int design_dark_default_color_secondary = 0x7f06007c;

  public static final int design_dark_default_color_secondary_variant = 0x7f06007d;

  public static final int design_dark_default_color_surface = 0x7f06007e;

  public static final int design_default_color_background = 0x7f06007f;

  public static final int design_default_color_error = 0x7f060080;

  public static final int design_default_color_on_background = 0x7f060081;

  public static final int design_default_color_on_error = 0x7f060082;

  public static final int design_default_color_on_primary = 0x7f060083;

  public static final int design_default_color_on_secondary = 0x7f060084;

  public static final int design_default_color_on_surface = 0x7f060085;

  public static final int design_default_color_primary = 0x7f060086;

  public static final int design_default_color_primary_dark = 0x7f060087;

  public static final int design_default_color_primary_variant = 0x7f060088;

  public static final int design_default_color_secondary = 0x7f060089;

  public static final int design_default_color_secondary_variant = 0x7f06008a;

  public static final int design_default_color_surface = 0x7f06008b;

  public static final int design_error = 0x7f06008c;

  public static final int design_fab_shadow_end_color = 0x7f06008d;

  public static final int design_fab_shadow_mid_color = 0x7f06008e;

  public static final int design_fab_shadow_start_color = 0x7f06008f;

  public static final int design_fab_stroke_end_inner_color = 0x7f060090;

  public static final int design_fab_stroke_end_outer_color = 0x7f060091;

  public static final int design_fab_stroke_top_inner_color = 0x7f060092;

  public static final int design_fab_stroke_top_outer_color = 0x7f060093;

  public static final int design_icon_tint = 0x7f060094;

  public static final int design_snackbar_background_color = 0x7f060095;

  /**
   * diliver_gray, the dim_ entries, disabled and diver_bg are ordered by their third letter (l, m,
   * s, v), which puts the dim_ group between similar-looking names.
   */
  public static final int diliver_gray = 0x7f060096;

  public static final int dim_foreground_disabled_material_dark = 0x7f060097;

  public static final int dim_foreground_disabled_material_light = 0x7f060098;

  public static final int dim_foreground_material_dark = 0x7f060099;

  public static final int dim_foreground_material_light = 0x7f06009a;

  public static final int disabled = 0x7f06009b;

  public static final int diver_bg = 0x7f06009c;

  public static final int error_color_material_dark = 0x7f06009d;

  public static final int error_color_material_light = 0x7f06009e;

  public static final int fontcolor_btn = 0x7f06009f;

  public static final int fontcolor_view = 0x7f0600a0;

  public static final int foreground_material_dark = 0x7f0600a1;

  public static final int foreground_material_light = 0x7f0600a2;

  public static final int grass_green = 0x7f0600a3;

  public static final int green = 0x7f0600a4;

  /**
   * grey_100 opens the grey shades; the numbers in these names compare as text, so the IDs do not
   * follow the shade value.
   */
  public static final int grey_100 = 0x7f0600a5;

  public static final int grey_200 = 0x7f0600a6;

  public static final int grey_300 = 0x7f0600a7;

  public static final int grey_400 = 0x7f0600a8;

  /**
   * grey_50 lands at 0x7f0600a9, between grey_400 at 0x7f0600a8 and grey_500 at 0x7f0600aa,
   * because digits are compared one at a time until one name runs out. A loop by ID from grey_50
   * to grey_900 would therefore skip grey_100 to grey_400.
   */
  public static final int grey_50 = 0x7f0600a9;

  public static final int grey_500 = 0x7f0600aa;

  public static final int grey_600 = 0x7f0600ab;

  public static final int grey_700 = 0x7f0600ac;

  public static final int grey_800 = 0x7f0600ad;

  public static final int grey_900 = 0x7f0600ae;

  public static final int highlighted_text_material_dark = 0x7f0600af;

  public static final int highlighted_text_material_light = 0x7f0600b0;

  public static final int hint_text = 0x7f0600b1;

  public static final int invite_list_bt_unenable = 0x7f0600b4;

  public static final int logocolor = 0x7f0600b6;

  public static final int material_blue_grey_800 = 0x7f0600b7;

  public static final int material_blue_grey_900 = 0x7f0600b8;

  public static final int material_blue_grey_950 = 0x7f0600b9;

  public static final int material_deep_teal_200 = 0x7f0600ba;

  public static final int material_deep_teal_500 = 0x7f0600bb;

  public static final int material_grey_100 = 0x7f0600bc;

  public static final int material_grey_300 = 0x7f0600bd;

  /**
   * material_grey_50 likewise comes after material_grey_300, and material_grey_850 sits between
   * _800 and _900 at 0x7f0600c1.
   */
  public static final int material_grey_50 = 0x7f0600be;

  public static final int material_grey_600 = 0x7f0600bf;

  public static final int material_grey_800 = 0x7f0600c0;

  public static final int material_grey_850 = 0x7f0600c1;

  public static final int material_grey_900 = 0x7f0600c2;

  public static final int material_on_background_disabled = 0x7f0600c3;

  public static final int material_on_background_emphasis_high_type = 0x7f0600c4;

  public static final int material_on_background_emphasis_medium = 0x7f0600c5;

  public static final int material_on_primary_disabled = 0x7f0600c6;

  public static final int material_on_primary_emphasis_high_type = 0x7f0600c7;

  public static final int material_on_primary_emphasis_medium = 0x7f0600c8;

  public static final int material_on_surface_disabled = 0x7f0600c9;

  public static final int material_on_surface_emphasis_high_type = 0x7f0600ca;

  public static final int material_on_surface_emphasis_medium = 0x7f0600cb;

  public static final int material_on_surface_stroke = 0x7f0600cc;

  public static final int material_slider_active_tick_marks_color = 0x7f0600cd;

  public static final int material_slider_active_track_color = 0x7f0600ce;

  public static final int material_slider_halo_color = 0x7f0600cf;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0600d0;

  public static final int material_slider_inactive_track_color = 0x7f0600d1;

  public static final int material_slider_thumb_color = 0x7f0600d2;

  /**
   * mtrl_bottom_nav_colored_item_tint precedes mtrl_bottom_nav_item_tint because c comes before i,
   * so the colored variants do not sit next to their plain counterparts.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600d3;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600d4;

  public static final int mtrl_bottom_nav_item_tint = 0x7f0600d5;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f0600d6;

  public static final int mtrl_btn_bg_color_selector = 0x7f0600d7;

  public static final int mtrl_btn_ripple_color = 0x7f0600d8;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0600d9;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600da;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600db;

  public static final int mtrl_btn_text_color_disabled = 0x7f0600dc;

  public static final int mtrl_btn_text_color_selector = 0x7f0600dd;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0600de;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0600df;

  public static final int mtrl_calendar_selected_range = 0x7f0600e0;

  public static final int mtrl_card_view_foreground = 0x7f0600e1;

  public static final int mtrl_card_view_ripple = 0x7f0600e2;

  public static final int mtrl_chip_background_color = 0x7f0600e3;

  public static final int mtrl_chip_close_icon_tint = 0x7f0600e4;

  public static final int mtrl_chip_ripple_color = 0x7f0600e5;

  public static final int mtrl_chip_surface_color = 0x7f0600e6;

  public static final int mtrl_chip_text_color = 0x7f0600e7;

  public static final int mtrl_choice_chip_background_color = 0x7f0600e8;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0600e9;

  public static final int mtrl_choice_chip_text_color = 0x7f0600ea;

  public static final int mtrl_error = 0x7f0600eb;

  public static final int mtrl_fab_bg_color_selector = 0x7f0600ec;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0600ed;

  public static final int mtrl_fab_ripple_color = 0x7f0600ee;

  public static final int mtrl_filled_background_color = 0x7f0600ef;

  public static final int mtrl_filled_icon_tint = 0x7f0600f0;

  public static final int mtrl_filled_stroke_color = 0x7f0600f1;

  public static final int mtrl_indicator_text_color = 0x7f0600f2;

  public static final int mtrl_navigation_item_background_color = 0x7f0600f3;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0600f4;

  public static final int mtrl_navigation_item_text_color = 0x7f0600f5;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600f6;

  public static final int mtrl_outlined_icon_tint = 0x7f0600f7;

  public static final int mtrl_outlined_stroke_color = 0x7f0600f8;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0600f9;

  public static final int mtrl_scrim_color = 0x7f0600fa;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0600fb;

  /**
   * By the prefix rule, this selector is one ID below its _colored variant: 0x7f0600fc versus
   * 0x7f0600fd.
   */
  public static final int mtrl_tabs_icon_color_selector = 0x7f0600fc;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600fd;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600fe;

  public static final int mtrl_tabs_ripple_color = 0x7f0600ff;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060100;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060101;

  public static final int mtrl_textinput_disabled_color = 0x7f060102;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060103;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060104;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060105;

  public static final int network_tips_text = 0x7f060106;

  public static final int notification_action_color_filter = 0x7f060107;

  public static final int notification_icon_bg_color = 0x7f060108;

  public static final int notification_material_background_media_default_color = 0x7f060109;

  /**
   * pickerview_bgColor_default and _overlay come before pickerview_bg_topbar because uppercase C
   * is below the underscore.
   */
  public static final int pickerview_bgColor_default = 0x7f06010e;

  public static final int pickerview_bgColor_overlay = 0x7f06010f;

  public static final int pickerview_bg_topbar = 0x7f060110;

  public static final int pickerview_timebtn_nor = 0x7f060111;

  public static final int pickerview_timebtn_pre = 0x7f060112;

  public static final int pickerview_topbar_title = 0x7f060113;

  public static final int pickerview_wheelview_textcolor_center = 0x7f060114;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f060115;

  public static final int pickerview_wheelview_textcolor_out = 0x7f060116;

  public static final int possible_result_points = 0x7f060119;

  public static final int primary_bg = 0x7f06011a;

  public static final int primary_dark_material_dark = 0x7f06011b;

  public static final int primary_dark_material_light = 0x7f06011c;

  public static final int primary_divider = 0x7f06011d;

  /**
   * primary_divider_setting follows primary_divider by the prefix rule, while the primary_dark
   * entries come before both because a comes before i.
   */
  public static final int primary_divider_setting = 0x7f06011e;

  public static final int primary_material_dark = 0x7f06011f;

  public static final int primary_material_light = 0x7f060120;

  public static final int primary_text = 0x7f060121;

  public static final int primary_text_default_material_dark = 0x7f060122;

  public static final int primary_text_default_material_light = 0x7f060123;

  public static final int primary_text_disabled_material_dark = 0x7f060124;

  public static final int primary_text_disabled_material_light = 0x7f060125;

  public static final int radiobutton_themeable_attribute_color = 0x7f060129;

  public static final int red = 0x7f06012a;

  public static final int reply_content_in_edittext = 0x7f06012b;

  public static final int result_view = 0x7f06012c;

  public static final int ripple_material_dark = 0x7f06012d;

  public static final int ripple_material_light = 0x7f06012e;

  public static final int schedule_selcet_red = 0x7f06012f;

  public static final int secondary_text_default_material_dark = 0x7f060130;

  public static final int secondary_text_default_material_light = 0x7f060131;

  public static final int secondary_text_disabled_material_dark = 0x7f060132;

  public static final int secondary_text_disabled_material_light = 0x7f060133;

  public static final int selected_item_bg = 0x7f060134;

  public static final int space_bg = 0x7f060135;

  public static final int status_bar = 0x7f060136;

  public static final int switch_thumb_disabled_material_dark = 0x7f060137;

  public static final int switch_thumb_disabled_material_light = 0x7f060138;

  public static final int switch_thumb_material_dark = 0x7f060139;

  public static final int switch_thumb_material_light = 0x7f06013a;

  public static final int switch_thumb_normal_material_dark = 0x7f06013b;

  public static final int switch_thumb_normal_material_light = 0x7f06013c;

  public static final int task_btn = 0x7f06013f;

  public static final int task_tips_text = 0x7f060140;

  /**
   * The two test_mtrl_calendar entries come before text_999999 because s comes before x.
   */
  public static final int test_mtrl_calendar_day = 0x7f060143;

  public static final int test_mtrl_calendar_day_selected = 0x7f060144;

  public static final int text_999999 = 0x7f060145;

  public static final int theme_body = 0x7f060146;

  public static final int tips_text = 0x7f060147;

  public static final int title_text = 0x7f060148;

  public static final int token_selected = 0x7f060149;

  public static final int tooltip_background_dark = 0x7f06014a;

  public static final int tooltip_background_light = 0x7f06014b;

  /**
   * transparency takes 0x7f06014c, before transparent at 0x7f06014d, because c comes before t
   * after the shared stem.
   */
  public static final int transparency = 0x7f06014c;

  public static final int transparent = 0x7f06014d;

  /**
   * transparent_10 to transparent_90 all have two digits, so text order matches numeric order
   * here: the IDs run from 0x7f06014e to 0x7f060156, one step per 10 in the suffix.
   */
  public static final int transparent_10 = 0x7f06014e;

  public static final int transparent_20 = 0x7f06014f;

  public static final int transparent_30 = 0x7f060150;

  public static final int transparent_40 = 0x7f060151;

  public static final int transparent_50 = 0x7f060152;

  public static final int transparent_60 = 0x7f060153;

  public static final int transparent_70 = 0x7f060154;

  public static final int transparent_80 = 0x7f060155;

  public static final int transparent_90 = 0x7f060156;

  /**
   * txt_small follows the transparent_ run because x sorts after r in the second position.
   */
  public static final int txt_small = 0x7f060159;

  public static final int viewfinder_mask = 0x7f060169;

  public static final int weakest_text = 0x7f06016a;

  public static final int white = 0x7f06016b;

  /**
   * yellow at 0x7f06016c is the highest ID in the class, since no other name here starts with a
   * letter after y.
   */
  public static final int yellow = 0x7f06016c;

  /**
   * This private constructor is the only one declared, so no instance can be created outside the
   * class.
   */
  private R$color() {}
}
