/*
 * Callback contract with one call for each changed work spec id and one call when done.
 */
package app.db;

public interface WorkStateListener {
    void onWorkChanged(String workSpecId);

    void onDone();
}
