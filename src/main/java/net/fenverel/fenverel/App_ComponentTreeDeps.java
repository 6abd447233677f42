/*
 * Declares an empty final class with no fields or methods.
 */
package net.fenverel.fenverel;

public final class App_ComponentTreeDeps {
}
