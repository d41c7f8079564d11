/*
 * One mutable int, distinct from ViewIds.mobile_navigation despite the shared name.
 */
package app.res;

public abstract class NavigationIds {
    public static int mobile_navigation = 2131755008;
}
