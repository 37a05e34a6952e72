/*
 * String-to-string property map backed by a ConcurrentHashMap that can be filled from a binary
 * property block. parse reads records from a ByteBuffer starting at an offset. An optional
 * FieldCallback can stop parsing by returning a nonzero status, and each record that passes is
 * stored through putRaw. Equality and hash code follow the map contents only.
 */
package transport;

import zmq.util.Wire;

import zmq.ZMQ;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Metadata {

  private final Map values = new ConcurrentHashMap();

  public boolean isEmpty() {
    return this.values.isEmpty();
  }

  public void put(String name, String value) {
    // ConcurrentHashMap rejects null values, so null is stored as an empty string; a null name
    // would still throw.
    if (value != null) {
      this.values.put(name, value);
    } else {
      this.values.put(name, "");
    }
  }

  public void putRaw(String name, String value) {
    put(name, value);
  }

  // Each property is a one-byte name length, the name, a four-byte value length and the value.
  public int parse(ByteBuffer buffer, int offset, FieldCallback fieldCallback) {
    // Working on a duplicate leaves the caller's buffer position unchanged.
    ByteBuffer dup = buffer.duplicate();
    ((Buffer) dup).position(offset);
    int remaining = dup.remaining();
    while (remaining > 1) {
      // Reads at an absolute index; a zero name length ends parsing, and any bytes left after it
      // produce the error code.
      int nameLen = Byte.toUnsignedInt(dup.get(offset));
      if (nameLen == 0) {
        break;
      }
      offset++;
      // The decrement accounts for the length byte just read.
      if (--remaining < nameLen) {
        break;
      }
      String name = new String(readBytes(dup, offset, nameLen), ZMQ.CHARSET);
      int valueLenOffset = offset + nameLen;
      remaining -= nameLen;
      if (remaining < 4) {
        break;
      }
      // A length above Integer.MAX_VALUE reads as negative and is rejected by the check below.
      int valueLen = Wire.getUInt32(dup, valueLenOffset);
      int valueOffset = valueLenOffset + 4;
      remaining -= 4;
      if (remaining < valueLen || valueLen < 0) {
        break;
      }
      byte[] valueContainer = readBytes(dup, valueOffset, valueLen);
      String value = new String(valueContainer, ZMQ.CHARSET);
      offset = valueOffset + valueLen;
      remaining -= valueLen;
      if (fieldCallback != null) {
        int status = fieldCallback.onField(name, valueContainer, value);
        if (status != 0) {
          return status;
        }
      }
      putRaw(name, value);
    }
    // E.g. bytes 3,'a','b','c',0,0,0,2,'x','y' from offset 0 store "abc" = "xy" and leave
    // remaining 0, so 0 is returned. Any truncated record, or one trailing byte, leaves remaining
    // above 0 and returns the nonzero code.
    if (remaining > 0) {
      return 156384820;
    }
    return 0;
  }

  public void putAll(Metadata source) {
    // Names present in both maps take the source's value.
    this.values.putAll(source.values);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof Metadata)) {
      return false;
    }
    Metadata other = (Metadata) o;
    return this.values.equals(other.values);
  }

  @Override
  public int hashCode() {
    return this.values.hashCode();
  }

  @Override
  public String toString() {
    return "Metadata=" + this.values;
  }

  private byte[] readBytes(ByteBuffer buffer, int offset, int length) {
    byte[] bytes = new byte[length];
    // Saves and restores the position, so the reads inside parse do not move dup.
    int pos = buffer.position();
    ((Buffer) buffer).position(offset);
    buffer.get(bytes, 0, length);
    ((Buffer) buffer).position(pos);
    return bytes;
  }

  public interface FieldCallback {
    /**
     * Returning 0 accepts the field; any other value ends parse with that value.
     */
    int onField(String name, byte[] value, String valueText);
  }
}
