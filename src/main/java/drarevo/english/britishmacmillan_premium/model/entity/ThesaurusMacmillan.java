package drarevo.english.britishmacmillan_premium.model.entity;

import java.io.Serializable;

/**
 * A thesaurus entry; its context is the entry's body (HTML).
 */
public class ThesaurusMacmillan implements Serializable {
    String code;
    String word;
    String context;
    public ThesaurusMacmillan(String code, String word, String context){
        this.code=code;
        this.word=word;
        this.context=context;
    }
    public String getCode() {
        return code;
    }
    public String getContext() {
        return context;
    }
}
