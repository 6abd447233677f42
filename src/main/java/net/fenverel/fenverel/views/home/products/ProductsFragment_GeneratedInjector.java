/*
 * Declares the single method a Hilt component uses to inject a ProductsFragment's fields.
 */
package net.fenverel.fenverel.views.home.products;

public interface ProductsFragment_GeneratedInjector {
  void injectProductsFragment(ProductsFragment productsFragment);
}
