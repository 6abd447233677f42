/*
 * Supplies SurveyBonusAnswerRVA adapters to Dagger. The constructor takes no arguments, so no
 * providers are held and one factory is shared.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SurveyBonusAnswerRVA_Factory implements Factory<SurveyBonusAnswerRVA> {
  @Override
  public SurveyBonusAnswerRVA get() {
    return newInstance();
  }

  public static SurveyBonusAnswerRVA_Factory create() {
    // Returns the same factory on every call; the holder's INSTANCE is built once, when the holder
    // class is first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static SurveyBonusAnswerRVA newInstance() {
    return new SurveyBonusAnswerRVA();
  }

  private static final class InstanceHolder {
    private static final SurveyBonusAnswerRVA_Factory INSTANCE = new SurveyBonusAnswerRVA_Factory();
  }
}
