/*
 * Shows the activity_main4 layout when created, with no other setup or behavior.
 */
package com.garterix.myapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Main4Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
    }
}
