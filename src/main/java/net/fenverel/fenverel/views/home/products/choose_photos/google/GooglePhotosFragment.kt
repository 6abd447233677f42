/*
 * Shows the user's Google Photos as a three-column grid and lets them pick photos for a product,
 * sharing the selection with a parent screen's ChoosePhotosViewModel. On view creation it checks
 * for a cached Google account with the read-only Photos library scope; if one exists it signs in
 * silently and asks GooglePhotosViewModel for an access token, and otherwise it shows the empty
 * state with an Allow access button that runs the interactive sign-in. Token success, loading
 * state, errors and WorkManager job results all come back through LiveData observed in
 * subscribe(), which drives the next page request and toggles the empty and loaded layouts. Grid
 * taps are delegated to the shared view model through ISelectPhotos, and back clicks are routed to
 * handleBackPressed() while the fragment is resumed.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.google

import androidx.fragment.app.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentGooglePhotosBinding
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.views.home.dialogs.ChoosePhotosWarningDialog
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosFragmentDirections
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel
import net.fenverel.fenverel.views.home.products.choose_photos.ISelectPhotos

@AndroidEntryPoint(Fragment::class)
class GooglePhotosFragment() :
    Hilt_GooglePhotosFragment(), ISelectPhotos {

    private val mainViewModel:MainViewModel by activityViewModels()
    private val googlePhotosViewModel: GooglePhotosViewModel by viewModels()
    private var _binding: FragmentGooglePhotosBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Cancelled or failed results are ignored and leave the screen
     * unchanged.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                getGooglePhotos(it.data)
            }
        }
    private lateinit var gClient: GoogleSignInClient
    /**
     * Set only by the secondary constructor, yet read in subscribe(), onPause() and onResume().
     * The fragment must therefore be built through that constructor; otherwise those calls throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel

    constructor(choosePhotosVM: ChoosePhotosViewModel) : this() {
        choosePhotosViewModel = choosePhotosVM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGooglePhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any token or page request below, so each new view starts its loading from
        // this call.
        googlePhotosViewModel.deleteGooglePhotos()
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestId()
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
            .build()

        gClient = GoogleSignIn.getClient(requireActivity(), gso)

        val googleAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (googleAccount != null) {
            val grantedScopes = googleAccount.grantedScopes
            // Scopes are compared case-insensitively, and a null scope never counts as a match.
            // Any granted scope with the Photos read-only URI is enough.
            val requiredScope = grantedScopes
                .firstOrNull { scope ->
                    scope?.let {
                        it.scopeUri.equals("https://www.googleapis.com/auth/photoslibrary.readonly", true)
                    } ?: false
                }
            if (requiredScope != null) {
                binding.clEmpty.visibility = View.GONE
                binding.clNotEmpty.visibility = View.VISIBLE
                isLoading(true)

                try {
                    // The listener may run after the view is gone, hence the _binding check in its
                    // catch block. A failed silent sign-in falls back to the empty state with the
                    // spinner hidden.
                    gClient.silentSignIn().addOnCompleteListener { task ->
                        try {
                            val account = task.getResult()
                            googlePhotosViewModel.getAccessToken(account!!)
                        } catch (e: Exception) {
                            if (_binding == null) return@addOnCompleteListener

                            binding.clEmpty.visibility = View.VISIBLE
                            binding.clNotEmpty.visibility = View.GONE
                            isLoading(false)
                        }
                    }
                } catch (e: Exception) {

                    // Reached only if silentSignIn() throws synchronously. At that point the view
                    // still exists, so no binding check is needed.
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                    isLoading(false)
                }
            } else {
                binding.clEmpty.visibility = View.VISIBLE
                binding.clNotEmpty.visibility = View.GONE
                isLoading(false)
            }
        }

        // A missing cached account skips the block above entirely, so only the layouts are
        // switched here. The loading spinner is left as it is.
        if (googleAccount == null) {
            binding.clEmpty.visibility = View.VISIBLE
            binding.clNotEmpty.visibility = View.GONE
        }
        binding.btnAllowAccess.setOnClickListener {
            Bundle().apply {
                putString("Type", "Google")
            }.run {
                // Both analytics calls receive the same bundle, so each records the event with
                // Type set to Google.
                FirebaseAnalytics.getInstance(requireContext()).logEvent("PhotoAccess", this)
                val eventsLogger = AppEventsLogger.newLogger(requireContext())
                eventsLogger.logEvent("PhotoAccess", this)
            }
            // Signing out first means the launched sign-in intent does not reuse the cached
            // account. The intent is launched only after sign-out completes.
            gClient.signOut()
                .addOnCompleteListener(requireActivity()) {
                    googleSignInLauncher.launch(gClient.signInIntent)
                }
        }
        googlePhotosViewModel.photosRVA =
            PhotosRVA(this)
        // With the item animator removed, adapter updates redraw items without change animations.
        binding.rvImages.itemAnimator = null
        binding.rvImages.adapter = googlePhotosViewModel.photosRVA
        val layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.rvImages.layoutManager = layoutManager
        binding.rvImages.visibility = View.VISIBLE

        binding.rvImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fills the view model's array with the last visible position for each of the
                // three spans, for example [10, 11, 9]. This happens on every scroll callback,
                // before any page request.
                layoutManager.findLastVisibleItemPositions(googlePhotosViewModel.lastVisiblePositions)
                // Only downward scrolls (dy > 0) request more photos. Each such callback calls
                // getGooglePhotos(), so any deduplication of requests is left to the view model.
                if (dy > 0) {
                    googlePhotosViewModel.getGooglePhotos()
                }
            }
        })
        subscribe()
    }


    /**
     * Handles the interactive sign-in result. A successful account that lacks the Photos scope
     * gets an error dialog instead of a token request.
     */
    private fun getGooglePhotos(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        task.addOnCompleteListener {
            if (task.isSuccessful) {
                try {
                    // Passing ApiException makes getResult rethrow a sign-in failure as that type.
                    // The catch below only prints it, and nothing is shown to the user.
                    val googleAccount = task.getResult(
                        ApiException::class.java
                    )
                    val grantedScopes = googleAccount!!.grantedScopes
                    val requiredScope = grantedScopes
                        .firstOrNull { scope ->
                            scope?.let {
                                it.scopeUri.equals("https://www.googleapis.com/auth/photoslibrary.readonly", true)
                            } ?: false
                        }
                    if (requiredScope != null) {
                        // Reads the account again from the same completed task, the one already
                        // checked above.
                        val account = it.getResult()
                        googlePhotosViewModel.getAccessToken(account!!)
                    } else {
                        AlertDialog.Builder(requireActivity())
                            .setMessage(R.string.choose_photos_error_google_photos)
                            .setTitle(R.string.choose_photos_error_title)
                            .setPositiveButton("OK") { dialog, _ ->
                                gClient.signOut()
                                dialog.dismiss()
                            }
                            .show()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun subscribe() {
        // Each new tag adds another observer on the WorkManager LiveData for that tag. Every
        // WorkInfo is then mapped by state: SUCCEEDED passes its output data on, FAILED and
        // RUNNING notify the view model, and other states such as ENQUEUED are ignored.
        googlePhotosViewModel.workTagLiveData.observe(viewLifecycleOwner) { tag ->
            googlePhotosViewModel.workManager.getWorkInfosByTagLiveData(tag)
                .observe(viewLifecycleOwner) { workInfos ->
                    workInfos.forEach { workInfo ->
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            googlePhotosViewModel.onGetDataSuccess(workInfo.outputData)
                        }
                        if (workInfo.state == WorkInfo.State.FAILED) {
                            googlePhotosViewModel.onGetDataError()
                        }
                        if (workInfo.state == WorkInfo.State.RUNNING) {
                            googlePhotosViewModel.onGetDataRunning()
                        }
                    }
                }

        }

        // Only a true result starts loading photos; a false result does nothing in this observer.
        googlePhotosViewModel.accessTokenLiveData.observe(viewLifecycleOwner) { result ->
            if (result) {
                googlePhotosViewModel.getGooglePhotos()
            }
        }
        googlePhotosViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                it, Toast.LENGTH_SHORT
            )
                .show()
        }
        googlePhotosViewModel.isGooglePhotosEmpty.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                binding.clEmpty.visibility = View.VISIBLE
                binding.clNotEmpty.visibility = View.GONE
            } else {
                binding.clEmpty.visibility = View.GONE
                binding.clNotEmpty.visibility = View.VISIBLE
            }
        }
        googlePhotosViewModel.isLoadingLiveData.observe(viewLifecycleOwner){
            isLoading(it)
        }
        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner){
            if(it)
                handleBackPressed()
        }
        // Another destination can set this key on this back-stack entry's saved state. Any
        // non-null value, true or false, triggers a full refresh.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("refreshGooglePhotos")?.observe(viewLifecycleOwner){
            if(it != null)
                googlePhotosViewModel.refreshAllPhotos()
        }
    }

    override fun onPause() {
        // The back-click observer is removed on pause and added again in onResume, so back clicks
        // are handled only while this fragment is resumed.
        choosePhotosViewModel.backClicked.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner){
            if(it)
                handleBackPressed()
        }
        super.onResume()
    }

    /**
     * With at least one photo selected, for example two, a warning dialog asks first: its positive
     * choice pops the back stack and its negative choice goes to the home screen. With none
     * selected, it pops immediately.
     */
    private fun handleBackPressed(){
        if(choosePhotosViewModel.getNumberOfSelectedPhotos() > 0){
            ChoosePhotosWarningDialog(
                onPositiveClickCallback = {
                    findNavController().popBackStack()
                },
                onNegativeClickCallback = {
                    val action = ChoosePhotosFragmentDirections.actionChoosePhotosFragmentToHomeFragment()
                    findNavController().navigate(action)
                }
            ).show(childFragmentManager, "ChoosePhotosWarningDialog")
        }else{
            findNavController().popBackStack()
        }
    }
    /**
     * These overrides are the callbacks PhotosRVA receives as "this". Each one delegates to the
     * shared ChoosePhotosViewModel, so the selection also reflects picks made on other photo
     * sources sharing that view model.
     */
    override fun checkIfNumberOfPhotosReached():Boolean{
        return choosePhotosViewModel.checkIfMaxNumberOfPhotosReached()
    }
    override fun onPhotoClick(photo: Photo) {
        choosePhotosViewModel.clickPhoto(photo)
    }

    /**
     * The photo argument is unused; every too-small photo produces the same size-error toast.
     */
    override fun onPhotoToSmall(photo: Photo) {
        Toast.makeText(requireContext(),resources.getString(R.string.choose_photos_error_size), Toast.LENGTH_SHORT).show()
    }

    /**
     * The spinner appears only while the view model reports the first page, which also hides the
     * empty layout. For a later page, show = true changes nothing, while show = false always hides
     * the spinner.
     */
    private fun isLoading(show: Boolean) {
        if (show) {
            if (googlePhotosViewModel.isFirstPage()) {
                binding.clEmpty.visibility = View.GONE
                binding.rlLoading.visibility = View.VISIBLE
            }
        } else if (!show) {
            binding.rlLoading.visibility = View.GONE
        }
    }
}
