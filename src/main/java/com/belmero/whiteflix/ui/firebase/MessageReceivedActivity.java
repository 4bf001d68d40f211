/*
 * Routes an incoming intent to a screen, then finishes itself on every path. It reads two kinds of
 * intent. The custom action OPEN_FIREBASE_ACTIVITY uses its "type" and "value" extras to choose a
 * web page or a movie. ACTION_VIEW links use their first path segment to choose a movie detail or
 * live TV. Movie routes go through openMovieDetail, which passes a ContentReference to
 * MainActivity on a cleared task. openMainScreen is the fallback for empty ids, unknown types,
 * short paths and any other action.
 */
package com.belmero.whiteflix.ui.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belmero.whiteflix.R;
import com.belmero.whiteflix.ui.main.MainActivity;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import app.movies.ContentReference;
import app.splash.LiveTvIntentFactory;

import com.google.androidbrowserhelper.trusted.TwaLauncher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles notification clicks and deep links.
 */

public final class MessageReceivedActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (Intrinsics.areEqual(intent.getAction(), "OPEN_FIREBASE_ACTIVITY")) {
                // Both extras default to "" when the bundle or the key is missing, so the switch
                // below never receives null, which a switch on a String would throw on.
                String type = "";
                if (intent.getExtras() != null) {
                    Bundle bundle = intent.getExtras();
                    type = bundle.getString("type");
                    if (type == null) {
                        type = "";
                    }
                }
                String value = "";
                if (intent.getExtras() != null) {
                    Bundle bundle = intent.getExtras();
                    value = bundle.getString("value");
                    if (value == null) {
                        value = "";
                    }
                }
                switch (type) {
                    case "web":
                        // An empty value gives no page to open, so it goes to the main screen
                        // instead.
                        if (value.length() > 0) {
                            Uri uri = Uri.parse(value);
                            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
                            TrustedWebActivityIntentBuilder intentTransparent = new TrustedWebActivityIntentBuilder(uri);
                            intentTransparent.setToolbarColor(ContextCompat.getColor(this, R.color.colorBlack));
                            Intrinsics.checkExpressionValueIsNotNull(intentTransparent, "TrustedWebActivityIntent\u2026rRes(R.color.colorBlack))");
                            intentTransparent.buildCustomTabsIntent();
                            TwaLauncher helper = new TwaLauncher(this);
                            // Opens the page as a Trusted Web Activity with a black toolbar, using
                            // the library's Custom Tabs fallback strategy for browsers that cannot
                            // show one.
                            helper.launch(intentTransparent, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY);
                            finish();
                        } else {
                            openMainScreen();
                        }
                        return;
                    case "movie":
                        // The value is the movie id, with no slug; an empty id ends on the main
                        // screen through openMovieDetail. Any other type leaves the switch and
                        // falls through to the main screen.
                        openMovieDetail(value, "");
                        return;
                }
            } else if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_VIEW)) {
                Uri data = intent.getData();
                // A missing data URI is treated like an empty path, so the route falls back to the
                // main screen.
                List<String> listPath = data != null ? data.getPathSegments() : null;
                if (listPath == null) {
                    listPath = new ArrayList<>();
                }
                // The null check on the first segment keeps the String switch from throwing.
                if (!listPath.isEmpty() && listPath.get(0) != null) {
                    switch (listPath.get(0)) {
                        case "info":
                            if (listPath.size() > 1) {
                                // Example: /info/123 gives segments [info, 123] and opens movie
                                // 123 with an empty slug, while /info alone breaks out to the main
                                // screen.
                                openMovieDetail((listPath.get(1) != null) ? listPath.get(1) : "", "");
                                return;
                            }
                            break;
                        case "watch":
                            // Needs four segments, and the second is skipped. Example:
                            // /watch/x/123/some-title gives id 123 and slug some-title, while
                            // /watch/x/123 has only three and goes to the main screen.
                            if (listPath.size() > 3) {
                                String id = listPath.get(2) != null ? listPath.get(2) : "";
                                String slug = listPath.get(3) != null ? listPath.get(3) : "";
                                openMovieDetail(id, slug);
                                return;
                            }
                            break;
                        case "live":
                            //Untuk Live TV
                            Intent openLiveTv = new Intent(this, MainActivity.class);
                            // Like the other routes, this one finishes this activity. The intent
                            // factory (LiveTvIntentFactory) adjusts the intent before it
                            // starts.
                            LiveTvIntentFactory.INSTANCE.invoke(openLiveTv);
                            startActivity(openLiveTv);
                            finish();
                            return;
                    }
                }
            }
        }
        // Anything not handled above falls back to the main screen
        openMainScreen();
    }

    public final void openMovieDetail(String movieId, String slug) {
        if (movieId.length() > 0) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, so any
            // screens under it are dropped.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction("whiteflix.intent.action.movies_detail");
            ContentReference contentReference = new ContentReference(movieId, slug);
            // MainActivity reads these under the movies_detail action: menuId selects the home tab
            // and movieInfo is handed to its MoviesViewModel.
            intent.putExtra("menuId", R.id.navHome);
            intent.putExtra("movieInfo", contentReference);
            startActivity(intent);
            finish();
        } else {
            openMainScreen();
        }
    }

    public final void openMainScreen() {
        Intent mainScreen = new Intent(this, MainActivity.class);
        // Same flags as openMovieDetail but no action, so MainActivity's onNewIntent matches
        // nothing and only its own start-up runs.
        mainScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainScreen);
        finish();
    }

}
