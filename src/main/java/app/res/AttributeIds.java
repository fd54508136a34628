/*
 * The abstract class serves only to hold one public static array of thirteen int constants named
 * THEME_ATTRS.
 */
package app.res;

public abstract class AttributeIds {
  public static final int[] THEME_ATTRS = new int[] {
      0x0101013F, 0x01010140, 0x7F0400A4, 0x7F0400A5, 0x7F0400A6, 0x7F0400A8, 0x7F0400A9,
      0x7F0400AA, 0x7F040145, 0x7F040146, 0x7F040148, 0x7F040149, 0x7F04014B
  };
}
