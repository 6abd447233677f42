/*
 * Supplies SurveyBonusRVA adapters to Dagger through one shared, provider-free factory, because
 * the adapter needs no arguments.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SurveyBonusRVA_Factory implements Factory<SurveyBonusRVA> {
  @Override
  public SurveyBonusRVA get() {
    return newInstance();
  }

  public static SurveyBonusRVA_Factory create() {
    // Returns the same factory every time, and get() still builds a new adapter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static SurveyBonusRVA newInstance() {
    return new SurveyBonusRVA();
  }

  private static final class InstanceHolder {
    private static final SurveyBonusRVA_Factory INSTANCE = new SurveyBonusRVA_Factory();
  }
}
