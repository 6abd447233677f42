/*
 * Declares the single injection method that fills the injected members of a NoteDialog instance.
 */
package net.fenverel.fenverel.views.cart.dialogs;

public interface NoteDialog_GeneratedInjector {
  void injectNoteDialog(NoteDialog noteDialog);
}
