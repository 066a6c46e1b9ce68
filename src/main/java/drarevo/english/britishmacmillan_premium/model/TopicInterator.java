/*
 * Reads every topic row in insertion order and hands the list to onSuccess before returning.
 * WordDetailInterator shares TOPIC_COLUMNS and readTopic, so the column list and the indexes must
 * change together.
 */
package drarevo.english.britishmacmillan_premium.model;

import android.content.Context;
import android.database.Cursor;

import drarevo.english.britishmacmillan_premium.model.entity.Topic;

import java.util.ArrayList;

/**
 * Loads the topics. It calls back before it returns.
 */
public class TopicInterator {
    /**
     * This column order fixes the indexes readTopic uses: 0 is code, 1 is word, 2 is name and 3 is
     * content.
     */
    static final String TOPIC_COLUMNS="SELECT code, word, name, content FROM topic";
    DatabaseHelper databaseHelper;
    public TopicInterator(Context context){
        databaseHelper=new DatabaseHelper(context);
    }
    static Topic readTopic(Cursor cursor){
        return new Topic(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
    }
    public void GetListAllTopic(LoadCallBackListenerOut<ArrayList<Topic>> callBack){
        // ORDER BY rowid gives insertion order. With no topics, an empty list is still passed to
        // onSuccess.
        callBack.onSuccess(databaseHelper.query(TOPIC_COLUMNS+" ORDER BY rowid", TopicInterator::readTopic));
    }
}
