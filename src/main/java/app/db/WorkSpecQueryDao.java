/*
 * Declares lookups by work spec id or tag: tag names, tag presence and running state, plus
 * attaching a dependency.
 */
package app.db;

import java.util.ArrayList;

public interface WorkSpecQueryDao {
    ArrayList getTagNames(String workSpecId);

    boolean hasTag(String tag);

    void attachListener(WorkDependency dependency);

    boolean isRunning(String workSpecId);
}
