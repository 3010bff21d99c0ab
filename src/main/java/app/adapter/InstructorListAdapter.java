package app.adapter;

import com.google.gson.reflect.TypeToken;

import com.tornevo.core.model.InstructorDataItem;

/**
 * No members; it only pins the generic type of TypeToken to InstructorDataItem.
 */
class InstructorListAdapter extends TypeToken<InstructorDataItem> {
    public InstructorListAdapter() {}
}
