/*
 * Binds one filter_list_content row: a delete image, an enabled check box and a text label under a
 * ConstraintLayout root. inflate builds the row and passes its root to bind. bind finds each view
 * among the root's descendants and either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first missing id.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.telveto.foreground.R;

public final class FilterListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterDelete;

  @NonNull
  public final CheckBox filterEnabled;

  @NonNull
  public final TextView filterText;

  private FilterListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterDelete, @NonNull CheckBox filterEnabled,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterDelete = filterDelete;
    this.filterEnabled = filterEnabled;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row itself as the returned root. A supplied
    // parent still provides the row's layout params.
    View root = inflater.inflate(R.layout.filter_list_content, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order delete, enabled, text, so when several views are missing only the
    // first of them is named.
    missingId: {
      id = R.id.filter_delete;
      ImageView filterDelete = ViewBindings.findChildViewById(rootView, id);
      if (filterDelete == null) {
        break missingId;
      }

      id = R.id.filter_enabled;
      // If the view with this id is not a CheckBox, the assignment fails with a ClassCastException
      // instead of the named NullPointerException.
      CheckBox filterEnabled = ViewBindings.findChildViewById(rootView, id);
      if (filterEnabled == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new FilterListContentBinding((ConstraintLayout) rootView, filterDelete, filterEnabled,
          filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
