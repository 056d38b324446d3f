/*
 * Debounced click handler that MainFragment_ViewBinding attaches to the search clear icon. Each
 * click empties the search box through MainFragment.clearText.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearTextClickListener extends DebouncingOnClickListener {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  ClearTextClickListener(MainFragment_ViewBinding binding, MainFragment main) {
    this.binding = binding;
    fragment = main;
  }

  @Override
  public void doClick(View view) {
    fragment.clearText();
  }
}
