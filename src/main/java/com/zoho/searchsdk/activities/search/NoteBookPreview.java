/*
 * Hosts one notebook callout fragment, which gets the launch extras as its arguments. Back presses
 * go to that fragment first and close the screen only when it does not consume them.
 */
package com.zoho.searchsdk.activities.search;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.callout.NoteBookCallOutFragment;

/**
 * Shows the current notebook result on its own screen: the notebook's callout, whose open note
 * card is closed first by back.
 */
public class NoteBookPreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_book_preview);
        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            NoteBookCallOutFragment fragment = new NoteBookCallOutFragment();
            // The intent's extras pass through unchanged as the fragment's arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.notebook_fragment_container, fragment).commit();
        }
        // An enabled callback replaces the default back behaviour, so closing the screen has to be
        // done explicitly below.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.notebook_fragment_container);
                // handleBackPress returning true means the fragment used the press; otherwise, or
                // if the container holds another fragment, the activity finishes.
                if (!(fragment instanceof NoteBookCallOutFragment) || !((NoteBookCallOutFragment) fragment).handleBackPress()) {
                    finish();
                }
            }
        });
    }
}
