/*
 * Binds the task_list_content_standard layout to ten typed fields. It is a MaterialCardView whose
 * content holds a completion image, title, due, project and tags text views, an icon for each of
 * the last three, and an accent bar view. Both inflate overloads end in bind, which searches for
 * each child by ID in the same order as the constructor's parameters. It stops at the first child
 * that is absent and throws a NullPointerException carrying that ID's resource name, so callers
 * only ever receive a fully populated binding.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import me.telveto.foreground.R;

public final class TaskListContentStandardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final TextView due;

  @NonNull
  public final ImageView icDate;

  @NonNull
  public final ImageView icProj;

  @NonNull
  public final ImageView icTags;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView tags;

  @NonNull
  public final View taskListCardAccentbar;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the order of the lookups in bind, with the root first. Every field is final,
   * so the views cannot be swapped after construction.
   */
  private TaskListContentStandardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContent, @NonNull ImageView complete, @NonNull TextView due,
      @NonNull ImageView icDate, @NonNull ImageView icProj, @NonNull ImageView icTags,
      @NonNull TextView project, @NonNull TextView tags, @NonNull View taskListCardAccentbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.complete = complete;
    this.due = due;
    this.icDate = icDate;
    this.icProj = icProj;
    this.icTags = icTags;
    this.project = project;
    this.tags = tags;
    this.taskListCardAccentbar = taskListCardAccentbar;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListContentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListContentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView by hand means bind always receives this
    // layout's MaterialCardView; passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.task_list_content_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListContentStandardBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root's descendants rather than the root itself, so these IDs must
      // sit on child views. A null result breaks out with id still set to the ID just tried.
      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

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

      id = R.id.ic_date;
      ImageView icDate = ViewBindings.findChildViewById(rootView, id);
      if (icDate == null) {
        break missingId;
      }

      id = R.id.ic_proj;
      ImageView icProj = ViewBindings.findChildViewById(rootView, id);
      if (icProj == null) {
        break missingId;
      }

      id = R.id.ic_tags;
      ImageView icTags = ViewBindings.findChildViewById(rootView, id);
      if (icTags == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.task_list_card_accentbar;
      // The accent bar is kept as a plain View, so any view type carrying this ID satisfies the
      // lookup.
      View taskListCardAccentbar = ViewBindings.findChildViewById(rootView, id);
      if (taskListCardAccentbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TaskListContentStandardBinding((MaterialCardView) rootView, cardContent, complete,
          due, icDate, icProj, icTags, project, tags, taskListCardAccentbar, title);
    }
    // Only the first failure is reported: if both ic_proj and tags are absent, the search stops at
    // ic_proj and the message names ic_proj alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
