/*
 * Gives Gson the full CourseCategoryItem type when onCreate parses the categoryItem JSON extra.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.gson.reflect.TypeToken;

class CourseCategoryItemTypeToken extends TypeToken<CourseCategoryItem> {

    public CourseCategoryItemTypeToken() {
    }
}
