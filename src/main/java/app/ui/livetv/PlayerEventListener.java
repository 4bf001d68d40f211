package app.ui.livetv;

import android.util.Log;

import com.belmero.whiteflix.ui.live.PlayerManager;

import g.f.a.b.k1.k0;
import g.f.a.b.m1.h;
import g.f.a.b.n0;
import g.f.a.b.p0;
import g.f.a.b.q0;
import g.f.a.b.r_2;
import g.f.a.b.y0;
import g.f.a.b.z;

/**
 * Only the (playWhenReady, playbackState) callback has logic of its own. Every other callback
 * forwards unchanged to the q0 helpers.
 */
public final class PlayerEventListener
implements p0.b {
    public final PlayerManager manager;

    public PlayerEventListener(PlayerManager playerManager) {
        this.manager = playerManager;
    }

    @Override
    @Deprecated
    public void a() {
        q0.b(this);
    }

    @Override
    public void b() {
        q0.a(this);
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        String message = playWhenReady + " " + playbackState;
        // The tag is PlayerManager's simple name, so these lines show up under the manager's tag.
        Log.d(PlayerManager.class.getSimpleName(), message);
        // Only state 3 is acted on. All other states are just logged.
        if (playbackState == 3) {
            p0 player = this.manager.playerView.getPlayer();
            // The player is cast to r_2, so a different p0 implementation would throw here. It is
            // released once A() is true while the manager has playback disabled.
            if (player != null && ((r_2) player).A()) {
                if (!this.manager.playbackEnabled) {
                    this.manager.releasePlayer();
                }
            }
        }
    }

    @Override
    public void a(int value) {
        q0.a(this, value);
    }

    @Override
    public void a(k0 trackGroups, h trackSelections) {
        q0.a(this, trackGroups, trackSelections);
    }

    @Override
    public void a(n0 parameters) {
        q0.a(this, parameters);
    }

    @Override
    public void a(y0 timeline, int reason) {
        q0.a(this, timeline, reason);
    }

    @Override
    public void a(z error) {
        q0.a(this, error);
    }

    @Override
    public void a(boolean value) {
        q0.b(this, value);
    }

    @Override
    public void b(int value) {
        q0.b(this, value);
    }

    @Override
    public void b(boolean value) {
        q0.c(this, value);
    }

    @Override
    public void c(int value) {
        q0.c(this, value);
    }

    @Override
    public void c(boolean value) {
        q0.a(this, value);
    }
}
