/*
 * Supplies DeleteAccountReasonsRVA instances for Dagger, each given a Kotlin callback that
 * receives a DeleteReason and returns Unit. get() reads the stored provider anew on every call and
 * passes the callback through newInstance to the constructor, so each call yields a new adapter.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.DeleteReason;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeleteAccountReasonsRVA_Factory implements Factory<DeleteAccountReasonsRVA> {
  // The ? super DeleteReason bound lets a callback declared for any supertype of DeleteReason be
  // supplied.
  private final Provider<Function1<? super DeleteReason, Unit>> onReasonSelectedProvider;

  public DeleteAccountReasonsRVA_Factory(
      Provider<Function1<? super DeleteReason, Unit>> onReasonSelectedProvider) {
    this.onReasonSelectedProvider = onReasonSelectedProvider;
  }

  @Override
  public DeleteAccountReasonsRVA get() {
    return newInstance(onReasonSelectedProvider.get());
  }

  public static DeleteAccountReasonsRVA_Factory create(
      Provider<Function1<? super DeleteReason, Unit>> onReasonSelectedProvider) {
    return new DeleteAccountReasonsRVA_Factory(onReasonSelectedProvider);
  }

  public static DeleteAccountReasonsRVA newInstance(
      Function1<? super DeleteReason, Unit> onReasonSelected) {
    return new DeleteAccountReasonsRVA(onReasonSelected);
  }
}
