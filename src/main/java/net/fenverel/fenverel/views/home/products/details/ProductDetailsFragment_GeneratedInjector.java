/*
 * Declares the hook that supplies a ProductDetailsFragment's injected dependencies.
 */
package net.fenverel.fenverel.views.home.products.details;

public interface ProductDetailsFragment_GeneratedInjector {
  void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment);
}
