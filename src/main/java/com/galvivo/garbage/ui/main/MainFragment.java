/*
 * Search screen with a text box and a clear icon that is visible only while the box holds text.
 * The Enter or search key opens a Baidu search for the typed item in NewsDetailWebViewActivity.
 * MainFragment_ViewBinding binds the views and routes editor, text-change and click events to
 * goSearch, searchEditChanged and clearText.
 */
package com.galvivo.garbage.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment;
import com.galvivo.garbage.ui.web.NewsDetailWebViewActivity;
import com.galvivo.garbage.utils.ToastUtil;

public class MainFragment extends BaseFragment {

    @BindView(R.id.et_search_edit)
    EditText etSearchEdit;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected String getPageName() {
        return "搜索页面";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.iv_search_clear)
    public void clearText() {
        // Setting empty text fires searchEditChanged, which then hides the clear icon.
        etSearchEdit.setText("");
    }

    @OnTextChanged(value = R.id.et_search_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void searchEditChanged(CharSequence text, int start, int before, int count) {
        ivSearchClear.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @OnEditorAction(value = R.id.et_search_edit)
    boolean goSearch(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the hardware Enter key, which arrives with a KeyEvent. IME_ACTION_SEARCH
        // comes from the soft keyboard's search button, where the event may be null.
        if ((actionId == EditorInfo.IME_NULL) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
            // The Enter key comes down and up: only the key-down searches, the key-up is consumed.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }

            // Spaces are stripped only for this emptiness check. So "  " is rejected, while "a b"
            // is searched with its space kept.
            if (TextUtils.isEmpty(etSearchEdit.getText().toString().replaceAll(" ", ""))) {
                ToastUtil.showToast(context, "请输入要搜索的物品名称");
            } else {
                String url = "https://m.baidu.com/s?wd=" + etSearchEdit.getText().toString() + "是什么垃圾";
                NewsDetailWebViewActivity.startWithTitle(context, url, etSearchEdit.getText().toString() + "是什么垃圾");
            }

            return true;
        }

        // Any other action is not consumed, so the default editor handling applies.
        return false;
    }

}
