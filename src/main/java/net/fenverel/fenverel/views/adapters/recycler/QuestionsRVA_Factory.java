/*
 * Supplies QuestionsRVA adapters to Dagger; the constructor takes no arguments, so one lazily
 * created factory is shared while each get() returns a new adapter.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QuestionsRVA_Factory implements Factory<QuestionsRVA> {
  @Override
  public QuestionsRVA get() {
    return newInstance();
  }

  public static QuestionsRVA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionsRVA newInstance() {
    return new QuestionsRVA();
  }

  private static final class InstanceHolder {
    private static final QuestionsRVA_Factory INSTANCE = new QuestionsRVA_Factory();
  }
}
