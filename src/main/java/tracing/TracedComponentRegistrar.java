/*
 * Rebuilds the component list of a ComponentRegistrar in the same order. Components whose i() is
 * null pass through unchanged. Each one with a name is replaced by the result of r() given a new
 * factory. That factory calls c_2.b with the name, runs the original h() factory on the container,
 * and calls c_2.a afterwards.
 */
package tracing;

import M3.d_2;
import M3.i_2;

import com.google.firebase.components.ComponentRegistrar;

import tracing.c_2;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements i_2 {

  @Override
  public List a(ComponentRegistrar container) {
    List result = new ArrayList();
    for (M3.c_2 component : (List<M3.c_2>) container.getComponents()) {
      String name = component.i();
      if (name != null) {
        // Named components are created inside a trace section carrying their name.
        final M3.c_2 componentRef = component;
        component =
            componentRef.r(
                (d_2 componentContainer) -> {
                  try {
                    c_2.b(name);
                    return componentRef.h().a(componentContainer);
                  } finally {
                    // In finally, so c_2.a still follows c_2.b when the original factory throws.
                    c_2.a();
                  }
                });
      }
      result.add(component);
    }
    return result;
  }
}
