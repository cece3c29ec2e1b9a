/*
 * Binds the task_list_content_compact layout, a CardView holding a completion image and due and
 * title text views, to typed fields. The inflate overloads end in bind, which finds the three
 * children by ID in a fixed order and casts the root only after all were found. The first absent
 * child stops the search and is named in a NullPointerException.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.telveto.foreground.R;

public final class TaskListContentCompactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final TextView due;

  @NonNull
  public final TextView title;

  private TaskListContentCompactBinding(@NonNull CardView rootView, @NonNull ImageView complete,
      @NonNull TextView due, @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.due = due;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListContentCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListContentCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and calling addView separately below means bind always receives the
    // inflated CardView, not parent, which inflating with attachment on would return.
    View root = inflater.inflate(R.layout.task_list_content_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListContentCompactBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root view is not a CardView.
      return new TaskListContentCompactBinding((CardView) rootView, complete, due, title);
    }
    // id is whatever ID was set at the break: with complete and due present but title absent, the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
