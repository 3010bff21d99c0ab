package app.adapter;

import base.BaseCallback;

import com.tornevo.core.model.InstructorDataItem;

/**
 * No members; it only pins the generic type of BaseCallback to InstructorDataItem.
 */
class InstructorListAdapter extends BaseCallback<InstructorDataItem> {
    public InstructorListAdapter() {}
}
