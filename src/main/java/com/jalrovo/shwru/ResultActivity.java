/*
 * Shows the final score exactly as the string extra holds it, with no parsing; with no extra,
 * getStringExtra gives null and the text view shows empty.
 */
package com.jalrovo.shwru;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the final score that GameTimer hands over in FINAL_SCORE_VALUE_EXTRA.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ((TextView) findViewById(R.id.finalScoreTxt)).setText(getIntent().getStringExtra("FINAL_SCORE_VALUE_EXTRA"));
    }
}
