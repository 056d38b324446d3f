/*
 * Tests the list adapter by calling it by hand rather than through a RecyclerView: the bind helper
 * asks for the view type at a position, creates a holder of that type and binds it, as the
 * recycler would. The adapter is built with true as its last argument, and the tests show a footer
 * row counted after the items. The first test shows that page 0 replaces the contents and later
 * pages append. The second shows that a row's click returns the item bound to that row.
 */
package com.galvivo.garbage.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.recyclerview.viewholder.DefaultFooterViewHolder;
import com.galvivo.garbage.recyclerview.viewholder.ItemViewHolder;
import com.galvivo.garbage.ui.web.EditChannelViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test starts with an
     * empty adapter.
     */
    private final BaseListAdapter<BaiduNewsTypeModel, EditChannelViewHolder> adapter =
            new BaseListAdapter<>(RuntimeEnvironment.getApplication(), EditChannelViewHolder.class, true);
    /**
     * The parent supplies only a context and layout params for inflating holders and is never
     * attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * The view type is looked up first, so a footer position gets the footer holder and not an
     * item holder.
     */
    private RecyclerView.ViewHolder bind(int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndTheFooterComesLast() {
        adapter.appendItems(Arrays.asList(new BaiduNewsTypeModel(1022, "推荐"), new BaiduNewsTypeModel(1012, "军事")), 0);
        adapter.appendItems(Collections.singletonList(new BaiduNewsTypeModel(1033, "视频")), 1);
        adapter.appendItems(Collections.<BaiduNewsTypeModel>emptyList(), 2);
        // Three items over pages 0 to 2 plus one footer gives 4; the empty page 2 adds no rows.
        assertEquals(4, adapter.getItemCount());
        assertEquals("视频", ((TextView) bind(2).itemView.findViewById(R.id.tv_channel_name)).getText().toString());
        // Position 3 is one past the last item, so it must be the footer holder.
        RecyclerView.ViewHolder footer = bind(3);
        assertTrue(footer instanceof DefaultFooterViewHolder);
        // With no further items after the pages above, the footer shows its no-more-data text.
        assertEquals("没有更多了", ((TextView) footer.itemView.findViewById(R.id.tv_no_data)).getText().toString());

        // A second page 0 drops all three earlier items: one new item plus the footer gives 2.
        adapter.appendItems(Collections.singletonList(new BaiduNewsTypeModel(1043, "养生")), 0);
        assertEquals(2, adapter.getItemCount());
        assertEquals("养生", ((TextView) bind(0).itemView.findViewById(R.id.tv_channel_name)).getText().toString());
        // A null page 0 clears the items without throwing, leaving only the footer, so the count
        // is 1.
        adapter.appendItems(null, 0);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aRowsClickGivesItsOwnItemAndNothingOnceTheListenerIsCleared() {
        final List<BaiduNewsTypeModel> clicked = new ArrayList<>();
        // The listener is set before any holder exists, yet it still reaches the holders created
        // below.
        adapter.setOnItemClickListener(new ItemViewHolder.OnItemClickListener<BaiduNewsTypeModel>() {
            @Override
            public void onItemClick(BaiduNewsTypeModel data) {
                clicked.add(data);
            }
        });
        BaiduNewsTypeModel first = new BaiduNewsTypeModel(1022, "推荐");
        adapter.appendItems(Arrays.asList(first, new BaiduNewsTypeModel(1012, "军事")), 0);
        RecyclerView.ViewHolder firstRow = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        RecyclerView.ViewHolder secondRow = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(firstRow, 0);
        adapter.bindViewHolder(secondRow, 1);
        // Only the first row is clicked, so a list holding just the first item shows the click
        // carries that row's own item.
        firstRow.itemView.performClick();
        assertEquals(Collections.singletonList(first), clicked);

        ((ItemViewHolder) firstRow).setOnItemClickListener(null);
        // After the listener is cleared on the holder itself, a click adds nothing and the count
        // stays 1.
        firstRow.itemView.performClick();
        assertEquals(1, clicked.size());
    }
}
