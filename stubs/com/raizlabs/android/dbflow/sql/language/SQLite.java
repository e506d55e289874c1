package com.raizlabs.android.dbflow.sql.language;

/** Stand-in for DBFlow 4's query entry point (DBFlow is not served by any registry). */
public class SQLite {

    public static Select select() {
        return new Select();
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
