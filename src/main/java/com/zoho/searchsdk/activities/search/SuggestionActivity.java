/*
 * Lets the user type a query, which arrives in a "bundle" extra or starts empty. After each change
 * of the text, up to five matching recent searches are listed as tappable rows. Pressing search
 * submits the trimmed text, and tapping a row or speaking a query goes through openResults.
 * openResults opens the results screen for a valid query or the list page otherwise, and it
 * finishes this screen. promptSpeechInput is static and takes the activity and text view as
 * arguments, so another screen can call it too. That screen must already hold the microphone
 * permission.
 */
package com.zoho.searchsdk.activities.search;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.ListViewActivity;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.databinding.SearchsdkSuggestionBarBinding;
import com.zoho.searchsdk.databinding.SearchsdkSuggestionLayoutBinding;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search bar: the query is typed (or spoken) here, with the user's recent searches that match
 * it as suggestions, and is handed to {@link SearchActivity}. Opened by
 * ZohoOneSearchSDK.openSearchActivity() and from the results screen to edit or start a query
 * (extra "bundle" holding the "query_object").
 */
public class SuggestionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * At most five history rows are shown.
     */
    private static final int HISTORY_SUGGESTION_LIMIT = 5;

    private SearchsdkSuggestionBarBinding binding;
    private SearchQueryObject queryObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchsdkSuggestionBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Setting the class loader lets the bundle rebuild the parcelable query object.
            bundle.setClassLoader(SearchQueryObject.class.getClassLoader());
            queryObject = bundle.getParcelable("query_object");
        }
        // Without a passed query object, an empty query with mentioned-user id "-1" is used.
        if (queryObject == null) {
            queryObject = new SearchQueryObject();
            queryObject.setQuery("");
            queryObject.setMentionedUserZuid("-1");
        }
        // The cursor goes to the end of the pre-filled text: a query "report" puts the selection
        // at 6.
        if (queryObject.getQuery() != null) {
            binding.editQueryBox.setText(queryObject.getQuery());
            binding.editQueryBox.setSelection(queryObject.getQuery().length());
        }
        binding.backButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.mikeButton.setOnClickListener(this);
        binding.editQueryBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers the Enter key of a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    submitQuery();
                    return true;
                }
                return false;
            }
        });
        binding.editQueryBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showHistorySuggestions(s.toString());
            }
        });
        // Runs once for the pre-filled text; the watcher covers later edits.
        showHistorySuggestions(binding.editQueryBox.getText().toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.clear_button) {
            binding.editQueryBox.setText("");
        } else if (v.getId() == R.id.mike_button) {
            // Request code 1, as on the results screen.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                promptSpeechInput(this, this, binding.editQueryBox);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Voice input starts only when the first permission asked for is granted; a denial does
        // nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            promptSpeechInput(this, this, binding.editQueryBox);
        }
    }

    /** The user's recent searches containing the text, newest first; tapping one searches it again. */
    private void showHistorySuggestions(String text) {
        // Rows from the previous text are removed before the new list is built.
        binding.suggestion.removeAllViews();
        List<SearchHistoryObject> history;
        // A database error is treated as having no history.
        try {
            history = DBQueryUtil.getHistorySuggestionList(text, HISTORY_SUGGESTION_LIMIT);
        } catch (RuntimeException e) {
            history = new ArrayList<>();
        }
        // With no matches, no section or title is added.
        if (history.isEmpty()) {
            return;
        }
        SearchsdkSuggestionLayoutBinding section = SearchsdkSuggestionLayoutBinding.inflate(getLayoutInflater(), binding.suggestion, false);
        section.title.setText(R.string.searchsdk_suggestion_recent_searches);
        for (final SearchHistoryObject item : history) {
            ZOSTextView row = new ZOSTextView(this);
            row.setText(item.getQuery());
            // Padding values are raw pixels.
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The history entry is turned back into a query object before it is opened.
                    openResults(SuggestionActivity.this, ZOSUtil.getQueryObject(item));
                }
            });
            section.list.addView(row);
        }
        binding.suggestion.addView(section.getRoot());
    }

    private void submitQuery() {
        // Surrounding spaces are removed: "  invoice " becomes "invoice".
        queryObject.setQuery(binding.editQueryBox.getText().toString().trim());
        openResults(this, queryObject);
    }

    /**
     * A valid query opens the results (an open results screen gets it as a new intent); otherwise
     * the list page of the selected service opens, as ZohoOneSearchSDK does for such a query.
     */
    static void openResults(Activity activity, SearchQueryObject searchQueryObject) {
        Intent intent;
        // The query object decides whether it is a searchable query.
        if (searchQueryObject.isValidQuery()) {
            intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("query_object", searchQueryObject);
            // If a results screen is already in the task, the screens above it are closed and it
            // receives this intent as a new one instead of a second copy starting.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(activity, ListViewActivity.class);
            // The list page gets a service name only when a service is selected.
            if (searchQueryObject.getServiceSelected() != null) {
                intent.putExtra("service_name", searchQueryObject.getServiceSelected());
            }
        }
        activity.startActivity(intent);
        // Only this screen closes itself; other callers stay open under the new screen.
        if (activity instanceof SuggestionActivity) {
            activity.finish();
        }
    }

    /**
     * Voice input: listens with the device's speech recogniser while a dialog shows, puts what was
     * heard into queryView and searches it. Needs RECORD_AUDIO (the callers ask for it first).
     */
    public static void promptSpeechInput(final Activity activity, Context context, final TextView queryView) {
        // Without a recognition service on the device, a message is shown and nothing is recorded.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            Toast.makeText(context, R.string.searchsdk_suggestion_voice_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.searchsdk_suggestion_listening)
                .setNegativeButton(R.string.searchsdk_suggestion_cancel, null)
                .create();
        // Every way the dialog closes (error, result or the cancel button) releases the
        // recogniser.
        dialog.setOnDismissListener(d -> recognizer.destroy());
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                dialog.dismiss();
            }

            @Override
            public void onResults(Bundle results) {
                dialog.dismiss();
                ArrayList<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // No candidates means no search and no change to the text.
                if (heard == null || heard.isEmpty()) {
                    return;
                }
                // Only the first candidate is used, both for the text view and the query.
                queryView.setText(heard.get(0));
                // A fresh query object is used, so no service selection or other state from the
                // current query goes with a spoken search.
                SearchQueryObject spoken = new SearchQueryObject();
                spoken.setQuery(heard.get(0));
                spoken.setMentionedUserZuid("-1");
                openResults(activity, spoken);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The dialog is shown before listening starts, so a failure reported at once can still
        // dismiss it.
        dialog.show();
        recognizer.startListening(intent);
    }
}
