/*
 * Tests whether a message begins with the characters of testString, optionally preceded by one
 * byte that must hold the string's length.
 */
package transport;

public abstract class ByteMatcher {
  public static boolean matches(zmq.Msg buffer, String testString, boolean hasExtraFirstByte) {
    int testLength = testString.length();
    // E.g. testString "READY" with a length byte needs at least 6 bytes; shorter messages fail
    // before any byte is read.
    if (buffer.size() < (hasExtraFirstByte ? 1 : 0) + testLength) {
      return false;
    }
    boolean matches = true;
    // The mask reads the length byte as unsigned, 0 to 255.
    if (hasExtraFirstByte && testLength != (buffer.get(0) & 255)) {
      matches = false;
    }
    if (matches) {
      for (int i = hasExtraFirstByte ? 1 : 0; i < testLength + (hasExtraFirstByte ? 1 : 0); i++) {
        // The index is shifted by one when a length byte leads, so byte i is compared with
        // character i - 1.
        matches = buffer.get(i) == testString.charAt(i - (hasExtraFirstByte ? 1 : 0));
        if (!matches) {
          break;
        }
      }
    }
    return matches;
  }
}
