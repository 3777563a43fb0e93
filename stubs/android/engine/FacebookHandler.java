/*
 * Stand-in for the maker's sign-in handler (android.engine): a plain type the game keeps.
 */
package android.engine;

public class FacebookHandler {
}
