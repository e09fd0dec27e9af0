package com.zoho.searchsdk.activities.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.preview.PreviewComponent;

/**
 * Shows an attachment (pdf, video, audio or image) on its own screen. It reads the extras that
 * PreviewComponent puts ("name", "showdownload", "previewurl", "extension", "entityID") and lets
 * a PreviewComponent place the viewer in its container.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_activity_preview);
        ZOSToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("name"));
        if (savedInstanceState == null) {
            new PreviewComponent(this, getIntent().getStringExtra("previewurl"), getIntent().getStringExtra("extension"),
                    getIntent().getStringExtra("name"), getIntent().getStringExtra("entityID"),
                    getIntent().getBooleanExtra("showdownload", false), false, false).showPreview();
        }
    }
}
