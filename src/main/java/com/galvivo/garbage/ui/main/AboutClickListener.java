/*
 * Forwards each debounced click to MineFragment.click, passing the clicked view, so one fragment
 * method handles this control along with its siblings.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  AboutClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.click(view);
  }
}
