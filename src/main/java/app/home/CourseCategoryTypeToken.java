package app.home;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * The type of the stored course-category list, for Gson.
 */
public final class CourseCategoryTypeToken extends TypeToken<List<CourseCategoryItem>> {
}
