package g.f.f.n.b;

/**
 * QR code error correction levels with the bits that encode them.
 */
public enum a {
    /**
     * The bits value e does not follow the L, M, Q, H order.
     */
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);


    public final int e;

    static {
        a[] levelsByBits = {M, L, H, Q};
    }

    a(int bits) {
        this.e = bits;
    }



}
