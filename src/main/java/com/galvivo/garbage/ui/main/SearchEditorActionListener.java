/*
 * Forwards editor actions from the search box to MainFragment.goSearch. The returned value decides
 * whether the action is consumed or left to the default handling.
 */
package com.galvivo.garbage.ui.main;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  SearchEditorActionListener(MainFragment_ViewBinding binding, MainFragment main) {
    this.binding = binding;
    fragment = main;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    return fragment.goSearch(textView, actionId, keyEvent);
  }
}
