/*
 * Shows one movie's detail screen: cover image, title, description, year, like, my-list, download,
 * share and play controls, and a tab pager below them. onViewCreated wires the listeners and the
 * pager, then passes the fragment arguments to viewModel.init. From then on, the view model's
 * LiveData values drive the UI through the callbacks registered in observeViewModel. Taps update
 * icons straight away and then hand the work to the view model. Download requests come back as a
 * MoviesDownloadDao that is sent to DownloadService, and DownloadReceiver callbacks report state
 * changes back to the view model.
 */
package app.movies.info

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.belmero.whiteflix.R
import app.download.dao.DownloadState
import app.download.dao.MoviesDownloadDao
import app.movies.ContentReference
import app.movies.item.MoviesInfoCoverItem
import app.movies.item.MoviesTabItem
import com.belmero.whiteflix.ui.download.service.DownloadReceiver
import com.belmero.whiteflix.ui.download.service.DownloadService
import com.belmero.whiteflix.ui.player.server.PlayerActivity
import app.ui.list.adapter.MoviesPagerAdapter
import app.ui.base.BaseFragment
import app.util.loadImage
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleIfNotEmpty
import kotlinx.android.synthetic.main.fragment_movies_info.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoviesInfoFragment : BaseFragment<MoviesInfoViewModel>(MoviesInfoViewModel::class) {

    private lateinit var adapter: MoviesPagerAdapter
    private lateinit var downloadReceiver: DownloadReceiver

    // Shared with the host activity
    val moviesTabsViewModel: MoviesTabsViewModel by sharedViewModel()

    override val layoutId: Int = R.layout.fragment_movies_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before viewModel.init runs at the end of this method, so the
        // values it publishes reach the callbacks below.
        observeViewModel()

        appbar.addOnOffsetChangedListener(AppBarListener(this))
        tabLayout.addOnTabSelectedListener(TabSelectedListener())

        imgPlay.setOnClickListener(ButtonClickListener(this))
        buttonMyList.setOnClickListener(ButtonClickListener(this))
        buttonLike.setOnClickListener(ButtonClickListener(this))
        buttonShare.setOnClickListener(ButtonClickListener(this))
        buttonDownLoad.setOnClickListener(ButtonClickListener(this))
        imageBack.setOnClickListener(ButtonClickListener(this))

        adapter = MoviesPagerAdapter(childFragmentManager, lifecycle)
        viewpager.adapter = adapter
        // Swiping is turned off, so pages change only through tab selection via the
        // TabLayoutMediator attached in updateMoviesTab.
        viewpager.isUserInputEnabled = false

        downloadReceiver = DownloadReceiver(
            context, lifecycle
        )
        // Each broadcast the receiver handles tells the view model to refresh the download state;
        // the receiver is given the fragment lifecycle.
        downloadReceiver.setCallback(::onDownloadStateChange)

        viewModel.init(arguments)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            loading.observe(this@MoviesInfoFragment, ::showLoading)
            tabs.observe(this@MoviesInfoFragment, ::updateMoviesTab)
            cover.observe(this@MoviesInfoFragment, ::updateMoviesCover)
            download.observe(this@MoviesInfoFragment, ::handelMoviesDownload)
            like.observe(this@MoviesInfoFragment, ::updateLike)
            myList.observe(this@MoviesInfoFragment, ::updateMyList)
        }
    }

    private fun onDownloadStateChange() {
        Log.d(
            MoviesInfoFragment::class.java.simpleName,
            "onDownloadStateChange "
        )
        viewModel.downloadStateChanged()
    }

    /**
     * Each emitted dao starts DownloadService with the dao under the "data" extra; if the fragment
     * has no activity, nothing starts.
     */
    private fun handelMoviesDownload(dao: MoviesDownloadDao) {
        val intent = Intent(activity, DownloadService::class.java)
        intent.putExtra("data", dao)
        activity?.startService(intent)
    }

    private fun updateLike(like: Boolean) {
        setLikeIcon(like)
    }

    private fun updateMoviesTab(list: List<MoviesTabItem>?) {
        // The shared tabs value is set before the null check, so a null list also clears the
        // activity-scoped copy.
        moviesTabsViewModel.tabs.value = list
        if (list != null) {
            adapter.pages = list
            adapter.notifyDataSetChanged()

            // A new mediator is created and attached on every non-null emission.
            TabLayoutMediator(
                tabLayout,
                viewpager,
                MoviesTabStrategy(this)
            ).attach()
        }
    }

    private fun updateMoviesCover(cover: MoviesInfoCoverItem) {
        moviesTabsViewModel.setResult(cover)
        imgPhoto.loadImage(cover.thumbnail, 1)
        textTitle.text = cover.title
        textMoviesTitle.text = cover.title
        textDes.text = cover.detail
        textDate.text = cover.publishYear
        textDes.setVisibleIfNotEmpty(cover.detail)
        textDate.setVisibleIfNotEmpty(cover.publishYear)
        // The button is hidden only when the download code equals HIDE; any other code leaves it
        // shown.
        buttonDownLoad.setGone(cover.download ==
                DownloadState.HIDE.code)

        setMyListIcon(cover.myList)
        setLikeIcon(cover.like)
        // LOCAL maps to the green device icon and SERVER to the download icon; any other code
        // gives -1, which leaves the current image in place.
        val stateIcon = when (cover.download) {
            DownloadState.LOCAL.code -> {
                R.drawable.ic_all_device_green
            }
            DownloadState.SERVER.code -> {
                R.drawable.ic_all_download
            }
            else -> {
                -1
            }
        }
        // Only SERVER enables the button, so a LOCAL item shows its icon but cannot be tapped.
        buttonDownLoad.isEnabled = when (cover.download) {
            DownloadState.SERVER.code -> {
                true
            }
            else -> {
                false
            }
        }
        if (stateIcon != -1) {
            buttonDownLoad.setImageResource(stateIcon)
        }
    }

    private fun updateMyList(cover: MoviesInfoCoverItem) {
        setMyListIcon(cover.myList)
        val intent = Intent()
        intent.putExtra("myList", cover.myList)
        intent.putExtra("movieId", cover.movieID)
        // Result code 101 carries the myList flag and movieId, so the calling activity can update
        // that movie's entry.
        activity?.setResult(
            101,
            intent
        )
    }

    private fun showLoading(loading: Boolean) {
        frameProgress.setVisible(loading)
    }

    fun playMovie() {
        // Every action below returns early while no cover has been loaded.
        val cover = viewModel.cover.value ?: return
        val extras = PlayerExtras(cover)
        val intent = Intent(activity, PlayerActivity::class.java)
        extras.addToIntent(intent)
        // With a negative request code, Android delivers no result back to this fragment.
        startActivityForResult(intent, -1)
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    fun toggleMyList() {
        val cover = viewModel.cover.value ?: return
        // The icon is flipped from the current cover value before the view model toggles, so the
        // tap shows at once; the myList observer later sets it from the emitted value.
        setMyListIcon(!cover.myList)
        viewModel.toggleMyList()
    }

    fun toggleLike() {
        val cover = viewModel.cover.value ?: return
        // Same pattern as toggleMyList: the icon flips first, and the like observer settles it
        // afterwards.
        setLikeIcon(!cover.like)
        viewModel.toggleLike()
    }

    fun shareMovie() {
        val cover = viewModel.cover.value ?: return
        // An empty shareUrl makes sharing a no-op; otherwise the plain-text URL goes through a
        // system chooser.
        if (cover.shareUrl.isNotEmpty()) {
            val activity = activity
            val title = getString(R.string.movies_share_title)
            val text = cover.shareUrl
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            val chooser = Intent.createChooser(intent, title)
            activity?.startActivity(chooser)
        }
    }

    fun goBack() {
        // If navigation is null, nothing happens.
        navigation?.clear()
    }

    fun onDownloadClicked() {
        // A download is requested only once a cover has been loaded.
        viewModel.cover.value ?: return
        viewModel.requestDownload()
    }

    private fun setMyListIcon(myList: Boolean) {
        val icon =
            if (myList) R.drawable.ic_all_check
            else R.drawable.ic_all_add_list

        buttonMyList.setImageResource(icon)
    }

    private fun setLikeIcon(like: Boolean) {
        val icon =
            if (like) R.drawable.ic_all_like_on
            else R.drawable.ic_all_like_off

        buttonLike.setImageResource(icon)
    }

    companion object {
        fun newInstance(
            data: ContentReference
        ): MoviesInfoFragment {
            val fragment = MoviesInfoFragment()
            val args = Bundle()
            // The bundle becomes the fragment arguments, which onViewCreated passes to
            // viewModel.init.
            args.putParcelable("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only logs the visibility change; it does not change the UI.
     */
    fun onFragmentVisible(isVisible: Boolean) {
        Log.d(
            MoviesInfoFragment::class.java.simpleName,
            "onFragmentVisible $isVisible"
        )
    }
}
