/*
 * An activity that inflates the activity_test layout when it is created and looks up its
 * test_image ImageView by id.
 */
package com.zoho.zohoone;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);

        ImageView imageView = findViewById(R.id.test_image);

    }

}
