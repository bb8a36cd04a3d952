/*
 * Stand-in for the ADA Framework's ObjectContext (com.mobandme.ada is not served by any
 * registry): one named, versioned SQLite database in the app's database folder. No model field is
 * encrypted and indexes are left to SQLite, so those options are only kept.
 */
package com.mobandme.ada;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ObjectContext {

    private final SQLiteDatabase database;
    private boolean useTransactions;

    public ObjectContext(Context context, String name, int version) {
        // Tables are made by each ObjectSet from its entity's annotations, so the helper has none
        // of its own to create or upgrade.
        database = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void enableDebugMode(boolean debugMode) {
    }

    public void setUseTransactions(boolean useTransactions) {
        this.useTransactions = useTransactions;
    }

    public void setUseTableIndexes(boolean useTableIndexes) {
    }

    public void setEncryptionAlgorithm(String algorithm) {
    }

    public void setMasterEncryptionKey(String masterKey) {
    }

    SQLiteDatabase getDatabase() {
        return database;
    }

    boolean isUseTransactions() {
        return useTransactions;
    }
}
