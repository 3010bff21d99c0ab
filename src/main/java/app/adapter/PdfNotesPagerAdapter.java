/*
 * Supplies one pager page for each entry in pages. Each page is a PdfNotesFragment made from that
 * entry's category. The page count is the size of pages.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.PdfNotesFragment;

import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

import java.util.List;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class PdfNotesPagerAdapter extends FragmentStatePagerAdapter {
    public List<StudyMaterialUniqueCategoryData> categories;
    public List<PDFNotesDynamicDataModel> pages;

    public PdfNotesPagerAdapter(FragmentManager fragmentManager, List<PDFNotesDynamicDataModel> list, List<StudyMaterialUniqueCategoryData> list2) {
        super(fragmentManager);
        this.pages = list;
        this.categories = list2;
    }

    @Override
    public Fragment getItem(int i10) {
        // A new fragment is built each time the pager asks for a page, with that page's category
        // passed to its constructor.
        return new PdfNotesFragment(this.pages.get(i10).getCategory());
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }
}
