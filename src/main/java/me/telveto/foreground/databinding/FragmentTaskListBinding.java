/*
 * Binds the fragment_task_list layout: an app bar, a toolbar, a logo image, a floating action
 * button, a frame layout and an included task list section. bind finds each view below the root
 * and turns the included section into a TaskListBinding by passing its root to
 * TaskListBinding.bind. The CoordinatorLayout root is exposed twice, through getRoot() and as
 * taskListParent. Any missing view stops binding with a NullPointerException naming its id.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.telveto.foreground.R;

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView logo;

  /**
   * A nested binding over the included section rather than a single view.
   */
  @NonNull
  public final TaskListBinding taskListInclude;

  /**
   * The same object that getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout taskListParent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTaskListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frameLayout, @NonNull ImageView logo,
      @NonNull TaskListBinding taskListInclude, @NonNull CoordinatorLayout taskListParent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.logo = logo;
    this.taskListInclude = taskListInclude;
    this.taskListParent = taskListParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own CoordinatorLayout as the returned root, which bind
    // depends on.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, if fab is absent, id is R.id.fab and
    // the message names it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.task_list_include;
      View taskListInclude = ViewBindings.findChildViewById(rootView, id);
      if (taskListInclude == null) {
        break missingId;
      }
      // Whatever TaskListBinding.bind requires of the included subtree is checked here, before
      // toolbar is looked up, so a failure inside the section is reported ahead of a missing
      // toolbar.
      TaskListBinding binding_taskListInclude = TaskListBinding.bind(taskListInclude);

      // findChildViewById only searches the root's descendants, so this field is not looked up but
      // taken from rootView by a cast. That cast fails with a ClassCastException if the root is
      // another type.
      CoordinatorLayout taskListParent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTaskListBinding((CoordinatorLayout) rootView, appBar, fab, frameLayout,
          logo, binding_taskListInclude, taskListParent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
