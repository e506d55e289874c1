package com.raizlabs.android.dbflow.sql;

/** Stand-in for DBFlow 4's query builder (DBFlow is not served by any registry). */
public class QueryBuilder {
    private final StringBuilder query = new StringBuilder();

    public QueryBuilder append(Object object) {
        query.append(object);
        return this;
    }

    public String getQuery() {
        return query.toString();
    }

    /** Quotes a name with backticks unless it is quoted already; "a.b" becomes "`a`.`b`". */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name.replace(".", "`.`") + "`";
        }
        return name;
    }
}
