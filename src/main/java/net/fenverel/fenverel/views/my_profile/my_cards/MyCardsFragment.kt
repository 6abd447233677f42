/*
 * Shows the user's saved cards in a vertical list that loads further pages as the user scrolls,
 * and switches between an empty layout and a list layout based on a cached cards LiveData. The
 * fragment holds the view binding from onCreateView until onDestroyView. It builds a MyCardsRVA,
 * stores it in MyCardsViewModel, and asks that view model for cards on every resume and whenever
 * scrolling nears the list end. The loadingMore flag stops the scroll listener from sending a new
 * request until cardsListLiveEvent emits true. Deleting a card starts from a popup menu opened on
 * a list item.
 */
package net.fenverel.fenverel.views.my_profile.my_cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentMyCardsBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.MyCardsRVA

@AndroidEntryPoint(Fragment::class)
class MyCardsFragment : Hilt_MyCardsFragment() {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val myCardsViewModel: MyCardsViewModel by viewModels()

    private var _binding: FragmentMyCardsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set by the scroll listener and cleared only when cardsListLiveEvent emits true, so scrolling
     * sends at most one page request at a time.
     */
    private var loadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding on
        // to a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading overlay stays visible until the cache observer or the error observer hides
        // it.
        isLoadingData(true)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnAddNewCard.setOnClickListener {
            findNavController().navigate(MyCardsFragmentDirections.actionMyCardsFragmentToAddCardFragment())
        }

        binding.btnAddCard.setOnClickListener {
            findNavController().navigate(MyCardsFragmentDirections.actionMyCardsFragmentToAddCardFragment())
        }

        // A new adapter is created and stored in the view model each time the view is created, and
        // item clicks are passed to showMenu.
        myCardsViewModel.myCardsRVA = MyCardsRVA(1) { v, card ->
            showMenu(v, card)
        }
        binding.rvMyCards.itemAnimator = null
        binding.rvMyCards.adapter = myCardsViewModel.myCardsRVA
        binding.rvMyCards.visibility = View.VISIBLE
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvMyCards.layoutManager = linearLayoutManager

        // Load the next page when the list is scrolled close to its end
        binding.rvMyCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With 10 cards the threshold is 6, so a request fires once position 7 or later is
                // fully visible. With fewer than 4 cards the threshold is negative, so even -1,
                // the value when no item is fully visible, passes the check.
                if (!loadingMore && linearLayoutManager.findLastCompletelyVisibleItemPosition() > myCardsViewModel.myCardsRVA.myCards.size - 4) {
                    loadingMore = true
                    myCardsViewModel.getMyCards()
                }
            }
        })

        Util.textWithLinks(
            requireView(),
            requireContext(),
            binding.tvTermsAndPrivacy,
            getString(R.string.my_cards_bottom_links_take_a_look),
            getString(R.string.my_cards_bottom_links_and).lowercase(Locale.ROOT),
            getString(R.string.my_cards_bottom_links_terms_of_service), "https://prod.cards.example/terms",
            getString(R.string.my_cards_bottom_links_privacy_policy), "https://prod.cards.example/privacy",
            R.color.color_black_1, 2
        )

        subscribe()
    }

    private fun subscribe() {
        myCardsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoadingData(false)
        }

        myCardsViewModel.cardsListLiveEvent.observe(viewLifecycleOwner) {
            // A false event leaves loadingMore set, so scrolling does not request again.
            if (it) {
                binding.rvMyCards.visibility = View.VISIBLE
                loadingMore = false
            }
        }

        // Runs on the main dispatcher because LiveData.observe must be called on the main thread,
        // and the observer is tied to viewLifecycleOwner so it stops with the view.
        CoroutineScope(Dispatchers.Main).launch {
            myCardsViewModel.getCardsFromCache().observe(viewLifecycleOwner) { cards ->
                isLoadingData(false)
                if (cards.isNotEmpty()) {
                    binding.clEmpty.visibility = View.GONE
                    binding.clNotEmpty.visibility = View.VISIBLE
                    binding.rlAddNewCard.visibility = View.VISIBLE
                    myCardsViewModel.showCardList(cards as ArrayList<Card>)
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                    binding.rlAddNewCard.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, for example after returning from the add-card
        // screen, so the list is requested again.
        myCardsViewModel.getMyCards()
    }

    private fun showMenu(v: View, card: Card) {
        PopupMenu(requireContext(), v).apply {
            menuInflater.inflate(R.menu.menu_card_edit, menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.card_delete -> {
                        myCardsViewModel.deleteCard(card)
                    }
                }
                // Returning true marks every menu click as handled, even ids other than
                // card_delete.
                true
            }
            show()
        }
    }

    /**
     * Shows the loading overlay when true and removes it from layout when false.
     */
    private fun isLoadingData(isLoading: Boolean) {
        if (isLoading) {
            binding.rlLoading.visibility = View.VISIBLE
        } else {
            binding.rlLoading.visibility = View.GONE
        }
    }
}
