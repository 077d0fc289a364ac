/*
 * Binds the practice-test screen's six views to the activity's fields by looking up each id in the
 * given source, and sets the same six fields back to null on reset.
 */
package com.belvonia.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.belvonia.R;
import com.belvonia.helper.CustomButton;
import com.belvonia.helper.CustomTextMedium;

public class PracticeTestActivity$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field name when the
     * id is absent. The source must therefore already hold the inflated layout.
     */
    public static void inject(ButterKnife.Finder finder, PracticeTestActivity target, Object source)
    {
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar,
                "field 'toolbar'");
        target.toolTitle = (CustomTextMedium) finder.findRequiredView(source, R.id.toolbar_title,
                "field 'toolTitle'");
        target.categorySpinner = (Spinner) finder.findRequiredView(source, R.id.spinCategory,
                "field 'categorySpinner'");
        target.subCategorySpinner = (Spinner) finder.findRequiredView(source, R.id.spinSubCategory,
                "field 'subCategorySpinner'");
        target.subjectSpinner = (Spinner) finder.findRequiredView(source, R.id.spinSubject,
                "field 'subjectSpinner'");
        target.submit = (CustomButton) finder.findRequiredView(source, R.id.btn_search,
                "field 'submit'");
    }

    /**
     * Clears every field that inject set, so the activity no longer holds references to its views.
     */
    public static void reset(PracticeTestActivity target)
    {
        target.toolbar = null;
        target.toolTitle = null;
        target.categorySpinner = null;
        target.subCategorySpinner = null;
        target.subjectSpinner = null;
        target.submit = null;
    }
}
