/*
 * Shows one of four on-boarding pages, chosen by an index passed in the fragment arguments.
 * newInstance stores the index under PAGE, and onCreate reads it back into page. onCreateView
 * inflates the binding, which onViewCreated then fills: it sets the title and description strings
 * for the page and makes only that page's image visible. onViewCreated relies on both earlier
 * steps, so the order onCreate, onCreateView, onViewCreated must hold.
 */
package net.fenverel.fenverel.views.login_register.on_boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentOnBoardingPageBinding

// Argument key for the index of the on-boarding page
private const val PAGE = "page"

/**
 * A simple [Fragment] subclass.
 * Use the [OnBoardingPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OnBoardingPageFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments. In that case no branch in onViewCreated
     * matches and the layout keeps its inflated defaults.
     */
    private var page: Int? = null

    /**
     * Assigned in onCreateView. Reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentOnBoardingPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so an arguments bundle without PAGE
            // shows the first page.
            page = it.getInt(PAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnBoardingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only indices 0 to 3 are handled. Any other value, such as 4, leaves the text and images
        // exactly as inflated.
        when(page){
            0 -> {
                binding.tvTitle.text = resources.getString(R.string.on_boarding_title_1)
                binding.tvDescription.text = resources.getString(R.string.on_boarding_description_1)
                // Every branch sets all four images, so exactly one shows however the layout
                // defines them. INVISIBLE, unlike GONE, keeps the hidden images' space, so the
                // layout does not shift between pages.
                binding.ivImage1.visibility = View.VISIBLE
                binding.ivImage2.visibility = View.INVISIBLE
                binding.ivImage3.visibility = View.INVISIBLE
                binding.ivImage4.visibility = View.INVISIBLE
            }
            1 -> {
                binding.tvTitle.text = resources.getString(R.string.on_boarding_title_2)
                binding.tvDescription.text = resources.getString(R.string.on_boarding_description_2)
                binding.ivImage1.visibility = View.INVISIBLE
                binding.ivImage2.visibility = View.VISIBLE
                binding.ivImage3.visibility = View.INVISIBLE
                binding.ivImage4.visibility = View.INVISIBLE
            }
            2 -> {
                binding.tvTitle.text = resources.getString(R.string.on_boarding_title_3)
                binding.tvDescription.text = resources.getString(R.string.on_boarding_description_3)
                binding.ivImage1.visibility = View.INVISIBLE
                binding.ivImage2.visibility = View.INVISIBLE
                binding.ivImage3.visibility = View.VISIBLE
                binding.ivImage4.visibility = View.INVISIBLE
            }
            3 -> {
                binding.tvTitle.text = resources.getString(R.string.on_boarding_title_4)
                binding.tvDescription.text = resources.getString(R.string.on_boarding_description_4)
                binding.ivImage1.visibility = View.INVISIBLE
                binding.ivImage2.visibility = View.INVISIBLE
                binding.ivImage3.visibility = View.INVISIBLE
                binding.ivImage4.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param position Index of the on-boarding page.
         * @return A new instance of fragment OnBoardingPageFragment.
         */
        @JvmStatic
        fun newInstance(position: Int) =
            OnBoardingPageFragment().apply {
                // The index goes into arguments rather than a constructor parameter because the
                // framework keeps fragment arguments when it recreates the fragment.
                arguments = Bundle().apply {
                    putInt(PAGE, position)
                }
            }
    }
}
