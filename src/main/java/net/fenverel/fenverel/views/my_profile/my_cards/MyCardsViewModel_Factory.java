/*
 * Builds MyCardsViewModel objects for Dagger from three providers: a repository, shared
 * preferences and a card DAO. On each get call it takes a value from every provider and passes
 * them to the static newInstance. create wraps existing providers in a new factory, and
 * newInstance lets callers with ready values skip the providers.
 */
package net.fenverel.fenverel.views.my_profile.my_cards;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CardsDao;

public final class MyCardsViewModel_Factory implements Factory<MyCardsViewModel> {
  /**
   * Only providers are held, so dependencies are looked up anew for each view model that get
   * builds.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CardsDao> cardsDaoProvider;

  public MyCardsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CardsDao> cardsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.cardsDaoProvider = cardsDaoProvider;
  }

  @Override
  public MyCardsViewModel get() {
    // Order follows the constructor: repository, preferences, card DAO.
    return newInstance(apiRepoProvider.get(), spProvider.get(), cardsDaoProvider.get());
  }

  public static MyCardsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CardsDao> cardsDaoProvider) {
    return new MyCardsViewModel_Factory(apiRepoProvider, spProvider, cardsDaoProvider);
  }

  public static MyCardsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CardsDao cardsDao) {
    return new MyCardsViewModel(apiRepo, sp, cardsDao);
  }
}
