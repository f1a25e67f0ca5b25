/*
 * Contract for anything that can report a set of string names.
 */
package serialization;

import java.util.Set;

public interface NamesProvider {

    Set<String> getNames();
}
