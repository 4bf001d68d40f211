/*
 * Stores a grid of byte values row by row, with width b and height c. Accessors take (x, y) but
 * index the array as [y][x], so out-of-range coordinates throw ArrayIndexOutOfBoundsException.
 * toString prints 0 and 1 cells and blanks any other value.
 */
package g.f.f.n.c;

/**
 * 字节矩阵
 */
public final class b {

  public final byte[][] a;
  public final int b;
  public final int c;

  public b(int width, int height) {
    this.a = new byte[height][width];
    this.b = width;
    this.c = height;
  }



  public byte a(int x, int y) {
    return a[y][x];
  }

  public void a(int x, int y, int value) {
    // The int is narrowed to a byte, so only its low 8 bits are kept.
    a[y][x] = (byte) value;
  }

  public void a(int x,int y,boolean bit){
    a[y][x] = (byte) (bit?1:0);
  }

  @Override
  public String toString() {
    // Capacity allows two characters per cell plus spare room for the line breaks.
    StringBuilder result = new StringBuilder(2 * b * c + 2);
    for (int y = 0; y < c; ++y) {
      byte[] bytes = a[y];
      for (int x = 0; x < b; ++x) {
        switch (bytes[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            // Any other value, such as -1, prints as two spaces, which keeps the columns aligned.
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

}
