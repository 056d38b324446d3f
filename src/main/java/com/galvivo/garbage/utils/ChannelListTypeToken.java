/*
 * Captures ArrayList of BaiduNewsTypeModel as a runtime type that Gson uses to parse channel
 * lists.
 */
package com.galvivo.garbage.utils;

import com.google.gson.reflect.TypeToken;
import com.galvivo.garbage.model.BaiduNewsTypeModel;

import java.util.ArrayList;

final class ChannelListTypeToken extends TypeToken<ArrayList<BaiduNewsTypeModel>> {
}
