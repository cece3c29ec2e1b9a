/*
 * Binds the task_list_content_widget layout, a LinearLayout with due and title text views, to
 * typed fields. Both inflate overloads end in bind, which looks up the two children by ID and then
 * uses the root itself as the widgetItem field. If a child is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.telveto.foreground.R;

public final class TaskListContentWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView due;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetItem;

  private TaskListContentWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView due,
      @NonNull TextView title, @NonNull LinearLayout widgetItem) {
    this.rootView = rootView;
    this.due = due;
    this.title = title;
    this.widgetItem = widgetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListContentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListContentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_list_content_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListContentWidgetBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.due;
      TextView due = ViewBindings.findChildViewById(rootView, id);
      if (due == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widgetItem is the root cast to LinearLayout, so it and getRoot return the same view. The
      // cast comes after the lookups, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      LinearLayout widgetItem = (LinearLayout) rootView;

      return new TaskListContentWidgetBinding((LinearLayout) rootView, due, title, widgetItem);
    }
    // When due is absent, title is never searched and the message names due.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
