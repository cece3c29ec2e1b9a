/*
 * Binds the task_list_container layout, a single FrameLayout with no child lookups, so the root
 * and the taskListContainer field are the same view. inflate ends in bind, which only checks for
 * null and casts.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.telveto.foreground.R;

public final class TaskListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout taskListContainer;

  private TaskListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout taskListContainer) {
    this.rootView = rootView;
    this.taskListContainer = taskListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListContainerBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts, because casting null does not
    // throw. The result would be a binding whose fields are null, since there is no child lookup
    // here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout taskListContainer = (FrameLayout) rootView;

    return new TaskListContainerBinding((FrameLayout) rootView, taskListContainer);
  }
}
