package com.obvevia.premarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The lookup that the hand-written view bindings share with generated ones: a required child view,
 * or a NullPointerException that names the missing id.
 */
public final class Views {
  private Views() {
  }

  @NonNull
  public static <T extends View> T require(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
