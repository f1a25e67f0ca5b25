/*
 * Declares the operations over stored work entries: several counts, lookups by name, tag or
 * prefix, lists by state, limit or time, a Flow over all rows, a delete and single-field updates.
 * Only the contract is given here.
 */
package app.db;

import java.util.ArrayList;

public interface WorkSpecDao {
    int count();

    int countAll();

    int countByName(String str);

    int countByState(String str);

    int countByTag(String str);

    void deleteById(String str);

    ArrayList getAllIds();

    ArrayList getAllWorkSpecs();

    ArrayList getByName(String str);

    ArrayList getByPrefix(String str);

    ArrayList getByTagPrefix(String str);

    ArrayList getEnqueued();

    ArrayList getLimited(int i);

    ArrayList getRunning();

    ArrayList getScheduled();

    ArrayList getSince(long j);

    androidx.work.WorkInfo.State getStateById(String str);

    /**
     * Single entries go in and come out as MediaItem, for both getWorkSpec and insertWorkSpec.
     */
    MediaItem getWorkSpec(String str);

    void insertWorkSpec(MediaItem mediaItem);

    kotlinx.coroutines.flow.Flow observeAll();

    void setOutput(String str, androidx.work.c_2 output);

    void clearTag(String str);

    /**
     * In these updates the new value comes first and the string argument last.
     */
    void updateAttempts(int i, String str);

    void updateTimestamp(long j, String str);

    int updateLiveExpiresAt(long j, String str);

    int updateStateById(androidx.work.WorkInfo.State state, String str);

    void updateState(int i, String str);
}
