/*
 * Maps SearchBean objects to rows of the SEARCH_BEAN table for greenDAO. createTable and dropTable
 * manage the schema. bindValues writes an entity into a statement, and readKey/readEntity rebuild
 * it from a cursor. updateKeyAfterInsert copies the new row id back into the entity. One column
 * order ties these together: property ordinals 0..2, bind indices 1..3 and cursor offsets +0..+2
 * all mean id, SUM, KEYWORD, so a column added or moved must change in every place.
 */
package com.zalmetro.exj.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmetro.exj.network.bean.SearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_BEAN".
*/
public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    public static final String TABLENAME = "SEARCH_BEAN";

    /**
     * Properties of entity SearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with primary-key flag true makes "_id" the key column that greenDAO loads,
         * updates and deletes by.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sum = new Property(1, int.class, "sum", false, "SUM");
        public final static Property Keyword = new Property(2, String.class, "keyword", false, "KEYWORD");
    }

    public SearchBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so with ifNotExists both
        // statements do nothing on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index built below on KEYWORD makes a second insert with an equal non-null
        // keyword fail; SQLite unique indexes still allow several NULL keywords.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUM\" INTEGER NOT NULL ," + // 1: sum
                "\"KEYWORD\" TEXT);"); // 2: keyword
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SEARCH_BEAN_KEYWORD ON \"SEARCH_BEAN\"" +
                " (\"KEYWORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // The statement is reused, and a null id or keyword is skipped rather than bound, so
        // clearing stops the previous entity's value from leaking in; an unbound id becomes NULL
        // and AUTOINCREMENT assigns one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sum is a primitive int, so it is bound every time, which matches the column's NOT NULL
        // constraint.
        stmt.bindLong(2, entity.getSum());
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSum());
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the same code reads
        // rows whose columns start past 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        SearchBean entity = new SearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // keyword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // Refills an existing instance in place using the same column offsets as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSum(cursor.getInt(offset + 1));
        entity.setKeyword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // SQLite's new row id becomes the entity's id; for example, the first insert into an empty
        // table gives 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        // Unlike getKey, this requires a non-null entity and throws NullPointerException on null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update calls on SearchBean rows.
        return true;
    }
    
}
