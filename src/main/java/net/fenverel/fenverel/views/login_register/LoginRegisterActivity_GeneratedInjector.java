/*
 * Declares the hook that supplies a LoginRegisterActivity's injected dependencies.
 */
package net.fenverel.fenverel.views.login_register;

public interface LoginRegisterActivity_GeneratedInjector {
  void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity);
}
