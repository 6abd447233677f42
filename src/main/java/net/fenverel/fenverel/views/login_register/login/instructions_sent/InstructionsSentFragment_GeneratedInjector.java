/*
 * Declares the single method that injects dependencies into an InstructionsSentFragment.
 */
package net.fenverel.fenverel.views.login_register.login.instructions_sent;

public interface InstructionsSentFragment_GeneratedInjector {
  void injectInstructionsSentFragment(InstructionsSentFragment fragment);
}
