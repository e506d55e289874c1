package com.raizlabs.android.dbflow.sql.language.property;

/** Stand-in for DBFlow 4's column interface (DBFlow is not served by any registry). */
public interface IProperty<P extends IProperty> {

    /** The column name, quoted with backticks. */
    String getQuery();
}
