/*
 * Stores references to the arrays passed in, not copies, so later changes to either array show
 * through.
 */
package g.f.f.n.c;

/**
 * Simple pair of (byte[],byte[]).
 */
public final class a {

  public final byte[] a;
  public final byte[] b;

  public a(byte[] first, byte[] second) {
    this.a = first;
    this.b = second;
  }

}
