/*
 * Pairs a start and end number with work that runs against a SQLite database.
 */
package database;

import sqlite.SupportSQLiteDatabase;

public abstract class Span {
   public final int end;
   public final int start;

   public Span(int start, int end) {
      this.start = start;
      this.end = end;
   }

   public abstract void process(SupportSQLiteDatabase database);
}
