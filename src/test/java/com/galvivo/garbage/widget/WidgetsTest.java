/*
 * Robolectric tests for two custom widgets, built on the test application context. The first test
 * checks that CommonExceptLayout.wrap puts a new layout into the wrapped view's place in its
 * parent and keeps the view's own LayoutParams object. It also checks that wrap rejects a view
 * that is already wrapped or has no parent. It then switches the layout between the content and
 * its error and empty panel. The second test checks that SettingItemView reads each attribute in
 * an AttributeSet onto the matching child view.
 */
package com.galvivo.garbage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivo.garbage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * One application context from Robolectric, used to build every view in both tests.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void exceptLayoutTakesTheViewsPlaceAndSwitchesBetweenContentAndErrors() {
        LinearLayout parent = new LinearLayout(context);
        // A sibling placed ahead of content puts content at index 1 rather than 0, so the check
        // below shows that the wrapper takes over that index.
        parent.addView(new View(context));
        View content = new View(context);
        // Explicit params give a known object, so assertSame can show that this same instance
        // moves to the wrapper.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 20);
        parent.addView(content, params);

        CommonExceptLayout layout = CommonExceptLayout.wrap(content);
        assertSame(layout, parent.getChildAt(1));
        assertSame(params, layout.getLayoutParams());
        // The error and empty panel starts hidden right after wrapping.
        assertEquals(View.GONE, layout.getExceptionLayout().getVisibility());
        try {
            CommonExceptLayout.wrap(content);
            fail("a view already wrapped");
        } catch (IllegalStateException expected) {
        }
        // A view with no parent has no place to be swapped into, so wrap must throw here too.
        try {
            CommonExceptLayout.wrap(new View(context));
            fail("a view without parent");
        } catch (IllegalStateException expected) {
        }

        ViewGroup except = layout.getExceptionLayout();
        TextView hint = except.findViewById(R.id.except_hint);
        View retry = except.findViewById(R.id.error_btn);
        // No refresh listener is set yet, so the error panel is expected to show without the retry
        // button.
        layout.showDefaultError();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, except.getVisibility());
        assertEquals(context.getString(R.string.except_error_hint), hint.getText().toString());
        // The shadow records the resource id the drawable was loaded from, which shows which image
        // the panel set.
        assertEquals(R.drawable.ic_except_error, shadowOf(((ImageView) except.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, retry.getVisibility());

        // The listener does nothing; only its presence matters, since after it is set showEmpty is
        // expected to show the retry button.
        layout.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layout.showEmpty();
        assertEquals(context.getString(R.string.except_empty_hint), hint.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(context.getString(R.string.except_retry), ((TextView) retry).getText().toString());

        // Going back to content must reverse both visibilities.
        layout.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, except.getVisibility());
    }

    @Test
    public void settingRowReadsEachAttributeAtItsIndex() {
        // Attribute values are given as strings, and Robolectric converts each one to its declared
        // type, such as a color or a boolean.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "检查更新")
                .addAttribute(R.attr.rightText, "有新版本")
                .addAttribute(R.attr.titleColor, "#FF0000")
                .addAttribute(R.attr.isShowArrow, "false")
                .addAttribute(R.attr.isShowBottomLine, "false")
                .build();
        SettingItemView row = new SettingItemView(context, attrs);
        TextView title = row.findViewById(R.id.tv_title);
        assertEquals("检查更新", title.getText().toString());
        // The string "#FF0000" has no alpha, so it resolves to an opaque color, 0xFFFF0000.
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals("有新版本", ((TextView) row.findViewById(R.id.tv_rightText)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bottom_line).getVisibility());
        // No left icon attribute is given, so the left icon is expected to stay GONE.
        assertEquals(View.GONE, row.findViewById(R.id.iv_leftIcon).getVisibility());
    }
}
