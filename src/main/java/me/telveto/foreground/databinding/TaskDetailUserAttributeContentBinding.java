/*
 * Binds the task_detail_user_attribute_content layout to typed final fields: a delete icon, plus
 * two text input layouts with their edit fields, one for a key and one for a value. Both inflate
 * overloads end in bind, or a caller can pass an already inflated root to bind directly. bind
 * looks up each child by ID and throws a NullPointerException naming the first ID it cannot find.
 * So a binding object exists only when all five children were found.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.telveto.foreground.R;

public final class TaskDetailUserAttributeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextInputEditText key;

  @NonNull
  public final TextInputLayout keyContainer;

  @NonNull
  public final TextInputEditText value;

  @NonNull
  public final TextInputLayout valueContainer;

  private TaskDetailUserAttributeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextInputEditText key,
      @NonNull TextInputLayout keyContainer, @NonNull TextInputEditText value,
      @NonNull TextInputLayout valueContainer) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.key = key;
    this.keyContainer = keyContainer;
    this.value = value;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailUserAttributeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailUserAttributeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent can still supply
    // layout params. Attaching happens by hand below, so bind always gets this layout's own root;
    // inflating with attachment on would return parent instead.
    View root = inflater.inflate(R.layout.task_detail_user_attribute_content, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailUserAttributeContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.key;
      TextInputEditText key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.key_container;
      TextInputLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyContainer == null) {
        break missingId;
      }

      id = R.id.value;
      TextInputEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_container;
      TextInputLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException, and that can only happen after all five children were found.
      return new TaskDetailUserAttributeContentBinding((ConstraintLayout) rootView, deleteIcon, key,
          keyContainer, value, valueContainer);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null. For
    // example, if key is found but key_container is not, the message names key_container and value
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
