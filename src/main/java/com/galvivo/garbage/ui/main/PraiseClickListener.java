/*
 * Debounced click handler for the rate-the-app row. It hands the view to MineFragment.click, which
 * uses the view id to choose the branch that opens the app market.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PraiseClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  PraiseClickListener(MineFragment_ViewBinding binding, MineFragment mine) {
    this.binding = binding;
    fragment = mine;
  }

  @Override
  public void doClick(View view) {
    fragment.click(view);
  }
}
