/*
 * Debounced click handler for the feedback row, attached by MineFragment_ViewBinding. It passes
 * the view to MineFragment.click, which picks the action from the view's id.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  FeedbackClickListener(MineFragment_ViewBinding binding, MineFragment mine) {
    this.binding = binding;
    fragment = mine;
  }

  @Override
  public void doClick(View view) {
    fragment.click(view);
  }
}
