/*
 * Shows the cover categories and opens the cover screen for the one the user picks. In
 * onViewCreated it reads the navigation argument, shows the loading overlay, calls
 * getActiveOrderItem and starts loading the category list. It also installs an adapter whose click
 * callback leads to goToChooseCover. A cover id returned through the previous back stack entry's
 * saved state makes the list observer select a category. Without that id, a list of one category
 * is opened at once.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentChooseCoverCategoryBinding
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.CoverCategoriesRVA

@AndroidEntryPoint(Fragment::class)
class ChooseCoverCategoryFragment : Hilt_ChooseCoverCategoryFragment() {

    private var _binding: FragmentChooseCoverCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val chooseCoverCategoryViewModel: ChooseCoverCategoryViewModel by viewModels()

    /**
     * Copied from the navigation arguments in onViewCreated and passed on unchanged to the cover
     * screen.
     */
    var isFromCart: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentChooseCoverCategoryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Throws if the fragment was created without an arguments bundle.
        val args = ChooseCoverCategoryFragmentArgs.fromBundle(arguments!!)
        isFromCart = args.isFromCart

        isLoading(true)

        chooseCoverCategoryViewModel.getActiveOrderItem()

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Each click hands goToChooseCover the tapped category and the adapter's own only-category
        // flag.
        chooseCoverCategoryViewModel.coverCategoriesRVA =
            CoverCategoriesRVA(
                { coverCategory: CoverCategory, isOnlyCategory: Boolean ->
                    goToChooseCover(
                        coverCategory,
                        isOnlyCategory
                    )
                }
            )

        // With no item animator, item changes are shown without change animations.
        binding.rvCoverCategories.itemAnimator = null
        binding.rvCoverCategories.adapter = chooseCoverCategoryViewModel.coverCategoriesRVA
        chooseCoverCategoryViewModel.getListOfCoverCategories()

        binding.rvCoverCategories.visibility = View.VISIBLE

        // A null value leaves the stored cover id as it was.
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>("coverId")
            ?.observe(viewLifecycleOwner) {
                if (it != null) {
                    chooseCoverCategoryViewModel.coverId = it
                }
            }

        subscribe()

    }

    private fun subscribe() {

        chooseCoverCategoryViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Subscribe to covercategory live data object
        chooseCoverCategoryViewModel.coverCategoriesLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            // -1 means no cover id came back. With id 7 and three categories,
            // selectCoverCategory(7, list) runs and nothing navigates. With -1 and a one-item
            // list, that item opens directly with isOnlyCategory true.
            if (chooseCoverCategoryViewModel.coverId != -1) {
                chooseCoverCategoryViewModel.selectCoverCategory(
                    chooseCoverCategoryViewModel.coverId,
                    it
                )
            } else if (it.size == 1) {
                goToChooseCover(it[0], true)
            }
        }

    }

    private fun goToChooseCover(coverCategory: CoverCategory, isOnlyCategory: Boolean) {
        // A lone category takes this screen off the back stack, so back from the covers skips it.
        findNavController().navigate(
            ChooseCoverCategoryFragmentDirections.actionChooseCoverCategoryFragmentToChooseCoverFragment(
                coverCategory,
                isFromCart
            ),
            if (isOnlyCategory) NavOptions.Builder()
                .setPopUpTo(R.id.chooseCoverCategoryFragment, true).build() else null
        )
    }

    /**
     * The overlay is shown before loading starts and hidden when the category list first arrives.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            binding.rlLoading.visibility = View.VISIBLE
        } else if (!loading) {
            binding.rlLoading.visibility = View.GONE
        }
    }

}
