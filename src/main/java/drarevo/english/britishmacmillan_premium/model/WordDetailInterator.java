package drarevo.english.britishmacmillan_premium.model;

import android.content.Context;

import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;

import java.util.ArrayList;

/**
 * Loads one word or one topic by its code; the callback gets null when nothing matches. It calls
 * back before it returns.
 */
public class WordDetailInterator {
    DatabaseHelper databaseHelper;
    public WordDetailInterator(Context context){
        databaseHelper=new DatabaseHelper(context);
    }
    public void GetOneTopic(String code, LoadCallBackListenerOut<Topic> callBack){
        callBack.onSuccess(first(databaseHelper.query(TopicInterator.TOPIC_COLUMNS+" WHERE code=?",
                TopicInterator::readTopic, code)));
    }
    public void GetWordCode(String code, LoadCallBackListenerOut<Word> callBack){
        callBack.onSuccess(first(databaseHelper.query(WordInterator.WORD_COLUMNS+" WHERE w.code=?",
                WordInterator::readWord, code)));
    }
    private static <T> T first(ArrayList<T> list){
        return list.isEmpty() ? null : list.get(0);
    }
}
