/*
 * Adds no members; it only gives AuthEventHelper an abstract subtype in this package.
 */
package app.util.sequences;

import app.support.AuthEventHelper;

public abstract class AbstractCollector extends AuthEventHelper {
}
