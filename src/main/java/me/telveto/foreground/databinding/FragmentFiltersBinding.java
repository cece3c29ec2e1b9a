/*
 * Binds the fragment_filters layout, a CoordinatorLayout screen holding an app bar, a toolbar,
 * inclusion and exclusion toggle buttons, type and parameter input fields, an add button and a
 * recycler view of current filters. Callers get an instance through inflate, which inflates the
 * layout and passes its root to bind, or by calling bind directly on an existing tree. bind checks
 * fifteen views in a fixed order and stops at the first missing one, reporting its resource name
 * in a NullPointerException. The private constructor runs only when all fifteen are present, so no
 * public field is ever null.
 */
package me.telveto.foreground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.telveto.foreground.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addFilterButton;

  @NonNull
  public final TextView addFilterTextView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView currentFiltersText;

  @NonNull
  public final MaterialButton filterExclusionButton;

  @NonNull
  public final MaterialButton filterInclusionButton;

  /**
   * The toggle group and its two buttons are stored separately; bind finds each button from the
   * root, not through the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup filterInclusionGroup;

  @NonNull
  public final AppCompatAutoCompleteTextView filterParameter;

  /**
   * The container and the editable field are separate lookups, so each needs its own id in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout filterParameterContainer;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final TextInputEditText filterType;

  @NonNull
  public final TextInputLayout filterTypeContainer;

  @NonNull
  public final RecyclerView filtersRecyclerview;

  /**
   * Declared as a NestedScrollView here, while the field of the same name in
   * FragmentTaskDetailBinding is a ScrollView; each binding checks only its own layout.
   */
  @NonNull
  public final NestedScrollView taskDetailContent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addFilterButton, @NonNull TextView addFilterTextView,
      @NonNull AppBarLayout appBar, @NonNull TextView currentFiltersText,
      @NonNull MaterialButton filterExclusionButton,
      @NonNull MaterialButton filterInclusionButton,
      @NonNull MaterialButtonToggleGroup filterInclusionGroup,
      @NonNull AppCompatAutoCompleteTextView filterParameter,
      @NonNull TextInputLayout filterParameterContainer, @NonNull Toolbar filterToolbar,
      @NonNull TextInputEditText filterType, @NonNull TextInputLayout filterTypeContainer,
      @NonNull RecyclerView filtersRecyclerview, @NonNull NestedScrollView taskDetailContent,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.addFilterButton = addFilterButton;
    this.addFilterTextView = addFilterTextView;
    this.appBar = appBar;
    this.currentFiltersText = currentFiltersText;
    this.filterExclusionButton = filterExclusionButton;
    this.filterInclusionButton = filterInclusionButton;
    this.filterInclusionGroup = filterInclusionGroup;
    this.filterParameter = filterParameter;
    this.filterParameterContainer = filterParameterContainer;
    this.filterToolbar = filterToolbar;
    this.filterType = filterType;
    this.filterTypeContainer = filterTypeContainer;
    this.filtersRecyclerview = filtersRecyclerview;
    this.taskDetailContent = taskDetailContent;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below, so inflate returns the
    // layout's own root, which bind requires to be a CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves id holding the id just tried. For example, if the first four views exist
    // but filter_exclusion_button does not, id is R.id.filter_exclusion_button when control
    // reaches the throw.
    missingId: {
      id = R.id.add_filter_button;
      // findChildViewById searches the root's descendants but never the root itself, so none of
      // these fifteen views can be the root.
      MaterialButton addFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (addFilterButton == null) {
        break missingId;
      }

      id = R.id.addFilterTextView;
      TextView addFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFilterTextView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.current_filters_text;
      TextView currentFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (currentFiltersText == null) {
        break missingId;
      }

      id = R.id.filter_exclusion_button;
      MaterialButton filterExclusionButton = ViewBindings.findChildViewById(rootView, id);
      if (filterExclusionButton == null) {
        break missingId;
      }

      id = R.id.filter_inclusion_button;
      MaterialButton filterInclusionButton = ViewBindings.findChildViewById(rootView, id);
      if (filterInclusionButton == null) {
        break missingId;
      }

      id = R.id.filter_inclusion_group;
      // A view found with this id but of another class fails at this assignment with a
      // ClassCastException, not the named NullPointerException.
      MaterialButtonToggleGroup filterInclusionGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterInclusionGroup == null) {
        break missingId;
      }

      id = R.id.filter_parameter;
      AppCompatAutoCompleteTextView filterParameter = ViewBindings.findChildViewById(rootView, id);
      if (filterParameter == null) {
        break missingId;
      }

      id = R.id.filter_parameter_container;
      TextInputLayout filterParameterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterParameterContainer == null) {
        break missingId;
      }

      id = R.id.filter_toolbar;
      // The search covers the whole subtree below the root, so nesting depth does not matter. If
      // two descendants shared an id, the match in the earliest child subtree would be returned.
      Toolbar filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextInputEditText filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.filter_type_container;
      TextInputLayout filterTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeContainer == null) {
        break missingId;
      }

      id = R.id.filters_recyclerview;
      RecyclerView filtersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerview == null) {
        break missingId;
      }

      id = R.id.task_detail_content;
      NestedScrollView taskDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailContent == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a CoordinatorLayout
      // throws a ClassCastException here.
      return new FragmentFiltersBinding((CoordinatorLayout) rootView, addFilterButton,
          addFilterTextView, appBar, currentFiltersText, filterExclusionButton,
          filterInclusionButton, filterInclusionGroup, filterParameter, filterParameterContainer,
          filterToolbar, filterType, filterTypeContainer, filtersRecyclerview, taskDetailContent,
          toolbarLayout);
    }
    // getResourceName gives the package:type/entry form, so the message names the view as it
    // appears in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
