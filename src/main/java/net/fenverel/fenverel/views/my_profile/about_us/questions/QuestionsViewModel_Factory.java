/*
 * Builds QuestionsViewModel instances for Dagger from two providers, an ApiRepo and
 * SharedPreferences. get() resolves both providers on every call and passes the values to
 * newInstance in constructor order, so each call returns a new view model. create() wraps given
 * providers in a new factory, and newInstance builds the view model directly from values the
 * caller has already resolved.
 */
package net.fenverel.fenverel.views.my_profile.about_us.questions;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class QuestionsViewModel_Factory implements Factory<QuestionsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public QuestionsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public QuestionsViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static QuestionsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new QuestionsViewModel_Factory(apiRepoProvider, spProvider);
  }

  public static QuestionsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new QuestionsViewModel(apiRepo, sp);
  }
}
