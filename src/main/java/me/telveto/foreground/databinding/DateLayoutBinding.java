/*
 * Holds typed references to the views of the date_layout resource: a clear button, plus date and
 * time text fields with their input layouts. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up each required descendant in turn and either builds an instance
 * or throws a NullPointerException naming the first id it could not find. The constructor is
 * private, so instances come only from bind, and every public field is non-null once an object
 * exists.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.telveto.foreground.R;

public final class DateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearTimeDate;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextInputEditText time;

  @NonNull
  public final TextInputLayout timeInputLayout;

  private DateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearTimeDate,
      @NonNull TextInputEditText date, @NonNull TextInputLayout dateInputLayout,
      @NonNull TextInputEditText time, @NonNull TextInputLayout timeInputLayout) {
    this.rootView = rootView;
    this.clearTimeDate = clearTimeDate;
    this.date = date;
    this.dateInputLayout = dateInputLayout;
    this.time = time;
    this.timeInputLayout = timeInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done below, so the returned root is the layout's own
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.date_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if clear_time_date exists but date does not, the break at the date check leaves id
    // = R.id.date for the message below.
    missingId: {
      id = R.id.clear_time_date;
      ImageButton clearTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (clearTimeDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateInputLayout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextInputEditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeInputLayout;
      TextInputLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DateLayoutBinding((LinearLayout) rootView, clearTimeDate, date, dateInputLayout,
          time, timeInputLayout);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the absent view as it is named in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
