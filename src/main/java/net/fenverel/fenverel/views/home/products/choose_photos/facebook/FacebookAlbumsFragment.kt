/*
 * Shows the user's Facebook albums in a two-column staggered grid. When the current access token
 * is missing, expired or lacks the requested permissions, it asks the user to log in through the
 * Facebook SDK. Album loading is left to FacebookAlbumsViewModel, which is asked to load after a
 * login, after a cancel that still has an active token, and on every downward scroll. Results come
 * back through the WorkManager tag that the view model publishes, and the fragment passes each
 * worker state back to that view model. Tapping an album hands it to the parent fragment's
 * FacebookViewModel.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.databinding.FragmentFacebookAlbumsBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PhotoFoldersRVA
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class FacebookAlbumsFragment : Hilt_FacebookAlbumsFragment() {

    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to the parent fragment, so the album chosen here reaches the parent through the same
     * instance.
     */
    private val facebookViewModel by viewModels<FacebookViewModel>({requireParentFragment()})
    private val facebookAlbumsViewModel by viewModels<FacebookAlbumsViewModel>()

    private var _binding: FragmentFacebookAlbumsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private lateinit var loginManager: LoginManager
    /**
     * The token must already hold all three of these before albums load without a prompt, and the
     * same list is requested at login.
     */
    private val requestedPermission =
        listOf(
            "email",
            "public_profile",
            "user_photos"
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentFacebookAlbumsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clear albums loaded for a previous view
        facebookAlbumsViewModel.deleteFacebookAlbums()

        loginManager = LoginManager.getInstance()
        // Registered on the view model's callbackManager, so login results routed through that
        // manager reach this callback.
        loginManager.registerCallback(
            facebookAlbumsViewModel.callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    facebookAlbumsViewModel.getFacebookAlbums()
                }

                override fun onCancel() {
                    // A cancelled login can still leave a usable token from an earlier session. In
                    // that case albums load anyway; otherwise the spinner is hidden and the
                    // session is cleared.
                    if (AccessToken.getCurrentAccessToken() != null
                        && AccessToken.isCurrentAccessTokenActive()
                        && !AccessToken.getCurrentAccessToken()!!.isExpired
                    ) {
                        facebookAlbumsViewModel.getFacebookAlbums()
                    } else {
                        isLoading(false)
                        loginManager.logOut()
                    }
                }

                override fun onError(exception: FacebookException) {
                    // The empty panel is left as it was, so the allow-access button stays
                    // available for a retry.
                    isLoading(false)
                    exception.printStackTrace()
                    exception.message?.let { Firebase.crashlytics.log(it) }
                    Timber.e("FB onError: $exception")
                }
            })

        // check token conditions
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!.isExpired ) {
            // For example, a token granted only email and public_profile fails containsAll, so the
            // empty panel is shown instead of loading.
            if(AccessToken.getCurrentAccessToken()!!.permissions.containsAll(requestedPermission)){
                binding.clEmpty.visibility = View.GONE
                isLoading(true)
                facebookAlbumsViewModel.getFacebookAlbums()
            }else{
                binding.clEmpty.visibility = View.VISIBLE
            }
        } else {
            binding.clEmpty.visibility = View.VISIBLE
        }

        @Suppress("DEPRECATION")
        binding.btnAllowAccess.setOnClickListener {
            isLoading(true)
            // The result arrives at the callback registered above, which hides the spinner on
            // error or on a cancel without a valid token.
            loginManager.logInWithReadPermissions(this, facebookAlbumsViewModel.callbackManager, requestedPermission)
        }

        facebookAlbumsViewModel.photoFoldersRVA =
            PhotoFoldersRVA(
                { folder -> facebookViewModel.openFacebookAlbumPhotos(folder) }
            )

        // Without an item animator, changes to the folder list are applied without animation.
        binding.rvImageFolders.itemAnimator = null
        binding.rvImageFolders.adapter = facebookAlbumsViewModel.photoFoldersRVA
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvImageFolders.layoutManager = manager
        binding.rvImageFolders.visibility = View.VISIBLE

        binding.rvImageFolders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fills the view model's array with the last visible position of each of the two
                // spans.
                manager.findLastVisibleItemPositions(facebookAlbumsViewModel.lastVisiblePositions)
                // Every downward scroll event asks for albums, and upward or zero scrolls never
                // do.
                if (dy > 0) {
                    facebookAlbumsViewModel.getFacebookAlbums()
                }
            }
        })

        subscribe()
    }

    private fun subscribe() {
        // Each new tag adds another observer on that tag's work infos. Those observers are removed
        // when the view is destroyed.
        facebookAlbumsViewModel.workTagLiveData.observe(viewLifecycleOwner) { workTag ->
            facebookAlbumsViewModel.workManager.getWorkInfosByTagLiveData(workTag).observe(viewLifecycleOwner) { workers ->
                for (worker in workers) {
                    // Every worker under the tag is checked, so several states can be forwarded in
                    // one update.
                    if (worker.state == WorkInfo.State.SUCCEEDED) {
                        worker.outputData.let { facebookAlbumsViewModel.onGetDataSuccess(it) }
                    }
                    if (worker.state == WorkInfo.State.FAILED) {
                        facebookAlbumsViewModel.onGetDataError()
                    }
                    if (worker.state == WorkInfo.State.RUNNING) {
                        facebookAlbumsViewModel.onGetDataRunning()
                    }
                }
            }
        }

        facebookAlbumsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        facebookAlbumsViewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            isLoading(it)
        }
    }

    /**
     * A true value only changes the views on the first page, so later pages load without the
     * overlay. A false value hides the spinner but does not bring back the empty panel.
     */
    private fun isLoading(b: Boolean) {
        when (b) {
            true ->
                if (facebookAlbumsViewModel.isFirstPage()) {
                    binding.clEmpty.visibility = View.GONE
                    binding.rlLoading.visibility = View.VISIBLE
                }
            false ->
                binding.rlLoading.visibility = View.GONE
        }
    }
}
