/*
 * Activity that only sets the activity_home_container layout when created; it keeps no fields and
 * adds no other logic.
 */
package com.garsavex.parentapp.home.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garsavex.parentapp.R;

public final class HomeContainerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_container);
    }
}
