/*
 * Keeps one Android Context in a static field for global access.
 */
package g.a.a.f;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
