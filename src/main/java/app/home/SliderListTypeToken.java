/*
 * Gson type token describing a list of SliderModel subtypes for deserialization.
 */
package app.home;

import com.tornevo.core.model.SliderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SliderListTypeToken extends TypeToken<List<? extends SliderModel>> {}
