package app.codec;

import G7.d_2;
import G7.k_2;

import i7.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HeaderEncoder extends e_2 {

    private final ByteBuffer headerBuffer;

    public HeaderEncoder(d_2 parent, int index) {
        super(parent, index);
        // Nine bytes hold the header plus an eight-byte length. The short form uses only two.
        this.headerBuffer = ByteBuffer.allocate(9);
        c(k, true);
    }

    @Override // i7.e_2
    protected void g() {
        byte flags = h.l() ? (byte) 1 : (byte) 0;
        // Lengths above 255 set bit 2 and use the long form. Length 300 gives limit 9, while 200
        // gives limit 2.
        if (h.K() > 255) {
            flags = (byte) (flags | 2);
        }
        byte header = h.p() ? (byte) (flags | 4) : flags;
        int length = h.K();
        ((Buffer) this.headerBuffer).position(0);
        this.headerBuffer.put(header);
        if (length > 255) {
            ((Buffer) this.headerBuffer).limit(9);
            k_2.i(this.headerBuffer, length);
        } else {
            ((Buffer) this.headerBuffer).limit(2);
            this.headerBuffer.put((byte) length);
        }
        ByteBuffer byteBuffer = this.headerBuffer;
        // Only the bytes up to the chosen limit are sent, either 2 or 9.
        e(byteBuffer, byteBuffer.limit(), j, false);
    }

    @Override // i7.e_2
    protected void h() {
        e(h.a(), h.K(), k, true);
    }
}
