/*
 * Adapts MoviesFragment's load-more handler into a callable object. invoke casts the field f_3 to
 * MoviesFragment, runs MoviesFragment.handleLoadMore on it and returns p_2.a. c, d and e report
 * the handler's name, its owning class and its "()V" signature, which means no arguments and a
 * void return.
 */
package app.movies.info;

import n.p_2;
import n.w.b.a;
import n.w.c.h;
import n.w.c.o_2;
import n.y.d_2;

// Function reference to MoviesFragment's load-more listener
public final class LoadMoreFunction extends h implements a {
        public LoadMoreFunction(MoviesFragment fragment) {
            super(0, fragment);
        }

        @Override public final String c() {
            return "onLoadMoreListener";
        }

        @Override public final d_2 d() {
            return o_2.a(MoviesFragment.class);
        }

        @Override public final String e() {
            return "onLoadMoreListener()V";
        }

        @Override
        public Object invoke() {
            MoviesFragment.handleLoadMore((MoviesFragment) this.f_3);
            return p_2.a;
        }
    }
