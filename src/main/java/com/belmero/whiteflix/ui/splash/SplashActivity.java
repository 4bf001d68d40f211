/*
 * Launch screen that decides which screen opens first. onCreate observes the view model's route,
 * enables push messaging and sets topic subscriptions from the notifications setting. It then asks
 * the view model for a route, or on a first run opens the welcome screen, and it marks the install
 * flag and logs signing-certificate hashes. Each route string goes to showPage, which opens login
 * or web verification directly. Any other route makes showPage read a deep link on the launch
 * intent to open movie detail, live TV or, by default, the main menu, after which the splash
 * closes.
 */
package com.belmero.whiteflix.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belmero.whiteflix.ui.main.MainActivity;
import com.belmero.whiteflix.ui.profile.login.LoginActivity;
import com.belmero.whiteflix.ui.welcome.WelcomeActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ExtensionsKt;
import app.movies.ContentReference;
import app.session.SessionManager;
import app.splash.LiveTvIntentFactory;
import app.splash.MovieDetailIntentFactory;
import app.splash.SetFilebaseCoroutineKt;
import app.splash.SplashViewModel;

import kotlin.LazyKt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.IntentHelper;

public final class SplashActivity extends AppCompatActivity {

    /**
     * The view model is fetched through Koin only on the first getValue call, with this activity
     * as lifecycle owner and no qualifier or parameters.
     */
    public final Lazy viewModel = LazyKt.lazy(new SplashViewModelProvider(this, null, null));

    public final void showPage(String page) {
        Intent contextAsIntent;
        String simpleName = null;
        // Each hash match is confirmed with equals, so any other string, including one whose hash
        // collides, breaks out to the deep-link handling below.
        switch (page.hashCode()) {
            case -661172801:
                if (page.equals("main_verify")) {
                    contextAsIntent = new Intent(this, MainActivity.class);
                    WebVerifyIntentSetter receiver = WebVerifyIntentSetter.INSTANCE;
                    receiver.invoke(contextAsIntent);
                    startActivity(contextAsIntent);
                    // Both named routes finish and return early, skipping the deep-link handling
                    // and the finish at the end.
                    finish();
                    return;
                }
                break;

            case 103149417:
                if (page.equals("login")) {
                    IntentHelper intentHelper = IntentHelper.INSTANCE;

                    contextAsIntent = new Intent(this, LoginActivity.class);
                    intentHelper.invoke(contextAsIntent);
                    startActivity(contextAsIntent);
                    finish();
                    return;
                }
                break;
        }
        // Any other route falls back to the launch intent's data URI. Only a URI whose host is
        // "tv" and that has at least one path segment is routed by its first segment; every other
        // case opens the main menu.
        contextAsIntent = getIntent();
        if (contextAsIntent != null) {
            Uri data = contextAsIntent.getData();
            // Intrinsics.areEqual tolerates null, so a missing URI or host compares unequal to
            // "tv" instead of throwing.
            if (Intrinsics.areEqual((Object) (data != null ? data.getHost() : null), (Object) "tv")) {
                Collection pathSegments = data.getPathSegments();
                boolean isNullOrEmpty = pathSegments == null || pathSegments.isEmpty();
                if (!isNullOrEmpty) {
                    List pathSegments2 = data.getPathSegments();
                    if (pathSegments2 != null) {
                        // For example, a data URI with host tv and path /live_tv gives "live_tv"
                        // here, and /movie_detail gives "movie_detail".
                        simpleName = (String) pathSegments2.get(0);
                    }
                    if (simpleName != null) {
                        switch (simpleName.hashCode()) {
                            case -1922473920:
                                if (simpleName.equals("movie_detail")) {
                                    // A missing movieID or epID query parameter becomes an empty
                                    // string, so ContentReference always receives two non-null
                                    // strings.
                                    String queryParameter = data.getQueryParameter("movieID");
                                    if (queryParameter == null) {
                                        queryParameter = "";
                                    }
                                    String str = queryParameter;
                                    queryParameter = data.getQueryParameter("epID");
                                    if (queryParameter == null) {
                                        queryParameter = "";
                                    }
                                    MovieDetailIntentFactory receiver2 = new MovieDetailIntentFactory(new ContentReference(str, queryParameter));
                                    Intent intent = new Intent(this, MainActivity.class);
                                    receiver2.invoke(intent);
                                    startActivity(intent);
                                    break;
                                }
                                openMainMenu();
                                break;

                            case 184289973:
                                if (simpleName.equals("live_tv")) {
                                    LiveTvIntentFactory receiver3 = LiveTvIntentFactory.INSTANCE;
                                    Intent liveTvIntent = new Intent(this, MainActivity.class);
                                    receiver3.invoke(liveTvIntent);
                                    startActivity(liveTvIntent);
                                    break;
                                }
                                openMainMenu();
                                break;

                            default:
                                openMainMenu();
                                break;
                        }
                    } else {
                        openMainMenu();
                    }
                } else {
                    openMainMenu();
                }
            } else {
                openMainMenu();
            }
        } else {
            openMainMenu();
        }
        // Reached after every deep-link branch, including each main-menu fallback, so the splash
        // closes once it has started a screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the route observer before checkRoute can be called further down.
        observeRoute();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // setFilebase runs in GlobalScope, which is not tied to this activity's lifecycle, so
        // finishing the splash does not cancel it.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetFilebaseCoroutineKt.setFilebase(this, continuation));

        //user notifications
        if(SessionManager.getInstance().settingPrefs.getBoolean("setting_notifications", true)){
            // With notifications on, which is the default when the setting is absent, the
            // develop_test topic is dropped and "all" and "android" are joined. With them off,
            // both of those topics are left.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("develop_test");
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            FirebaseMessaging.getInstance().subscribeToTopic("android");

        }else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("android");
        }


        // On a first run the install flag is false, so the welcome screen opens instead of
        // routing. The flag is written as true just below, so later launches go through
        // checkRoute.
        if (SessionManager.getInstance().installPrefs.getBoolean("install", false)) {
            ((SplashViewModel) this.viewModel.getValue()).checkRoute();
        } else {
            IntentHelper intentHelper = IntentHelper.INSTANCE;

            Intent intent = new Intent(this, WelcomeActivity.class);
            intentHelper.invoke(intent);
            startActivity(intent);
            // finish does not end onCreate; the install flag and the key-hash logging below still
            // run on this path.
            finish();
        }
        final SharedPreferences.Editor edit = SessionManager.getInstance().installPrefs.edit();
        edit.putBoolean("install", true);
        // apply writes in the background, and the flag is written on every launch, not only the
        // first.
        edit.apply();

        // logs the hash of each signing certificate
        try {
            // 64 is PackageManager.GET_SIGNATURES, which makes packageInfo.signatures filled in.
            final PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 64);
            final Signature[] signatures = packageInfo.signatures;
            for (final Signature signature : signatures) {
                // A new digest is created for each certificate. In standard Java providers "SHA"
                // names SHA-1, and Base64 flag 0 (DEFAULT) ends the string with a line break.
                final MessageDigest instance4 = MessageDigest.getInstance("SHA");
                instance4.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(instance4.digest(), 0));
            }
        } catch (final PackageManager.NameNotFoundException ex) {
            // Either failure only prints a stack trace, and startup continues.
            ex.printStackTrace();
        } catch (final NoSuchAlgorithmException ex2) {
            ex2.printStackTrace();
        }

    }

    public final void observeRoute() {
        // Each route value is cast to String and passed to showPage. The lambda returns Unit as
        // the Kotlin callback type requires.
        ExtensionsKt.observe(this, ((SplashViewModel) this.viewModel.getValue()).getRoute(), page -> {
            showPage((String) page);
            return Unit.INSTANCE;
        });
    }

    /**
     * Does not finish the activity itself; showPage calls finish after it.
     */
    public final void openMainMenu() {
        MainMenuIntentSetter receiver = MainMenuIntentSetter.INSTANCE;
        Intent intent = new Intent(this, MainActivity.class);
        receiver.invoke(intent);
        startActivity(intent);
    }
}
