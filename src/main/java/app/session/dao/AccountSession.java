/*
 * Reports facts about the signed-in user and performs logout through one shared, lazily built
 * instance. The instance holds no state of its own. Each method asks SessionManager's shared
 * instance for the current user or login flag at call time, so the results follow whatever session
 * is active then. AccountSessionFactory supplies the constructor call that the lazy holder runs on
 * first access.
 */
package app.session.dao;

import android.content.SharedPreferences;

import app.session.SessionManager;
import app.tv.client.data.model.account.UserAccount;
import com.facebook.login.LoginManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSession {
    // Lazily created shared instance
    public static final Lazy lazyInstance = LazyKt.lazy(AccountSessionFactory.instance);
    public static final AccountSessionCompanion companion = new AccountSessionCompanion(null);

    /** Same as companion.getInstance() (the More tab's name for it). */
    public static AccountSession instance() {
        return companion.getInstance();
    }

    public static final class AccountSessionCompanion {
        public AccountSessionCompanion(DefaultConstructorMarker marker) {
        }

        public final AccountSession getInstance() {
            return (AccountSession) AccountSession.lazyInstance.getValue();
        }
    }

    /**
     * Returns an empty string, not null, when no user is loaded or the user has no id.
     */
    public final String getUserId() {

        UserAccount account = SessionManager.Companion.getInstance().getUser();
        if (account != null)
        {
            String userId = account.userId;
            if (userId != null)
            {
                return userId;
            }
        }
        return "";
    }

    /**
     * Yields the user's name, a space, then the user's userId; for example, name "X" and id "42"
     * give "X 42". No user, or a null name, gives an empty string.
     */
    public final String getFullName() {

        UserAccount account = SessionManager.Companion.getInstance().getUser();
        if (account != null)
        {
            String name = account.name;
            if (name != null)
            {
                String prefix = name + " ";
                if (prefix != null)
                {
                    StringBuilder builder = new StringBuilder(prefix);
                    UserAccount account2 = SessionManager.Companion.getInstance().getUser();
                    String fullName = builder.append(account2 != null ? account2.userId : null).toString();
                    if (fullName != null)
                    {
                        return fullName;
                    }
                }
            }
        }
        return "";


    }

    /**
     * Signs out of the Facebook SDK first, then removes the stored login token. apply() updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    public final void logout() {

        LoginManager.getInstance().logOut();


        SharedPreferences.Editor editor = SessionManager.Companion.getInstance().preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.remove("token_login");
        editor.apply();

    }

    public final String getLoggedInValue() {
        // Encodes the login flag as the string "1" or "0".
        return String.valueOf(SessionManager.Companion.getInstance().isLoggedIn() ? 1 : 0);
    }

    public final boolean hasSession() {
        // Checks only whether a user object is loaded; it does not consult isLoggedIn.
        if (SessionManager.Companion.getInstance().getUser() != null)
        {
            return true;
        }
        else
        {
            return false;
        }

    }


}
