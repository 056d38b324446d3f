/*
 * Binding for MainFragment. The constructor finds the search box and the clear icon, stores them
 * in the fragment and attaches the editor, text-change and click listeners, and unbind undoes each
 * step. The binding keeps its own references to those views and to the text watcher, so unbind can
 * detach exactly what it added.
 */
package com.galvivo.garbage.ui.main;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment_ViewBinding;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainFragment target;

  private View searchEditView;

  private TextWatcher searchEditTextWatcher;

  private View searchClearView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names every
    // field and method listed in this description.
    view = Utils.findRequiredView(source, R.id.et_search_edit, "field 'etSearchEdit', method 'goSearch', and method 'searchEditChanged'");
    target.etSearchEdit = Utils.castView(view, R.id.et_search_edit, "field 'etSearchEdit'", EditText.class);
    searchEditView = view;
    ((TextView) view).setOnEditorActionListener(new SearchEditorActionListener(this, target));
    // The watcher is kept in a field because removeTextChangedListener needs the same instance.
    searchEditTextWatcher = new SearchEditTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'clearText'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new ClearTextClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchEdit = null;
    target.ivSearchClear = null;

    ((TextView) searchEditView).setOnEditorActionListener(null);
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;

    searchClearView.setOnClickListener(null);
    searchClearView = null;

    super.unbind();
  }
}
