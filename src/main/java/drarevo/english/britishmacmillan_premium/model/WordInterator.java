package drarevo.english.britishmacmillan_premium.model;

import android.content.Context;
import android.database.Cursor;

import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;

import java.util.ArrayList;

/**
 * Loads lists of words. It calls back before it returns.
 */
public class WordInterator {
    static final String WORD_COLUMNS="SELECT w.code, w.word, w.content, w.favourite FROM word w";
    DatabaseHelper databaseHelper;
    public WordInterator(Context context){
        databaseHelper=new DatabaseHelper(context);
    }
    static Word readWord(Cursor cursor){
        return new Word(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)!=0);
    }
    /** The topic's words in the order they were put in the topic; empty when it has none. */
    public void GetListWordTopic(Topic topic, LoadCallBackListenerOut<ArrayList<Word>> callBack){
        callBack.onSuccess(databaseHelper.query(WORD_COLUMNS+" JOIN topic_word t ON t.word=w.code WHERE t.topic=?"
                +" ORDER BY t.rowid", WordInterator::readWord, topic.getCode()));
    }
}
