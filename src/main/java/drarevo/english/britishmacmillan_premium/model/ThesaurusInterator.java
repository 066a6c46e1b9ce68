package drarevo.english.britishmacmillan_premium.model;

import android.content.Context;

import drarevo.english.britishmacmillan_premium.model.entity.ThesaurusMacmillan;

import java.util.ArrayList;

/**
 * Loads thesaurus entries. It calls back before it returns.
 */
public class ThesaurusInterator {
    DatabaseHelper databaseHelper;
    public ThesaurusInterator(Context context){
        databaseHelper=new DatabaseHelper(context);
    }
    /** The stored entry with the code of the one given, body included; the given one when none is stored. */
    public void ThesaurusDetail(ThesaurusMacmillan thesaurus, LoadCallBackListenerOut<ThesaurusMacmillan> callBack){
        ArrayList<ThesaurusMacmillan> list=databaseHelper.query("SELECT code, word, context FROM thesaurus WHERE code=?",
                cursor -> new ThesaurusMacmillan(cursor.getString(0), cursor.getString(1), cursor.getString(2)),
                thesaurus.getCode());
        callBack.onSuccess(list.isEmpty() ? thesaurus : list.get(0));
    }
}
