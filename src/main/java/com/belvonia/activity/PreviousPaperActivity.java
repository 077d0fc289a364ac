/*
 * Fetches previous-paper notices for the current student and shows them in a vertical list.
 * onCreate sets up the layout and toolbar, then calls getNoticeData when connected or shows an
 * alert otherwise. getNoticeData opens a progress dialog and sends a GET request through a new
 * Volley queue. On a success status, the listener turns the data array into NoticeItem objects
 * that back a PreviousPaperAdapter on the RecyclerView. The success, failure-status, parse-error
 * and network-error paths each dismiss the dialog, and onDestroy stops the queue.
 */
package com.belvonia.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belvonia.R;
import com.belvonia.adapter.PreviousPaperAdapter;
import com.belvonia.customItem.NoticeItem;
import com.belvonia.drawer.DrawerActivity;
import com.belvonia.helper.CustomTextMedium;
import com.belvonia.untils.CheckConnection;
import com.belvonia.untils.Credentials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviousPaperActivity extends AppCompatActivity {

    private PreviousPaperAdapter previousPaperAdapter;
    /**
     * Shared with the response listener. It is cleared on every parsed response before refilling,
     * so a repeated request does not duplicate rows.
     */
    ArrayList<NoticeItem> noticeItems = new ArrayList<>();
    @InjectView(R.id.lvFaq)
    RecyclerView faqRecyclerView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    CustomTextMedium toolTitle;
    RecyclerView.LayoutManager mLayoutManager;
    CheckConnection chk;
    /**
     * Holds the most recent progress dialog. showDialog(false) dismisses this one, so it must have
     * been created by an earlier showDialog(true).
     */
    ProgressDialog dialog;
    /**
     * Kept so onDestroy can stop it; it stays null when the offline branch skips the request.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back);
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolTitle.setText("Previous Paper");
        chk = new CheckConnection(PreviousPaperActivity.this);
        // Connectivity is checked once at creation; when offline, only the alert is shown and no
        // request is made.
        if (chk.isConnected()) {
            getNoticeData();
        } else {
            getDialog();
        }
    }

    private void getNoticeData() {
        // Opened before sending, so the loading dialog stays up until one of the listeners closes
        // it.
        showDialog(true);

        // The student id from Credentials and the fixed notice type previous_paper travel in the
        // query string. The response body must be a JSON object with status, message and data
        // fields.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://exam-portal.example/Api/GetAllNotice?studentID=" + Credentials.getUserID(PreviousPaperActivity.this)+"&noticeType=previous_paper", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String message;
                Log.i("Response Notice::", "Response Notice::::" + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // optString never returns null, so a missing status just fails the equals
                    // check and is treated like a failure.
                    String status = jsonObject.optString("status");
                    message = jsonObject.optString("message");
                    noticeItems.clear();
                    if (status.equals("success")) {
                        showDialog(false);
                        // getJSONArray throws JSONException when data is absent or not an array,
                        // which sends control to the catch block.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String noticeId = object.optString("n_id");
                            String noticeSubject = object.optString("notice_subject");
                            String notice = object.optString("notice");
                            // Each item stores only the id and subject, and entries keep the order
                            // of the response array.
                            NoticeItem noticeItem = new NoticeItem();
                            noticeItem.setNoticeId(noticeId);
                            noticeItem.setNoticeSubject(noticeSubject);
                            noticeItems.add(noticeItem);
                        }
                        // A new adapter and layout manager are built on each success and attached
                        // to the list, rather than an existing adapter being refreshed.
                        previousPaperAdapter = new PreviousPaperAdapter(PreviousPaperActivity.this, noticeItems);
                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        faqRecyclerView.setLayoutManager(mLayoutManager);
                        faqRecyclerView.setAdapter(previousPaperAdapter);
                    } else {
                        showDialog(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialog(false);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showDialog(false);
            }
        }) {
            // The student id is already in the query string, so the parameter map stays empty.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }


        };
        // A fresh queue is created per call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(PreviousPaperActivity.this);
        requestQueue.add(stringRequest);
        // The timeout is 500000 ms, that is 500 seconds, with 0 retries, so a timeout or failure
        // goes straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    private void showDialog(boolean isShow) {
        if(isShow) {
            // ProgressDialog.show already displays the dialog; the stored reference is what a
            // later dismiss uses.
            dialog = ProgressDialog.show(PreviousPaperActivity.this, "", "Loading.....");
            dialog.show();
        }else{
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no further queued request is processed once
        // the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Like the toolbar arrow below, back opens DrawerActivity and finishes this screen instead
        // of popping the back stack.
        Intent intent = new Intent(PreviousPaperActivity.this, DrawerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(PreviousPaperActivity.this, DrawerActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the offline alert, using the device-default light dialog theme on Lollipop and above
     * and the default theme below. Its positive button only dismisses the alert, leaving the list
     * empty.
     */
    private void getDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage("It looks like your internet connection is off. Please turn it on and again")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
