/*
 * Holds the fixed settings a database is opened with: context, file name, open-helper factory,
 * migration container and list, version, executors, an optional intent and two downgrade flags.
 * Every field is final and set once in the constructor. canMigrate combines the two downgrade
 * flags into a single yes-or-no answer for a pair of versions.
 */
package app.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import migration.SchemaMigration;
import sqlite.SqlOpenHelper;

public final class DatabaseConfig {
    public final boolean allowMigration,
            disallowDowngrade,
            hasIntent,
            multiInstanceInvalidation;
    public final List<SchemaMigration> autoMigrations;
    public final Context context;
    public final Intent intent;
    public final BaseDatabase.MigrationContainer migrationContainer;
    public final List<BaseDatabase.Migration> migrations;
    public final String name;
    public final SqlOpenHelper.Factory openHelperCallback;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final List<Object> typeConverters;
    public final int version;

    @SuppressLint("LambdaLast")
    public DatabaseConfig(
            Context context, String name,
            SqlOpenHelper.Factory sqliteOpenHelperFactory,
            BaseDatabase.MigrationContainer migrationContainer,
            ArrayList<BaseDatabase.Migration> migrations,
            boolean multiInstanceInvalidation,
            int version,
            Executor queryExecutor,
            Executor transactionExecutor,
            Intent intent,
            boolean allowDestructiveMigrationOnDowngrade,
            boolean disallowDowngrade
    ) {
        this.openHelperCallback = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = intent;
        // Derived here so callers can test for the intent without a null check; a null intent
        // gives false.
        hasIntent = intent != null;
        // The allowDestructiveMigrationOnDowngrade argument is kept as allowMigration, which
        // canMigrate returns unless a blocked downgrade applies.
        allowMigration = allowDestructiveMigrationOnDowngrade;
        this.disallowDowngrade = disallowDowngrade;
        // Type converters and auto migrations always start empty, since the constructor takes no
        // argument for them.
        typeConverters = Collections.emptyList();
        autoMigrations = Collections.emptyList();
    }

    public final boolean canMigrate(int oldVersion, int newVersion) {
        // A downgrade (oldVersion greater than newVersion) with disallowDowngrade set returns
        // false whatever allowMigration says; every other case, including equal versions and
        // upgrades, returns allowMigration. Example: old 5, new 3 with disallowDowngrade true
        // gives false; old 3, new 5 gives allowMigration.
        return ((oldVersion > newVersion) && disallowDowngrade) ? false : allowMigration;
    }
}
