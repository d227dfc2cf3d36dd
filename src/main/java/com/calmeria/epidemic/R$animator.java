/*
 * Maps animator resource names to int IDs that all share the 0x7f02 prefix, so none of them equals
 * an ID in the animation class, which uses 0x7f01.
 */
package com.calmeria.epidemic;

public final class R$animator {
  /**
   * These are compile-time constants, so they can be used as case labels in a switch over a
   * resource ID.
   */
  public static final int design_appbar_state_list_animator = 0x7f020000;

  public static final int design_fab_hide_motion_spec = 0x7f020001;

  public static final int design_fab_show_motion_spec = 0x7f020002;

  public static final int mtrl_btn_state_list_anim = 0x7f020009;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000a;

  public static final int mtrl_card_state_list_anim = 0x7f02000b;

  public static final int mtrl_chip_state_list_anim = 0x7f02000c;

  public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f02000d;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000e;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000f;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020010;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020011;

  public static final int mtrl_fab_show_motion_spec = 0x7f020012;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020013;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020014;

  /**
   * Blocks instantiation; only the static fields are meant to be used.
   */
  private R$animator() {}
}
