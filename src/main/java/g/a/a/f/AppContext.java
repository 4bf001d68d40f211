package g.a.a.f;

public final class AppContext { public static android.content.Context context; }
