/*
 * Text watcher that passes every change in the search field to MainFragment; the before and after
 * callbacks do nothing.
 */
package com.galvivo.garbage.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards text changes of the search field to MainFragment.searchEditChanged.
 */
class SearchEditTextWatcher implements TextWatcher {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  SearchEditTextWatcher(MainFragment_ViewBinding binding, MainFragment main) {
    this.binding = binding;
    fragment = main;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Passes the text, start position and old and new lengths on unchanged.
    fragment.searchEditChanged(s, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
