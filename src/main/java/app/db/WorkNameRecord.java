package app.db;

/** A `WorkName` row, as ConversationInsertAdapter's variant 0 binds it: a work's name and the work spec it names. */
public final class WorkNameRecord {
    public final String name;
    public final String workSpecId;

    public WorkNameRecord(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
