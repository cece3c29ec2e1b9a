/*
 * Binds the list_widget layout: a LinearLayout root with a logo image and a list view. bind looks
 * up the two descendants by id and uses the root itself for the widget field. It returns a
 * binding, or throws a NullPointerException naming the first missing id.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.telveto.foreground.R;

public final class ListWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Refers to the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout widget;

  @NonNull
  public final ListView widgetListView;

  private ListWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout widget, @NonNull ListView widgetListView) {
    this.rootView = rootView;
    this.logo = logo;
    this.widget = widget;
    this.widgetListView = widgetListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, since findChildViewById only searches below the root.
      // The cast runs between the two lookups, so a wrong root type raises a ClassCastException
      // even if widgetListView is also missing.
      LinearLayout widget = (LinearLayout) rootView;

      id = R.id.widgetListView;
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      return new ListWidgetBinding((LinearLayout) rootView, logo, widget, widgetListView);
    }
    // For example, if logo is found but widgetListView is not, id is R.id.widgetListView here, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
