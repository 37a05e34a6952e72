/*
 * Writes each message as a flag byte, a length and the body, alternating between sizeReady and
 * messageReady. The header layout is the one HeaderDecoder reads.
 */
package app.codec;

import zmq.util.Errno;
import zmq.util.Wire;

import zmq.io.coder.Encoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HeaderEncoder extends Encoder {

    private final ByteBuffer headerBuffer;

    public HeaderEncoder(Errno parent, int index) {
        super(parent, index);
        this.headerBuffer = ByteBuffer.allocate(9);
        initStep(sizeReady, true);
    }

    @Override // i7.e_2
    protected void sizeReady() {
        byte flags = inProgress.hasMore() ? (byte) 1 : (byte) 0;
        // Sizes above 255 set bit 2 and use eight length bytes: size 300 gives limit 9, while size
        // 255 uses a one-byte length and limit 2.
        if (inProgress.size() > 255) {
            flags = (byte) (flags | 2);
        }
        byte header = inProgress.isCommand() ? (byte) (flags | 4) : flags;
        int length = inProgress.size();
        ((Buffer) this.headerBuffer).position(0);
        this.headerBuffer.put(header);
        if (length > 255) {
            ((Buffer) this.headerBuffer).limit(9);
            Wire.putUInt64(this.headerBuffer, length);
        } else {
            ((Buffer) this.headerBuffer).limit(2);
            this.headerBuffer.put((byte) length);
        }
        ByteBuffer byteBuffer = this.headerBuffer;
        nextStep(byteBuffer, byteBuffer.limit(), messageReady, false);
    }

    @Override // i7.e_2
    protected void messageReady() {
        // The step back to sizeReady passes true, as initStep does, since it begins the next
        // message.
        nextStep(inProgress.buf(), inProgress.size(), sizeReady, true);
    }
}
