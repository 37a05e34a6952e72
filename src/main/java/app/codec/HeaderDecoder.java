/*
 * Decodes length-prefixed frames as a three-step state machine on one 8-byte buffer. flagsReady
 * reads one flag byte; a one- or eight-byte size step then hands the length to the base Decoder
 * and switches reading to the message body; messageReady resets for the next frame. allocate
 * stamps the flags saved by flagsReady onto the message, so flagsReady must run before the size
 * step of each frame.
 */
package app.codec;

import zmq.util.Wire;

import zmq.Msg;

import zmq.io.coder.IDecoder.Step;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HeaderDecoder extends zmq.io.coder.Decoder {

    private final ByteBuffer buffer;
    private int flags;

    public HeaderDecoder(zmq.util.Errno parent, int index, long maxLength, zmq.msg.MsgAllocator handler) {
        super(parent, index, maxLength, handler);
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(8);
        this.buffer = byteBufferAllocate;
        ((Buffer) byteBufferAllocate).limit(1);
        nextStep(byteBufferAllocate, this.flagsReady);
    }

    @Override // i7.a_2
    protected Msg allocate(int i) {
        Msg message = super.allocate(i);
        message.setFlags(this.flags);
        return message;
    }

    @Override // i7.a_2
    protected Step.Result eightByteSizeReady() {
        ((Buffer) this.buffer).position(0);
        ((Buffer) this.buffer).limit(8);
        // Long form: all eight buffer bytes from offset 0 go to Wire.getUInt64. An ERROR result skips the e
        // call.
        Step.Result result = sizeReady(Wire.getUInt64(this.buffer, 0));
        if (result != Step.Result.ERROR) {
            nextStep(this.inProgress, this.messageReady);
        }
        return result;
    }

    @Override // i7.a_2
    protected Step.Result flagsReady() {
        // Cleared for every frame so flags from the previous frame do not carry over.
        this.flags = 0;
        byte header = this.buffer.get(0);
        if ((header & 1) > 0) {
            this.flags |= 1;
        }
        if ((header & 4) > 0) {
            this.flags |= 2;
        }
        ((Buffer) this.buffer).position(0);
        // Bit 2 selects the long size form; for example, header 3 sets Msg flag 1 and reads an
        // eight-byte length.
        if ((header & 2) > 0) {
            ((Buffer) this.buffer).limit(8);
            nextStep(this.buffer, this.eightByteSizeReady);
        } else {
            ((Buffer) this.buffer).limit(1);
            nextStep(this.buffer, this.oneByteSizeReady);
        }
        return Step.Result.MORE_DATA;
    }

    @Override // i7.a_2
    protected Step.Result messageReady() {
        ((Buffer) this.buffer).position(0);
        ((Buffer) this.buffer).limit(1);
        // Rearming flagsReady before returning DECODED lets the next frame start right after this
        // body.
        nextStep(this.buffer, this.flagsReady);
        return Step.Result.DECODED;
    }

    @Override // i7.a_2
    protected Step.Result oneByteSizeReady() {
        byte length = this.buffer.get(0);
        // Masking reads the byte as unsigned, so byte -56 gives length 200 rather than a negative
        // size.
        Step.Result result = sizeReady(length & 255);
        if (result != Step.Result.ERROR) {
            nextStep(this.inProgress, this.messageReady);
        }
        return result;
    }
}
