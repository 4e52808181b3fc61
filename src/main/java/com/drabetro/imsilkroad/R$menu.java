/*
 * Holds one constant Android menu resource ID as a static field.
 */
package com.drabetro.imsilkroad;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0b0000;

  /**
   * The private constructor prevents instantiation.
   */
  private R$menu() {}
}
