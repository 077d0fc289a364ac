/*
 * Shows a practice-test form with a toolbar, three spinners filled from fixed string arrays and a
 * search button. onCreate sets the layout, binds the views through ButterKnife and styles the
 * action bar. It then calls setListener, which builds one adapter per spinner and registers the
 * activity as the button's click listener. Both the back key and the toolbar home arrow open
 * DrawerActivity and finish this screen.
 */
package com.belvonia.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvonia.R;
import com.belvonia.drawer.DrawerActivity;
import com.belvonia.helper.CustomButton;
import com.belvonia.helper.CustomTextMedium;

public class PracticeTestActivity extends AppCompatActivity implements View.OnClickListener{


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    CustomTextMedium toolTitle;
    @InjectView(R.id.spinCategory)
    Spinner categorySpinner;
    @InjectView(R.id.spinSubCategory)
    Spinner subCategorySpinner;

    @InjectView(R.id.spinSubject)
    Spinner subjectSpinner;

    @InjectView(R.id.btn_search)
    CustomButton submit;

    /**
     * The first entry of each array is example text. Because it sits at position 0, it is what
     * each spinner shows until the user picks another item.
     */
    private static String[] mCategory = {"eg Hindi etc..", "Hindi", "English"};

    private static String[] mSubcategory = {"eg Bank PO etc..", "Bank PO", "SSC GCL","SSC CHSL"};

    private static String[] mSubject = {"eg English PO etc..", "English PO", "Reasoning PO","Quant PO"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practicetest);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        // Without it, toolbar is still null when it is handed to setSupportActionBar.
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back);
        // SRC_ATOP keeps the arrow's shape but paints it white before it becomes the up indicator.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolTitle.setText("Practice Test");
        setListener();
    }

    private void setListener()
    {
        // spinner_item_row draws the closed spinner, while the platform's
        // simple_spinner_dropdown_item draws each row of the open list. The same pattern repeats
        // for the other two spinners.
        ArrayAdapter adapter = new ArrayAdapter( PracticeTestActivity.this, R.layout.spinner_item_row);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        adapter.addAll(mCategory);

        categorySpinner.setAdapter(adapter);

        ArrayAdapter subCategoryAdapter = new ArrayAdapter( PracticeTestActivity.this, R.layout.spinner_item_row);

        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        subCategoryAdapter.addAll(mSubcategory);

        subCategorySpinner.setAdapter(subCategoryAdapter);


        ArrayAdapter subjectAdapter = new ArrayAdapter( PracticeTestActivity.this, R.layout.spinner_item_row);

        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        subjectAdapter.addAll(mSubject);

        subjectSpinner.setAdapter(subjectAdapter);

        submit.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // Instead of popping to whatever screen came before, back starts DrawerActivity and
        // finishes this one, removing it from the back stack.
        Intent intent = new Intent(PracticeTestActivity.this, DrawerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow behaves like back, then falls through to super, whose result is returned.
        if (id == android.R.id.home) {
            Intent intent = new Intent(PracticeTestActivity.this, DrawerActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.btn_search:
                break;
        }
    }
}
