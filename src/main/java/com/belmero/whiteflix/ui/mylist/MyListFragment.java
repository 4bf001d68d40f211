package com.belmero.whiteflix.ui.mylist;

import androidx.fragment.app.Fragment;

/**
 * The my-list screen, named by AdPopupManager as the page "my_list". Nothing in this version opens
 * it, so it has no content of its own.
 */
public final class MyListFragment extends Fragment {
}
