/*
 * Gives four array resources int IDs, each beginning 0x7f03 and increasing in name order.
 */
package com.calmeria.epidemic;

public final class R$array {
  public static final int btn_array = 0x7f030000;

  public static final int immune_type = 0x7f030001;

  public static final int un_immune_reason = 0x7f030002;

  public static final int xdr_type = 0x7f030003;

  private R$array() {}
}
