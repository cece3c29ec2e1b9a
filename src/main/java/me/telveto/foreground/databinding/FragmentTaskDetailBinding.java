/*
 * Binds the fragment_task_detail layout: a toolbar, complete and delete buttons, name, project and
 * tags fields, a priority spinner, a user attribute list with an add button, and two embedded
 * date_layout sections. inflate creates the tree and passes its root to bind, which looks up each
 * view in a fixed order. For the due and wait dates, bind finds the included root and hands it to
 * DateLayoutBinding.bind, so those fields are nested bindings rather than plain views. A missing
 * view at either level ends in a NullPointerException naming that view's id.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import me.telveto.foreground.R;

public final class FragmentTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionComplete;

  @NonNull
  public final MaterialButton actionDelete;

  @NonNull
  public final ImageButton addUserAttribute;

  /**
   * A nested binding. Its views are reached as detailDueDate.date and so on, and its included root
   * through detailDueDate.getRoot().
   */
  @NonNull
  public final DateLayoutBinding detailDueDate;

  @NonNull
  public final TextInputEditText detailName;

  @NonNull
  public final Spinner detailPriority;

  @NonNull
  public final TextInputEditText detailProject;

  @NonNull
  public final TextInputEditText detailTags;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final DateLayoutBinding detailWaitDate;

  /**
   * A ScrollView here, unlike the NestedScrollView held by the field of the same name in
   * FragmentFiltersBinding.
   */
  @NonNull
  public final ScrollView taskDetailContent;

  @NonNull
  public final LinearLayout userAttributeList;

  @NonNull
  public final TextView userAttributesText;

  private FragmentTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionComplete, @NonNull MaterialButton actionDelete,
      @NonNull ImageButton addUserAttribute, @NonNull DateLayoutBinding detailDueDate,
      @NonNull TextInputEditText detailName, @NonNull Spinner detailPriority,
      @NonNull TextInputEditText detailProject, @NonNull TextInputEditText detailTags,
      @NonNull Toolbar detailToolbar, @NonNull DateLayoutBinding detailWaitDate,
      @NonNull ScrollView taskDetailContent, @NonNull LinearLayout userAttributeList,
      @NonNull TextView userAttributesText) {
    this.rootView = rootView;
    this.actionComplete = actionComplete;
    this.actionDelete = actionDelete;
    this.addUserAttribute = addUserAttribute;
    this.detailDueDate = detailDueDate;
    this.detailName = detailName;
    this.detailPriority = detailPriority;
    this.detailProject = detailProject;
    this.detailTags = detailTags;
    this.detailToolbar = detailToolbar;
    this.detailWaitDate = detailWaitDate;
    this.taskDetailContent = taskDetailContent;
    this.userAttributeList = userAttributeList;
    this.userAttributesText = userAttributesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's LinearLayout, which bind casts
    // to. A supplied parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves id at the view just tried, and the throw below turns it into a name. For
    // example, a missing detail_priority produces the message for R.id.detail_priority.
    missingId: {
      id = R.id.action_complete;
      MaterialButton actionComplete = ViewBindings.findChildViewById(rootView, id);
      if (actionComplete == null) {
        break missingId;
      }

      id = R.id.action_delete;
      MaterialButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.add_user_attribute;
      ImageButton addUserAttribute = ViewBindings.findChildViewById(rootView, id);
      if (addUserAttribute == null) {
        break missingId;
      }

      id = R.id.detail_dueDate;
      // Looked up as a plain View because it is only the root of an included layout and is passed
      // on to DateLayoutBinding.bind.
      View detailDueDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDueDate == null) {
        break missingId;
      }
      // The nested bind searches only inside this included root, so the due and wait sections can
      // both contain views with ids date and time without clashing. If a view inside is missing,
      // DateLayoutBinding.bind throws its own NullPointerException naming the inner id, and the
      // outer id set above is never reported.
      DateLayoutBinding binding_detailDueDate = DateLayoutBinding.bind(detailDueDate);

      id = R.id.detail_name;
      TextInputEditText detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.detail_priority;
      Spinner detailPriority = ViewBindings.findChildViewById(rootView, id);
      if (detailPriority == null) {
        break missingId;
      }

      id = R.id.detail_project;
      TextInputEditText detailProject = ViewBindings.findChildViewById(rootView, id);
      if (detailProject == null) {
        break missingId;
      }

      id = R.id.detail_tags;
      TextInputEditText detailTags = ViewBindings.findChildViewById(rootView, id);
      if (detailTags == null) {
        break missingId;
      }

      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.detail_waitDate;
      View detailWaitDate = ViewBindings.findChildViewById(rootView, id);
      if (detailWaitDate == null) {
        break missingId;
      }
      // As with the due date, this is a separate DateLayoutBinding over the wait section's own
      // subtree. Its root must be a LinearLayout, or DateLayoutBinding.bind fails with a
      // ClassCastException.
      DateLayoutBinding binding_detailWaitDate = DateLayoutBinding.bind(detailWaitDate);

      id = R.id.task_detail_content;
      ScrollView taskDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailContent == null) {
        break missingId;
      }

      id = R.id.user_attribute_list;
      LinearLayout userAttributeList = ViewBindings.findChildViewById(rootView, id);
      if (userAttributeList == null) {
        break missingId;
      }

      id = R.id.user_attributes_text;
      TextView userAttributesText = ViewBindings.findChildViewById(rootView, id);
      if (userAttributesText == null) {
        break missingId;
      }

      // rootView is cast last, after all lookups and both nested binds have succeeded.
      return new FragmentTaskDetailBinding((LinearLayout) rootView, actionComplete, actionDelete,
          addUserAttribute, binding_detailDueDate, detailName, detailPriority, detailProject,
          detailTags, detailToolbar, binding_detailWaitDate, taskDetailContent, userAttributeList,
          userAttributesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
