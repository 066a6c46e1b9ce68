/*
 * Owns the app's SQLite file "dictionary.db" at schema version 1. It gives the interators one
 * generic query that maps each result row through a Row callback into a list. The four tables are
 * created only when the file is first made; onUpgrade does nothing on a version change.
 */
package drarevo.english.britishmacmillan_premium.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The dictionary's database: words, topics with their words, and thesaurus entries.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context){
        super(context, "dictionary.db", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE word (code TEXT PRIMARY KEY, word TEXT, content TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE topic (code TEXT PRIMARY KEY, word TEXT, name TEXT, content TEXT)");
        // No key is declared, so the same topic and word pair can appear twice. The implicit rowid
        // keeps insert order, which WordInterator sorts by.
        db.execSQL("CREATE TABLE topic_word (topic TEXT, word TEXT)");
        db.execSQL("CREATE TABLE thesaurus (code TEXT PRIMARY KEY, word TEXT, context TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * Turns the cursor's current row into one value. It must read columns only and not move the
     * cursor, since query advances it.
     */
    interface Row<T> {
        T read(Cursor cursor);
    }
    /** Every row that the query with these parameters gives, in its order. */
    <T> ArrayList<T> query(String sql, Row<T> row, String... args){
        ArrayList<T> list=new ArrayList<>();
        // try-with-resources closes the cursor even if row.read throws, and the finally block then
        // closes the helper's database. Each call therefore opens and closes the database, and all
        // rows are copied into the list before that happens.
        try (Cursor cursor=getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()){
                list.add(row.read(cursor));
            }
        } finally {
            close();
        }
        return list;
    }
}
