/*
 * Robolectric tests for MainActivity's search bar and its first tab page. Each test builds a new
 * activity with setup(), then works its views directly. The clear icon follows the edit text. The
 * keyboard search action either shows a toast for blank input or starts NewsDetailWebViewActivity
 * with URL and title extras. BaseFragment's loading callback drives a swipe refresh layout that
 * the test injects by reflection.
 */
package com.galvivo.garbage.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment;
import com.galvivo.garbage.ui.web.NewsDetailWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void clearIconFollowsTheTextAndEmptiesTheField() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.et_search_edit);
        View clear = activity.findViewById(R.id.iv_search_clear);
        // With no text typed yet, the clear icon starts hidden.
        assertEquals(View.GONE, clear.getVisibility());

        edit.setText("电池");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        // The click's effects may be posted to the main looper, so idling it runs them before the
        // field and icon are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void searchKeyOpensTheAnswerPageAndBlankInputOnlyToasts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.et_search_edit);

        // Input made only of spaces counts as blank, so no activity starts and only the toast
        // appears.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请输入要搜索的物品名称", ShadowToast.getTextOfLatestToast());

        edit.setText("电池");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The started activity is read here without idling the looper, so the start must happen
        // inside onEditorAction itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The query is the typed text with a fixed suffix: "电池" gives wd=电池是什么垃圾. The title extra
        // carries that same query text.
        assertEquals("https://m.baidu.com/s?wd=电池是什么垃圾", intent.getStringExtra("KEY_URL"));
        assertEquals("电池是什么垃圾", intent.getStringExtra("KEY_TITLE"));
    }

    @Test
    public void aPageWithARefreshLayoutShowsLoadingOnIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab's page is looked up by the "tab_fragment0" tag, so it must already be
        // added when setup() returns.
        BaseFragment page = (BaseFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_fragment0");
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        // mSwipeRefresh is private in BaseFragment, so reflection puts a new layout in it.
        // onLoadingChanged must then set and clear that layout's refreshing flag.
        Field field = BaseFragment.class.getDeclaredField("mSwipeRefresh");
        field.setAccessible(true);
        field.set(page, refresh);
        page.onLoadingChanged(true);
        assertTrue(refresh.isRefreshing());
        page.onLoadingChanged(false);
        assertFalse(refresh.isRefreshing());
    }
}
