package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Stand-in for DBFlow 4's transaction body (DBFlow is not served by any registry). */
public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
