/*
 * Holds the database name and schema version as compile-time constants.
 */
package app.db;

public class DbConfig {

    //DBFlow
    public static final String DATABASE_NAME = "TSEyeBase";

    public static final int DATABASE_VERSION = 5;

}
