/*
 * Shows a welcome title and description from string resources, and a start button that moves on to
 * login.
 */
package com.belmero.whiteflix.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belmero.whiteflix.R;
import com.belmero.whiteflix.ui.profile.login.LoginActivity;

import app.dao.welcome.WelcomeDao;

/**
 * Shown once, on the first launch: a word about the app, then the login screen.
 */
public final class WelcomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The two nulls are passed as they are; only the string resources are used below.
        WelcomeDao page = new WelcomeDao(null, null, R.string.welcome_title, R.string.welcome_description);
        ((TextView) findViewById(R.id.textWelcomeTitle)).setText(page.title);
        ((TextView) findViewById(R.id.textWelcomeDescription)).setText(page.description);
        findViewById(R.id.buttonWelcomeStart).setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            // finish removes this screen, so Back from the login screen does not return here.
            finish();
        });
    }
}
