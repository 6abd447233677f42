/*
 * Builds AddCardViewModel instances for Dagger from seven providers: an API repository, shared
 * preferences, a WorkManager and four DAOs. The constructor only stores the providers, so nothing
 * is resolved until get() runs. get() takes one value from each provider and passes them to
 * newInstance, which calls the view model constructor with the arguments in the same order.
 */
package net.fenverel.fenverel.views.my_profile.my_cards.add_card;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CardsDao;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PayingMethodsDao;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PayingMethodsDao> payingMethodsDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<CardsDao> cardsDaoProvider;

  /**
   * The providers are stored without being resolved, so building the factory creates no
   * dependency. A provider that fails is only reached when get() is called.
   */
  public AddCardViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<CardsDao> cardsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.payingMethodsDaoProvider = payingMethodsDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.cardsDaoProvider = cardsDaoProvider;
  }

  @Override
  public AddCardViewModel get() {
    // Each call resolves all seven providers and returns a new view model. The argument order here
    // must match newInstance and the AddCardViewModel constructor.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), currentUserDaoProvider.get(), payingMethodsDaoProvider.get(), ordersDaoProvider.get(), cardsDaoProvider.get());
  }

  public static AddCardViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<CardsDao> cardsDaoProvider) {
    return new AddCardViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, currentUserDaoProvider, payingMethodsDaoProvider, ordersDaoProvider, cardsDaoProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the view model directly, without
   * going through any provider.
   */
  public static AddCardViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, CurrentUserDao currentUserDao, PayingMethodsDao payingMethodsDao,
      OrdersDao ordersDao, CardsDao cardsDao) {
    return new AddCardViewModel(apiRepo, sp, workManager, currentUserDao, payingMethodsDao, ordersDao, cardsDao);
  }
}
