package net.fenverel.fenverel.views.home.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.databinding.FragmentProductsBinding
import net.fenverel.fenverel.views.adapters.recycler.ProductsRVA

/**
 * The products of a category, or the children of a product group, reached from the home screen
 * or from another products list.
 */
@AndroidEntryPoint(Fragment::class)
class ProductsFragment : Hilt_ProductsFragment() {

    private var _binding: FragmentProductsBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val productsViewModel by viewModels<ProductsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = ProductsFragmentArgs.fromBundle(requireArguments())
        productsViewModel.product = args.product
        productsViewModel.category = args.category

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // The header names the group or the category; without either it keeps the layout's text.
        (args.product?.name ?: args.category?.name)?.let {
            binding.tvHeader.text = it
        }

        // As on the home screen: a product with children opens its own list, any other product
        // becomes the active order item and opens its details, with the group as parent.
        productsViewModel.productsRVA = ProductsRVA {
            if (it.hasChildren == true) {
                findNavController().navigate(
                    ProductsFragmentDirections.actionProductsFragmentToProductsFragment(it, null)
                )
            } else {
                productsViewModel.updateActiveOrderItem(it)
                findNavController().navigate(
                    ProductsFragmentDirections.actionProductsFragmentToProductDetailsFragment(
                        it, productsViewModel.product
                    )
                )
            }
        }

        binding.rvProducts.itemAnimator = null
        binding.rvProducts.adapter = productsViewModel.productsRVA

        subscribe()

        binding.rlLoading.visibility = View.VISIBLE
        productsViewModel.getListOfProducts()
    }

    private fun subscribe() {
        productsViewModel.productsFetchedLiveEvent.observe(viewLifecycleOwner) {
            binding.rlLoading.visibility = View.GONE
        }

        productsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
