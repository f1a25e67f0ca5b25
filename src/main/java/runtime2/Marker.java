/*
 * Empty generic interface with one type parameter and no members.
 */
package runtime2;

public interface Marker<R> {

}
