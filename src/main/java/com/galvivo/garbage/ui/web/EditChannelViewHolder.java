package com.galvivo.garbage.ui.web;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.recyclerview.viewholder.ItemViewHolder;

public class EditChannelViewHolder extends ItemViewHolder<BaiduNewsTypeModel> {

    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;

    public EditChannelViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_channel_item);
    }

    @Override
    public void setData(BaiduNewsTypeModel data) {
        super.setData(data);

        // Only channel 1022 ("推荐" in the catalogue) gets the accent colour; a reused cell of any
        // other id gets the layout's text colour back.
        if (data.id == 1022) {
            tvChannelName.setTextColor(mContext.getResources().getColor(R.color.chart_effective));
        } else {
            tvChannelName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        }

        tvChannelName.setText(data.name);
    }
}
