/*
 * One row of the word table. It is Serializable so a whole list of words can be put in a Bundle,
 * as the "objects" entry read by WordDetailActivity.
 */
package drarevo.english.britishmacmillan_premium.model.entity;

import java.io.Serializable;

/**
 * A dictionary word with its entry (HTML) and whether it is a favourite.
 */
public class Word implements Serializable {
    String code;
    String word;
    String content;
    boolean favourite;
    /**
     * Leaves the strings null and favourite false.
     */
    public Word(){
    }
    public Word(String code, String word, String content, boolean favourite){
        this.code=code;
        this.word=word;
        this.content=content;
        this.favourite=favourite;
    }
    public String getCode() {
        return code;
    }
    public String getWord() {
        return word;
    }
    public String getContent() {
        return content;
    }
    public boolean isFavourite() {
        return favourite;
    }
}
