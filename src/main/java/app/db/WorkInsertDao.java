/*
 * Declares inserting a WorkName record and listing the work specs for one id.
 */
package app.db;

import java.util.ArrayList;

public interface WorkInsertDao {
    void insert(WorkNameRecord workName);

    ArrayList getWorkSpecs(String workSpecId);
}
