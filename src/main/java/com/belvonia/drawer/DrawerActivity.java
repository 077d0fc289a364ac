/*
 * Builds a launcher screen from a plain ListView of two titles and starts the matching activity
 * when a title is tapped.
 */
package com.belvonia.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvonia.activity.PracticeTestActivity;
import com.belvonia.activity.PreviousPaperActivity;

public class DrawerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    /**
     * Parallel to mScreens: the title at index i opens the class at the same index, so both arrays
     * must keep the same order and length.
     */
    private static final String[] mTitles = {"Practice Test", "Previous Paper"};

    private static final Class<?>[] mScreens = {PracticeTestActivity.class, PreviousPaperActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitles));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes mScreens directly, so a title without a matching class would throw
        // ArrayIndexOutOfBoundsException.
        startActivity(new Intent(this, mScreens[position]));
    }
}
