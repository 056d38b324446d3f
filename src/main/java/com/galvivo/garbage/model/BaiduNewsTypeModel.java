/*
 * Holds a news channel entry (a numeric id and a name) and the startup routine that fills the
 * shared NewsCache channel list. init prefers the list saved in preferences. If nothing is saved,
 * it falls back to a fixed default set and saves that set. Equality and hashing use only the id.
 */
package com.galvivo.garbage.model;

import android.content.Context;

import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.utils.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaiduNewsTypeModel implements Serializable {
    public int id;
    public String name;

    public BaiduNewsTypeModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static void init(Context context) {
        NewsCache.newsTypes = PreferenceUtil.getUserChannelList(context);
        // A null saved list and an empty one both count as nothing saved. In that case, 18 default
        // channels are built in a fixed order.
        if (NewsCache.newsTypes == null || NewsCache.newsTypes.size() == 0) {
            List<BaiduNewsTypeModel> newsTypes = new ArrayList<>();
            newsTypes.add(new BaiduNewsTypeModel(1022, "推荐"));
            newsTypes.add(new BaiduNewsTypeModel(1012, "军事"));
            newsTypes.add(new BaiduNewsTypeModel(1033, "视频"));
            newsTypes.add(new BaiduNewsTypeModel(1043, "养生"));
            newsTypes.add(new BaiduNewsTypeModel(1001, "娱乐"));
            newsTypes.add(new BaiduNewsTypeModel(1021, "热点"));
            newsTypes.add(new BaiduNewsTypeModel(1002, "体育"));
            newsTypes.add(new BaiduNewsTypeModel(1006, "财经"));
            newsTypes.add(new BaiduNewsTypeModel(1013, "科技"));
            newsTypes.add(new BaiduNewsTypeModel(1007, "汽车"));
            newsTypes.add(new BaiduNewsTypeModel(1003, "图片"));
            newsTypes.add(new BaiduNewsTypeModel(1005, "手机"));
            newsTypes.add(new BaiduNewsTypeModel(1008, "房产"));
            newsTypes.add(new BaiduNewsTypeModel(1025, "搞笑"));
            newsTypes.add(new BaiduNewsTypeModel(1024, "美女"));
            newsTypes.add(new BaiduNewsTypeModel(1009, "时尚"));
            newsTypes.add(new BaiduNewsTypeModel(1034, "女人"));
            newsTypes.add(new BaiduNewsTypeModel(1036, "文化"));

            // The defaults go into NewsCache before the save call, which receives only the
            // context.
            NewsCache.newsTypes = newsTypes;
            PreferenceUtil.saveUserChannelList(context);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaiduNewsTypeModel) {
            BaiduNewsTypeModel model = (BaiduNewsTypeModel) obj;
            // Names are ignored: an entry with id 1022 equals any other entry with id 1022,
            // whatever its name.
            return (id == model.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returning the id gives equal entries equal hashes, which keeps HashSet and HashMap
        // lookups consistent with equals.
        return id;
    }
}
