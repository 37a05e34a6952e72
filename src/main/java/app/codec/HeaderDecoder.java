package app.codec;

import G7.k_2;

import g7.i_2;

import i7.g_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Reads a one-byte header, then a one-byte or eight-byte length. The header bits mirror
 * HeaderEncoder.
 */
public class HeaderDecoder extends i7.a_2 {

    private final ByteBuffer buffer;
    private int flags;

    public HeaderDecoder(G7.d_2 parent, int index, long maxLength, w7.a_2 handler) {
        super(parent, index, maxLength, handler);
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(8);
        this.buffer = byteBufferAllocate;
        ((Buffer) byteBufferAllocate).limit(1);
        f(byteBufferAllocate, this.l);
    }

    @Override // i7.a_2
    protected i_2 g(int i) {
        i_2 message = super.g(i);
        message.F(this.flags);
        return message;
    }

    @Override // i7.a_2
    protected g_2.a_2.a_3 h() {
        ((Buffer) this.buffer).position(0);
        ((Buffer) this.buffer).limit(8);
        // Long form: all eight buffer bytes from offset 0 go to k_2.c. An ERROR result skips the e
        // call.
        g_2.a_2.a_3 result = l(k_2.c(this.buffer, 0));
        if (result != g_2.a_2.a_3.ERROR) {
            e(this.i, this.m);
        }
        return result;
    }

    @Override // i7.a_2
    protected g_2.a_2.a_3 i() {
        this.flags = 0;
        byte header = this.buffer.get(0);
        // Header bit 1 becomes flag 1 and header bit 4 becomes flag 2.
        if ((header & 1) > 0) {
            this.flags |= 1;
        }
        if ((header & 4) > 0) {
            this.flags |= 2;
        }
        ((Buffer) this.buffer).position(0);
        // Header bit 2 selects an eight-byte length. Otherwise the length is one byte.
        if ((header & 2) > 0) {
            ((Buffer) this.buffer).limit(8);
            f(this.buffer, this.k);
        } else {
            ((Buffer) this.buffer).limit(1);
            f(this.buffer, this.j);
        }
        return g_2.a_2.a_3.MORE_DATA;
    }

    @Override // i7.a_2
    protected g_2.a_2.a_3 j() {
        ((Buffer) this.buffer).position(0);
        ((Buffer) this.buffer).limit(1);
        // After a message, the buffer returns to one byte so the next header can be read.
        f(this.buffer, this.l);
        return g_2.a_2.a_3.DECODED;
    }

    @Override // i7.a_2
    protected g_2.a_2.a_3 k() {
        byte length = this.buffer.get(0);
        // Masking reads the byte as unsigned, so byte -1 gives 255.
        g_2.a_2.a_3 result = l(length & 255);
        if (result != g_2.a_2.a_3.ERROR) {
            e(this.i, this.m);
        }
        return result;
    }
}
