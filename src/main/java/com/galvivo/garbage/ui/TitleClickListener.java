package com.galvivo.garbage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced tap on a title bar control. BaseTitleActivity.titleClick picks the action by view id.
 */
class TitleClickListener extends DebouncingOnClickListener {
  final BaseTitleActivity_ViewBinding binding;
  final BaseTitleActivity activity;

  TitleClickListener(BaseTitleActivity_ViewBinding binding, BaseTitleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleClick(view);
  }
}
