package transport;

import g7.j_2;

public class FirstCallSession extends h7.i_2 {

  /**
   * True until the first I1 call. reset sets it again, so each reset returns the preset message
   * once more.
   */
  boolean first = true;

  public FirstCallSession(IoThread nioThread, boolean qa, g7.v_2 config, j_2 handler, q7.a_2 context) {
    super(nioThread, qa, config, handler, context);
  }

  // The first message pulled after creation or reset is the preset one.
  @Override
  protected g7.i_2 I1() {
    if (first) {
      first = false;
      return g.S;
    }
    return super.I1();
  }

  @Override
  protected void reset() {
    super.reset();
    first = true;
  }
}
