/*
 * Holds int identifiers for animation resources, one public static final constant per resource, so
 * code can use a name instead of a raw number where Android expects an animation resource ID. Each
 * value is a compile-time constant, so javac copies the number into every class that reads it. A
 * class compiled against an older value keeps that value until it is recompiled.
 */
package com.calmeria.epidemic;

public final class R$anim {
  /**
   * Every value here starts with 0x7f01, and the values rise in the same order as the names sort.
   * For example, abc_fade_in at 0x7f010002 is 2130771970 in decimal, and it is positive because
   * the top byte 0x7f is below 0x80.
   */
  public static final int abc_fade_in = 0x7f010002;

  public static final int abc_fade_out = 0x7f010003;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010004;

  public static final int abc_popup_enter = 0x7f010005;

  public static final int abc_popup_exit = 0x7f010006;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010007;

  public static final int abc_slide_in_bottom = 0x7f010008;

  public static final int abc_slide_in_top = 0x7f010009;

  public static final int abc_slide_out_bottom = 0x7f01000a;

  public static final int abc_slide_out_top = 0x7f01000b;

  public static final int abc_tooltip_enter = 0x7f01000c;

  public static final int abc_tooltip_exit = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000f;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010015;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010018;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010019;

  public static final int design_bottom_sheet_slide_in = 0x7f01001a;

  public static final int design_bottom_sheet_slide_out = 0x7f01001b;

  public static final int design_snackbar_in = 0x7f01001c;

  public static final int design_snackbar_out = 0x7f01001d;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010024;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010025;

  public static final int mtrl_card_lowers_interpolator = 0x7f010026;

  public static final int photo_dialog_in_anim = 0x7f01002a;

  public static final int photo_dialog_out_anim = 0x7f01002b;

  public static final int pickerview_dialog_scale_in = 0x7f01002d;

  public static final int pickerview_dialog_scale_out = 0x7f01002e;

  public static final int pickerview_slide_in_bottom = 0x7f01002f;

  public static final int pickerview_slide_out_bottom = 0x7f010030;

  public static final int tip = 0x7f010031;

  /**
   * Being the only constructor and private, it stops instantiation from outside; together with
   * final, the class serves only as a holder for the constants.
   */
  private R$anim() {}
}
