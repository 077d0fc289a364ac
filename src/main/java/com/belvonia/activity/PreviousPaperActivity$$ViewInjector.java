/*
 * Binds the previous-paper screen's toolbar, title text and list (the lvFaq RecyclerView) to the
 * activity's fields; reset sets all three back to null.
 */
package com.belvonia.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.belvonia.R;
import com.belvonia.helper.CustomTextMedium;

public class PreviousPaperActivity$$ViewInjector
{
    /**
     * findRequiredView fails with the quoted field name when an id is absent, so this runs only
     * after the layout is inflated.
     */
    public static void inject(ButterKnife.Finder finder, PreviousPaperActivity target, Object source)
    {
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar,
                "field 'toolbar'");
        target.toolTitle = (CustomTextMedium) finder.findRequiredView(source, R.id.toolbar_title,
                "field 'toolTitle'");
        target.faqRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.lvFaq,
                "field 'faqRecyclerView'");
    }

    public static void reset(PreviousPaperActivity target)
    {
        target.toolbar = null;
        target.toolTitle = null;
        target.faqRecyclerView = null;
    }
}
